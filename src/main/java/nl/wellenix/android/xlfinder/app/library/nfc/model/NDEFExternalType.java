/*
 * Builds an external-type record from raw bytes, keeping them as text, and prints that text after
 * the base header fields.
 */
package nl.wellenix.android.xlfinder.app.library.nfc.model;

public class NDEFExternalType extends BaseRecord {
    public String extContent;

    /**
     * Casts each byte straight to a char, so ASCII bytes come through unchanged. The inherited
     * header fields are left at zero.
     */
    public static NDEFExternalType createRecord(byte[] pb) {
        NDEFExternalType ndefExternalType = new NDEFExternalType();

        StringBuffer extContent = new StringBuffer();
        for (int i = 0; i < pb.length; i++){
            extContent.append((char)(pb[i]));
        }

        ndefExternalType.extContent = extContent.toString();
        return ndefExternalType;
    }

    public String toString() {
        StringBuffer stringBuffer = new StringBuffer(super.toString());
        stringBuffer.append("Content: " + extContent);
        return stringBuffer.toString();
    }
}
