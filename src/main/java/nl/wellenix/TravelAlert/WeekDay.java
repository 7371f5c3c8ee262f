/*
 * Maps each day to a numeric code, from MONDAY=1 to SUNDAY=7, and fromString turns the decimal
 * text of a code back into its constant. The constants are declared alphabetically, so ordinal()
 * does not match the code.
 */
package nl.wellenix.TravelAlert;

/**
 * Day of week
 */
public enum WeekDay { FRIDAY(5), MONDAY(1), SATURDAY(6), SUNDAY(7), THURSDAY(4), TUESDAY(2), WEDNESDAY(3);
	
	/**
	 * construct an object based on the long value
	 */
	 private WeekDay(long value) {
		this.m_Value = value;
    }
    /**
     * Set once by the constructor.
     */
    private long m_Value;
    
	/**
	 * retrieve the long value.
	 */
	 public Long getValue() {
		 // The long is autoboxed to a Long on each call.
		 return (Long)m_Value;
	 }
	 
	 /**
	  * Compares s with the text of each code in turn, so "3" gives WEDNESDAY, while "03" or "8"
	  * gives null and a null s throws NullPointerException.
	  */
	 public static WeekDay fromString(String s) {
		 if (s.equals(WeekDay.FRIDAY.getValue().toString())) {
			 return WeekDay.FRIDAY;
		 }
		 if (s.equals(WeekDay.MONDAY.getValue().toString())) {
			 return WeekDay.MONDAY;
		 }
		 if (s.equals(WeekDay.SATURDAY.getValue().toString())) {
			 return WeekDay.SATURDAY;
		 }
		 if (s.equals(WeekDay.SUNDAY.getValue().toString())) {
			 return WeekDay.SUNDAY;
		 }
		 if (s.equals(WeekDay.THURSDAY.getValue().toString())) {
			 return WeekDay.THURSDAY;
		 }
		 if (s.equals(WeekDay.TUESDAY.getValue().toString())) {
			 return WeekDay.TUESDAY;
		 }
		 if (s.equals(WeekDay.WEDNESDAY.getValue().toString())) {
			 return WeekDay.WEDNESDAY;
		 }
		 return null;
	}
}
