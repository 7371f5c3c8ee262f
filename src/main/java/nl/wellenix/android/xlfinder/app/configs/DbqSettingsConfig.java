/*
 * Sections keep the order in which they were added. getConfigSections returns the stored list
 * itself, so changes made through it change this config.
 */
package nl.wellenix.android.xlfinder.app.configs;

import java.util.ArrayList;

/**
 * The rows of the settings screen, grouped in sections in display order.
 */
public class DbqSettingsConfig {

    private ArrayList<DbqSettingsConfigSection> configSections = new ArrayList<>();

    public void addConfigSection(DbqSettingsConfigSection configSection) {
        this.configSections.add(configSection);
    }

    public ArrayList<DbqSettingsConfigSection> getConfigSections() {
        return this.configSections;
    }
}
