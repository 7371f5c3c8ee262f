/*
 * Record holding a URL and its numeric prefix. toString shows the prefix, what NFCProtocol maps it
 * to, then the URL.
 */
package nl.wellenix.android.xlfinder.app.library.nfc.model;

public class RDTUrl extends BaseRecord {
    public int prefix;
    public String url;

    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("Prefix:" + prefix).append("   "
                + NFCProtocol.getProtocol(prefix)).append(url);
        return stringBuffer.toString();
    }
}
