/*
 * Gives typed access to the ExperienceControl messaging service: the constructor binds the base
 * XlInterface to a connection, a service path and a type name, and each create method builds a new
 * request of one kind on the inherited getConnection().
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class ExperienceControlInterface extends XlInterface {

	private TravelAlertConnection m_Connection;
	
	public ExperienceControlInterface(TravelAlertConnection connection) {
		super(connection, "\\ProcessingArea\\ErpFx\\Experience\\ExperienceControlMgr", "ErpFx.Experience.Generic.ExperienceControl");
	}
	/**
	 * Each call builds a separate request object.
	 */
	public ExperienceControl_GetStatusRequest createGetStatusRequest() {
		return new ExperienceControl_GetStatusRequest(getConnection());
	}
	public ExperienceControl_JoinRequest createJoinRequest() {
		return new ExperienceControl_JoinRequest(getConnection());
	}
	public ExperienceControl_SetRequest createSetRequest() {
		return new ExperienceControl_SetRequest(getConnection());
	}
	public ExperienceControl_StartRequest createStartRequest() {
		return new ExperienceControl_StartRequest(getConnection());
	}
}
