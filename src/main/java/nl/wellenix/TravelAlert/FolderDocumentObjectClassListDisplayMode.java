/*
 * Maps three display modes to numeric codes and back from their decimal text. fromString compares
 * the input with each code's text, so "2" gives ENABLED, unknown text gives null, and a null
 * argument throws NullPointerException.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentObjectClassListDisplayMode
{
  DISABLED(1),
  ENABLED(2),
  INVISIBLE(0);

  private long m_Value;

  FolderDocumentObjectClassListDisplayMode(long value) { m_Value = value; }

  public Long getValue() { return m_Value; }

  public static FolderDocumentObjectClassListDisplayMode fromString(String value)
  {
    if (value.equals(DISABLED.getValue().toString()))
      return FolderDocumentObjectClassListDisplayMode.DISABLED;
    else if (value.equals(ENABLED.getValue().toString()))
      return FolderDocumentObjectClassListDisplayMode.ENABLED;
    else if (value.equals(INVISIBLE.getValue().toString()))
      return FolderDocumentObjectClassListDisplayMode.INVISIBLE;
    else
      return null;
  }
};
