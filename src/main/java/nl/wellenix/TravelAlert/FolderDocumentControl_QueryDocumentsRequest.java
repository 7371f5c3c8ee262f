/*
 * Holds the filters, paging and sort settings of a QueryDocuments call, sends them over an
 * XlConnection and returns the service's answer wrapped in a
 * FolderDocumentControl_QueryDocumentsReply. A caller first sets scalar values through the typed
 * setters. It then adds items to the four live filter lists; these are inner classes, so they are
 * created as request.new FilterFolder() and the like. Finally it calls send, which posts this
 * object, an IXlMessageRequest whose pack method writes the QueryDocuments XML element. Every
 * scalar is kept as a String, with null meaning unset; the typed getters parse it back and throw
 * ElementIsNull while it is unset, so check isNullX first.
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
 * Implements Serializable, so every field except the transient connection goes along when a
 * request is serialized. The nested filter items declare Serializable as well, since they are held
 * in the lists.
 */
public class FolderDocumentControl_QueryDocumentsRequest implements IXlMessageRequest, Serializable 
{
	
	/**
	 * Scalars are stored as text so pack can write them unchanged; Long, Boolean and enum values
	 * are converted by their setters and parsed back by their getters.
	 */
	private String	m_ApplicationCode = null;
	private String	m_DeviceCode = null;
	/**
	 * The list fields are created once and never reassigned, only cleared, so a list obtained from
	 * its getter stays the one pack reads.
	 */
	private ArrayList<FilterDocumentLanguage>	m_FilterDocumentLanguages = new ArrayList<FilterDocumentLanguage>();
	private ArrayList<FilterDocumentTag>	m_FilterDocumentTags = new ArrayList<FilterDocumentTag>();
	private String	m_FilterDocumentTypeCode = null;
	private ArrayList<FilterDocumentType>	m_FilterDocumentTypes = new ArrayList<FilterDocumentType>();
	private String	m_FilterFolderRecursionDepth = null;
	private ArrayList<FilterFolder>	m_FilterFolders = new ArrayList<FilterFolder>();
	private String	m_FilterValue = null;
	private String	m_FolderDocumentSortDirection = null;
	private String	m_FolderDocumentSortOrder = null;
	private String	m_IncludeReadFlag = null;
	private String	m_IncludeResultSetProperties = null;
	private String	m_MaxRowCount = null;
	private String	m_OrganisationCode = null;
	private String	m_SkipRowCount = null;
	
	/**
	 * Transient, so it is left out of Java serialization; a deserialized request has a null
	 * connection, and send() throws NoConnectionAvailable until send(Connection) supplies one.
	 */
	private transient XlConnection m_Connection;
	
	public FolderDocumentControl_QueryDocumentsRequest(XlConnection Connection)
	{
		m_Connection = Connection;
	}

	/**
	 * Each call makes a fresh XlRequest from the stored connection and posts this object to the
	 * FolderDocumentControl service path with the operation name QueryDocuments. The reply
	 * constructor receives whatever postServiceRequest returns, and failures from either step
	 * propagate as XlException.
	 */
	public FolderDocumentControl_QueryDocumentsReply send() throws XlException
	{
		if(m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		XlRequest request = m_Connection.createRequest();
		return new FolderDocumentControl_QueryDocumentsReply(request.postServiceRequest(this, "/ErpFx/FolderDocumentControlMgr/ErpFx.Document.Generic.FolderDocumentControl", "QueryDocuments"));

	}
	
	/**
	 * Stores the given connection before sending, so later calls to send() without an argument
	 * reuse it.
	 */
	public FolderDocumentControl_QueryDocumentsReply send(XlConnection Connection) throws XlException
	{
		m_Connection = Connection;
		return send();
	}
	
	/**
	 * Clears the lists in place rather than replacing them, which keeps references already handed
	 * out by the list getters valid; the connection is left as it is.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FilterDocumentLanguages.clear();
		m_FilterDocumentTags.clear();
		m_FilterDocumentTypeCode = null;
		m_FilterDocumentTypes.clear();
		m_FilterFolderRecursionDepth = null;
		m_FilterFolders.clear();
		m_FilterValue = null;
		m_FolderDocumentSortDirection = null;
		m_FolderDocumentSortOrder = null;
		m_IncludeReadFlag = null;
		m_IncludeResultSetProperties = null;
		m_MaxRowCount = null;
		m_OrganisationCode = null;
		m_SkipRowCount = null;

	}

	@Override
	public void pack(XmlSerializer xmlSerializer) throws XlException 
	{
		try 
		{
			// Writes one QueryDocuments element whose children follow the order in which the
			// fields are declared, with scalar values and list wrappers interleaved.
			xmlSerializer.startTag("", "QueryDocuments");
			XlSerializationSupport.packAttribute(xmlSerializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(xmlSerializer, "DeviceCode", m_DeviceCode);
			// A list wrapper is written only when the list has items, so an empty list leaves no
			// element. Each item is written as a child with the same name as its wrapper; for
			// example, two folders give a FilterFolders element holding two FilterFolders
			// elements.
			if(m_FilterDocumentLanguages.size() > 0)
			{
				xmlSerializer.startTag("", "FilterDocumentLanguages");
				for(FilterDocumentLanguage item : m_FilterDocumentLanguages)
					item.pack(xmlSerializer, "FilterDocumentLanguages");
				xmlSerializer.endTag("", "FilterDocumentLanguages");
			}
			if(m_FilterDocumentTags.size() > 0)
			{
				xmlSerializer.startTag("", "FilterDocumentTags");
				for(FilterDocumentTag item : m_FilterDocumentTags)
					item.pack(xmlSerializer, "FilterDocumentTags");
				xmlSerializer.endTag("", "FilterDocumentTags");
			}
			XlSerializationSupport.packAttribute(xmlSerializer, "FilterDocumentTypeCode", m_FilterDocumentTypeCode);
			if(m_FilterDocumentTypes.size() > 0)
			{
				xmlSerializer.startTag("", "FilterDocumentTypes");
				for(FilterDocumentType item : m_FilterDocumentTypes)
					item.pack(xmlSerializer, "FilterDocumentTypes");
				xmlSerializer.endTag("", "FilterDocumentTypes");
			}
			XlSerializationSupport.packAttribute(xmlSerializer, "FilterFolderRecursionDepth", m_FilterFolderRecursionDepth);
			if(m_FilterFolders.size() > 0)
			{
				xmlSerializer.startTag("", "FilterFolders");
				for(FilterFolder item : m_FilterFolders)
					item.pack(xmlSerializer, "FilterFolders");
				xmlSerializer.endTag("", "FilterFolders");
			}
			XlSerializationSupport.packAttribute(xmlSerializer, "FilterValue", m_FilterValue);
			XlSerializationSupport.packAttribute(xmlSerializer, "FolderDocumentSortDirection", m_FolderDocumentSortDirection);
			XlSerializationSupport.packAttribute(xmlSerializer, "FolderDocumentSortOrder", m_FolderDocumentSortOrder);
			XlSerializationSupport.packAttribute(xmlSerializer, "IncludeReadFlag", m_IncludeReadFlag);
			XlSerializationSupport.packAttribute(xmlSerializer, "IncludeResultSetProperties", m_IncludeResultSetProperties);
			XlSerializationSupport.packAttribute(xmlSerializer, "MaxRowCount", m_MaxRowCount);
			XlSerializationSupport.packAttribute(xmlSerializer, "OrganisationCode", m_OrganisationCode);
			XlSerializationSupport.packAttribute(xmlSerializer, "SkipRowCount", m_SkipRowCount);
			xmlSerializer.endTag("", "QueryDocuments");
		} 
		catch (Exception e) 
		{
			// Any failure while writing, whether from the serializer or from an item's pack (which
			// already wraps its own errors), is reported as PackingFailed with the cause attached.
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}


    public boolean		isNullApplicationCode(){ return m_ApplicationCode == null; }
	/**
	 * Throws ElementIsNull naming the field instead of returning null when the value is unset;
	 * every other scalar getter follows the same rule.
	 */
	public String getApplicationCode() throws XlException 
	{
		if(m_ApplicationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		return m_ApplicationCode;
	}
	public void	setApplicationCode(String value){ 	m_ApplicationCode = value;}
	public void resetApplicationCode(){ m_ApplicationCode = null;}
    public boolean		isNullDeviceCode(){ return m_DeviceCode == null; }
	public String getDeviceCode() throws XlException 
	{
		if(m_DeviceCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		return m_DeviceCode;
	}
	public void	setDeviceCode(String value){ 	m_DeviceCode = value;}
	public void resetDeviceCode(){ m_DeviceCode = null;}
    /**
     * Returns the backing list itself, not a copy; adding to it is how filter items are attached
     * to the request.
     */
    public ArrayList<FilterDocumentLanguage> getFilterDocumentLanguages()
	{
		return m_FilterDocumentLanguages;
	}
    public ArrayList<FilterDocumentTag> getFilterDocumentTags()
	{
		return m_FilterDocumentTags;
	}
    public boolean		isNullFilterDocumentTypeCode(){ return m_FilterDocumentTypeCode == null; }
	public String getFilterDocumentTypeCode() throws XlException 
	{
		if(m_FilterDocumentTypeCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FilterDocumentTypeCode");
		return m_FilterDocumentTypeCode;
	}
	public void	setFilterDocumentTypeCode(String value){ 	m_FilterDocumentTypeCode = value;}
	public void resetFilterDocumentTypeCode(){ m_FilterDocumentTypeCode = null;}
    public ArrayList<FilterDocumentType> getFilterDocumentTypes()
	{
		return m_FilterDocumentTypes;
	}
    public boolean		isNullFilterFolderRecursionDepth(){ return m_FilterFolderRecursionDepth == null; }
	public Long getFilterFolderRecursionDepth() throws XlException 
	{
		if(m_FilterFolderRecursionDepth == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FilterFolderRecursionDepth");
		// Parses the stored decimal text; for example, setFilterFolderRecursionDepth(3L) stores
		// "3" and this returns 3.
		return new Long(m_FilterFolderRecursionDepth);
	}
	/**
	 * Because the setter calls value.toString(), a null argument throws NullPointerException; use
	 * resetFilterFolderRecursionDepth to clear the value. The same holds for every Long, Boolean
	 * and enum setter here.
	 */
	public void	setFilterFolderRecursionDepth(Long value){ 	m_FilterFolderRecursionDepth = value.toString();}
	public void resetFilterFolderRecursionDepth(){ m_FilterFolderRecursionDepth = null;}
    public ArrayList<FilterFolder> getFilterFolders()
	{
		return m_FilterFolders;
	}
    public boolean		isNullFilterValue(){ return m_FilterValue == null; }
	public String getFilterValue() throws XlException 
	{
		if(m_FilterValue == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FilterValue");
		return m_FilterValue;
	}
	public void	setFilterValue(String value){ 	m_FilterValue = value;}
	public void resetFilterValue(){ m_FilterValue = null;}
    public boolean		isNullFolderDocumentSortDirection(){ return m_FolderDocumentSortDirection == null; }
	public FolderDocumentSortDirection getFolderDocumentSortDirection() throws XlException 
	{
		if(m_FolderDocumentSortDirection == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSortDirection");
		// fromString maps the stored text, which the setter wrote from value.getValue(), back to
		// the enum constant.
		return FolderDocumentSortDirection.fromString(m_FolderDocumentSortDirection);
	}
	/**
	 * Stores the enum's getValue() as text; that text is what pack sends and what fromString reads
	 * back.
	 */
	public void	setFolderDocumentSortDirection(FolderDocumentSortDirection value){ 	m_FolderDocumentSortDirection = value.getValue().toString();}
	public void resetFolderDocumentSortDirection(){ m_FolderDocumentSortDirection = null;}
    public boolean		isNullFolderDocumentSortOrder(){ return m_FolderDocumentSortOrder == null; }
	public FolderDocumentSortOrder getFolderDocumentSortOrder() throws XlException 
	{
		if(m_FolderDocumentSortOrder == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentSortOrder");
		return FolderDocumentSortOrder.fromString(m_FolderDocumentSortOrder);
	}
	public void	setFolderDocumentSortOrder(FolderDocumentSortOrder value){ 	m_FolderDocumentSortOrder = value.getValue().toString();}
	public void resetFolderDocumentSortOrder(){ m_FolderDocumentSortOrder = null;}
    public boolean		isNullIncludeReadFlag(){ return m_IncludeReadFlag == null; }
	public Boolean getIncludeReadFlag() throws XlException 
	{
		if(m_IncludeReadFlag == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "IncludeReadFlag");
		// new Boolean(String) yields true only for "true" in any letter case. The "true" written
		// by setIncludeReadFlag(true) therefore round-trips to true, and any other stored text
		// reads as false.
		return new Boolean(m_IncludeReadFlag);
	}
	public void	setIncludeReadFlag(Boolean value){ 	m_IncludeReadFlag = value.toString();}
	public void resetIncludeReadFlag(){ m_IncludeReadFlag = null;}
    public boolean		isNullIncludeResultSetProperties(){ return m_IncludeResultSetProperties == null; }
	public Boolean getIncludeResultSetProperties() throws XlException 
	{
		if(m_IncludeResultSetProperties == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "IncludeResultSetProperties");
		return new Boolean(m_IncludeResultSetProperties);
	}
	public void	setIncludeResultSetProperties(Boolean value){ 	m_IncludeResultSetProperties = value.toString();}
	public void resetIncludeResultSetProperties(){ m_IncludeResultSetProperties = null;}
    public boolean		isNullMaxRowCount(){ return m_MaxRowCount == null; }
	public Long getMaxRowCount() throws XlException 
	{
		if(m_MaxRowCount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "MaxRowCount");
		return new Long(m_MaxRowCount);
	}
	public void	setMaxRowCount(Long value){ 	m_MaxRowCount = value.toString();}
	public void resetMaxRowCount(){ m_MaxRowCount = null;}
    public boolean		isNullOrganisationCode(){ return m_OrganisationCode == null; }
	public String getOrganisationCode() throws XlException 
	{
		if(m_OrganisationCode == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		return m_OrganisationCode;
	}
	public void	setOrganisationCode(String value){ 	m_OrganisationCode = value;}
	public void resetOrganisationCode(){ m_OrganisationCode = null;}
    public boolean		isNullSkipRowCount(){ return m_SkipRowCount == null; }
	public Long getSkipRowCount() throws XlException 
	{
		if(m_SkipRowCount == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "SkipRowCount");
		return new Long(m_SkipRowCount);
	}
	public void	setSkipRowCount(Long value){ 	m_SkipRowCount = value.toString();}
	public void resetSkipRowCount(){ m_SkipRowCount = null;}

	


	/**
	 * Inner, non-static class, so each item needs an enclosing request to be created, as in
	 * request.new FilterDocumentLanguage(); it is then added to the matching list. Like the
	 * request, it keeps its value as text and writes it inside one element of its own.
	 */
	public class FilterDocumentLanguage implements Serializable
	{

		private String	m_DocumentLanguage = null;

		public void reset()
		{
			m_DocumentLanguage = null;

		}

		/**
		 * XmlNode is the element name to write, which the request's pack passes as the wrapper's
		 * name; failures are wrapped as PackingFailed.
		 */
		public void pack(XmlSerializer xmlSerializer, String XmlNode) throws XlException 
		{
			try 
			{
				xmlSerializer.startTag("", XmlNode);
				XlSerializationSupport.packAttribute(xmlSerializer, "DocumentLanguage", m_DocumentLanguage);
				xmlSerializer.endTag("", XmlNode);
			} 
			catch (Exception e) 
			{
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}


	    public boolean		isNullDocumentLanguage(){ return m_DocumentLanguage == null; }
		public DocumentLanguage getDocumentLanguage() throws XlException 
		{
			if(m_DocumentLanguage == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentLanguage");
			return DocumentLanguage.fromString(m_DocumentLanguage);
		}
		/**
		 * Stores getValue() as text; a null argument throws NullPointerException, so use
		 * resetDocumentLanguage to clear the value.
		 */
		public void	setDocumentLanguage(DocumentLanguage value){ 	m_DocumentLanguage = value.getValue().toString();}
		public void resetDocumentLanguage(){ m_DocumentLanguage = null;}
	}


	/**
	 * Carries a tag id and a Boolean flag; pack writes both inside one element, and either may be
	 * left unset.
	 */
	public class FilterDocumentTag implements Serializable
	{

		private String	m_DocumentTagId = null;
		private String	m_DocumentTagIsFilterOnly = null;

		public void reset()
		{
			m_DocumentTagId = null;
			m_DocumentTagIsFilterOnly = null;

		}

		public void pack(XmlSerializer xmlSerializer, String XmlNode) throws XlException 
		{
			try 
			{
				xmlSerializer.startTag("", XmlNode);
				XlSerializationSupport.packAttribute(xmlSerializer, "DocumentTagId", m_DocumentTagId);
				XlSerializationSupport.packAttribute(xmlSerializer, "DocumentTagIsFilterOnly", m_DocumentTagIsFilterOnly);
				xmlSerializer.endTag("", XmlNode);
			} 
			catch (Exception e) 
			{
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}


	    public boolean		isNullDocumentTagId(){ return m_DocumentTagId == null; }
		public String getDocumentTagId() throws XlException 
		{
			if(m_DocumentTagId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagId");
			return m_DocumentTagId;
		}
		public void	setDocumentTagId(String value){ 	m_DocumentTagId = value;}
		public void resetDocumentTagId(){ m_DocumentTagId = null;}
	    public boolean		isNullDocumentTagIsFilterOnly(){ return m_DocumentTagIsFilterOnly == null; }
		public Boolean getDocumentTagIsFilterOnly() throws XlException 
		{
			if(m_DocumentTagIsFilterOnly == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTagIsFilterOnly");
			return new Boolean(m_DocumentTagIsFilterOnly);
		}
		public void	setDocumentTagIsFilterOnly(Boolean value){ 	m_DocumentTagIsFilterOnly = value.toString();}
		public void resetDocumentTagIsFilterOnly(){ m_DocumentTagIsFilterOnly = null;}
	}


	public class FilterDocumentType implements Serializable
	{

		private String	m_DocumentTypeCode = null;

		public void reset()
		{
			m_DocumentTypeCode = null;

		}

		public void pack(XmlSerializer xmlSerializer, String XmlNode) throws XlException 
		{
			try 
			{
				xmlSerializer.startTag("", XmlNode);
				XlSerializationSupport.packAttribute(xmlSerializer, "DocumentTypeCode", m_DocumentTypeCode);
				xmlSerializer.endTag("", XmlNode);
			} 
			catch (Exception e) 
			{
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}


	    public boolean		isNullDocumentTypeCode(){ return m_DocumentTypeCode == null; }
		public String getDocumentTypeCode() throws XlException 
		{
			if(m_DocumentTypeCode == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentTypeCode");
			return m_DocumentTypeCode;
		}
		public void	setDocumentTypeCode(String value){ 	m_DocumentTypeCode = value;}
		public void resetDocumentTypeCode(){ m_DocumentTypeCode = null;}
	}


	public class FilterFolder implements Serializable
	{

		private String	m_FolderId = null;

		public void reset()
		{
			m_FolderId = null;

		}

		public void pack(XmlSerializer xmlSerializer, String XmlNode) throws XlException 
		{
			try 
			{
				xmlSerializer.startTag("", XmlNode);
				XlSerializationSupport.packAttribute(xmlSerializer, "FolderId", m_FolderId);
				xmlSerializer.endTag("", XmlNode);
			} 
			catch (Exception e) 
			{
				throw new XlException(e, XlMessagingExceptions.PackingFailed);
			}
		}


	    public boolean		isNullFolderId(){ return m_FolderId == null; }
		public String getFolderId() throws XlException 
		{
			if(m_FolderId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
			return m_FolderId;
		}
		public void	setFolderId(String value){ 	m_FolderId = value;}
		public void resetFolderId(){ m_FolderId = null;}
	}

}
