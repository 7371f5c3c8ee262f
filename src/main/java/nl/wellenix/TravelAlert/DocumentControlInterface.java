/*
 * Acts as a factory for document control requests: it registers with the messaging base class
 * under a fixed handler path and class name, and each create method returns a new request bound to
 * the connection the base class returns from getConnection.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class DocumentControlInterface extends XlInterface
{
	private TravelAlertConnection m_Connection;

	public DocumentControlInterface(TravelAlertConnection connection)
	{
		// Hands the connection to XlInterface together with the fixed handler path and class name
		// strings.
		super(connection, "\\ProcessingArea\\ErpFx\\DocumentControlMgr", "ErpFx.Document.Generic.DocumentControl");
	}

	//
	// Create requests
	//

	public DocumentControl_LoadDocumentTagsRequest createLoadDocumentTagsRequest()
	{
		// Each call builds a fresh request object, so separate calls never share one.
		return new DocumentControl_LoadDocumentTagsRequest(this.getConnection());
	}
	
	public DocumentControl_LoadDocumentTopicValuesRequest createLoadDocumentTopicValuesRequest()
	{
		return new DocumentControl_LoadDocumentTopicValuesRequest(this.getConnection());
	}

	public DocumentControl_LoadDocumentsRequest createLoadDocumentsRequest()
	{
		return new DocumentControl_LoadDocumentsRequest(this.getConnection());
	}

	public DocumentControl_PostRequest createPostRequest()
	{
		return new DocumentControl_PostRequest(this.getConnection());
	}

	public DocumentControl_QueryDocumentTagsRequest createQueryDocumentTagsRequest()
	{
		return new DocumentControl_QueryDocumentTagsRequest(this.getConnection());
	}

	public DocumentControl_QueryDocumentTypesRequest createQueryDocumentTypesRequest()
	{
		return new DocumentControl_QueryDocumentTypesRequest(this.getConnection());
	}
	
	public DocumentControl_QueryDocumentsRequest createQueryDocumentsRequest()
	{
		return new DocumentControl_QueryDocumentsRequest(this.getConnection());
	}
}
