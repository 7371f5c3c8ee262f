/*
 * Encrypts and decrypts byte arrays with Blowfish under a key supplied at construction, framing
 * the ciphertext with a 5-byte unencrypted header. The header is a little-endian int holding the
 * plain length, followed by the type byte 2. encrypt zero-pads the data to a multiple of 8 bytes
 * and transforms each 8-byte block in place. decrypt reads the header, transforms the rest block
 * by block and trims the padding using the stored length. A fresh BlowFish instance is created per
 * call, so the object itself only holds the key, and the static header length of 5 must match what
 * both methods write and read.
 */
package nl.wellenix.XlSupport.Generic;

import com.trilead.ssh2.crypto.cipher.BlowFish;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The XlEncryptBlowfish class is a class which encrypts and decrypts data using the Blowfish algorithm.
 */
public class XlEncryptBlowfish
{
    /**
     * The encryption key to use for encrypting and decrypting the data
     */
    private byte[] m_EncryptionKey;
    /**
     * The length of the header placed in front of the encrypted data
     */
    private static int m_HeaderLength = 5;

    /**
     * The constructor of the XlEncryptBlowfish class
     */
    public XlEncryptBlowfish (byte[] encryptionKey)
    {
        m_EncryptionKey = encryptionKey;
    }

    /**
     * The encrypt method uses the blowfish algorithm to encrypt the source buffer.
     * @param sourceBuffer The buffer to encrypt
     * @return The encrypted byte buffer
     * @throws XlException This exception is thrown when the encryption fails
     */
    public byte[] encrypt (byte[] sourceBuffer) throws XlException
    {
        try
        {
            BlowFish crypt;
            int blockSize;
            int loopCount;

            crypt = new BlowFish ();

            int blockLength = 0;
            int byteLength = sourceBuffer.length;

            blockLength = sourceBuffer.length;

            crypt.init (true, m_EncryptionKey);
            /*
             * The number of bytes encoded by an invocation of the transformBlock method is equal to
             * the blocksize of the blowfish algorithm: 8 bytes.
             */
            if (sourceBuffer.length % 8 != 0)
            {
                // Example: 13 source bytes leave 13 % 8 = 5, so 3 padding bytes bring the block
                // area to 16 and the whole output to 21 bytes.
                blockLength += (8 - (sourceBuffer.length % 8));
            }

            ByteBuffer lpBuffer = ByteBuffer.allocate (m_HeaderLength);
            lpBuffer.order (ByteOrder.LITTLE_ENDIAN);
            lpBuffer.putInt (byteLength);
            lpBuffer.put ((byte)2);

            // ByteBuffer.allocate zero-fills, so the padding bytes after the source data are
            // zeros.
            ByteBuffer dynamicBuffer = ByteBuffer.allocate (m_HeaderLength + blockLength);
            dynamicBuffer.put (lpBuffer.array ());
            dynamicBuffer.put (sourceBuffer);

            blockSize = 8;

            // the header stays unencrypted
            loopCount = m_HeaderLength;
            // Blocks start right after the header, and the loop covers exactly blockLength bytes,
            // a multiple of 8. An empty source gives only the header.
            while (loopCount < blockLength + m_HeaderLength)
            {
                crypt.transformBlock (dynamicBuffer.array (), loopCount, dynamicBuffer.array (), loopCount);
                loopCount = loopCount + blockSize;
            }

            return dynamicBuffer.array ();
        }
        catch (Exception e)
        {
            // Any failure is reported as EncryptionFailed.
            throw new XlException (XlGenericExceptions.EncryptionFailed);
        }
    }

    /**
     *  The decrypt method uses the blowfish algorithm to decrypt the source buffer.
     * @param sourceBuffer The buffer to decrypt
     * @return The decrypted byte buffer
     * @throws XlException This exception is thrown when the decryption fails
     */
    public byte[] decrypt (byte[] sourceBuffer) throws XlException
    {
        try
        {
            int byteLength;
            int loopCount;
            int blockSize;
            BlowFish crypt;
            byte bufferType;

            crypt = new BlowFish();

            // Everything after the header is treated as ciphertext.
            int bufferSize = sourceBuffer.length - m_HeaderLength;

            crypt.init (false, m_EncryptionKey);

            ByteBuffer dynamicBuffer = ByteBuffer.wrap (sourceBuffer, 0, m_HeaderLength);
            dynamicBuffer.order (ByteOrder.LITTLE_ENDIAN);
            byteLength = dynamicBuffer.getInt ();
            bufferType = dynamicBuffer.get ();

            // The type byte must be 2, as written by encrypt. This check and any later failure
            // surface as DecryptionFailed, since the catch below replaces every exception.
            if ((bufferType != 2))
            {
                throw new XlException (XlGenericExceptions.InvalidBufferTypeForDecryption);
            }

            dynamicBuffer = ByteBuffer.allocate (bufferSize);
            dynamicBuffer.put (sourceBuffer, m_HeaderLength, bufferSize);

            blockSize = 8;

            loopCount = 0;
            while (loopCount < bufferSize)
            {
                crypt.transformBlock (dynamicBuffer.array (), loopCount, dynamicBuffer.array (), loopCount);
                loopCount = loopCount + blockSize;
            }

            // The stored length trims the zero padding, e.g. 16 decrypted bytes with a stored
            // length of 13 keep the first 13. A larger stored length pads with zeros, and a
            // negative one makes copyOf throw.
            if (byteLength != dynamicBuffer.array ().length)
            {
                return Arrays.copyOf (dynamicBuffer.array (), byteLength);
            }

            return dynamicBuffer.array ();
        }
        catch (Exception e)
        {
            throw new XlException (XlGenericExceptions.DecryptionFailed);
        }
    }
}
