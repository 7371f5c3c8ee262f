/*
 * Builds a CompleteSurveyFormRequest message from four optional string codes and a list of
 * document property values, and posts it over an XlConnection to a fixed service path. Callers
 * fill the fields through the setters and the list returned by getDocumentPropertyValues, then
 * call send, which wraps the post result in the matching reply type. pack writes the fields as XML
 * in a fixed order. DocumentPropertyValue entries can nest, because each one may hold its own list
 * of entries, and those are packed recursively.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderDocumentObjectControl_CompleteSurveyFormRequestRequest implements IXlMessageRequest, Serializable
{ 

	/**
	 * The connection may be null here; send() then throws NoConnectionAvailable until
	 * send(connection) supplies one.
	 */
	public FolderDocumentObjectControl_CompleteSurveyFormRequestRequest(XlConnection connection)
	{
		super();
		m_Connection = connection;
	}

	public FolderDocumentObjectControl_CompleteSurveyFormRequestReply send() throws XlException
	{
		if (m_Connection == null) throw new XlException(XlMessagingExceptions.NoConnectionAvailable); 

		XlRequest request = m_Connection.createRequest(); 
		// The service path and operation name are fixed here, and the reply object is built from
		// whatever postServiceRequest returns.
		return new FolderDocumentObjectControl_CompleteSurveyFormRequestReply(request.<FolderDocumentObjectControl_CompleteSurveyFormRequestRequest>postServiceRequest(this, "/ErpFx/FolderDocumentObjectControlMgr/ErpFx.Document.Generic.FolderDocumentObjectControl", "CompleteSurveyFormRequest"));
	}

	/**
	 * This stores the connection on the request, so later plain send() calls reuse it.
	 */
	public FolderDocumentObjectControl_CompleteSurveyFormRequestReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		return send();
	}
	
	/**
	 * The list is cleared in place rather than replaced, so a list reference taken earlier from
	 * getDocumentPropertyValues sees it empty. The connection is kept.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_DocumentPropertyValues.clear();
		m_OrganisationCode = null;
		m_SurveyItemId = null;
	}

	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			// Output order is ApplicationCode, DeviceCode, the property list, OrganisationCode,
			// then SurveyItemId, and reordering these lines changes the XML produced.
			serializer.startTag("", "CompleteSurveyFormRequest");
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			// An empty list writes no wrapper element at all.
			if(m_DocumentPropertyValues.size() > 0)
			{
				serializer.startTag("", "DocumentPropertyValues");
				for(DocumentPropertyValue p: m_DocumentPropertyValues)
					p.pack(serializer, "DocumentPropertyValues"); 
				serializer.endTag("", "DocumentPropertyValues");
			}
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(serializer, "SurveyItemId", m_SurveyItemId);
			serializer.endTag("", "CompleteSurveyFormRequest");
		}
		catch(Exception e)
		{
			// Any failure from the serializer, including its IOException, becomes PackingFailed
			// with the original exception kept as cause.
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}

	/**
	 * The getters throw ElementIsNull naming the field instead of returning null, so check isNull
	 * first for optional values.
	 */
	public String getApplicationCode() throws XlException
	{
		if(m_ApplicationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode; 
	}

	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value; 
	}

	public void resetApplicationCode()
	{
		m_ApplicationCode = null; 
	}

	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}

	public String getDeviceCode() throws XlException
	{
		if(m_DeviceCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode; 
	}

	public void setDeviceCode(String value)
	{
		m_DeviceCode = value; 
	}

	public void resetDeviceCode()
	{
		m_DeviceCode = null; 
	}

	/**
	 * This returns the live list with no copy and there is no setter, so entries are added by
	 * calling add on this list.
	 */
	public ArrayList<DocumentPropertyValue> getDocumentPropertyValues() 
	{
		return m_DocumentPropertyValues; 
	}

	public boolean isNullOrganisationCode()
	{
		return (m_OrganisationCode == null);
	}

	public String getOrganisationCode() throws XlException
	{
		if(m_OrganisationCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode; 
	}

	public void setOrganisationCode(String value)
	{
		m_OrganisationCode = value; 
	}

	public void resetOrganisationCode()
	{
		m_OrganisationCode = null; 
	}

	public boolean isNullSurveyItemId()
	{
		return (m_SurveyItemId == null);
	}

	public String getSurveyItemId() throws XlException
	{
		if(m_SurveyItemId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "SurveyItemId");
		return m_SurveyItemId; 
	}

	public void setSurveyItemId(String value)
	{
		m_SurveyItemId = value; 
	}

	public void resetSurveyItemId()
	{
		m_SurveyItemId = null; 
	}


	/**
	 * Because the field is transient, a deserialized request has a null connection and must be
	 * sent with send(connection).
	 */
	private transient XlConnection m_Connection;
	private String m_ApplicationCode = null; 
	private String m_DeviceCode = null; 
	private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>(); 
	private String m_OrganisationCode = null; 
	private String m_SurveyItemId = null; 


	/**
	 * As a non-static inner class, instances need an enclosing request, e.g. request.new
	 * DocumentPropertyValue(), and serializing an entry also serializes that request.
	 */
	public class DocumentPropertyValue implements Serializable
	{
		public void reset()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyValue = null;
			m_DocumentPropertyValues.clear();
		}

		/**
		 * The caller chooses the tag, and both call sites pass DocumentPropertyValues.
		 */
		public void pack(XmlSerializer serializer, String tag) throws XlException
		{
			try
			{
				serializer.startTag("", tag);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyValue", m_DocumentPropertyValue);
				// Children are packed recursively one level deeper. For example, an entry with one
				// child yields an outer tag, a wrapper, and the child's tag inside that wrapper.
				if(m_DocumentPropertyValues.size() > 0)
				{
					serializer.startTag("", "DocumentPropertyValues");
					for(DocumentPropertyValue p: m_DocumentPropertyValues)
						p.pack(serializer, "DocumentPropertyValues");
					serializer.endTag("", "DocumentPropertyValues");
				}
				serializer.endTag("", tag);
			}
			catch(Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}

		public boolean isNullDocumentPropertyCode()
		{
			return (m_DocumentPropertyCode == null);
		}
	
		public String getDocumentPropertyCode() throws XlException
		{
			if(m_DocumentPropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
			return m_DocumentPropertyCode; 
		}
	
		public void setDocumentPropertyCode(String value)
		{
			m_DocumentPropertyCode = value; 
		}
	
		public void resetDocumentPropertyCode()
		{
			m_DocumentPropertyCode = null; 
		}

		public boolean isNullDocumentPropertyValue()
		{
			return (m_DocumentPropertyValue == null);
		}
	
		public String getDocumentPropertyValue() throws XlException
		{
			if(m_DocumentPropertyValue == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
			return m_DocumentPropertyValue; 
		}
	
		public void setDocumentPropertyValue(String value)
		{
			m_DocumentPropertyValue = value; 
		}
	
		public void resetDocumentPropertyValue()
		{
			m_DocumentPropertyValue = null; 
		}

		public ArrayList<DocumentPropertyValue> getDocumentPropertyValues() 
		{
			return m_DocumentPropertyValues; 
		}


		private String m_DocumentPropertyCode; 
		private String m_DocumentPropertyValue; 
		private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues; 


		/**
		 * The list starts empty and never null, so pack and reset call size and clear without a
		 * null check.
		 */
		public DocumentPropertyValue()
		{
			super();
			m_DocumentPropertyCode = null; 
			m_DocumentPropertyValue = null; 
			m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>(); 
		}
	}
}
