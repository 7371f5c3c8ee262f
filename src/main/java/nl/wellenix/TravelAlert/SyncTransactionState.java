/*
 * Maps each transaction state to a numeric code from 0 to 5. fromString looks a state up by its
 * decimal code and returns null when no code matches, so "3" gives PROCESSING and "PROCESSING"
 * gives null.
 */
package nl.wellenix.TravelAlert;

public enum SyncTransactionState {
ABORTED(5),
COMPLETED(4),
DRAFT(0),
PREPARED(1),
PROCESSING(3),
WAITING(2);

	private long m_Value;

	SyncTransactionState(long value) {m_Value = value;}

	public Long getValue() {return m_Value;} 

	/**
	 * The match is exact text equality on the code, so "03" or " 3" returns null, and a null
	 * argument throws.
	 */
	public static SyncTransactionState fromString(String value)
	{
		SyncTransactionState match;

		match = ABORTED;
		if(value.equals(match.getValue().toString())) return match;
		match = COMPLETED;
		if(value.equals(match.getValue().toString())) return match;
		match = DRAFT;
		if(value.equals(match.getValue().toString())) return match;
		match = PREPARED;
		if(value.equals(match.getValue().toString())) return match;
		match = PROCESSING;
		if(value.equals(match.getValue().toString())) return match;
		match = WAITING; if(value.equals(match.getValue().toString())) return match;

		return null;
	}
}
