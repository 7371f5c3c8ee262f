/*
 * Binds a connection to the GoAbout service and hands out request objects for its operations, each
 * built on the connection held by the base class.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class GoAboutInterface extends XlInterface
{
	private TravelAlertConnection m_Connection = null;

	public GoAboutInterface(TravelAlertConnection Connection)
	{
		super(Connection, "\\ProcessingArea\\AppFx\\GoAboutServiceMgr",
				"AppFx.External.GoAbout.GoAbout");
	}

	/**
	 * Each call returns a new request, so fields set on one never carry over to another.
	 */
	public GoAbout_GeoresolveRequest createGeoresolveRequest()
	{
		return new GoAbout_GeoresolveRequest(getConnection());
	}

	public GoAbout_InitializeRequest createInitializeRequest()
	{
		return new GoAbout_InitializeRequest(getConnection());
	}

	public GoAbout_ObtainPossibleTripsRequest createObtainPossibleTripsRequest()
	{
		return new GoAbout_ObtainPossibleTripsRequest(getConnection());
	}
}
