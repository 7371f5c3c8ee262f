/*
 * Items keep the order in which they were added; getConfigItems returns the stored list, not a
 * copy.
 */
package nl.wellenix.android.xlfinder.app.configs;

import java.util.ArrayList;

/**
 * One group of settings rows, shown as one block with rounded outer corners.
 */
public class DbqSettingsConfigSection {

    private ArrayList<DbqSettingsConfigItem> configItems = new ArrayList<>();

    public void addConfigItem(DbqSettingsConfigItem configItem) {
        this.configItems.add(configItem);
    }

    public ArrayList<DbqSettingsConfigItem> getConfigItems() {
        return this.configItems;
    }
}
