/*
 * Holds NDEF record header flags, the type name format, type bytes and payload for the record
 * subclasses. getHeader decodes the flags.
 */
package nl.wellenix.android.xlfinder.app.library.nfc.model;

public class BaseRecord {
    public int MB;
    public int ME;
    public int SR;

    public int tnf;
    public byte[] type;
    public String payload;

    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("MB:" + MB).append(" ME:" + ME).append(" SR:"
                + SR).append(" TNF:" + tnf);
        return stringBuffer.toString();
    }

    /**
     * Masks bits 7, 6 and 4 of the first byte. For example, 0xD1 gives {1, 1, 1}. An empty array
     * throws.
     */
    static int[] getHeader(byte[] payload) {
        int data = payload[0];
        int mb = (data & 0x80) >> 7;
        int me = (data & 0x40) >> 6;
        int sr = (data & 0x10) >> 4;
        return new int[] { mb, me, sr };
    }
}
