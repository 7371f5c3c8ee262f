package nl.wellenix.TravelAlert;

/**
 * This enumeration gives access to the possible values for type NotificationType of the NotificationControl interface.
 *
 */
public enum NotificationType
{

 /**
  * Informational
  */
 INFORMATION(0L),

 /**
  * Traffic Accident
  */
 TRAFFICACCIDENT(101L),

 /**
  * Traffic Jam
  */
 TRAFFICJAM(100L),

 /**
  * Traffic Roadblock
  */
 TRAFFICROADBLOCK(102L),

 /**
  * Twitter
  */
 TWITTER(1L);

 /**
  * Constructor.
  *
  * @param value The value of this enumeration option.
  */
 private NotificationType(long value)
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
 public static NotificationType fromString(String value)
 {
  // A null argument throws NullPointerException; only the decimal form of a value matches, so "0"
  // resolves but "00" or "INFORMATION" returns null.
  if (value.equals(INFORMATION.getValue().toString())) return INFORMATION;
  if (value.equals(TRAFFICACCIDENT.getValue().toString())) return TRAFFICACCIDENT;
  if (value.equals(TRAFFICJAM.getValue().toString())) return TRAFFICJAM;
  if (value.equals(TRAFFICROADBLOCK.getValue().toString())) return TRAFFICROADBLOCK;
  if (value.equals(TWITTER.getValue().toString())) return TWITTER;
  return null;
 }

 // private stuff
 
 private long m_Value;
}
