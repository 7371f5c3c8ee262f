package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply to a QueryDocumentTypes request, holding the document types read from the returned XML.
 */
public class DocumentControl_QueryDocumentTypesReply implements  Serializable
{
	/**
	 * One document type; both fields stay null until their element is read.
	 */
	public class DocumentType implements  Serializable
	{
		/** 
		 * structure constructor
		 * This class is generated in order to be able to create an empty instance.
		 * The new instance is not initialized, you have to call the unpack method to initialize the class properly.
		 */
		public DocumentType()
		{
			// this code gets called when a new instance gets created.
		}
			
		private String m_DocumentTypeCode = null;
	
		private String m_DocumentTypeName = null;
	
		/** 
		 * reset all elements including sub-elements to an empty state.
		 */
		 
		public void reset( )
		{
			m_DocumentTypeCode = null;
			m_DocumentTypeName = null;
			
		}
	
		/** 
		 * Initialize the instance with an xml node.
		 * All sub-elements and attributes will be initialized as well.
		 *
		 * 
		 * @param parser the parser to unpack.
		 * @throws XlException in case of any internal errors.
		 */
		public void unpack( XmlPullParser parser) throws XlException
		{
			// Any failure while parsing, including a null tag name, is rethrown as
			// UnpackingFailed.
			try
			{
				// make sure we are starting on a clean document.
				reset( );
	
				// now any child element
				int eventType = parser.next( );
				// Stops at this element's closing tag, leaving the parser where the outer loop
				// expects it.
				while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
				{
					// read until we have a start tag
					if (eventType == XmlPullParser.START_TAG)
					{
						// we found a tag, now search for the one we want
						String nodeName = parser.getName( );
						// A repeated child element overwrites the earlier value.
						if (nodeName.equals( "DocumentTypeCode"))
						{
							m_DocumentTypeCode = XlSerializationSupport.unpackAttribute( parser);
						}
						else
						if (nodeName.equals( "DocumentTypeName"))
						{
							m_DocumentTypeName = XlSerializationSupport.unpackAttribute( parser);
						}
						else
						{
							// all other values will be ignored.
							XlSerializationSupport.cleanupNode( parser);
						}
					}
					
					// get next tag
					eventType = parser.next( );
				}
			}
			catch( Exception e)
			{
				throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
			}
		}
	
		public boolean isNullDocumentTypeCode()
		{
			return (m_DocumentTypeCode == null);
		}
	
		public String getDocumentTypeCode() throws XlException
		{
			// Throws when the element was absent; use isNullDocumentTypeCode to test first.
			if (m_DocumentTypeCode == null)
			{
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTypeCode");
			}
			return m_DocumentTypeCode;
		}
	
		public void setDocumentTypeCode( String  newDocumentTypeCode)
		{
			m_DocumentTypeCode = newDocumentTypeCode;
		}
	
		public void resetDocumentTypeCode( )
		{
			m_DocumentTypeCode = null;
		}
	
		public boolean isNullDocumentTypeName()
		{
			return (m_DocumentTypeName == null);
		}
	
		public String getDocumentTypeName() throws XlException
		{
			if (m_DocumentTypeName == null)
			{
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTypeName");
			}
			return m_DocumentTypeName;
		}
	
		public void setDocumentTypeName( String  newDocumentTypeName)
		{
			m_DocumentTypeName = newDocumentTypeName;
		}
	
		public void resetDocumentTypeName( )
		{
			m_DocumentTypeName = null;
		}
	
	
		
	
		
	}
	
	
	/** 
	 * structure constructor
	 * Creates the instance and initializes it from the given parser.
	 *
	 * @param parser the parser to unpack.
	 * @throws XlException in case of any internal errors.
	 */
	public DocumentControl_QueryDocumentTypesReply( XmlPullParser parser) throws XlException
	{
		// The parser must sit on the reply's start tag, because unpack moves forward with next().
		unpack( parser);
	}
		
	/**
	 * Stays empty when the reply has no DocumentTypes element.
	 */
	private ArrayList< DocumentType> m_DocumentTypes = new  ArrayList< DocumentType>();

	/** 
	 * reset all elements including sub-elements to an empty state.
	 */
	 
	public void reset( )
	{
		m_DocumentTypes.clear( );
	}

	/** 
	 * Initialize the instance with an xml node.
	 * All sub-elements and attributes will be initialized as well.
	 *
	 * 
	 * @param parser the parser to unpack.
	 * @throws XlException in case of any internal errors.
	 */
	public void unpack( XmlPullParser parser) throws XlException
	{
		try
		{
			// make sure we are starting on a clean document.
			reset( );

			// now any child element
			int eventType = parser.next( );
			while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
			{
				// read until we have a start tag
				if (eventType == XmlPullParser.START_TAG)
				{
					// we found a tag, now search for the one we want
					String nodeName = parser.getName( );
					// Every start tag directly inside DocumentTypes is read as one DocumentType,
					// whatever its name.
					if (nodeName.equals( "DocumentTypes"))
					{
						// found a array start tag.
						// unpack all sub elements
					    int subEventType = parser.next( );
					    while ((subEventType != XmlPullParser.END_DOCUMENT) && (subEventType != XmlPullParser.END_TAG))
					    {
					    	// continue until we found a start tag
					    	if (subEventType == XmlPullParser.START_TAG)
					    	{
								DocumentType element = new DocumentType( );
								// Consumes up to the element's END_TAG so the inner loop sees the
								// next sibling.
								element.unpack( parser);
								m_DocumentTypes.add( element);
							}
					        // get next tag
					        subEventType = parser.next( );
					    }
					}
					else
					{
						// Skips unknown elements completely so that their children are not taken
						// for known fields.
						XlSerializationSupport.cleanupNode( parser);
					}
				}
				// get next tag
				eventType = parser.next( );
			}
		}
		catch( Exception e)
		{
			throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public ArrayList< DocumentType> getDocumentTypes( )
	{
		// Returns the live list, not a copy.
		return m_DocumentTypes;
	}

	
	
	
}
