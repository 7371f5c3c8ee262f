package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

/**
 * The path here uses backslashes and a ProcessingArea prefix, while the requests it creates post
 * to their own hard-coded forward-slash paths, so changing this path does not redirect those
 * requests.
 */
public class MessageControlInterface extends XlInterface
{
	/**
	 * Creates a new interface instance, associating it with the supplied connection
	 * 
	 * @param connection A <code>TravelAlertConnection</code> instance to associate with
	 * this object
	 */
	public MessageControlInterface(TravelAlertConnection connection)
	{
		// The connection is passed to the base class. The requests built below get their
		// connection from getConnection(), not from the m_Connection field.
		super(connection, "\\ProcessingArea\\AppFx\\MessageControlMgr", "AppFx.Application.Generic.MessageControl");
	}
	
	/**
	 * Creates a new DeleteMessage request
	 * 
	 * @return A new <code>MessageControl_DeleteMessageRequest</code> instance
	 */
	public MessageControl_DeleteMessageRequest createDeleteMessageRequest()
	{
		return new MessageControl_DeleteMessageRequest(getConnection());
	}
	
	/**
	 * Creates a new QueryMessages request
	 * 
	 * @return A new <code>MessageControl_QueryMessagesRequest</code> instance
	 */
	public MessageControl_QueryMessagesRequest createQueryMessagesRequest()
	{
		return new MessageControl_QueryMessagesRequest(getConnection());
	}
	
	private TravelAlertConnection m_Connection;
}
