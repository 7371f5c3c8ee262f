package nl.wellenix.TravelAlert;

/**
 * Link type.
 */
public enum WorkflowNodeLinkType { COMPLETION(0), ELAPSEDTIME(1);
	
	/**
	 * construct an object based on the long value
	 */
	 private WorkflowNodeLinkType(long value) {
		this.m_Value = value;
    }
    /**
     * Codes are fixed by the constructor arguments, not by declaration order.
     */
    private long m_Value;
    
	/**
	 * retrieve the long value.
	 */
	 public Long getValue() {
		 return (Long)m_Value;
	 }
	 
	 /**
	  * Accepts "0" or "1"; any other text returns null, and a null argument throws
	  * NullPointerException.
	  */
	 public static WorkflowNodeLinkType fromString(String s) {
		 if (s.equals(WorkflowNodeLinkType.COMPLETION.getValue().toString())) {
			 return WorkflowNodeLinkType.COMPLETION;
		 }
		 if (s.equals(WorkflowNodeLinkType.ELAPSEDTIME.getValue().toString())) {
			 return WorkflowNodeLinkType.ELAPSEDTIME;
		 }
		 return null;
	}
}
