/*
 * Reads a reply that carries one optional FolderDocumentObjectId from an XML pull parser. The
 * constructor parses at once, so a constructed object either holds the parsed value or the
 * constructor has thrown.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_CreateReply implements Serializable
{ 

	public void reset()
	{
		m_FolderDocumentObjectId = null;
	}

	public void unpack(XmlPullParser parser) throws XlException
	{
		try
		{	
			// Clearing first means a reused object keeps no earlier value when the element is
			// missing.
			reset();
			int eventType = parser.next();		
			// The loop stops at the first END_TAG it reaches. Each child must therefore be fully
			// consumed by unpackAttribute or cleanupNode, or its own end tag would end the loop
			// early.
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					// Elements with any other name are skipped, not rejected.
					if(parser.getName().equals("FolderDocumentObjectId"))
						m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(parser); 
					else
						XlSerializationSupport.cleanupNode(parser);
				}
				eventType = parser.next();
			}			
		}
		catch (Exception e)
		{
			// Parser and conversion errors are rethrown as UnpackingFailed with the cause kept.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public boolean isNullFolderDocumentObjectId()
	{
		return (m_FolderDocumentObjectId == null);
	}

	public String getFolderDocumentObjectId() throws XlException
	{
		if(m_FolderDocumentObjectId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
		return m_FolderDocumentObjectId; 
	}

	public void setFolderDocumentObjectId(String value)
	{
		m_FolderDocumentObjectId = value; 
	}

	public void resetFolderDocumentObjectId()
	{
		m_FolderDocumentObjectId = null; 
	}


	private String m_FolderDocumentObjectId; 


	public FolderDocumentObjectControl_CreateReply(XmlPullParser parser) throws XlException
	{
		super();
		m_FolderDocumentObjectId = null; 
		unpack(parser); 
	}
}
