/*
 * Reads the reply to QueryExtendedDocumentClassFunctions from an XmlPullParser. The constructor
 * unpacks at once, and unpack collects one ExtendedDocumentClassFunction per child of the
 * ExtendedDocumentClassFunctions element, each item parsing its own two id fields. Both levels use
 * the same loop: advance with next(), handle start tags, skip unknown elements with cleanupNode,
 * and stop at the first end tag of the current level. The parser must therefore sit on the reply's
 * start tag when unpack begins.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_QueryExtendedDocumentClassFunctionsReply implements Serializable 
{
	
	private ArrayList<ExtendedDocumentClassFunction>	m_ExtendedDocumentClassFunctions = new ArrayList<ExtendedDocumentClassFunction>();

	public FolderDocumentControl_QueryExtendedDocumentClassFunctionsReply(XmlPullParser parser) throws XlException
	{
		unpack(parser);
	}


	public void reset()
	{
		m_ExtendedDocumentClassFunctions.clear();

	}

	public void unpack(XmlPullParser parser) throws XlException 
	{
		try 
		{
			// Clearing first means a second unpack replaces the list instead of appending to it.
			reset();
			
			int event = parser.next();
			// Stops at the END_TAG that closes the enclosing element. Nested end tags are consumed
			// by the inner loop, by item unpack or by cleanupNode, so they never reach this test.
			while(event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG)
			{
				switch(event)
				{
				case XmlPullParser.START_TAG:                 
					String name = parser.getName();
					if(name.equals("ExtendedDocumentClassFunctions"))
					{
						event = parser.next();
						while(event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG)
						{
							switch(event)
							{
							// Every start tag inside the wrapper becomes an item, whatever its
							// name. item.unpack reads up to that item's end tag, so the following
							// next() moves on to the next sibling.
							case XmlPullParser.START_TAG:
								ExtendedDocumentClassFunction item = new ExtendedDocumentClassFunction();
								item.unpack(parser);
								m_ExtendedDocumentClassFunctions.add(item);
								break;
							}
							event = parser.next();						
						}
					}
					else
						XlSerializationSupport.cleanupNode(parser);
					break;
				}
				event = parser.next();
			}
		} 
		catch (Exception e) 
		{
			// Any parser or item failure, including a malformed document, surfaces as
			// UnpackingFailed with the cause attached.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public ArrayList<ExtendedDocumentClassFunction> getExtendedDocumentClassFunctions()
	{
		return m_ExtendedDocumentClassFunctions;
	}

	public class ExtendedDocumentClassFunction implements Serializable
	{

		private String	m_DocumentClassFunctionId = null;
		private String	m_FolderDocumentId = null;

		public void reset()
		{
			m_DocumentClassFunctionId = null;
			m_FolderDocumentId = null;

		}

		public void unpack(XmlPullParser parser) throws XlException 
		{
			try 
			{
				reset();
				
				int event = parser.next();
				while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG) 
				{
					switch (event) 
					{
					case XmlPullParser.START_TAG:
						String name = parser.getName();
						// Because fields are matched by name, the two fields may arrive in either
						// order; any element not listed here is skipped whole.
						if(name.equals("DocumentClassFunctionId"))
							m_DocumentClassFunctionId = XlSerializationSupport.unpackAttribute(parser);
						else if(name.equals("FolderDocumentId"))
							m_FolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
						else
							XlSerializationSupport.cleanupNode(parser);
						break;
					}
					event = parser.next();
				}
			} 
			catch (Exception e) 
			{
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

	    public boolean		isNullDocumentClassFunctionId(){ return m_DocumentClassFunctionId == null; }
		public String getDocumentClassFunctionId() throws XlException 
		{
			if(m_DocumentClassFunctionId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentClassFunctionId");
			return m_DocumentClassFunctionId;
		}
		public void	setDocumentClassFunctionId(String value){ 	m_DocumentClassFunctionId = value;}
		public void resetDocumentClassFunctionId(){ m_DocumentClassFunctionId = null;}
	    public boolean		isNullFolderDocumentId(){ return m_FolderDocumentId == null; }
		public String getFolderDocumentId() throws XlException 
		{
			if(m_FolderDocumentId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
			return m_FolderDocumentId;
		}
		public void	setFolderDocumentId(String value){ 	m_FolderDocumentId = value;}
		public void resetFolderDocumentId(){ m_FolderDocumentId = null;}
	}

}
