package nl.wellenix.android.xlfinder.app.configs;

/**
 * Settings that every flavour of the app shares. A flavour's DbqAppConfig extends this class, so
 * its members can be read through either name.
 */
public class DbqAppBaseConfig {

    // Tag of the app's log lines.
    public static final String logTag = "XL-INFO";
}
