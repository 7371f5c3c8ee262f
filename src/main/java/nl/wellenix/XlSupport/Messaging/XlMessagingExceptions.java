/*
 * Defines the messaging error kinds as shared static values, each with an identifier and a
 * readable text, created once when the class loads.
 */
package nl.wellenix.XlSupport.Messaging;

import nl.wellenix.XlSupport.Generic.XlExceptionType;

public class XlMessagingExceptions
{
    public static XlExceptionType PackingFailed;
    public static XlExceptionType UnpackingFailed;
    public static XlExceptionType SendFailed;
    public static XlExceptionType NoConnectionAvailable;

    /**
     * Assigning the values here ensures they are set before any code reads them through this
     * class.
     */
    static
    {
        PackingFailed = new XlExceptionType("PackingFailed", "Error during packing");
        UnpackingFailed = new XlExceptionType("UnpackingFailed", "Error during unpacking");
        SendFailed = new XlExceptionType("SendFailed", "Message transmission failed");
        NoConnectionAvailable = new XlExceptionType("NoConnectionAvailable", "No connection available for sending message");
    }
}
