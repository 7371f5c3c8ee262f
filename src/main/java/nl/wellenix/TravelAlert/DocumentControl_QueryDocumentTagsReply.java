package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply to a QueryDocumentTags request, holding the tags read from the XML the server returned.
 */
public class DocumentControl_QueryDocumentTagsReply implements  Serializable
{
	/**
	 * One tag from the reply; every field stays null until the matching child element appears.
	 */
	public class DocumentTag implements  Serializable
	{
		/** 
		 * structure constructor
		 * This class is generated in order to be able to create an empty instance.
		 * The new instance is not initialized, you have to call the unpack method to initialize the class properly.
		 */
		public DocumentTag()
		{
			// this code gets called when a new instance gets created.
		}
			
		/**
		 * All fields are kept as strings, as read from the XML; typed getters convert them on
		 * demand.
		 */
		private String m_DocumentTagId = null;
	
		/**
		 * Holds the text of a Boolean, for example "true"; any other text reads back as false.
		 */
		private String m_DocumentTagIsFilterOnly = null;
	
		private String m_DocumentTagName = null;
	
		private String m_DocumentTagText = null;
	
		/** 
		 * reset all elements including sub-elements to an empty state.
		 */
		 
		public void reset( )
		{
			m_DocumentTagId = null;
			m_DocumentTagIsFilterOnly = null;
			m_DocumentTagName = null;
			m_DocumentTagText = null;
			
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
			// Any parser or support failure, including a null tag name, is rethrown as
			// UnpackingFailed.
			try
			{
				// make sure we are starting on a clean document.
				reset( );
	
				// now any child element
				int eventType = parser.next( );
				// Stops at the first END_TAG at this depth, which is the closing tag of this tag
				// element, so the outer loop continues after it.
				while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
				{
					// read until we have a start tag
					if (eventType == XmlPullParser.START_TAG)
					{
						// we found a tag, now search for the one we want
						String nodeName = parser.getName( );
						// Child elements may come in any order; a repeated element overwrites the
						// earlier value.
						if (nodeName.equals( "DocumentTagId"))
						{
							m_DocumentTagId = XlSerializationSupport.unpackAttribute( parser);
						}
						else
						if (nodeName.equals( "DocumentTagIsFilterOnly"))
						{
							m_DocumentTagIsFilterOnly = XlSerializationSupport.unpackAttribute( parser);
						}
						else
						if (nodeName.equals( "DocumentTagName"))
						{
							m_DocumentTagName = XlSerializationSupport.unpackAttribute( parser);
						}
						else
						if (nodeName.equals( "DocumentTagText"))
						{
							m_DocumentTagText = XlSerializationSupport.unpackAttribute( parser);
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
	
		public boolean isNullDocumentTagId()
		{
			return (m_DocumentTagId == null);
		}
	
		public String getDocumentTagId() throws XlException
		{
			// A missing element throws rather than returning null; call isNullDocumentTagId first
			// when the element is optional.
			if (m_DocumentTagId == null)
			{
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTagId");
			}
			return m_DocumentTagId;
		}
	
		public void setDocumentTagId( String  newDocumentTagId)
		{
			m_DocumentTagId = newDocumentTagId;
		}
	
		public void resetDocumentTagId( )
		{
			m_DocumentTagId = null;
		}
	
		public boolean isNullDocumentTagIsFilterOnly()
		{
			return (m_DocumentTagIsFilterOnly == null);
		}
	
		public Boolean getDocumentTagIsFilterOnly() throws XlException
		{
			if (m_DocumentTagIsFilterOnly == null)
			{
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTagIsFilterOnly");
			}
			// Parsing ignores case, so "TRUE" gives true and anything other than "true" gives
			// false.
			return new Boolean( m_DocumentTagIsFilterOnly);
		}
	
		public void setDocumentTagIsFilterOnly( Boolean newDocumentTagIsFilterOnly)
		{
			// Throws NullPointerException on a null argument; use resetDocumentTagIsFilterOnly to
			// clear the value.
			m_DocumentTagIsFilterOnly = newDocumentTagIsFilterOnly.toString( );
		}
	
		public void resetDocumentTagIsFilterOnly( )
		{
			m_DocumentTagIsFilterOnly = null;
		}
	
		public boolean isNullDocumentTagName()
		{
			return (m_DocumentTagName == null);
		}
	
		public String getDocumentTagName() throws XlException
		{
			if (m_DocumentTagName == null)
			{
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTagName");
			}
			return m_DocumentTagName;
		}
	
		public void setDocumentTagName( String  newDocumentTagName)
		{
			m_DocumentTagName = newDocumentTagName;
		}
	
		public void resetDocumentTagName( )
		{
			m_DocumentTagName = null;
		}
	
		public boolean isNullDocumentTagText()
		{
			return (m_DocumentTagText == null);
		}
	
		public String getDocumentTagText() throws XlException
		{
			if (m_DocumentTagText == null)
			{
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentTagText");
			}
			return m_DocumentTagText;
		}
	
		public void setDocumentTagText( String  newDocumentTagText)
		{
			m_DocumentTagText = newDocumentTagText;
		}
	
		public void resetDocumentTagText( )
		{
			m_DocumentTagText = null;
		}
	
	
		
	
		
	}
	
	
	/** 
	 * structure constructor
	 * Creates the instance and initializes it from the given parser.
	 *
	 * @param parser the parser to unpack.
	 * @throws XlException in case of any internal errors.
	 */
	public DocumentControl_QueryDocumentTagsReply( XmlPullParser parser) throws XlException
	{
		// The parser must be positioned on the reply's start tag, because unpack reads its
		// children with next().
		unpack( parser);
	}
		
	/**
	 * Starts empty, so a reply without a DocumentTags element gives an empty list, not null.
	 */
	private ArrayList< DocumentTag> m_DocumentTags = new  ArrayList< DocumentTag>();

	/** 
	 * reset all elements including sub-elements to an empty state.
	 */
	 
	public void reset( )
	{
		m_DocumentTags.clear( );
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
			// The loop ends at the reply's closing tag or at the end of the document, whichever
			// comes first.
			while ((eventType != XmlPullParser.END_DOCUMENT) && (eventType != XmlPullParser.END_TAG))
			{
				// read until we have a start tag
				if (eventType == XmlPullParser.START_TAG)
				{
					// we found a tag, now search for the one we want
					String nodeName = parser.getName( );
					// Each start tag directly inside DocumentTags is read as one tag element,
					// whatever its name.
					if (nodeName.equals( "DocumentTags"))
					{
						// found a array start tag.
						// unpack all sub elements
					    int subEventType = parser.next( );
					    while ((subEventType != XmlPullParser.END_DOCUMENT) && (subEventType != XmlPullParser.END_TAG))
					    {
					    	// continue until we found a start tag
					    	if (subEventType == XmlPullParser.START_TAG)
					    	{
								DocumentTag element = new DocumentTag( );
								// unpack consumes everything up to that element's END_TAG, so the
								// inner loop resumes at its siblings.
								element.unpack( parser);
								m_DocumentTags.add( element);
							}
					        // get next tag
					        subEventType = parser.next( );
					    }
					}
					else
					{
						// Unknown elements are skipped so that later known elements are still
						// found.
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

	public ArrayList< DocumentTag> getDocumentTags( )
	{
		// Returns the live list; changes by the caller alter this reply, and another unpack clears
		// it.
		return m_DocumentTags;
	}

	
	
	
}
