/*
 * Builds a QueryDocuments request, writes it as XML and posts it over a connection, returning the
 * parsed reply. Callers set the optional fields and add FilterDocumentType entries, then call
 * send, which passes this object to a new request from the connection along with the service path
 * and operation name. pack writes the fields in a fixed order, with the filters as a nested list.
 * Values are kept as text, and the enum getters convert them back.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class DocumentControl_QueryDocumentsRequest
 implements IXlMessageRequest,Serializable
{
private String m_ApplicationCode = null;
private String m_DeviceCode = null;
private String m_DocumentSortDirection = null;
private String m_DocumentSortMode = null;
/**
 * Callers fill this through getFilterDocumentTypes; when it is empty, pack writes no
 * FilterDocumentTypes element at all.
 */
private ArrayList<FilterDocumentType> m_FilterDocumentTypes = new ArrayList<FilterDocumentType>();
/**
 * Non-static inner class: create entries with request.new FilterDocumentType(); serializing one
 * also serializes the enclosing request.
 */
public class FilterDocumentType
 implements Serializable
{
private String m_DocumentTypeCode = null;
public FilterDocumentType()
{
}
public void reset()
{
m_DocumentTypeCode = null;
}
/**
 * Writes one element with the given tag name, holding DocumentTypeCode through packAttribute; any
 * error becomes PackingFailed.
 */
public void pack(XmlSerializer serializer,String tagname)
 throws nl.wellenix.XlSupport.Generic.XlException
{
try
{
serializer.startTag("",tagname);
XlSerializationSupport.packAttribute(serializer,"DocumentTypeCode",m_DocumentTypeCode);
serializer.endTag("",tagname);
}
catch (Exception e)
{
throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
}
}
public boolean isNullDocumentTypeCode()
{
return m_DocumentTypeCode == null;
}
public String getDocumentTypeCode()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DocumentTypeCode == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentTypeCode");
}
return m_DocumentTypeCode;
}
public void setDocumentTypeCode(String value)
{
m_DocumentTypeCode = value;
}
public void resetDocumentTypeCode()
{
m_DocumentTypeCode = null;
}
}
private String m_FolderId = null;
private String m_OrganisationCode = null;
/**
 * Transient, so a deserialized request has no connection and send() fails with
 * NoConnectionAvailable until send(XlConnection) supplies one.
 */
private transient XlConnection m_Connection;
public DocumentControl_QueryDocumentsRequest(XlConnection connection)
{
m_Connection = connection;
}
/**
 * Requires a connection; each call creates a new request from it and builds the reply from the
 * returned parser, and that reply runs its unpack immediately.
 */
public DocumentControl_QueryDocumentsReply send()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_Connection == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.NoConnectionAvailable);
}
XlRequest request = m_Connection.createRequest();
return new DocumentControl_QueryDocumentsReply(request.postServiceRequest(this,"/ErpFx/DocumentControlMgr/ErpFx.Document.Generic.DocumentControl","QueryDocuments"));
}
public DocumentControl_QueryDocumentsReply send(XlConnection connection)
 throws nl.wellenix.XlSupport.Generic.XlException
{
// The given connection replaces the stored one and stays for later send() calls.
m_Connection = connection;
return send();
}
/**
 * Clears all fields and the filter list but keeps the connection.
 */
public void reset()
{
m_ApplicationCode = null;
m_DeviceCode = null;
m_DocumentSortDirection = null;
m_DocumentSortMode = null;
m_FilterDocumentTypes.clear();
m_FolderId = null;
m_OrganisationCode = null;
}
/**
 * Writes the fields in alphabetical order, with FilterDocumentTypes between DocumentSortMode and
 * FolderId; changing the order of these calls changes the XML sent.
 */
public void pack(XmlSerializer serializer)
 throws nl.wellenix.XlSupport.Generic.XlException
{
try
{
serializer.startTag("","QueryDocuments");
XlSerializationSupport.packAttribute(serializer,"ApplicationCode",m_ApplicationCode);
XlSerializationSupport.packAttribute(serializer,"DeviceCode",m_DeviceCode);
XlSerializationSupport.packAttribute(serializer,"DocumentSortDirection",m_DocumentSortDirection);
XlSerializationSupport.packAttribute(serializer,"DocumentSortMode",m_DocumentSortMode);
if (m_FilterDocumentTypes.size() > 0)
{
serializer.startTag("","FilterDocumentTypes");
Iterator itr = m_FilterDocumentTypes.iterator();
while (itr.hasNext())
{
FilterDocumentType item = (FilterDocumentType)itr.next();
// Each entry becomes its own element, also named FilterDocumentTypes, nested inside the wrapper,
// so two filters give a wrapper with two same-named children.
item.pack(serializer,"FilterDocumentTypes");
}
serializer.endTag("","FilterDocumentTypes");
}
XlSerializationSupport.packAttribute(serializer,"FolderId",m_FolderId);
XlSerializationSupport.packAttribute(serializer,"OrganisationCode",m_OrganisationCode);
serializer.endTag("","QueryDocuments");
}
catch (Exception e)
{
// Any error while writing is rethrown as PackingFailed with the cause; tags already started stay
// in the serializer.
throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.PackingFailed);
}
}
public boolean isNullApplicationCode()
{
return m_ApplicationCode == null;
}
/**
 * Getters throw ElementIsNull naming the field when it is unset; the isNull methods test without
 * throwing.
 */
public String getApplicationCode()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_ApplicationCode == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "ApplicationCode");
}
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
return m_DeviceCode == null;
}
public String getDeviceCode()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DeviceCode == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DeviceCode");
}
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
public boolean isNullDocumentSortDirection()
{
return m_DocumentSortDirection == null;
}
public DocumentSortDirection getDocumentSortDirection()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DocumentSortDirection == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentSortDirection");
}
// Converts the stored text back through DocumentSortDirection.fromString.
return DocumentSortDirection.fromString(m_DocumentSortDirection);
}
public void setDocumentSortDirection(DocumentSortDirection value)
{
// Stores the enum's value in text form, the form fromString reads back; a null argument throws
// NullPointerException, so use resetDocumentSortDirection to clear.
m_DocumentSortDirection = value.getValue().toString();
}
public void resetDocumentSortDirection()
{
m_DocumentSortDirection = null;
}
public boolean isNullDocumentSortMode()
{
return m_DocumentSortMode == null;
}
public DocumentSortMode getDocumentSortMode()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DocumentSortMode == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentSortMode");
}
return DocumentSortMode.fromString(m_DocumentSortMode);
}
public void setDocumentSortMode(DocumentSortMode value)
{
m_DocumentSortMode = value.getValue().toString();
}
public void resetDocumentSortMode()
{
m_DocumentSortMode = null;
}
/**
 * Returns the live list; entries added here are the ones pack writes, in list order.
 */
public ArrayList<FilterDocumentType> getFilterDocumentTypes()
{
return m_FilterDocumentTypes;
}
public boolean isNullFolderId()
{
return m_FolderId == null;
}
public String getFolderId()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_FolderId == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "FolderId");
}
return m_FolderId;
}
public void setFolderId(String value)
{
m_FolderId = value;
}
public void resetFolderId()
{
m_FolderId = null;
}
public boolean isNullOrganisationCode()
{
return m_OrganisationCode == null;
}
public String getOrganisationCode()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_OrganisationCode == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "OrganisationCode");
}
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
}
