/*
 * Holds shared XlExceptionType instances for errors not tied to one class, each pairing a code
 * with a message pattern. When an exception is thrown, String.format fills the pattern with the
 * XlException arguments, so the number of %s placeholders fixes how many arguments a throw site
 * needs. Missing arguments make String.format throw, and extra ones are ignored. The fields are
 * public static and not final, so any code can replace an instance for every user.
 */
package nl.wellenix.XlSupport.Generic;

/**
 * The XlGenericExceptions class contains exception types which cannot uniquely identified to one
 * of the XL classes.
 */
public class XlGenericExceptions
{
    public static XlExceptionType InvalidObjectState = new XlExceptionType("InvalidObjectState", "Object is in invalid state for this request");
    public static XlExceptionType InvalidHexString = new XlExceptionType("InvalidHexString", "Hexadecimal contains invalid data");
    /**
     * Takes one argument, the rejected value.
     */
    public static XlExceptionType InvalidDateTimeValue = new XlExceptionType("InvalidDateTimeValue", "Value %s does not meet the requirements for a date and/or time value");
    public static XlExceptionType NoDatePartAvailable = new XlExceptionType("NoDatePartAvailable", "No date part available for this operation");
    public static XlExceptionType NoTimePartAvailable = new XlExceptionType("NoTimePartAvailable", "No time part available for this operation");
    /**
     * Takes one argument naming where the null was read.
     */
    public static XlExceptionType ElementIsNull = new XlExceptionType("ElementIsNull", "Cannot read null value from '%s'");

    /**
     * Arguments are the item first and the collection second.
     */
    public static XlExceptionType ItemAlreadyExists = new XlExceptionType("ItemAlreadyExists", "Item '%s' in collection '%s' already exists");
    /**
     * Argument order is reversed from ItemAlreadyExists: collection first, then item.
     */
    public static XlExceptionType ItemDoesNotExist = new XlExceptionType("ItemDoesNotExist", "Collection '%s' does not contain an item named '%s'");
    /**
     * Arguments are the property, then its owner.
     */
    public static XlExceptionType PropertyIsMandatory = new XlExceptionType("PropertyIsMandatory", "Property '%s' in '%s' is required");
    public static XlExceptionType UnknownEnumerateValue = new XlExceptionType("UnknownEnumerateValue", "Unknown value for enumerate type '%s' encountered");
    public static XlExceptionType IncompatibleSource = new XlExceptionType("IncompatibleSource", "Source data is incompatible for operation");
    public static XlExceptionType BitVectorIndex = new XlExceptionType("BitVectorIndex", "A bit vector index should range from 0..31");
    public static XlExceptionType InvalidBinaryValue = new XlExceptionType("InvalidBinaryValue", "Invalid value for binary.");
    /**
     * Takes four arguments: the value, what it was for, and the lower and upper bounds.
     */
    public static XlExceptionType IndexOutOfRange = new XlExceptionType("IndexOutOfRange", "'%s' is not a valid value for '%s'; should range from '%s' to '%s'.");
    public static XlExceptionType CommunicationError = new XlExceptionType("CommunicationError", "Error occurred during communication with server.");
    /**
     * This entry and the ones below take no arguments and are thrown by XlCompression and
     * XlEncryptBlowfish.
     */
    public static XlExceptionType CompressionFailed = new XlExceptionType("CompressionFailed","Could not compress data.");
    public static XlExceptionType DecompressionFailed = new XlExceptionType("DecompressionFailed","Could not decompress data.");
    public static XlExceptionType EncryptionFailed = new XlExceptionType("EncryptionFailed","Could not encrypt data.");
    public static XlExceptionType DecryptionFailed = new XlExceptionType("DecryptionFailed","Could not decrypt data.");
    public static XlExceptionType InvalidBufferTypeForDecryption = new XlExceptionType("InvalidBufferTypeForDecryption","Buffer type is invalid for decryption.");
    public static XlExceptionType InvalidBufferTypeForDecompression = new XlExceptionType("InvalidBufferTypeForDecryption","Buffer type is invalid for decompression.");
}
