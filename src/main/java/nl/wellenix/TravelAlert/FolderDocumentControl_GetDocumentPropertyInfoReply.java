/*
 * Reads a GetDocumentPropertyInfo reply from an XML pull parser into one DocumentPropertyInfo
 * holder with five string fields. The constructor creates the holder and unpacks at once, so a
 * constructed reply either holds the parsed values or the constructor has thrown UnpackingFailed.
 * Both unpack methods use the same loop: step through events, dispatch each child start tag by
 * name, and stop at the first end tag. Values that were not received stay null, and the getters
 * throw ElementIsNull for them instead of returning null, so callers test the isNull methods
 * first.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings("unused")
public class FolderDocumentControl_GetDocumentPropertyInfoReply implements Serializable
{
	/**
	 * Created once in the constructor and reused. reset and unpack overwrite its fields rather
	 * than replacing the object, so a reference from getDocumentPropertyInfo also sees later
	 * unpacks.
	 */
	private DocumentPropertyInfo m_DocumentPropertyInfo;
	
	public FolderDocumentControl_GetDocumentPropertyInfoReply(XmlPullParser parser) throws XlException
	{
		super();
		
		m_DocumentPropertyInfo = new DocumentPropertyInfo();
		
		// Parsing happens inside the constructor, so the parser must already be positioned on the
		// reply's start tag.
		unpack(parser);
	}
	
	public void reset()
	{	
		m_DocumentPropertyInfo.reset();
	}
	
	/**
	 * The first next() moves past the enclosing start tag, so on entry the parser must sit on that
	 * tag.
	 */
	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{
			// Clears earlier values so that fields absent from this reply read as null instead of
			// keeping stale data.
			reset();
			int event = parser.next();
			// Ends at the first END_TAG, so each branch below must leave the parser on the closing
			// tag of the child it handled; otherwise that child's end tag would stop this loop
			// early. Text events are skipped.
			while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG)
			{
				if (event == XmlPullParser.START_TAG)
				{
					String nodename = parser.getName();
					// A DocumentPropertyInfo child is read into the holder; any other element goes
					// to cleanupNode so that its content is skipped.
					if (nodename.equals("DocumentPropertyInfo"))
						m_DocumentPropertyInfo.unpack(parser);
					else
						XlSerializationSupport.cleanupNode(parser);
				}
				event = parser.next();
			}
		}
		catch (Exception ex)
		{
			// Wraps any parser or nested failure as UnpackingFailed, including an XlException from
			// the holder's unpack.
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}
	
	/**
	 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>DocumentPropertyInfo of the reply.</para></remarks>
	 */
	public DocumentPropertyInfo getDocumentPropertyInfo() { return m_DocumentPropertyInfo; }
	
	/**
	 * Inner class holding the five property values. Its unpack is called while the parser is on
	 * the DocumentPropertyInfo start tag.
	 */
	public class DocumentPropertyInfo implements Serializable
	{
		private String m_DocumentPropertyCode;
		private String m_DocumentPropertyInfoText;
		private String m_DocumentPropertyName;
		private String m_DocumentPropertyType;
		private String m_DocumentPropertyValue;
		
		public DocumentPropertyInfo()
		{
			super();
			m_DocumentPropertyCode = null;
			m_DocumentPropertyInfoText = null;
			m_DocumentPropertyName = null;
			m_DocumentPropertyType = null;
			m_DocumentPropertyValue = null;
		}
		
		public void reset()
		{	
			m_DocumentPropertyCode = null;
			m_DocumentPropertyInfoText = null;
			m_DocumentPropertyName = null;
			m_DocumentPropertyType = null;
			m_DocumentPropertyValue = null;
		}
		
		/**
		 * Worked example: for a DocumentPropertyInfo element holding DocumentPropertyName and an
		 * unknown Extra child, the name is stored and Extra is handed to cleanupNode. Provided
		 * each branch consumes its own element, the loop then ends at the closing
		 * DocumentPropertyInfo tag.
		 */
		public void unpack(XmlPullParser parser) throws XlException
		{
			try
			{
				reset();
				int event = parser.next();
				while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG)
				{
					if (event == XmlPullParser.START_TAG)
					{
						String nodename = parser.getName();
						// Names are matched exactly and case-sensitively; a repeated element
						// overwrites the earlier value.
						if (nodename.equals("DocumentPropertyCode"))
							m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);
						else if (nodename.equals("DocumentPropertyInfoText"))
							m_DocumentPropertyInfoText = XlSerializationSupport.unpackAttribute(parser);
						else if (nodename.equals("DocumentPropertyName"))
							m_DocumentPropertyName = XlSerializationSupport.unpackAttribute(parser);
						else if (nodename.equals("DocumentPropertyType"))
							m_DocumentPropertyType = XlSerializationSupport.unpackAttribute(parser);
						else if (nodename.equals("DocumentPropertyValue"))
							m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(parser);
						else
							XlSerializationSupport.cleanupNode(parser);
					}
					event = parser.next();
				}
			}
			catch (Exception ex)
			{
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}
		
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Document property code of the reply.</para></remarks>
		 */
		public boolean isNullDocumentPropertyCode() { return (m_DocumentPropertyCode == null); }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>Document property code of the reply.</para></remarks>
		 */
		public String getDocumentPropertyCode() throws XlException { if (m_DocumentPropertyCode != null) return m_DocumentPropertyCode; throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode"); }
		/**
		 * The setters do no checks; passing null just makes the matching getter throw
		 * ElementIsNull again.
		 */
		public void setDocumentPropertyCode(String value) { m_DocumentPropertyCode = value; }
		public void resetDocumentPropertyCode() { m_DocumentPropertyCode = null; }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>DocumentPropertyInfoText of the reply.</para></remarks>
		 */
		public boolean isNullDocumentPropertyInfoText() { return (m_DocumentPropertyInfoText == null); }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>DocumentPropertyInfoText of the reply.</para></remarks>
		 */
		public String getDocumentPropertyInfoText() throws XlException { if (m_DocumentPropertyInfoText != null) return m_DocumentPropertyInfoText; throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyInfoText"); }
		public void setDocumentPropertyInfoText(String value) { m_DocumentPropertyInfoText = value; }
		public void resetDocumentPropertyInfoText() { m_DocumentPropertyInfoText = null; }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>DocumentPropertyName of the reply.</para></remarks>
		 */
		public boolean isNullDocumentPropertyName() { return (m_DocumentPropertyName == null); }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>DocumentPropertyName of the reply.</para></remarks>
		 */
		public String getDocumentPropertyName() throws XlException { if (m_DocumentPropertyName != null) return m_DocumentPropertyName; throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyName"); }
		public void setDocumentPropertyName(String value) { m_DocumentPropertyName = value; }
		public void resetDocumentPropertyName() { m_DocumentPropertyName = null; }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>DocumentPropertyType of the reply.</para></remarks>
		 */
		public boolean isNullDocumentPropertyType() { return (m_DocumentPropertyType == null); }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>DocumentPropertyType of the reply.</para></remarks>
		 */
		public DocumentPropertyType getDocumentPropertyType() throws XlException { if (m_DocumentPropertyType != null) return DocumentPropertyType.fromString(m_DocumentPropertyType); throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyType"); }
		/**
		 * Stores the enum's value as a string, which getDocumentPropertyType converts back with
		 * DocumentPropertyType.fromString. A null argument throws NullPointerException, so use
		 * resetDocumentPropertyType to clear the value.
		 */
		public void setDocumentPropertyType(DocumentPropertyType value) { m_DocumentPropertyType = value.getValue().toString(); }
		public void resetDocumentPropertyType() { m_DocumentPropertyType = null; }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>DocumentPropertyValue of the reply.</para></remarks>
		 */
		public boolean isNullDocumentPropertyValue() { return (m_DocumentPropertyValue == null); }
		/**
		 *	<remarks output="true"><para>-----</para><para><b>Remarks</b></para><para>DocumentPropertyValue of the reply.</para></remarks>
		 */
		public String getDocumentPropertyValue() throws XlException { if (m_DocumentPropertyValue != null) return m_DocumentPropertyValue; throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue"); }
		public void setDocumentPropertyValue(String value) { m_DocumentPropertyValue = value; }
		public void resetDocumentPropertyValue() { m_DocumentPropertyValue = null; }
	}
}
