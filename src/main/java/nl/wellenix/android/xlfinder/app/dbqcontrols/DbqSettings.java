/*
 * Answers display questions with fixed lookups: folder type codes are matched against two constant
 * lists and document type codes against one literal. The folder checks use List.contains, so
 * matching is exact and case-sensitive, and a null code simply returns false.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Per folder type and document type choices of how lists and archived documents are shown.
 */
public class DbqSettings {

    // Folders whose header document is help text, opened from a question mark on the folder row.
    private static final List<String> HEADER_DOCUMENT_AS_HELP_FOLDER_TYPE_CODES = Arrays.asList("Vacatures", "Vacancies");

    // Folders whose list offers the action to mark all documents read.
    private static final List<String> MARK_ALL_READ_FOLDER_TYPE_CODES = Arrays.asList("News", "Vacatures", "Vacancies");

    public static boolean shouldShowHeaderDocumentAsHelp(String folderTypeCode) {
        return HEADER_DOCUMENT_AS_HELP_FOLDER_TYPE_CODES.contains(folderTypeCode);
    }

    public static boolean shouldShowMarkAllReadButton(String folderTypeCode) {
        return MARK_ALL_READ_FOLDER_TYPE_CODES.contains(folderTypeCode);
    }

    /**
     * The notice shown above an archived document that is no longer published.
     */
    public static String getArchiveItemExpiredDescription(Context context, String documentTypeCode) {
        // Compared ignoring case, so "Vacancy" and "VACANCY" both get the vacancy text. A null
        // code falls through to the generic text.
        if ("vacancy".equalsIgnoreCase(documentTypeCode)) {
            return "Deze vacature is niet meer beschikbaar.";
        }

        return "Dit document is niet meer beschikbaar.";
    }
}
