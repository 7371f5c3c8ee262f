/*
 * Builds and sends a "Post" message for a thread-control service. Callers fill an outer object
 * with three code strings, a thread id and a list of thread elements, and each thread element
 * holds its own list of document properties. When send runs, the held connection creates a request
 * whose postServiceRequest receives this object and the service path, and the result is wrapped in
 * a ThreadControl_PostReply. pack walks the same tree from the top down, writing the outer fields,
 * then each ThreadElement, then each DocumentProperty inside it, to an XmlSerializer. Fields
 * backed by enum-like types are kept as strings and converted only in their getters and setters,
 * and every field uses null to mean "not set".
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

/**
 * Meets IXlMessageRequest through pack and is Serializable so its contents can be stored. The
 * connection field is transient, so a deserialized instance holds no connection until
 * send(XlConnection) supplies one.
 */
public class ThreadControl_PostRequest implements IXlMessageRequest, Serializable{

	/**
	 * The connection may be null here; that is only reported when send is called.
	 */
	public ThreadControl_PostRequest(XlConnection connection)
	{
		m_Connection = connection;
	}
	
	/**
	 * Shared by both send overloads. send(XlConnection) overwrites it, so a later call to the
	 * no-argument send reuses the last connection passed in.
	 */
	private transient XlConnection m_Connection;
	
	/**
	 * Fails with NoConnectionAvailable before any request is created when no connection is held.
	 * Otherwise a new request is created from the connection on every call.
	 */
	public ThreadControl_PostReply send() throws XlException
	{
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		
		XlRequest request = m_Connection.createRequest();
		
		// Whatever postServiceRequest returns goes straight to the ThreadControl_PostReply
		// constructor. An XlException from either propagates to the caller unchanged.
		return new ThreadControl_PostReply(request.postServiceRequest(this, "/ErpFx/ThreadControlMgr/ErpFx.Document.Generic.ThreadControl", "Post"));
	}
	
	/**
	 * Stores the connection before delegating, so it replaces any connection given to the
	 * constructor or to an earlier call. A null argument ends in the NoConnectionAvailable failure
	 * of send().
	 */
	public ThreadControl_PostReply send(XlConnection connection) throws XlException
	{
		m_Connection = connection;
		
		return this.send();
	}
	
	/**
	 * Returns the request to its empty state but keeps the connection, so the same instance can be
	 * refilled and sent again.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_OrganisationCode = null;
		// The list is cleared in place rather than replaced, so a reference obtained earlier from
		// getThreadElements now sees an empty list.
		m_ThreadElements.clear();
		m_ThreadId = null;
	}
	
	/**
	 * Writes one "Post" element in a fixed order: the three codes, then the optional
	 * ThreadElements wrapper, then ThreadId. Null fields are still handed to packAttribute, which
	 * decides how to treat them.
	 */
	@Override
	public void pack(XmlSerializer serializer) throws XlException {
		
		try
		{
			// An empty namespace string puts every tag in no namespace. The matching endTag calls
			// must use the same value.
			String ns = "";
			
			serializer.startTag(ns, "Post");
			
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "OrganisationCode", m_OrganisationCode);
			// The wrapper is written only when the list has entries, so an empty list produces no
			// ThreadElements tag at all. With two elements, the output has one wrapper holding two
			// children that are also named ThreadElements, because that name is passed on as
			// nodename.
			if (m_ThreadElements.size() > 0)
			{
				serializer.startTag(ns, "ThreadElements");
				
				for(ThreadElement element : m_ThreadElements)
					element.pack(serializer, "ThreadElements");
				
				serializer.endTag(ns, "ThreadElements");
			}
			
			// Because ThreadId comes after the element list, it is written only after the wrapper
			// has closed.
			XlSerializationSupport.packAttribute(serializer, "ThreadId", m_ThreadId);
			
			serializer.endTag(ns, "Post");
		}
		catch(Exception exception)
		{
			// Any Exception raised while writing is reported as a single PackingFailed XlException
			// that carries the cause.
			throw new XlException(exception, XlMessagingExceptions.PackingFailed);
		}
	}

	/**
	 * Null means "not set". The getter throws on null, so callers check isNullApplicationCode
	 * first when the value is optional.
	 */
	private String m_ApplicationCode = null;
	
	public boolean isNullApplicationCode()
	{
		return m_ApplicationCode == null;
	}
	
	/**
	 * Throws ElementIsNull, naming the field, instead of returning null.
	 */
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		
		return m_ApplicationCode;
	}
	
	/**
	 * Passing null here has the same effect as resetApplicationCode.
	 */
	public void setApplicationCode(String applicationcode)
	{
		m_ApplicationCode = applicationcode;
	}
	
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}
	
	/**
	 * Follows the same null-means-unset rule as ApplicationCode and is packed second.
	 */
	private String m_DeviceCode = null;
	
	public boolean isNullDeviceCode()
	{
		return m_DeviceCode == null;
	}
	
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		
		return m_DeviceCode;
	}
	
	public void setDeviceCode(String devicecode)
	{
		m_DeviceCode = devicecode;
	}
	
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}
	
	/**
	 * Follows the same null-means-unset rule and is packed third, just before the thread elements.
	 */
	private String m_OrganisationCode = null;
	
	public boolean isNullOrganisationCode()
	{
		return m_OrganisationCode == null;
	}
	
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		
		return m_OrganisationCode;
	}
	
	public void setOrganisationCode(String organisationcode)
	{
		m_OrganisationCode = organisationcode;
	}
	
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}
	
	/**
	 * Created once and never reassigned, so reset and getThreadElements always work on the same
	 * list. pack writes its entries in list order.
	 */
	private ArrayList<ThreadElement> m_ThreadElements = new ArrayList<>();
	
	/**
	 * A non-static inner class, so an instance is created through a request (request.new
	 * ThreadElement()). Because it is Serializable, serializing it also writes the enclosing
	 * request.
	 */
	public class ThreadElement implements Serializable
	{
		/**
		 * Clears the location and the type, and empties the property list in place.
		 */
		public void reset()
		{
			m_DocumentElementLocation = null;
			m_DocumentElementType = null;
			m_Properties.clear();
		}
		
		/**
		 * The caller chooses the tag name, and the outer pack passes "ThreadElements". Any failure
		 * is wrapped as PackingFailed, just as in the outer pack.
		 */
		public void pack(XmlSerializer serializer, String nodename) throws XlException
		{
			String ns = "";
			
			try
			{
				serializer.startTag(ns, nodename);
				
				XlSerializationSupport.packAttribute(serializer, "DocumentElementLocation", m_DocumentElementLocation);
				XlSerializationSupport.packAttribute(serializer, "DocumentElementType", m_DocumentElementType);
				// An element with no properties gets no Properties wrapper. With three properties,
				// the wrapper holds three children, each also named Properties.
				if (m_Properties.size() > 0)
				{
					serializer.startTag(ns, "Properties");
					
					for(DocumentProperty element : m_Properties)
						element.pack(serializer, "Properties");
					
					serializer.endTag(ns, "Properties");
				}
				
				serializer.endTag(ns, nodename);
			}
			catch(Exception exception)
			{
				throw new XlException(exception, XlMessagingExceptions.PackingFailed);
			}
		}
		
		/**
		 * Holds the text produced by DocumentElementLocation.getValue().toString(), not the object
		 * itself. pack writes that text, and the getter rebuilds the object from it.
		 */
		private String m_DocumentElementLocation = null;
		
		public boolean isNullDocumentElementLocation()
		{
			return m_DocumentElementLocation == null;
		}
		
		public DocumentElementLocation getDocumentElementLocation() throws XlException
		{
			if (m_DocumentElementLocation == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentElementLocation");
			
			// Converts on every call through fromString; how an unrecognised string is handled is
			// left to that method.
			return DocumentElementLocation.fromString(m_DocumentElementLocation);
		}
		
		public void setDocumentElementLocation(DocumentElementLocation documentelementlocation)
		{
			// The argument must be non-null, since a null one fails at getValue() with a
			// NullPointerException. Use resetDocumentElementLocation to clear the field.
			m_DocumentElementLocation = documentelementlocation.getValue().toString();
		}
		
		public void resetDocumentElementLocation()
		{
			m_DocumentElementLocation = null;
		}
		
		/**
		 * Stored as text, in the same way as the location field, and packed after it.
		 */
		private String m_DocumentElementType = null;
		
		public boolean isNullDocumentElementType()
		{
			return m_DocumentElementType == null;
		}
		
		public DocumentElementType getDocumentElementType() throws XlException
		{
			if (m_DocumentElementType == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentElementType");
			
			// Rebuilt through DocumentElementType.fromString on every call.
			return DocumentElementType.fromString(m_DocumentElementType);
		}
		
		public void setDocumentElementType(DocumentElementType documentelementtype)
		{
			// A null argument fails at getValue(); use resetDocumentElementType to clear the
			// field.
			m_DocumentElementType = documentelementtype.getValue().toString();
		}
		
		public void resetDocumentElementType()
		{
			m_DocumentElementType = null;
		}
		
		/**
		 * Never reassigned; reset empties it in place.
		 */
		private ArrayList<DocumentProperty> m_Properties = new ArrayList<>();
		
		/**
		 * Returns the live list, not a copy, so adding or removing entries changes what pack
		 * writes. Entries are DocumentProperty instances created from the enclosing request.
		 */
		public ArrayList<DocumentProperty> getProperties()
		{
			return m_Properties;
		}	
	}
	
	/**
	 * Returns the live list. Callers add ThreadElement instances to it directly, and pack writes
	 * them in list order.
	 */
	public ArrayList<ThreadElement> getThreadElements()
	{
		return m_ThreadElements;
	}
	
	/**
	 * Packed last in the Post element, after the thread element list.
	 */
	private String m_ThreadId = null;
	
	public boolean isNullThreadId()
	{
		return m_ThreadId == null;
	}
	
	/**
	 * Throws ElementIsNull instead of returning null; check isNullThreadId first when the id is
	 * optional.
	 */
	public String getThreadId() throws XlException
	{
		if (m_ThreadId == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
		
		return m_ThreadId;
	}
	
	public void setThreadId(String threadid)
	{
		m_ThreadId = threadid;
	}
	
	public void resetThreadId()
	{
		m_ThreadId = null;
	}
	
	/**
	 * An inner class of the request, not of ThreadElement, so it is created from the request
	 * instance (request.new DocumentProperty()) even though pack reaches it only through
	 * ThreadElement property lists.
	 */
	public class DocumentProperty implements Serializable
	{
		/**
		 * Clears all fifteen fields, so a reset instance passes null for each of its fifteen names
		 * to packAttribute.
		 */
		public void reset()
		{
			m_DocumentPropertyCode = null;
			m_DocumentPropertyCompletionMode = null;
			m_DocumentPropertyDefaultValue = null;
			m_DocumentPropertyDisplayMode = null;
			m_DocumentPropertyDisplayStyle = null;
			m_DocumentPropertyErrorText = null;
			m_DocumentPropertyEventLevel = null;
			m_DocumentPropertyHint = null;
			m_DocumentPropertyInfoText = null;
			m_DocumentPropertyLabelPosition = null;
			m_DocumentPropertyName = null;
			m_DocumentPropertyRefreshRuleCode = null;
			m_DocumentPropertyRequirementType = null;
			m_DocumentPropertyType = null;
			m_DocumentPropertyValue = null;
		}
		
		/**
		 * Has no nested list, so it writes one element holding the fifteen fields in the fixed
		 * order below. ThreadElement.pack passes "Properties" as nodename.
		 */
		public void pack(XmlSerializer serializer, String nodename) throws XlException
		{
			String ns = "";
			
			try
			{
				serializer.startTag(ns, nodename);
				
				// The order of these calls is the order in the output. A new field has to be added
				// both here and in reset.
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCode", m_DocumentPropertyCode);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyCompletionMode", m_DocumentPropertyCompletionMode);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyDefaultValue", m_DocumentPropertyDefaultValue);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyDisplayMode", m_DocumentPropertyDisplayMode);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyDisplayStyle", m_DocumentPropertyDisplayStyle);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyErrorText", m_DocumentPropertyErrorText);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyEventLevel", m_DocumentPropertyEventLevel);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyHint", m_DocumentPropertyHint);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyInfoText", m_DocumentPropertyInfoText);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyLabelPosition", m_DocumentPropertyLabelPosition);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyName", m_DocumentPropertyName);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyRefreshRuleCode", m_DocumentPropertyRefreshRuleCode);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyRequirementType", m_DocumentPropertyRequirementType);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyType", m_DocumentPropertyType);
				XlSerializationSupport.packAttribute(serializer, "DocumentPropertyValue", m_DocumentPropertyValue);
				
				serializer.endTag(ns, nodename);
			}
			catch(Exception exception)
			{
				// Wraps any Exception from the serializer as PackingFailed, the same as the other
				// pack methods.
				throw new XlException(exception, XlMessagingExceptions.PackingFailed);
			}
		}
		
		/**
		 * A plain string field: the getter and setter pass the text through unchanged.
		 */
		private String m_DocumentPropertyCode = null;
		
		public boolean isNullDocumentPropertyCode()
		{
			return m_DocumentPropertyCode == null;
		}
		
		public String getDocumentPropertyCode() throws XlException
		{
			if (m_DocumentPropertyCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
			
			return m_DocumentPropertyCode;
		}
		
		public void setDocumentPropertyCode(String documentpropertycode)
		{
			m_DocumentPropertyCode = documentpropertycode;
		}
		
		public void resetDocumentPropertyCode()
		{
			m_DocumentPropertyCode = null;
		}
		
		/**
		 * Backed by an enum-like type: stored as the text of getValue() and converted back through
		 * fromString on every get.
		 */
		private String m_DocumentPropertyCompletionMode = null;
		
		public boolean isNullDocumentPropertyCompletionMode()
		{
			return m_DocumentPropertyCompletionMode == null;
		}
		
		public DocumentPropertyCompletionMode getDocumentPropertyCompletionMode() throws XlException
		{
			if (m_DocumentPropertyCompletionMode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCompletionMode");
			
			return DocumentPropertyCompletionMode.fromString(m_DocumentPropertyCompletionMode);
		}
		
		public void setDocumentPropertyCompletionMode(DocumentPropertyCompletionMode documentpropertycompletionmode)
		{
			// A null argument fails at getValue(); clearing the field goes through
			// resetDocumentPropertyCompletionMode.
			m_DocumentPropertyCompletionMode = documentpropertycompletionmode.getValue().toString();
		}
		
		public void resetDocumentPropertyCompletionMode()
		{
			m_DocumentPropertyCompletionMode = null;
		}
		
		/**
		 * A plain string, unlike the enum-backed mode fields next to it.
		 */
		private String m_DocumentPropertyDefaultValue = null;
		
		public boolean isNullDocumentPropertyDefaultValue()
		{
			return m_DocumentPropertyDefaultValue == null;
		}
		
		public String getDocumentPropertyDefaultValue() throws XlException
		{
			if (m_DocumentPropertyDefaultValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyDefaultValue");
			
			return m_DocumentPropertyDefaultValue;
		}
		
		public void setDocumentPropertyDefaultValue(String documentpropertydefaultvalue)
		{
			m_DocumentPropertyDefaultValue = documentpropertydefaultvalue;
		}
		
		public void resetDocumentPropertyDefaultValue()
		{
			m_DocumentPropertyDefaultValue = null;
		}
		
		/**
		 * Backed by an enum-like type, converted in the same way as CompletionMode.
		 */
		private String m_DocumentPropertyDisplayMode = null;
		
		public boolean isNullDocumentPropertyDisplayMode()
		{
			return m_DocumentPropertyDisplayMode == null;
		}
		
		public DocumentPropertyDisplayMode getDocumentPropertyDisplayMode() throws XlException
		{
			if (m_DocumentPropertyDisplayMode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyDisplayMode");
			
			return DocumentPropertyDisplayMode.fromString(m_DocumentPropertyDisplayMode);
		}
		
		public void setDocumentPropertyDisplayMode(DocumentPropertyDisplayMode documentpropertydisplaymode)
		{
			m_DocumentPropertyDisplayMode = documentpropertydisplaymode.getValue().toString();
		}
		
		public void resetDocumentPropertyDisplayMode()
		{
			m_DocumentPropertyDisplayMode = null;
		}
		
		/**
		 * Backed by an enum-like type and stored as its getValue() text.
		 */
		private String m_DocumentPropertyDisplayStyle = null;
		
		public boolean isNullDocumentPropertyDisplayStyle()
		{
			return m_DocumentPropertyDisplayStyle == null;
		}
		
		public DocumentPropertyDisplayStyle getDocumentPropertyDisplayStyle() throws XlException
		{
			if (m_DocumentPropertyDisplayStyle == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyDisplayStyle");
			
			return DocumentPropertyDisplayStyle.fromString(m_DocumentPropertyDisplayStyle);
		}
		
		public void setDocumentPropertyDisplayStyle(DocumentPropertyDisplayStyle documentpropertydisplaystyle)
		{
			m_DocumentPropertyDisplayStyle = documentpropertydisplaystyle.getValue().toString();
		}
		
		public void resetDocumentPropertyDisplayStyle()
		{
			m_DocumentPropertyDisplayStyle = null;
		}
		
		/**
		 * A plain string field; null means not set.
		 */
		private String m_DocumentPropertyErrorText = null;
		
		public boolean isNullDocumentPropertyErrorText()
		{
			return m_DocumentPropertyErrorText == null;
		}
		
		public String getDocumentPropertyErrorText() throws XlException
		{
			if (m_DocumentPropertyErrorText == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyErrorText");
			
			return m_DocumentPropertyErrorText;
		}
		
		public void setDocumentPropertyErrorText(String documentpropertyerrortext)
		{
			m_DocumentPropertyErrorText = documentpropertyerrortext;
		}
		
		public void resetDocumentPropertyErrorText()
		{
			m_DocumentPropertyErrorText = null;
		}
		
		/**
		 * Backed by an enum-like type; the getter converts through
		 * DocumentPropertyEventLevel.fromString.
		 */
		private String m_DocumentPropertyEventLevel = null;
		
		public boolean isNullDocumentPropertyEventLevel()
		{
			return m_DocumentPropertyEventLevel == null;
		}
		
		public DocumentPropertyEventLevel getDocumentPropertyEventLevel() throws XlException
		{
			if (m_DocumentPropertyEventLevel == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyEventLevel");
			
			return DocumentPropertyEventLevel.fromString(m_DocumentPropertyEventLevel);
		}
		
		public void setDocumentPropertyEventLevel(DocumentPropertyEventLevel documentpropertyeventlevel)
		{
			m_DocumentPropertyEventLevel = documentpropertyeventlevel.getValue().toString();
		}
		
		public void resetDocumentPropertyEventLevel()
		{
			m_DocumentPropertyEventLevel = null;
		}
		
		/**
		 * A plain string field, written through unchanged.
		 */
		private String m_DocumentPropertyHint = null;
		
		public boolean isNullDocumentPropertyHint()
		{
			return m_DocumentPropertyHint == null;
		}
		
		public String getDocumentPropertyHint() throws XlException
		{
			if (m_DocumentPropertyHint == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyHint");
			
			return m_DocumentPropertyHint;
		}
		
		public void setDocumentPropertyHint(String documentpropertyhint)
		{
			m_DocumentPropertyHint = documentpropertyhint;
		}
		
		public void resetDocumentPropertyHint()
		{
			m_DocumentPropertyHint = null;
		}
		
		/**
		 * A plain string field, written through unchanged.
		 */
		private String m_DocumentPropertyInfoText = null;
		
		public boolean isNullDocumentPropertyInfoText()
		{
			return m_DocumentPropertyInfoText == null;
		}
		
		public String getDocumentPropertyInfoText() throws XlException
		{
			if (m_DocumentPropertyInfoText == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyInfoText");
			
			return m_DocumentPropertyInfoText;
		}
		
		public void setDocumentPropertyInfoText(String documentpropertyinfotext)
		{
			m_DocumentPropertyInfoText = documentpropertyinfotext;
		}
		
		public void resetDocumentPropertyInfoText()
		{
			m_DocumentPropertyInfoText = null;
		}
		
		/**
		 * Backed by an enum-like type, stored as getValue() text.
		 */
		private String m_DocumentPropertyLabelPosition = null;
		
		public boolean isNullDocumentPropertyLabelPosition()
		{
			return m_DocumentPropertyLabelPosition == null;
		}
		
		public DocumentPropertyLabelPosition getDocumentPropertyLabelPosition() throws XlException
		{
			if (m_DocumentPropertyLabelPosition == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyLabelPosition");
			
			return DocumentPropertyLabelPosition.fromString(m_DocumentPropertyLabelPosition);
		}
		
		public void setDocumentPropertyLabelPosition(DocumentPropertyLabelPosition documentpropertylabelposition)
		{
			m_DocumentPropertyLabelPosition = documentpropertylabelposition.getValue().toString();
		}
		
		public void resetDocumentPropertyLabelPosition()
		{
			m_DocumentPropertyLabelPosition = null;
		}
		
		/**
		 * A plain string field; the getter throws ElementIsNull when it is unset.
		 */
		private String m_DocumentPropertyName = null;
		
		public boolean isNullDocumentPropertyName()
		{
			return m_DocumentPropertyName == null;
		}
		
		public String getDocumentPropertyName() throws XlException
		{
			if (m_DocumentPropertyName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyName");
			
			return m_DocumentPropertyName;
		}
		
		public void setDocumentPropertyName(String documentpropertyname)
		{
			m_DocumentPropertyName = documentpropertyname;
		}
		
		public void resetDocumentPropertyName()
		{
			m_DocumentPropertyName = null;
		}
		
		/**
		 * A plain string field holding a code as given by the caller.
		 */
		private String m_DocumentPropertyRefreshRuleCode = null;
		
		public boolean isNullDocumentPropertyRefreshRuleCode()
		{
			return m_DocumentPropertyRefreshRuleCode == null;
		}
		
		public String getDocumentPropertyRefreshRuleCode() throws XlException
		{
			if (m_DocumentPropertyRefreshRuleCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyRefreshRuleCode");
			
			return m_DocumentPropertyRefreshRuleCode;
		}
		
		public void setDocumentPropertyRefreshRuleCode(String documentpropertyrefreshrulecode)
		{
			m_DocumentPropertyRefreshRuleCode = documentpropertyrefreshrulecode;
		}
		
		public void resetDocumentPropertyRefreshRuleCode()
		{
			m_DocumentPropertyRefreshRuleCode = null;
		}
		
		/**
		 * Backed by an enum-like type; a null setter argument fails at getValue().
		 */
		private String m_DocumentPropertyRequirementType = null;
		
		public boolean isNullDocumentPropertyRequirementType()
		{
			return m_DocumentPropertyRequirementType == null;
		}
		
		public DocumentPropertyRequirementType getDocumentPropertyRequirementType() throws XlException
		{
			if (m_DocumentPropertyRequirementType == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyRequirementType");
			
			return DocumentPropertyRequirementType.fromString(m_DocumentPropertyRequirementType);
		}
		
		public void setDocumentPropertyRequirementType(DocumentPropertyRequirementType documentpropertyrequirementtype)
		{
			m_DocumentPropertyRequirementType = documentpropertyrequirementtype.getValue().toString();
		}
		
		public void resetDocumentPropertyRequirementType()
		{
			m_DocumentPropertyRequirementType = null;
		}
		
		/**
		 * Backed by an enum-like type; converted back through DocumentPropertyType.fromString.
		 */
		private String m_DocumentPropertyType = null;
		
		public boolean isNullDocumentPropertyType()
		{
			return m_DocumentPropertyType == null;
		}
		
		public DocumentPropertyType getDocumentPropertyType() throws XlException
		{
			if (m_DocumentPropertyType == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyType");
			
			return DocumentPropertyType.fromString(m_DocumentPropertyType);
		}
		
		public void setDocumentPropertyType(DocumentPropertyType documentpropertytype)
		{
			m_DocumentPropertyType = documentpropertytype.getValue().toString();
		}
		
		public void resetDocumentPropertyType()
		{
			m_DocumentPropertyType = null;
		}
		
		/**
		 * A plain string, packed last among the fifteen fields.
		 */
		private String m_DocumentPropertyValue = null;
		
		public boolean isNullDocumentPropertyValue()
		{
			return m_DocumentPropertyValue == null;
		}
		
		public String getDocumentPropertyValue() throws XlException
		{
			if (m_DocumentPropertyValue == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
			
			return m_DocumentPropertyValue;
		}
		
		/**
		 * Passing null here has the same effect as resetDocumentPropertyValue.
		 */
		public void setDocumentPropertyValue(String documentpropertyvalue)
		{
			m_DocumentPropertyValue = documentpropertyvalue;
		}
		
		public void resetDocumentPropertyValue()
		{
			m_DocumentPropertyValue = null;
		}
	}	
}
