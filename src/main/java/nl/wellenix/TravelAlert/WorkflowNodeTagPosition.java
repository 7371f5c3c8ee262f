package nl.wellenix.TravelAlert;

/**
 * This enumeration determines at which side of the node the tag is displayed.
 */
public enum WorkflowNodeTagPosition { BOTTOM(1), TOP(0);
	
	/**
	 * construct an object based on the long value
	 */
	 private WorkflowNodeTagPosition(long value) {
		this.m_Value = value;
    }
    /**
     * TOP is 0 and BOTTOM is 1, the reverse of declaration order, so ordinal does not give the
     * code.
     */
    private long m_Value;
    
	/**
	 * retrieve the long value.
	 */
	 public Long getValue() {
		 return (Long)m_Value;
	 }
	 
	 /**
	  * Converts "0" or "1" to a position; any other text returns null.
	  */
	 public static WorkflowNodeTagPosition fromString(String s) {
		 if (s.equals(WorkflowNodeTagPosition.BOTTOM.getValue().toString())) {
			 return WorkflowNodeTagPosition.BOTTOM;
		 }
		 if (s.equals(WorkflowNodeTagPosition.TOP.getValue().toString())) {
			 return WorkflowNodeTagPosition.TOP;
		 }
		 return null;
	}
}
