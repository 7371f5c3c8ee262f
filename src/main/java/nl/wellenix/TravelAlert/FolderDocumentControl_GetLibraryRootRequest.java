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

/*
 * This class represent the interface elements for the service request GetLibraryRoot
 * in the service FolderDocumentControl in the ERP FX-application.
 */
// Derived class for request message
public class FolderDocumentControl_GetLibraryRootRequest implements IXlMessageRequest, Serializable
{
	/**
	 * A property node that can nest further properties, so a request can carry a tree of
	 * code/value pairs. It is an inner class, so each instance keeps a reference to the outer
	 * request object.
	 */
	public class Property implements Serializable
	{
		private String m_PropertyCode = null;
		private String m_PropertyValue = null;
		private ArrayList<Property> m_Properties = new ArrayList<Property>();
		
		// Resets all member variables to default values		
		public void reset() 
		{
			m_PropertyCode = null;
			m_PropertyValue = null;
			m_Properties.clear();
		}

		// Packs the complete class into an xmlDocument
		public void pack(XmlSerializer serializer, String propertyTagName) throws XlException
		{
			// Any failure while writing, including one from a nested property, surfaces as a
			// single PackingFailed exception wrapping the cause.
			try
			{
				// create tag for ourself
				serializer.startTag("", propertyTagName);
	
				// add the nested list of properties
				if (m_Properties.size() > 0)
				{
					// The wrapper element is written only when the list is non-empty, so an empty
					// list produces no Properties element at all.
					serializer.startTag("", "Properties");
					for (Property val : m_Properties)
					{
						// Each child is written under the same tag name as its wrapper, so nesting
						// is recursive with no depth limit; a property added to its own list would
						// recurse until the stack overflows.
						val.pack(serializer, "Properties");
					}
					serializer.endTag("", "Properties");
				}
				
				// finally, add our own items
				XlSerializationSupport.packAttribute(serializer, "PropertyCode", m_PropertyCode);
				// Nested properties are written before this node's own code and value. Receivers
				// that depend on element order will see that order.
				XlSerializationSupport.packAttribute(serializer, "PropertyValue", m_PropertyValue);
	
				// close our own tag
				serializer.endTag("", propertyTagName);
			} 
			catch (Exception e) {
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}

		// Access to the list 'Properties'
		public ArrayList<Property> getProperties()
		{
			// Returns the live list rather than a copy; callers add children by changing it
			// directly.
			return m_Properties;
		}
		
		// Checks if the item 'PropertyCode' is filled
		public boolean isNullPropertyCode()
		{
			return m_PropertyCode == null;
		}
		
		// Returns the item 'PropertyCode'
		public String getPropertyCode() throws XlException
		{
			// A null field means "not set", and reading it throws rather than returning null. Call
			// isNullPropertyCode first when the value is optional.
			if (m_PropertyCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			return m_PropertyCode;
		}
		
		// Sets the item 'PropertyCode'
		public void setPropertyCode(String value)
		{
			m_PropertyCode = value;
		}

		// Resets the item 'PropertyCode' to its initial state
		public void resetPropertyCode()
		{
			m_PropertyCode = null;
		}

		// Checks if the item 'PropertyValue' is filled
		public boolean isNullPropertyValue()
		{
			return m_PropertyValue == null;
		}
		
		// Returns the item 'PropertyValue'
		public String getPropertyValue() throws XlException
		{
			if (m_PropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			return m_PropertyValue;
		}
		
		// Sets the item 'PropertyValue'
		public void setPropertyValue(String value)
		{
			m_PropertyValue = value;
		}

		// Resets the item 'PropertyValue' to its initial state
		public void resetPropertyValue()
		{
			m_PropertyValue = null;
		}

	}

	/**
	 * Every scalar field starts as null, meaning "not set". The getters treat null as an error,
	 * not as an empty value.
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderDocumentObjectId = null;
	private String m_OrganisationCode = null;
	private String m_RuleCode = null;
	private ArrayList<Property> m_Properties = new ArrayList<Property>();
	/**
	 * The connection is transient, so a deserialized request has none, and send() fails until one
	 * is supplied.
	 */
	private transient XlConnection m_Connection = null;

	// Constructor that accepts a connection
	public FolderDocumentControl_GetLibraryRootRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	// Sends the request, and returns the reply.
	public FolderDocumentControl_GetLibraryRootReply send() throws XlException
	{
		// check if there is a connection 
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		// get a reusable request object for this connection
		XlRequest request = m_Connection.createRequest();

		// send service request.
		return new FolderDocumentControl_GetLibraryRootReply(request.postServiceRequest(
				this,
				"/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl",
				"GetLibraryRoot"));
	}

	// Sends the request, and returns the reply
	public FolderDocumentControl_GetLibraryRootReply send(XlConnection connection) throws XlException
	{
		// The given connection replaces the stored one and is used by later send() calls too.
		// Passing null makes send() throw NoConnectionAvailable.
		m_Connection = connection;
		return send();
	}

	// Resets all member variables to default values
	public void reset() 
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderDocumentObjectId = null;
		m_OrganisationCode = null;
		// Clears the list in place, so any list obtained earlier from getProperties is emptied as
		// well.
		m_Properties.clear();
		m_RuleCode = null;
	}
	
	// Packs the complete class into an xmlDocument
	public void pack(XmlSerializer serializer) throws XlException
	{
		// Elements are written in a fixed order: ApplicationCode, DeviceCode,
		// FolderDocumentObjectId, OrganisationCode, Properties, RuleCode. Keep this order when
		// adding fields, since receivers may rely on it.
		try
		{
			// Begin the tag GetLibraryRoot
			serializer.startTag("", "GetLibraryRoot");

			// Pack all the attributes
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "FolderDocumentObjectId", m_FolderDocumentObjectId);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			// Pack the list Properties
			if (m_Properties.size() > 0)
			{
				// The Properties wrapper is omitted when the list is empty.
				serializer.startTag("", "Properties");
				for (Property val : m_Properties)
				{
					val.pack(serializer, "Properties");
				}
				serializer.endTag("", "Properties");
			}
			XlSerializationSupport.packAttribute(serializer, "RuleCode", m_RuleCode);
			// End the tag GetLibraryRoot
			serializer.endTag("", "GetLibraryRoot");
		}
		catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}

	// Checks if the item 'ApplicationCode' is filled
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}
	
	// Returns the item 'ApplicationCode'
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
	
	// Sets the item 'ApplicationCode'
	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value;
	}

	// Resets the item 'ApplicationCode' to its initial state
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}

	// Checks if the item 'DeviceCode' is filled
	public boolean isNullDeviceCode()
	{
		return m_DeviceCode == null;
	}
	
	// Returns the item 'DeviceCode'
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}
	
	// Sets the item 'DeviceCode'
	public void setDeviceCode(String value)
	{
		m_DeviceCode = value;
	}

	// Resets the item 'DeviceCode' to its initial state
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}

	// Checks if the item 'FolderDocumentObjectId' is filled
	public boolean isNullFolderDocumentObjectId()
	{
		return m_FolderDocumentObjectId == null;
	}
	
	// Returns the item 'FolderDocumentObjectId'
	public String getFolderDocumentObjectId() throws XlException
	{
		if (m_FolderDocumentObjectId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
		return m_FolderDocumentObjectId;
	}
	
	// Sets the item 'FolderDocumentObjectId'
	public void setFolderDocumentObjectId(String value)
	{
		m_FolderDocumentObjectId = value;
	}

	// Resets the item 'FolderDocumentObjectId' to its initial state
	public void resetFolderDocumentObjectId()
	{
		m_FolderDocumentObjectId = null;
	}

	// Checks if the item 'OrganisationCode' is filled
	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}
	
	// Returns the item 'OrganisationCode'
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
	}
	
	// Sets the item 'OrganisationCode'
	public void setOrganisationCode(String value)
	{
		m_OrganisationCode = value;
	}

	// Resets the item 'OrganisationCode' to its initial state
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	// Access to the list 'Properties'
	public ArrayList<Property> getProperties()
	{
		// Returns the live list that pack() serializes; changes made to it go into the next
		// request.
		return m_Properties;
	}
	
	// Checks if the item 'RuleCode' is filled
	public boolean isNullRuleCode()
	{
		return m_RuleCode == null;
	}
	
	// Returns the item 'RuleCode'
	public String getRuleCode() throws XlException
	{
		if (m_RuleCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "RuleCode");
		return m_RuleCode;
	}
	
	// Sets the item 'RuleCode'
	public void setRuleCode(String value)
	{
		m_RuleCode = value;
	}

	// Resets the item 'RuleCode' to its initial state
	public void resetRuleCode()
	{
		m_RuleCode = null;
	}

}
