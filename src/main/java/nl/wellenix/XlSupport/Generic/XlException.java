/*
 * Exception carrying an XlExceptionType, whose text serves as a format pattern for the message,
 * plus an optional source string. getExceptionCode reads the code from that type, and
 * getExceptionSource returns the given source or else the current stack trace as text.
 */
package nl.wellenix.XlSupport.Generic;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * XlException is a default exception type supported by the XlSupport framework. It is based on system
 * Exception and adds additional exception information to this base exception class.
 *
 */
public class XlException extends Exception
{
    /**
     * Set only by the three-string constructor; it stays null otherwise, which makes
     * getExceptionSource fall back to the stack trace.
     */
    private String    m_ExceptionSource = null;
    private XlExceptionType m_ExceptionType;

    /**
     * Example: ItemDoesNotExist with "Items" and "Key1" gives the message "Collection 'Items' does
     * not contain an item named 'Key1'".
     */
    public XlException (XlExceptionType exceptionType, Object ... args)
    {
        super (String.format (exceptionType.getExceptionText (), args));
        m_ExceptionType = exceptionType;
    }

    public XlException (Exception exception, XlExceptionType exceptionType, Object ... args)
    {
        // The inner exception's message is appended after ": ", and the exception is kept as the
        // cause.
        super (String.format (String.format (exceptionType.getExceptionText (), args) + ": %s", exception.getMessage()), exception);
        m_ExceptionType = exceptionType;
    }

    public XlException (String exceptionType, String exceptionSource, String exceptionText)
    {
        super (exceptionText);
        m_ExceptionSource = exceptionSource;
        // Builds a one-off type from the given code and text instead of using a predefined one.
        m_ExceptionType = new XlExceptionType (exceptionType, exceptionText);
    }

    public String getExceptionCode ()
    {
        return m_ExceptionType.getExceptionCode ();
    }

    public String getExceptionText ()
    {
        return getMessage ();
    }

    public String getExceptionSource ()
    {
        // Without an explicit source, the full stack trace is rendered into a string.
        if (m_ExceptionSource == null)
        {
            StringWriter errors = new StringWriter();
            printStackTrace(new PrintWriter(errors));
            return errors.toString();
        }
        else
        {
            return m_ExceptionSource;
        }
    }
}
