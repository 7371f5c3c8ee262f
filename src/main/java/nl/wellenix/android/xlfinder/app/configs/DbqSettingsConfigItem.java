/*
 * Value holder for one settings row. The constructor sets all four values, and there are no
 * setters, so a row cannot change after it is built.
 */
package nl.wellenix.android.xlfinder.app.configs;

/**
 * One settings row: a title, an optional detail text, how the row is drawn and what selecting it
 * does.
 */
public class DbqSettingsConfigItem {

    /**
     * CellWithDetail shows the detail text and cannot be selected; CellWithDisclosureIndicator
     * shows an arrow and runs the row's action.
     */
    public enum DbqSettingsConfigItemCellType {
        CellWithDetail,
        CellWithDisclosureIndicator
    }

    /**
     * The action that runs when the row is selected; None marks a row without one.
     */
    public enum DbqSettingsConfigItemActionType {
        None,
        GoToPushNotificationSettings,
        GoToDisclaimer,
        GoToPrivacyStatement,
        GoToTermsAndConditions,
        GoToUserPropertySheet,
        GoToResetUserValues,
        GoToChangePassword,
        GoToLogin,
        Logout
    }

    private String configItemTitle;
    private String configItemDetail;
    private DbqSettingsConfigItemCellType configItemCellType;
    private DbqSettingsConfigItemActionType configItemActionType;

    /**
     * Values are stored as given, with no null checks, so a row without a detail text may pass
     * null.
     */
    public DbqSettingsConfigItem(String configItemTitle, String configItemDetail, DbqSettingsConfigItemCellType configItemCellType, DbqSettingsConfigItemActionType configItemActionType) {
        this.configItemTitle = configItemTitle;
        this.configItemDetail = configItemDetail;
        this.configItemCellType = configItemCellType;
        this.configItemActionType = configItemActionType;
    }

    public String getConfigItemTitle() {
        return configItemTitle;
    }

    public String getConfigItemDetail() {
        return configItemDetail;
    }

    public DbqSettingsConfigItemCellType getConfigItemCellType() {
        return configItemCellType;
    }

    public DbqSettingsConfigItemActionType getConfigItemActionType() {
        return configItemActionType;
    }
}
