package nl.wellenix.android.xlfinder.app.configs;

import nl.wellenix.android.xlfinder.BuildConfig;

/**
 * The configuration of this flavour (HQWare): which optional screens, menu rows and checks the app
 * shows. Values that the build already fixes are taken from BuildConfig.
 */
public class DbqAppConfig extends DbqAppBaseConfig {

    // The user enters an application code before the library may start.
    public static final boolean hasCustomApplicationCode = BuildConfig.HasCustomApplicationCode;

    // Screens show the flavour's own background image instead of their plain background.
    public static final boolean hasCustomBackgroundImage = false;

    // The vacancy list offers a tag filter.
    public static final boolean hasVacancyTagFilter = false;

    // The chat overview offers the add action to start a new chat.
    public static final boolean isDynaworkChatCreateAllowed = true;

    // The settings menu lists the user property sheet when the books hold one.
    public static final boolean hasUserPropertySheetInSettingsMenu = true;

    // The settings menu has a row for the push notification settings.
    public static final boolean hasPushNotificationsInSettingsMenu = true;

    // Caption of the settings login row; empty keeps the standard caption.
    public static final String menuItemLoginDisplayName = "";

    // Leaving a changed document asks for confirmation before the changes are dropped.
    public static final boolean showDirtyDocumentConfirmDialog = true;
}
