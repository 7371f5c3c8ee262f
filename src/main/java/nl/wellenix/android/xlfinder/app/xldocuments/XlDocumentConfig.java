/*
 * Keeps two string-keyed maps of ConfigurationValue entries, general and custom, each loaded from
 * its own app file when the object is built and written back to that file after changes.
 * addDocumentTopicConfig registers a key for each property of a topic, the setters update a field
 * value and save the map, and the getters return an empty string for unknown keys. A missing file
 * or a null read leaves an empty map, so the lookups never see a null map.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.content.Context;

import java.util.HashMap;

import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;

public class XlDocumentConfig {

    /**
     * Keyed by a property's value text, not its code; see addDocumentTopicConfig.
     */
    private HashMap<String, ConfigurationValue> _configurationValues;
    private HashMap<String, ConfigurationValue> _customValues;
    private Context _context;

    private final String FILENAME_CONFIG = "AppConfiguration";
    private final String FILENAME_CUSTOM = "AppCustomConfiguration";

    public XlDocumentConfig(Context context) {
        _context = context;

        if (XlHelper.fileExist(FILENAME_CONFIG, context)) {
            _configurationValues = (HashMap<String, ConfigurationValue>) XlHelper.readFromFile(FILENAME_CONFIG, _context);
        }

        if (_configurationValues == null) {
            _configurationValues = new HashMap<String, ConfigurationValue>();
        }

        if (XlHelper.fileExist(FILENAME_CUSTOM, _context)) {
            _customValues = (HashMap<String, ConfigurationValue>) XlHelper.readFromFile(FILENAME_CUSTOM, _context);
        }

        if (_customValues == null) {
            _customValues = new HashMap<String, ConfigurationValue>();
        }
    }

    /**
     * Adds one entry per property, keyed by its value and built from its code; keys already
     * present keep their entry and field value, so a second call adds nothing new. The whole map
     * is written after every call, even when nothing was added.
     */
    public void addDocumentTopicConfig(XlDocumentTopic documentTopic) {

        //all properties could match, just add them all
        for (XlDocumentElement documentElement : documentTopic.getdocumentElements()) {

            for (XlDocumentProperty documentProperty : documentElement.getdocumentProperties()) {

                if (!_configurationValues.containsKey(documentProperty.getdocumentPropertyValue())) {
                    _configurationValues.put(documentProperty.getdocumentPropertyValue(), new ConfigurationValue(documentProperty.getdocumentPropertyCode()));
                }
            }
        }

        XlHelper.writeToFile(FILENAME_CONFIG, _configurationValues, _context);
    }

    /**
     * Only updates keys that are already in the map; an unknown key is ignored and nothing is
     * written.
     */
    public void setFieldValueForField(String property, String fieldValue) {
        if (_configurationValues.containsKey(property)) {
            _configurationValues.get(property).configurationFieldValue = fieldValue;
            XlHelper.writeToFile(FILENAME_CONFIG, _configurationValues, _context);
        }
    }

    public String getFieldValueForField(String property) {

        if (_configurationValues.containsKey(property)) {
            return _configurationValues.get(property).configurationFieldValue;
        }

        return "";
    }

    public String getActionForField(String property) {

        if (_configurationValues.containsKey(property)) {
            return _configurationValues.get(property).configurationActionCode;
        }

        return "";
    }

    /**
     * Returns the live map, so edits made through it reach the file only with a later setter call.
     */
    public HashMap<String, ConfigurationValue> getConfigurationValues() {
        return _configurationValues;
    }

    public String getFieldValueForCustomField(String propertyCode) {

        if (_customValues.containsKey(propertyCode)) {
            return _customValues.get(propertyCode).configurationFieldValue;
        }

        return "";
    }

    /**
     * Unlike setFieldValueForField, creates the entry when the code is new, and the custom file is
     * written in both cases.
     */
    public void setFieldValueForCustomField(String customPropertyCode, String customFieldValue) {

        if (_customValues.containsKey(customPropertyCode)) {
            _customValues.get(customPropertyCode).configurationFieldValue = customFieldValue;
        }
        else {
            ConfigurationValue configurationValue = new ConfigurationValue(customPropertyCode);
            configurationValue.configurationFieldValue = customFieldValue;
            _customValues.put(customPropertyCode, configurationValue);
        }

        XlHelper.writeToFile(FILENAME_CUSTOM, _customValues, _context);
    }

    public HashMap<String, ConfigurationValue> getCustomConfigurationValues() {
        return _customValues;
    }
}
