/*
 * Turns the prefix code at the start of an NFC URI record into the text that goes in front of the
 * rest of the URI, by using the code as an index into a fixed table of strings.
 */
package nl.wellenix.android.xlfinder.app.library.nfc.model;

/**
 * The URI identifier codes of an NFC URI record: the prefix byte stands for the text that goes
 * before the rest of the address.
 */
public class NFCProtocol {

    /**
     * Each string's position in the table is its prefix code, so entries must never be reordered
     * or removed; new ones can only be appended at the end.
     */
    private static final String[] PROTOCOLS = {
            "", "http://www.", "https://www.", "http://", "https://", "tel:", "mailto:",
            "ftp://anonymous:anonymous@", "ftp://ftp.", "ftps://", "sftp://", "smb://", "nfs://",
            "ftp://", "dav://", "news:", "telnet://", "imap:", "rtsp://", "urn:", "pop:", "sip:",
            "sips:", "tftp:", "btspp://", "btl2cap://", "btgoep://", "tcpobex://", "irdaobex://",
            "file://", "urn:epc:id:", "urn:epc:tag:", "urn:epc:pat:", "urn:epc:raw:", "urn:epc:",
            "urn:nfc:"
    };

    /**
     * Codes outside the table have no prefix text.
     */
    public static String getProtocol(int prefix) {
        // Negative or too large codes give no prefix text instead of throwing an
        // ArrayIndexOutOfBoundsException.
        if (prefix < 0 || prefix >= PROTOCOLS.length) {
            return "";
        }

        return PROTOCOLS[prefix];
    }
}
