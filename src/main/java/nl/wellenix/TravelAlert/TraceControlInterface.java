/*
 * Addresses the trace control service through the path and name handed to the base class, and
 * creates log and query requests bound to the connection the base class returns.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class TraceControlInterface extends XlInterface {

	private TravelAlertConnection m_Connection;
	
	public TraceControlInterface(TravelAlertConnection connection) {
		super(connection, "\\ProcessingArea\\AppFx\\TraceControlMgr", "AppFx.Logging.Generic.TraceControl");
	}
	
	public TraceControl_LogRequest createLogRequest() {
		return new TraceControl_LogRequest(this.getConnection());
	}
	
	public TraceControl_QueryTracesRequest createQueryTracesRequest() {
		return new TraceControl_QueryTracesRequest(this.getConnection());
	}

}
