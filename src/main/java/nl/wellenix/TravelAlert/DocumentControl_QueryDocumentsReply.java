/*
 * Reads a QueryDocuments reply from an XML pull parser into a list of per-document records. The
 * constructor runs unpack, which walks the children of the current element. For a Documents
 * element it builds one DocumentForQuery per child start tag and lets that record unpack its own
 * fields. Each record keeps every value as the raw text it read, and its getters convert on demand
 * to an enum, a Long or a Date, throwing ElementIsNull when the value was absent; setters convert
 * back to the same text forms.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlSerializationSupport;

import org.xmlpull.v1.XmlPullParser;

public class DocumentControl_QueryDocumentsReply
 implements Serializable
{
/**
 * Filled only by unpack, which clears it first; entries keep the order of the child elements in
 * the reply.
 */
private ArrayList<DocumentForQuery> m_Documents = new ArrayList<DocumentForQuery>();
/**
 * Non-static inner class, so each instance holds a reference to the enclosing reply; outside code
 * creates one with reply.new DocumentForQuery(), and serializing one also serializes that reply.
 */
public class DocumentForQuery
 implements Serializable
{
/**
 * Each field holds the raw element text, or null when the element was absent or has been reset.
 */
private String m_DocumentCode = null;
private String m_DocumentLanguage = null;
private String m_DocumentName = null;
private String m_DocumentTypeCode = null;
private String m_DocumentTypeDirection = null;
private String m_DocumentVersionNumber = null;
private String m_DocumentVersionPublishTime = null;
public DocumentForQuery()
{
}
public void reset()
{
m_DocumentCode = null;
m_DocumentLanguage = null;
m_DocumentName = null;
m_DocumentTypeCode = null;
m_DocumentTypeDirection = null;
m_DocumentVersionNumber = null;
m_DocumentVersionPublishTime = null;
}
/**
 * Expects the parser on this record's start tag: the first next() moves past it, and the loop ends
 * at the first END_TAG it meets at this level, leaving the parser on the record's end tag for the
 * caller; fields with no matching child keep the null set by reset().
 */
public void unpack(XmlPullParser parser)
 throws nl.wellenix.XlSupport.Generic.XlException
{
try
{
String tagname;
reset();
int event_type = parser.next();
// Each branch must leave the parser on its child's own end tag; if a handler stopped earlier, that
// inner END_TAG would end this loop too soon.
while (event_type != XmlPullParser.END_DOCUMENT && event_type != XmlPullParser.END_TAG)
{
if (event_type == XmlPullParser.START_TAG)
{
tagname = parser.getName();
  if (tagname.equals("DocumentCode"))
{
m_DocumentCode = XlSerializationSupport.unpackAttribute(parser);
}
else if (tagname.equals("DocumentLanguage"))
{
m_DocumentLanguage = XlSerializationSupport.unpackAttribute(parser);
}
else if (tagname.equals("DocumentName"))
{
m_DocumentName = XlSerializationSupport.unpackAttribute(parser);
}
else if (tagname.equals("DocumentTypeCode"))
{
m_DocumentTypeCode = XlSerializationSupport.unpackAttribute(parser);
}
else if (tagname.equals("DocumentTypeDirection"))
{
m_DocumentTypeDirection = XlSerializationSupport.unpackAttribute(parser);
}
else if (tagname.equals("DocumentVersionNumber"))
{
m_DocumentVersionNumber = XlSerializationSupport.unpackAttribute(parser);
}
else if (tagname.equals("DocumentVersionPublishTime"))
{
m_DocumentVersionPublishTime = XlSerializationSupport.unpackAttribute(parser);
}
else
{
// Unknown child elements go to cleanupNode rather than being stored.
XlSerializationSupport.cleanupNode(parser);
}
}
event_type = parser.next();
}
}
catch (Exception e)
{
// Any failure, including a parser error, is rethrown as UnpackingFailed with the cause attached;
// fields read before the failure keep their values.
throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.UnpackingFailed);
}
}
public boolean isNullDocumentCode()
{
return m_DocumentCode == null;
}
/**
 * Getters throw ElementIsNull naming the element when the value is absent; call the matching
 * isNull method first to test without throwing.
 */
public String getDocumentCode()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DocumentCode == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentCode");
}
return m_DocumentCode;
}
public void setDocumentCode(String value)
{
m_DocumentCode = value;
}
public void resetDocumentCode()
{
m_DocumentCode = null;
}
public boolean isNullDocumentLanguage()
{
return m_DocumentLanguage == null;
}
public DocumentLanguage getDocumentLanguage()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DocumentLanguage == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentLanguage");
}
// Converts the stored text back through DocumentLanguage.fromString.
return DocumentLanguage.fromString(m_DocumentLanguage);
}
public void setDocumentLanguage(DocumentLanguage value)
{
// A null argument throws NullPointerException here; use resetDocumentLanguage to clear the field.
m_DocumentLanguage = value.getValue().toString();
}
public void resetDocumentLanguage()
{
m_DocumentLanguage = null;
}
public boolean isNullDocumentName()
{
return m_DocumentName == null;
}
public String getDocumentName()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DocumentName == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentName");
}
return m_DocumentName;
}
public void setDocumentName(String value)
{
m_DocumentName = value;
}
public void resetDocumentName()
{
m_DocumentName = null;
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
public boolean isNullDocumentTypeDirection()
{
return m_DocumentTypeDirection == null;
}
public DocumentTypeDirection getDocumentTypeDirection()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DocumentTypeDirection == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentTypeDirection");
}
return DocumentTypeDirection.fromString(m_DocumentTypeDirection);
}
public void setDocumentTypeDirection(DocumentTypeDirection value)
{
m_DocumentTypeDirection = value.getValue().toString();
}
public void resetDocumentTypeDirection()
{
m_DocumentTypeDirection = null;
}
public boolean isNullDocumentVersionNumber()
{
return m_DocumentVersionNumber == null;
}
public Long getDocumentVersionNumber()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DocumentVersionNumber == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentVersionNumber");
}
// Text that is not a decimal long, such as "1.5", throws NumberFormatException, which is not
// wrapped in an XlException.
return new Long(m_DocumentVersionNumber);
}
public void setDocumentVersionNumber(Long value)
{
// Stores the decimal text, e.g. 42L becomes "42"; a null argument throws NullPointerException.
m_DocumentVersionNumber = value.toString();
}
public void resetDocumentVersionNumber()
{
m_DocumentVersionNumber = null;
}
public boolean isNullDocumentVersionPublishTime()
{
return m_DocumentVersionPublishTime == null;
}
public java.util.Date getDocumentVersionPublishTime()
 throws nl.wellenix.XlSupport.Generic.XlException
{
if (m_DocumentVersionPublishTime == null)
{
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentVersionPublishTime");
}
try
{
// Parses in the default time zone; the text needs a space between date and time and a colon before
// the three-digit milliseconds.
return new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_DocumentVersionPublishTime);
}
catch (Exception e)
{
 // Any parse failure becomes InvalidDateTimeValue carrying the raw text.
 throw new nl.wellenix.XlSupport.Generic.XlException(nl.wellenix.XlSupport.Generic.XlGenericExceptions.InvalidDateTimeValue, m_DocumentVersionPublishTime);
}
}
public void setDocumentVersionPublishTime(java.util.Date value)
{
// Formats in the default time zone with the same pattern the getter parses, taking milliseconds
// from the Date itself.
m_DocumentVersionPublishTime = new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(value);
}
/**
 * The pattern stops at seconds and the given milliseconds are appended as ":%03d", e.g. 7 gives
 * "...:09:007".
 */
public void setDocumentVersionPublishTime(java.util.Date value,int milliSeconds)
{
m_DocumentVersionPublishTime = new java.text.SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(value) + String.format(":%03d",milliSeconds);
}
public void resetDocumentVersionPublishTime()
{
m_DocumentVersionPublishTime = null;
}
}
/**
 * Parses at once, so a failed unpack surfaces from the constructor and no reply object is
 * produced.
 */
public DocumentControl_QueryDocumentsReply(XmlPullParser parser)
 throws nl.wellenix.XlSupport.Generic.XlException
{
unpack(parser);
}
public void reset()
{
m_Documents.clear();
}
public void unpack(XmlPullParser parser)
 throws nl.wellenix.XlSupport.Generic.XlException
{
try
{
String tagname;
// Clearing first means a second unpack replaces the list instead of appending to it.
reset();
int event_type = parser.next();
while (event_type != XmlPullParser.END_DOCUMENT && event_type != XmlPullParser.END_TAG)
{
if (event_type == XmlPullParser.START_TAG)
{
tagname = parser.getName();
if (tagname.equals("Documents"))
{
// Inside Documents every child start tag becomes a record, whatever its tag name; other events
// between them are passed over by the next() at the bottom.
event_type = parser.next();
while (event_type != XmlPullParser.END_DOCUMENT && event_type != XmlPullParser.END_TAG)
{
if (event_type == XmlPullParser.START_TAG)
{
DocumentForQuery item = new DocumentForQuery();
item.unpack(parser);
// item.unpack returns on the item's end tag, so the next() below moves to the following sibling or
// to the Documents end tag, which ends this inner loop.
m_Documents.add(item);
}
event_type = parser.next();
}
}
else
{
XlSerializationSupport.cleanupNode(parser);
}
}
event_type = parser.next();
}
}
catch (Exception e)
{
throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.UnpackingFailed);
}
}
/**
 * Returns the live list, not a copy: changes by the caller alter this reply, and a later unpack
 * clears them.
 */
public ArrayList<DocumentForQuery> getDocuments()
{
return m_Documents;
}
}
