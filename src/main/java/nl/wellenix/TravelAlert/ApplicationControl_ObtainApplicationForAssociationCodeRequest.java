/*
 * Builds and sends the ObtainApplicationForAssociationCode request. Its single
 * ApplicationAssociationCode field is written by pack as one child of an
 * ObtainApplicationForAssociationCode element. send() posts the object to the ApplicationControl
 * service path over the stored connection and builds an
 * ApplicationControl_ObtainApplicationForAssociationCodeReply from the parser it gets back.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class ApplicationControl_ObtainApplicationForAssociationCodeRequest implements IXlMessageRequest, Serializable {
	private String m_ApplicationAssociationCode = null;

	/**
	 * Transient, so after Java deserialization send() throws NoConnectionAvailable until
	 * send(XlConnection) sets a connection.
	 */
	private transient XlConnection m_Connection = null;

	// Constructors
	public ApplicationControl_ObtainApplicationForAssociationCodeRequest(XlConnection connection) {
		m_Connection = connection;
	}

	// Server access operation
	public ApplicationControl_ObtainApplicationForAssociationCodeReply send() throws XlException {
		// Checked here rather than in the constructor, which accepts null.
		if (m_Connection == null) {
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		XlRequest request = m_Connection.createRequest();

		// The operation name matches the element name written by pack. The reply's constructor
		// unpacks the returned parser, so a malformed reply fails here with UnpackingFailed.
		ApplicationControl_ObtainApplicationForAssociationCodeReply reply = new ApplicationControl_ObtainApplicationForAssociationCodeReply(
				request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl",
						"ObtainApplicationForAssociationCode"));
		return reply;
	}

	/**
	 * The given connection replaces the stored one and is kept for later send() calls.
	 */
	public ApplicationControl_ObtainApplicationForAssociationCodeReply send(XlConnection connection) throws XlException {
		// Set new connection
		m_Connection = connection;

		return send();
	}

	// Clear all elements
	public void reset() {

		m_ApplicationAssociationCode = null;

	}

	// Serialization operation(s)
	public void pack(XmlSerializer writer) throws XlException {
		try {
			writer.startTag("", "ObtainApplicationForAssociationCode");
			// Written even when the code is unset; what the server receives then depends on how
			// packAttribute treats a null value.
			XlSerializationSupport.packAttribute(writer, "ApplicationAssociationCode", m_ApplicationAssociationCode);
			writer.endTag("", "ObtainApplicationForAssociationCode");
		} catch (Exception ex) {
			// Writer failures of any kind are rethrown as PackingFailed with the cause attached.
			throw new XlException(ex, XlMessagingExceptions.PackingFailed);
		}
	}

	// Accessor (getter+setter) operations
	public boolean isNullApplicationAssociationCode() {
		return (m_ApplicationAssociationCode == null);
	}

	public String getApplicationAssociationCode() throws XlException {
		String result = m_ApplicationAssociationCode;
		if (result == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationAssociationCode");
		return result;
	}

	public void setApplicationAssociationCode(String value) {
		m_ApplicationAssociationCode = value;
	}

	public void resetApplicationAssociationCode() {
		m_ApplicationAssociationCode = null;
	}
}
