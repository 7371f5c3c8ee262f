/*
 * Wraps a byte array in a 5-byte header and, above a size threshold, deflates the payload;
 * decompress reverses this. The header is a little-endian int holding the uncompressed length,
 * then a flag byte: 0 for stored bytes and 1 for deflated bytes. compress and decompress must
 * therefore agree on this layout. Every failure in decompress, including the header checks thrown
 * inside its try block, reaches the caller as an XlException of type DecompressionFailed, and
 * every failure in compress as CompressionFailed.
 */
package nl.wellenix.XlSupport.Generic;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * The XlCompression class is utility class providing compression and decompression support to the XlSupport framework and
 * XlSupport enabled classes.
 *
 */
public class XlCompression
{
    public static byte[] decompress (byte[] buffer) throws XlException
    {
        try
        {
            // Anything shorter than the header yields null rather than an exception, so callers
            // must handle null.
            if (buffer.length < 5)
            {
                return null;
            }
            ByteBuffer header = ByteBuffer.wrap (buffer, 0, 5);
            header.order (ByteOrder.LITTLE_ENDIAN);
            int decompressedLength = header.getInt ();
            byte compressed = header.get ();
            if ((compressed != 0) && (compressed != 1))
            {
                throw new XlException (XlGenericExceptions.InvalidBufferTypeForDecompression);
            }
            if (decompressedLength < 0)
            {
                throw new XlException (XlGenericExceptions.DecompressionFailed);
            }
            byte []bufferBlock;

            if (compressed == 1)
            {
                ByteArrayInputStream inputStream = new ByteArrayInputStream (buffer, 5, buffer.length - 5);
                InflaterInputStream decompresser = new InflaterInputStream(inputStream);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream ();
                byte []chunk = new byte[1024];

                // Each read is capped at the bytes still expected, so inflated data past the
                // declared length is never copied. With a declared length of 0, the first read
                // asks for 0 bytes and returns 0, ending the loop at once.
                int uncompressedBytesRead = decompresser.read (chunk, 0, Math.min (chunk.length, decompressedLength));

                while (uncompressedBytesRead > 0)
                {
                    outputStream.write (chunk, 0, uncompressedBytesRead);
                    decompressedLength -= uncompressedBytesRead;
                    uncompressedBytesRead = decompresser.read (chunk, 0, Math.min (chunk.length, decompressedLength));
                }
                decompresser.close ();
                inputStream.close ();
                // A nonzero remainder means the deflated stream ended early. For example, a header
                // declaring 3000 bytes over data that inflates to 2048 bytes leaves 952 and fails.
                if (decompressedLength != 0)
                {
                    throw new XlException (XlGenericExceptions.DecompressionFailed);
                }
                bufferBlock = outputStream.toByteArray ();
                outputStream.close ();
            }
            else
            {
                // A stored payload may carry trailing bytes beyond the declared length, which are
                // ignored, but a shorter payload fails.
                if (decompressedLength > buffer.length - 5)
                {
                    throw new XlException (XlGenericExceptions.DecompressionFailed);
                }
                bufferBlock = new byte[decompressedLength];
                System.arraycopy (buffer, 5, bufferBlock, 0, decompressedLength);
            }
            return bufferBlock;
        }
        catch (Exception e)
        {
            throw new XlException (XlGenericExceptions.DecompressionFailed, e);
        }
    }


    public static byte[] compress (byte[] buffer, int compressionTreshold) throws XlException
    {
        try
        {
            // Empty input gives null, not a bare header.
            if (buffer.length == 0)
                return null;

            ByteBuffer header = ByteBuffer.allocate (5);
            header.order(ByteOrder.LITTLE_ENDIAN);
            header.putInt (buffer.length);
            // Example: with a threshold of 256, a 100-byte buffer is stored after the header (105
            // bytes out), while a 300-byte buffer is deflated.
            if (buffer.length < compressionTreshold)
            {
                header.put ((byte) 0);
            }
            else
            {
                header.put ((byte) 1);
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream ();
            byteArrayOutputStream.write (header.array (), 0, 5);
            // The flag byte written above decides the branch, so the header and the payload format
            // cannot disagree.
            if (header.array ()[4] == 1)
            {
                DeflaterOutputStream compresser = new DeflaterOutputStream (byteArrayOutputStream);
                compresser.write (buffer, 0, buffer.length);
                // Closing the deflater finishes the deflate stream and flushes its last bytes into
                // the byte array stream, so the result may only be taken after this.
                compresser.close ();
            }
            else
            {
                byteArrayOutputStream.write (buffer, 0, buffer.length);
            }
            byte []result = byteArrayOutputStream.toByteArray ();
            byteArrayOutputStream.close ();
            return result;
        }
        catch (Exception e)
        {
            throw new XlException (XlGenericExceptions.CompressionFailed, e);
        }
    }
}
