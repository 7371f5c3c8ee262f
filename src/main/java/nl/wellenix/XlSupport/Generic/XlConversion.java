/*
 * Converts between hex text, byte arrays, strings and big-endian numbers, and formats second
 * counts as hh:mm:ss. Hex parsing goes through hexDigit, which accepts either case, while
 * hexToString only recognises upper-case digits and the writers always emit upper case.
 * bytesToLong and bytesToInt share one static 8-byte buffer that each call clears, fills and
 * reads, so those calls share state across threads. longToBytes and intToBytes allocate fresh
 * buffers in the same default big-endian order, so their output feeds straight back into the
 * readers.
 */
package nl.wellenix.XlSupport.Generic;

import java.nio.ByteBuffer;

/**
 * The XlConversion class is utility class providing conversion support to the XlSupport framework and
 * XlSupport enabled classes.
 *
 */
public class XlConversion
{
    // private data
    /**
     * An internal buffer used for the conversion of several numeric types
     */
    static private ByteBuffer buffer = ByteBuffer.allocate(8);

    /**
     * converts a hex string, identified by it's 2 digits, to a byte
     * @param hexString The hex string to translate
     * @return the byte value of the hex string
     */
    static public byte hexToByte (String hexString)
    {
        // A single character is read as one digit, e.g. "A" gives 10. Otherwise only the first two
        // characters count, e.g. "7F" gives 127 and "FF" gives (byte) 255, which is -1.
        if (hexString.length() == 1)
        {
            return (byte) XlConversion.hexDigit (hexString.charAt (0));
        }
        else
        {
            return (byte) (XlConversion.hexDigit(hexString.charAt(0)) * 16 + XlConversion.hexDigit(hexString.charAt(1)));
        }
    }

    /**
     * converts a hex string to a byte array. The hex string must be a multiple of 2 (2 hex digits == 1 byte)
     * @param hexString The hex string to translate
     * @return the byte array equivalent of the hex string. When a odd (non multiple of 2) value is passed, the returned byte array may be unexpected.
     */
    static public byte[] hexToByteArray (String hexString)
    {
        // Null and empty input both give null rather than an empty array.
        if ((hexString == null) || ((hexString != null) && (hexString.isEmpty())))
        {
            return null;
        }
        else
        {
            // The array holds length / 2 bytes, so for an odd length such as "ABC" only 0xAB is
            // produced and the last digit is dropped.
            byte []hexData = new byte[hexString.length () / 2];
            int byteCounter = 0;
            try
            {
                for (int charCounter = 0; charCounter < hexString.length (); charCounter += 2)
                {
                    // Each pair is the high digit times 16 plus the low digit, e.g. "1F" gives 1 *
                    // 16 + 15 = 31.
                    hexData[byteCounter++] = (byte) (XlConversion.hexDigit(hexString.charAt(charCounter)) * 16 + XlConversion.hexDigit(hexString.charAt(charCounter + 1)));
                }
            }
            catch (Exception e)
            {
                e.getMessage ();
            }
            return hexData;
        }
    }

    /**
     * Converts a byte array to a hex string.
     * @param buffer The buffer to translate
     * @return a hex string with the contents of the buffer
     */
    static public String byteArrayToHex (byte[] buffer)
    {
        char[] symbols = "0123456789ABCDEF".toCharArray();
        char[] hexBuffer = new char[buffer.length * 2];

        for (int j = 0; j < buffer.length; j++) {
            // Masking with 0xFF turns negative bytes into 0..255 so the shift indexes the table
            // correctly, e.g. (byte) -1 becomes 255 and prints as "FF".
            int v = buffer[j] & 0xFF;
            hexBuffer[j * 2] = symbols[v >>> 4];
            hexBuffer[j * 2 + 1] = symbols[v & 0x0F];
        }
        return new String (hexBuffer);
    }

    /**
     * Converts a regular string to it's hex equivalent
     * @param str The string to convert
     * @return the hex code of the string
     */
    static public String stringToHex (String str)
    {
        char []symbols = "0123456789ABCDEF".toCharArray();
        StringBuffer buf = new StringBuffer("");
        // getBytes uses the platform default charset, so non-ASCII text gives multi-byte output
        // that depends on the device.
        byte[] ba = str.getBytes();
        for (int i = 0; i < ba.length; i++)
        {
            // The mask runs before the shift, so a negative byte gives a high digit in 0..15
            // rather than a negative index.
            buf.append(symbols[(ba[i] & 0xf0) >> 4]);
            buf.append(symbols[ba[i] & 0x0f]);
        }
        return buf.toString();
    }

    /**
     * Converts a hex representation to it's string equivalent
     * @param hexString The hex code to convert
     * @return the string equivalent of the hex code
     */
    static public String hexToString (String hexString)
    {
        char []symbols = hexString.toCharArray();
        // Reads pairs of upper-case digits and decodes the bytes with the platform default
        // charset, reversing stringToHex. An odd trailing character is ignored.
        byte[] bts = new byte[hexString.length()/2];

        for(int i=0; i<bts.length; i++)
        {
            bts[i]=(byte)(("0123456789ABCDEF".indexOf(symbols[2*i])*16 +
                    "0123456789ABCDEF".indexOf(symbols[2*i+1]))&0xff);
        }
        return new String(bts);
    }

    /**
     * Converts a long value to a byte representation.
     * @param value The long value to convert
     * @return The byte representation of the long value
     */
    static public byte[] longToBytes (long value)
    {
        // Writes big-endian, e.g. 1 gives seven zero bytes followed by 0x01.
        return ByteBuffer.allocate(8).putLong(0, value).array();
    }

    /**
     * Converts a byte array to a long value.
     * @param buffer The byte array
     * @return The long value read from the array
     */
    static public long bytesToLong (byte[] buffer)
    {
        XlConversion.buffer.clear();
        // The input must be at most 8 bytes, or put overflows the shared buffer. After flip, fewer
        // than 8 bytes makes getLong throw for underflow.
        XlConversion.buffer.put(buffer, 0, buffer.length);
        XlConversion.buffer.flip();
        return XlConversion.buffer.getLong();
    }

    /**
     * Converts a int value to a byte representation.
     * @param value The int value to convert
     * @return The byte representation of the int value
     */
    static public byte[] intToBytes (int value)
    {
        return ByteBuffer.allocate(4).putInt(0, value).array();
    }

    /**
     * Converts a byte array to a int value.
     * @param buffer The byte array
     * @return The int value read from the array
     */
    static public int bytesToInt (byte[] buffer)
    {
        XlConversion.buffer.clear();
        // Only the first 4 bytes are read, so an 8-byte array returns the int of its first four
        // bytes, the high-order half in big-endian terms. More than 8 bytes overflows, and fewer
        // than 4 underflows.
        XlConversion.buffer.put(buffer, 0, buffer.length);
        XlConversion.buffer.flip();
        return XlConversion.buffer.getInt();
    }

    /**
     * Formats a value representing the number of seconds to a time string (hh:mm::ss)
     * @param secondsToFormat The number of seconds to format
     * @return A string representation of the number of seconds
     */
    static public String formatSeconds (int secondsToFormat)
    {
        // Example: 3725 gives 1 hour, leaving 125 seconds, then 2 minutes and 5 seconds, formatted
        // as "01:02:05". Hours above 99 simply use more digits.
        int hour = secondsToFormat / 3600;
        secondsToFormat = secondsToFormat - (hour * 3600);
        int min = secondsToFormat / 60;
        int sec = secondsToFormat - (min * 60);

        String formattedHour = ((hour < 10) ? "0" : "") + hour + ":";
        String formattedValue = formattedHour + (((min < 10) ? "0" : "") + min + ":" + ((sec < 10) ? "0" : "") + sec);
        return formattedValue;
    }

    /**
     * Converts a hex character to it's numeric equivalent
     * @param charToTranslate The character to translate
     * @return the numeric equivalent of the character
     */
    public static int hexDigit (char charToTranslate)
    {
        switch (charToTranslate)
        {
            case '0':
                return 0;
            case '1':
                return 1;
            case '2':
                return 2;
            case '3':
                return 3;
            case '4':
                return 4;
            case '5':
                return 5;
            case '6':
                return 6;
            case '7':
                return 7;
            case '8':
                return 8;
            case '9':
                return 9;
            case 'a':
            case 'A':
                return 10;
            case 'b':
            case 'B':
                return 11;
            case 'c':
            case 'C':
                return 12;
            case 'd':
            case 'D':
                return 13;
            case 'e':
            case 'E':
                return 14;
            case 'f':
            case 'F':
                return 15;
            // Any other character gives -1; isHexDigit can test a character beforehand.
            default:
                return -1;
        }
    }

    /**
     * Verifies whether the character to check is a valid hex character or not
     * @param charToCheck The character to check
     * @return A boolean indicating whether the character is a valid hex character or not
     */
    public static boolean isHexDigit(char charToCheck)
    {
        // Accepts exactly the 22 characters that hexDigit maps to 0..15.
        switch (charToCheck)
        {
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
            case 'a':
            case 'A':
            case 'b':
            case 'B':
            case 'c':
            case 'C':
            case 'd':
            case 'D':
            case 'e':
            case 'E':
            case 'f':
            case 'F':
                return true;
        }
        return false;
    }
}
