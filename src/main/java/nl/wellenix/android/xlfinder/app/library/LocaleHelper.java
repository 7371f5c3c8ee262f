/*
 * Static helper that returns either the given context or a new configuration context, so the
 * caller must use the returned one.
 */
package nl.wellenix.android.xlfinder.app.library;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies a language to a context, so that resources resolved through it use that language.
 */
public class LocaleHelper {

    /**
     * Returns the context unchanged when its configuration already has the language, otherwise a
     * context whose configuration carries a locale for the given language code (e.g. "nl").
     */
    public static Context onAttach(Context context, String language) {
        Configuration configuration = context.getResources().getConfiguration();
        // A null or empty language keeps the context. Only the language part is compared, so "nl"
        // against an nl_BE configuration counts as a match and returns the context unchanged.
        if (language == null || language.isEmpty() || language.equals(configuration.getLocales().get(0).getLanguage()))
            return context;

        // Works on a copy so the other configuration values carry over and the original
        // configuration is left as it is.
        Configuration localeConfiguration = new Configuration(configuration);
        // Only the language is set, so the new locale has no country or variant.
        localeConfiguration.setLocale(new Locale(language));
        return context.createConfigurationContext(localeConfiguration);
    }
}
