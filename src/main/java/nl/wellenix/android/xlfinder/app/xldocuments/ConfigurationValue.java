/*
 * Holds an action code and a field value as a serializable pair with public fields.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import java.io.Serializable;

public class ConfigurationValue implements Serializable {
    private static final long serialVersionUID = 1L;
    public String configurationActionCode;
    public String configurationFieldValue;

    public ConfigurationValue(String configurationActionCode, String configurationFieldValue) {
        this.configurationActionCode = configurationActionCode;
        this.configurationFieldValue = configurationFieldValue;
    }
    /**
     * The value defaults to an empty string rather than null, so callers get a usable string
     * without passing one.
     */
    public ConfigurationValue(String configurationActionCode) {
        this.configurationActionCode = configurationActionCode;
        this.configurationFieldValue = "";
    }
}
