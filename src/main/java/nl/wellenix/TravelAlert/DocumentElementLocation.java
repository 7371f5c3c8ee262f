/*
 * Location enum whose numeric codes are read back from decimal text by fromString.
 */
package nl.wellenix.TravelAlert;

public enum DocumentElementLocation
{
BODY (1),
FOOTER (2),
HEADER (0);
private long m_Value;
DocumentElementLocation(long value)
{
m_Value = value;
}
public Long getValue()
{
return m_Value;
}
/**
 * Exact string match on the code: "0" gives HEADER, "1" BODY, "2" FOOTER; other text such as "01"
 * gives null, and a null argument throws NullPointerException.
 */
public static DocumentElementLocation fromString(String value)
{
if (value.equals(DocumentElementLocation.BODY.getValue().toString())) { return DocumentElementLocation.BODY; }
else if (value.equals(DocumentElementLocation.FOOTER.getValue().toString())) { return DocumentElementLocation.FOOTER; }
else if (value.equals(DocumentElementLocation.HEADER.getValue().toString())) { return DocumentElementLocation.HEADER; }
else return null;
}
}
