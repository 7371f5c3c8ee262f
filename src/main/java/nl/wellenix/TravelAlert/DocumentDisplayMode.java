/*
 * Display mode enum whose numeric codes are read back from decimal text by fromString.
 */
package nl.wellenix.TravelAlert;

public enum DocumentDisplayMode
{
COMPACT (1),
STANDARD (0);
private long m_Value;
DocumentDisplayMode(long value)
{
m_Value = value;
}
public Long getValue()
{
return m_Value;
}
/**
 * Exact string match: "1" gives COMPACT, "0" STANDARD, anything else null.
 */
public static DocumentDisplayMode fromString(String value)
{
if (value.equals(DocumentDisplayMode.COMPACT.getValue().toString())) { return DocumentDisplayMode.COMPACT; }
else if (value.equals(DocumentDisplayMode.STANDARD.getValue().toString())) { return DocumentDisplayMode.STANDARD; }
else return null;
}
}
