package nl.wellenix.TravelAlert;

/**
 * This enumeration gives access to the possible values for type NotificationUpdateType of the NotificationControl interface.
 *
 */
public enum NotificationUpdateType
{

 /**
  * Added
  */
 ADDED(0L),

 /**
  * Removed
  */
 REMOVED(2L),

 /**
  * Updated
  */
 UPDATED(1L);

 /**
  * Constructor.
  *
  * @param value The value of this enumeration option.
  */
 private NotificationUpdateType(long value)
 {
  m_Value = value;
 }

 /**
  * Returns the value of this enumeration option.
  *
  * @return The value of this enumeration option.
  */
 public Long getValue()
 {
  return m_Value;
 } 

 /**
  * Resolves this enumeration type from a string-based representation of its value. 
  * 
  * @param value The string-based value.
  * @return The enumeration option or null if no suitable option could be found.
  */
 public static NotificationUpdateType fromString(String value)
 {
  // A null argument throws NullPointerException; unknown text, including the constant names,
  // returns null.
  if (value.equals(ADDED.getValue().toString())) return ADDED;
  if (value.equals(REMOVED.getValue().toString())) return REMOVED;
  if (value.equals(UPDATED.getValue().toString())) return UPDATED;
  return null;
 }

 // private stuff
 
 private long m_Value;
}
