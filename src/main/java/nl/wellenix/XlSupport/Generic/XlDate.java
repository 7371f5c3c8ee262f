/*
 * Formats a Date as the server's "yyyy/MM/dd" text by handing it to XlString; a null date gives
 * null.
 */
package nl.wellenix.XlSupport.Generic;

import java.util.Date;

/**
 * The XlDate class is a utility class converting dates to the text the server takes.
 */
public class XlDate
{
    /** The date as a server date ("yyyy/MM/dd") */
    static public String toDate (Date value)
    {
        return XlString.getServerDateFromDate (value);
    }
}
