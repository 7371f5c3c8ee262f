/*
 * Copies streams into byte arrays, strings or other streams in 1024-unit chunks until read returns
 * -1. toString decodes with the platform default charset through the Reader copy and closes the
 * input, whereas the other methods leave both streams open for the caller. The counts returned by
 * the copy methods are ints, so they are exact only below 2^31 units.
 */
package nl.wellenix.XlSupport.Generic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * XlStreamSupport class is a utility class providing additional functionality to any
 * stream (InputStream, Writer, etc.) used by or supported by the XlSupport framework or
 * XlSupport enabled classes.
 *
 */
public class XlStreamSupport
{
    /**
     * Read the contents of an entire stream into a byte array (copy until EOF)
     * @param input The InputStream to read the contents from
     * @return The byte array
     * @throws IOException exception when reading data
     */
    public static byte[] toByteArray(InputStream input) throws IOException
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead = 0;
        // Starting at 0 lets the loop run until read reports end of stream with -1.
        while (bytesRead != -1)
        {
            bytesRead = input.read(buffer);
            if (bytesRead != -1)
            {
                output.write(buffer, 0, bytesRead);
            }
        }
        // Closing a ByteArrayOutputStream has no effect, so its array is still available
        // afterwards.
        output.close();
        return output.toByteArray();
    }

    /**
     * Read the contents of an entire stream into a byte array (copy until EOF)
     * @param input The InputStream to read the contents from
     * @param offSet The offset from which to start reading the contents from the stream
     * @return The byte array
     * @throws IOException exception when reading data
     */
    public static byte[] toByteArray(InputStream input, int offSet) throws IOException
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead = 0;
        while (bytesRead != -1)
        {
            bytesRead = input.read(buffer);
            if (bytesRead != -1)
            {
                // offSet counts the bytes still to skip across chunks. For example, with an offset
                // of 1500 and full 1024-byte reads, the first chunk is dropped, leaving 476, and
                // the second chunk writes its last 548 bytes. A zero or negative offset copies
                // everything.
                if (offSet > 0)
                {
                    if (bytesRead > offSet)
                    {
                        output.write(buffer, offSet, bytesRead - offSet);
                        offSet = 0;
                    }
                    else
                    {
                        // A chunk exactly equal to the remaining offset is dropped entirely and
                        // leaves offSet at 0, so the next chunk is written whole.
                        offSet -= bytesRead;
                    }
                }
                else
                {
                    output.write(buffer, 0, bytesRead);
                }
            }
        }
        output.close();
        return output.toByteArray();
    }

    /**
     * Gets the contents of an <code>InputStream</code> as a String
     * using the system default character encoding.
     *
     * @param input the <code>InputStream</code> to read from
     * @return the requested String
     * @throws NullPointerException if the input is null
     * @throws IOException          if an I/O error occurs
     */
    public static String toString(InputStream input) throws IOException
    {
        StringWriter writer = new StringWriter();
        // The reader wraps the input without a charset, so the platform default decides the
        // decoding.
        copy(new InputStreamReader(input), writer);
        writer.close();
        // Unlike the other methods here, this one closes the input stream.
        input.close();
        return writer.toString();
    }

    /**
     * Copy inputStream to OutputStream
     * @param input The inputStream to read from
     * @param output The OutputStream to write to
     * @return The number of bytes copied
     * @throws IOException exception when reading data
     */
    public static int copy(InputStream input, OutputStream output) throws IOException
    {
        byte[] buffer = new byte[1024];
        int numberOfBytesCopied = 0;
        int bytesRead = 0;
        while (bytesRead != -1)
        {
            bytesRead = input.read(buffer);
            if (bytesRead != -1)
            {
                // Neither stream is closed or flushed here, so the caller must finish the output.
                numberOfBytesCopied += bytesRead;
                output.write(buffer, 0, bytesRead);
            }
        }
        return numberOfBytesCopied;
    }
    /**
     * Copy reader to writer
     * @param input The reader to read from
     * @param output The writer to write to
     * @return The number of characters copied
     * @throws IOException exception when reading data
     */
    public static int copy(Reader input, Writer output) throws IOException
    {
        char[] buffer = new char[1024];
        int numberOfCharactersCopied = 0;
        int charactersRead = 0;
        while (charactersRead != -1 ) {
            charactersRead = input.read(buffer);
            if (charactersRead != -1) {
                // The count is in chars, not bytes, so after decoding it can differ from the
                // input's byte count.
                output.write(buffer, 0, charactersRead);
                numberOfCharactersCopied += charactersRead;
            }
        }
        return numberOfCharactersCopied;
    }


}
