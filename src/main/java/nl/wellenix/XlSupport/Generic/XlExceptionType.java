/*
 * Pairs a short exception code with a text that XlException uses as a String.format pattern, so %s
 * placeholders in the text must be matched by arguments at the throw site. Both values are set
 * only in the constructor and have no setters.
 */
package nl.wellenix.XlSupport.Generic;

/**
 * The XlExceptionType class is used by both the XlException class and the several Object implementations
 * to allow these objects to throw exceptions that include meaningfull information
 */
public class XlExceptionType
{
    private String m_ExceptionCode;
    private String m_ExceptionText;

    /**
     * This constructor needs to be accessed by XL object implementations
     * in order to throw exceptions
     * @param code A string indication the exception (this is a short unique string)
     * @param text A global text indicating the source of the exception
     */
    public XlExceptionType (String code, String text)
    {
        m_ExceptionCode = code;
        m_ExceptionText = text;
    }

    public String getExceptionCode ()
    {
        return m_ExceptionCode;
    }

    public String getExceptionText ()
    {
        return m_ExceptionText;
    }
}
