/*
 * Acts as the entry point for thread-control messages on a TravelAlertConnection. The constructor
 * hands the connection, a service path and a document name to the XlInterface base. Each create
 * method then builds one empty request object bound to the connection returned by the inherited
 * getConnection. Callers fill in the request's fields and call its send method. The interface
 * itself keeps no per-request state, so each call returns a new, independent request.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class ThreadControlInterface extends XlInterface {
	private TravelAlertConnection m_Connection=null;

	public ThreadControlInterface(TravelAlertConnection connection) {
		// Both strings are passed unchanged to the base class. A request built here posts to the
		// path written in its own send method, not to this one.
		super(connection, "\\ProcessingArea\\ErpFx\\ThreadControlMgr", "ErpFx.Document.Generic.ThreadControl");
	}

	/**
	 * Returns a request that a caller fills in before calling send, which yields a
	 * ThreadControl_GetItemInfosReply.
	 */
	public ThreadControl_GetItemInfosRequest createGetItemInfosRequest() {
		return new ThreadControl_GetItemInfosRequest(getConnection());
	}

	public ThreadControl_LoadItemsRequest createLoadItemsRequest() {
		return new ThreadControl_LoadItemsRequest(getConnection());
	}

	public ThreadControl_ObtainThreadRequest createObtainThreadRequest() {
		return new ThreadControl_ObtainThreadRequest(getConnection());
	}

	public ThreadControl_ObtainThreadByRuleRequest createObtainThreadByRuleRequest() {
		return new ThreadControl_ObtainThreadByRuleRequest(getConnection());
	}

	public ThreadControl_ObtainThreadInfoRequest createObtainThreadInfoRequest() {
		return new ThreadControl_ObtainThreadInfoRequest(getConnection());
	}

	public ThreadControl_ObtainThreadStatesRequest createObtainThreadStatesRequest() {
		return new ThreadControl_ObtainThreadStatesRequest(getConnection());
	}

	public ThreadControl_ObtainUserInfoRequest createObtainUserInfoRequest() {
		return new ThreadControl_ObtainUserInfoRequest(getConnection());
	}

	public ThreadControl_ObtainUserThreadRequest createObtainUserThreadRequest() {
		return new ThreadControl_ObtainUserThreadRequest(getConnection());
	}

	public ThreadControl_PostRequest createPostRequest() {
		return new ThreadControl_PostRequest(getConnection());
	}

	public ThreadControl_QueryThreadsRequest createQueryThreadsRequest() {
		return new ThreadControl_QueryThreadsRequest(getConnection());
	}

	public ThreadControl_StopMonitoringRequest createStopMonitoringRequest() {
		return new ThreadControl_StopMonitoringRequest(getConnection());
	}
}
