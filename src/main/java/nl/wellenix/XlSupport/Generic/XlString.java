/*
 * Static helpers shared by the framework: a null-or-empty test, an upper-case random GUID, and the
 * conversion of dates, times and date-times between Date values and text. Every parse and every
 * format builds a new SimpleDateFormat from a fixed pattern. Null or empty input gives null rather
 * than an exception.
 */
package nl.wellenix.XlSupport.Generic;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The XlString class is a utility class providing string support to the XlSupport framework: empty checks, GUIDs
 * and the conversion of dates to and from the server's text ("yyyy/MM/dd", "HH:mm", "yyyy/MM/dd HH:mm") and the
 * displayed text.
 */
public class XlString
{
    static public boolean isNullOrEmpty (String value)
    {
        return (value == null) || value.isEmpty ();
    }

    static public String createGUID ()
    {
        // A random UUID in its 36-character hyphenated form, with the hex digits upper-cased.
        return UUID.randomUUID ().toString ().toUpperCase ();
    }

    /** Parses a server date ("yyyy/MM/dd"); null when the value is not one. */
    static public Date toDate (String value) { return parse (value, "yyyy/MM/dd"); }

    /** Parses a server date and time ("yyyy/MM/dd HH:mm", seconds may follow); null when the value is not one. */
    static public Date toDateTime (String value) { return parse (value, "yyyy/MM/dd HH:mm"); }

    /** Parses a server time ("HH:mm"); null when the value is not one. */
    static public Date toTime (String value) { return parse (value, "HH:mm"); }

    /** The displayed date, also used as a key per day */
    static public String fromDate (Date value) { return format (value, "dd-MM-yyyy"); }

    static public String fromDateTime (Date value) { return format (value, "dd-MM-yyyy HH:mm"); }

    static public String fromTime (Date value) { return format (value, "HH:mm"); }

    /** The date as the server takes it */
    static public String getServerDateFromDate (Date value) { return format (value, "yyyy/MM/dd"); }

    static private Date parse (String value, String pattern)
    {
        // Null or empty input returns null before any formatter is built.
        if (isNullOrEmpty (value))
            return null;
        SimpleDateFormat l_Format = new SimpleDateFormat (pattern);
        // Strict parsing: a field out of range, such as month 13 or minute 61, fails instead of
        // rolling over into the next year or hour.
        l_Format.setLenient (false);
        try
        {
            // DateFormat.parse(String) reads from the start and ignores any text left after the
            // pattern; text whose start does not match ends in the catch below and gives null.
            return l_Format.parse (value);
        }
        catch (ParseException e)
        {
            return null;
        }
    }

    static private String format (Date value, String pattern)
    {
        // A new formatter on each call, so no SimpleDateFormat instance is shared between threads;
        // it formats in the default time zone and locale.
        return (value == null) ? null : new SimpleDateFormat (pattern).format (value);
    }
}
