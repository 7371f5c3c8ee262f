/*
 * Parses the XML reply of a QueryFolderDocumentWizards service call into a list of wizard records.
 * The constructor hands its pull parser to unpack, which walks the children of the current
 * element. On reaching a FolderDocumentWizards element it builds one FolderDocumentWizard per
 * child start tag and lets that record unpack its own fields. Each record keeps every field as the
 * raw text received, with null meaning the element did not appear. Typed getters convert that text
 * on read and throw when it is null, and typed setters turn values back into the same text form.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_QueryFolderDocumentWizardsReply implements Serializable 
{
	/**
	 * Filled only by unpack, which clears it first. getFolderDocumentWizards hands out this same
	 * list, so a later unpack or reset also empties the list a caller already holds.
	 */
	private ArrayList<FolderDocumentWizard> m_FolderDocumentWizards = new ArrayList<FolderDocumentWizard>();
	
	/**
	 * Parsing starts from the parser's current event and stops at the first END_TAG met at that
	 * level, so the parser is expected to sit on the start tag of the element that wraps the reply
	 * content. Any failure surfaces as an XlException.
	 */
	public FolderDocumentControl_QueryFolderDocumentWizardsReply( XmlPullParser _Parser ) throws XlException
	{
		unpack( _Parser );
	}
	
	public void reset()
	{
		m_FolderDocumentWizards.clear();
	}
	
	public void unpack( XmlPullParser _Parser ) throws XlException
	{
		try
		{
			int EventType = XmlPullParser.END_DOCUMENT;
			String Name;
			
			// Clearing first means a second unpack replaces the wizards of an earlier one rather
			// than adding to them.
			reset();
			
			// Steps off the current tag onto its first child; text and other non-tag events fall
			// through the loop without effect.
			EventType = _Parser.next();
			// The first END_TAG seen here is the wrapping element's own end tag, because every
			// child start tag goes to code that consumes that child through its end tag. If a
			// helper stopped early, this loop would end early too.
			while( EventType != XmlPullParser.END_DOCUMENT && EventType != XmlPullParser.END_TAG )
			{
				if( EventType == XmlPullParser.START_TAG )
				{
					Name = _Parser.getName();
					// Only this element name is recognised at this level; each of its child
					// elements, whatever its name, is read as one wizard record.
					if( Name.equals( "FolderDocumentWizards" ) == true )
					{
						EventType = _Parser.next();
						// Ends on the end tag of FolderDocumentWizards, which the outer next()
						// below then steps past.
						while( EventType != XmlPullParser.END_DOCUMENT && EventType != XmlPullParser.END_TAG )
						{
							if( EventType == XmlPullParser.START_TAG )
							{
								// FolderDocumentWizard is an inner, non-static class, so each
								// record is created against this reply instance.
								FolderDocumentWizard FolderDocumentWizard = new FolderDocumentWizard();
								
								// Reads the record's fields and leaves the parser on the record's
								// end tag, which the next() below moves past.
								FolderDocumentWizard.unpack( _Parser );
								
								m_FolderDocumentWizards.add( FolderDocumentWizard );
							}
							EventType = _Parser.next();
						}
					}
					else
					{
						// Unknown sibling elements go to cleanupNode so that their content is not
						// read as part of this reply.
						XlSerializationSupport.cleanupNode( _Parser );
					}
				}
				EventType = _Parser.next();
			}
		}
		catch( Exception e )
		{
			// Wraps any failure, including a parser error or an XlException from a record, as
			// UnpackingFailed with the cause kept. Records added before the failure stay in the
			// list.
			throw new XlException( e, XlMessagingExceptions.UnpackingFailed );
		}
	}
	
	public ArrayList<FolderDocumentWizard> getFolderDocumentWizards()
	{
		return m_FolderDocumentWizards;
	}
	
	/**
	 * One wizard entry from the reply, each field holding the text of the matching child element,
	 * or null when that element was absent or reset. Because the class is not static it refers to
	 * its reply, so serialising a record also serialises that reply and its whole list.
	 */
	public class FolderDocumentWizard implements Serializable 
	{
		private String m_DocumentWizardCode = null;
		private String m_DocumentWizardDisplayMode = null;
		private String m_DocumentWizardHasImage = null;
		private String m_DocumentWizardId = null;
		private String m_DocumentWizardImage = null;
		private String m_DocumentWizardLaunchMode = null;
		private String m_DocumentWizardName = null;
		private String m_DocumentWizardPollingInterval = null;
		private String m_DocumentWizardText = null;
		private String m_DocumentWizardType = null;
		private String m_FolderDocumentId = null;
		private String m_FolderDocumentObjectCreateTime = null;
		private String m_FolderDocumentObjectId = null;
		
		public void reset()
		{
			m_DocumentWizardCode = null;
			m_DocumentWizardDisplayMode = null;
			m_DocumentWizardHasImage = null;
			m_DocumentWizardId = null;
			m_DocumentWizardImage = null;
			m_DocumentWizardLaunchMode = null;
			m_DocumentWizardName = null;
			m_DocumentWizardPollingInterval = null;
			m_DocumentWizardText = null;
			m_DocumentWizardType = null;
			m_FolderDocumentId = null;
			m_FolderDocumentObjectCreateTime = null;
			m_FolderDocumentObjectId = null;

		}
		
		/**
		 * Follows the same walk as the reply's unpack, one level down: each known child name fills
		 * its field through unpackAttribute, and anything else goes to cleanupNode. reset() runs
		 * first, so a missing element leaves its field null instead of an old value. If a name
		 * repeats, the last occurrence wins.
		 */
		public void unpack( XmlPullParser _Parser ) throws XlException
		{
			try
			{
				int EventType = XmlPullParser.END_DOCUMENT;
				String Name;
				
				reset();
				
				EventType = _Parser.next();
				while( EventType != XmlPullParser.END_DOCUMENT && EventType != XmlPullParser.END_TAG )
				{
					if( EventType == XmlPullParser.START_TAG )
					{
						Name = _Parser.getName();
						if( Name.equals( "DocumentWizardCode" ) == true )
							m_DocumentWizardCode = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "DocumentWizardDisplayMode" ) == true )
							m_DocumentWizardDisplayMode = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "DocumentWizardHasImage" ) == true )
							m_DocumentWizardHasImage = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "DocumentWizardId" ) == true )
							m_DocumentWizardId = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "DocumentWizardImage" ) == true )
							m_DocumentWizardImage = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "DocumentWizardLaunchMode" ) == true )
							m_DocumentWizardLaunchMode = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "DocumentWizardName" ) == true )
							m_DocumentWizardName = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "DocumentWizardPollingInterval" ) == true )
							m_DocumentWizardPollingInterval = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "DocumentWizardText" ) == true )
							m_DocumentWizardText = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "DocumentWizardType" ) == true )
							m_DocumentWizardType = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "FolderDocumentId" ) == true )
							m_FolderDocumentId = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "FolderDocumentObjectCreateTime" ) == true )
							m_FolderDocumentObjectCreateTime = XlSerializationSupport.unpackAttribute( _Parser );
						else if( Name.equals( "FolderDocumentObjectId" ) == true )
							m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute( _Parser );
						else
							XlSerializationSupport.cleanupNode( _Parser );
					}
					EventType = _Parser.next();
				}
			}
			catch( Exception e )
			{
				// Parser and field errors are rethrown as UnpackingFailed, keeping the original
				// cause.
				throw new XlException( e, XlMessagingExceptions.UnpackingFailed );
			}
		}
	
		public boolean isNullDocumentWizardCode()
		{
			return m_DocumentWizardCode == null;
		}
		
		/**
		 * Each getter throws ElementIsNull carrying the field name instead of returning null, so
		 * callers facing an optional element test the matching isNull method first.
		 */
		public String getDocumentWizardCode() throws XlException
		{
			if( m_DocumentWizardCode == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardCode" );
			return m_DocumentWizardCode;
		}
		
		public void setDocumentWizardCode( String _DocumentWizardCode )
		{
			m_DocumentWizardCode = _DocumentWizardCode;
		}

		public void resetDocumentWizardCode()
		{
			m_DocumentWizardCode = null;
		}
		
		public boolean isNullDocumentWizardDisplayMode()
		{
			return m_DocumentWizardDisplayMode == null;
		}
		
		public DocumentWizardDisplayMode getDocumentWizardDisplayMode() throws XlException
		{
			if( m_DocumentWizardDisplayMode == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardDisplayMode" );
			// The stored text is converted through fromString on every read, so the field keeps
			// exactly the text that arrived.
			return DocumentWizardDisplayMode.fromString( m_DocumentWizardDisplayMode );
		}
		
		public void setDocumentWizardDisplayMode( DocumentWizardDisplayMode _DocumentWizardDisplayMode )
		{
			// Stores the string form of getValue(), the form fromString reads back. A null
			// argument fails here because methods are called on it.
			m_DocumentWizardDisplayMode = _DocumentWizardDisplayMode.getValue().toString();
		}

		public void resetDocumentWizardDisplayMode()
		{
			m_DocumentWizardDisplayMode = null;
		}
		
		public boolean isNullDocumentWizardHasImage()
		{
			return m_DocumentWizardHasImage == null;
		}
		
		public Boolean getDocumentWizardHasImage() throws XlException
		{
			if( m_DocumentWizardHasImage == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardHasImage" );
			// new Boolean(String) gives true only for the text "true" in any letter case. Any
			// other non-null text, such as "1" or "yes", reads as false rather than failing.
			return new Boolean( m_DocumentWizardHasImage );
		}
		
		public void setDocumentWizardHasImage( Boolean _DocumentWizardHasImage )
		{
			// Stores "true" or "false"; the argument must not be null because toString is called
			// on it.
			m_DocumentWizardHasImage = _DocumentWizardHasImage.toString();
		}

		public void resetDocumentWizardHasImage()
		{
			m_DocumentWizardHasImage = null;
		}
		
		public boolean isNullDocumentWizardId()
		{
			return m_DocumentWizardId == null;
		}
		
		public String getDocumentWizardId() throws XlException
		{
			if( m_DocumentWizardId == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardId" );
			return m_DocumentWizardId;
		}
		
		public void setDocumentWizardId( String _DocumentWizardId )
		{
			m_DocumentWizardId = _DocumentWizardId;
		}

		public void resetDocumentWizardId()
		{
			m_DocumentWizardId = null;
		}
		
		public boolean isNullDocumentWizardImage()
		{
			return m_DocumentWizardImage == null;
		}
		
		public String getDocumentWizardImage() throws XlException
		{
			if( m_DocumentWizardImage == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardImage" );
			return m_DocumentWizardImage;
		}
		
		public void setDocumentWizardImage( String _DocumentWizardImage )
		{
			m_DocumentWizardImage = _DocumentWizardImage;
		}

		public void resetDocumentWizardImage()
		{
			m_DocumentWizardImage = null;
		}
		
		public boolean isNullDocumentWizardLaunchMode()
		{
			return m_DocumentWizardLaunchMode == null;
		}
		
		public DocumentWizardLaunchMode getDocumentWizardLaunchMode() throws XlException
		{
			if( m_DocumentWizardLaunchMode == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardLaunchMode" );
			// As with the display mode, the text is converted through fromString on each call.
			return DocumentWizardLaunchMode.fromString( m_DocumentWizardLaunchMode );
		}
		
		public void setDocumentWizardLaunchMode( DocumentWizardLaunchMode _DocumentWizardLaunchMode )
		{
			m_DocumentWizardLaunchMode = _DocumentWizardLaunchMode.getValue().toString();
		}

		public void resetDocumentWizardLaunchMode()
		{
			m_DocumentWizardLaunchMode = null;
		}
		
		public boolean isNullDocumentWizardName()
		{
			return m_DocumentWizardName == null;
		}
		
		public String getDocumentWizardName() throws XlException
		{
			if( m_DocumentWizardName == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardName" );
			return m_DocumentWizardName;
		}
		
		public void setDocumentWizardName( String _DocumentWizardName )
		{
			m_DocumentWizardName = _DocumentWizardName;
		}

		public void resetDocumentWizardName()
		{
			m_DocumentWizardName = null;
		}
		
		public boolean isNullDocumentWizardPollingInterval()
		{
			return m_DocumentWizardPollingInterval == null;
		}
		
		public Long getDocumentWizardPollingInterval() throws XlException
		{
			if( m_DocumentWizardPollingInterval == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardPollingInterval" );
			// new Long parses the text as a decimal long. Text such as "30s" or "" throws
			// NumberFormatException, which is not caught here, so it reaches the caller as that
			// exception rather than as an XlException.
			return new Long( m_DocumentWizardPollingInterval );
		}
		
		public void setDocumentWizardPollingInterval( Long _DocumentWizardPollingInterval )
		{
			// Stores the decimal text, for example 30000L becomes "30000". A null argument fails
			// on toString.
			m_DocumentWizardPollingInterval = _DocumentWizardPollingInterval.toString();
		}

		public void resetDocumentWizardPollingInterval()
		{
			m_DocumentWizardPollingInterval = null;
		}
		
		public boolean isNullDocumentWizardText()
		{
			return m_DocumentWizardText == null;
		}
		
		public String getDocumentWizardText() throws XlException
		{
			if( m_DocumentWizardText == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardText" );
			return m_DocumentWizardText;
		}
		
		public void setDocumentWizardText( String _DocumentWizardText )
		{
			m_DocumentWizardText = _DocumentWizardText;
		}

		public void resetDocumentWizardText()
		{
			m_DocumentWizardText = null;
		}
		
		public boolean isNullDocumentWizardType()
		{
			return m_DocumentWizardType == null;
		}
		
		public DocumentWizardType getDocumentWizardType() throws XlException
		{
			if( m_DocumentWizardType == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentWizardType" );
			// The text is turned into a DocumentWizardType through fromString on each read.
			return DocumentWizardType.fromString( m_DocumentWizardType );
		}
		
		public void setDocumentWizardType( DocumentWizardType _DocumentWizardType )
		{
			m_DocumentWizardType = _DocumentWizardType.getValue().toString();
		}

		public void resetDocumentWizardType()
		{
			m_DocumentWizardType = null;
		}
		
		public boolean isNullFolderDocumentId()
		{
			return m_FolderDocumentId == null;
		}
		
		public String getFolderDocumentId() throws XlException
		{
			if( m_FolderDocumentId == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentId" );
			return m_FolderDocumentId;
		}
		
		public void setFolderDocumentId( String _FolderDocumentId )
		{
			m_FolderDocumentId = _FolderDocumentId;
		}

		public void resetFolderDocumentId()
		{
			m_FolderDocumentId = null;
		}
		
		public boolean isNullFolderDocumentObjectCreateTime()
		{
			return m_FolderDocumentObjectCreateTime == null;
		}
		
		public Date getFolderDocumentObjectCreateTime() throws XlException
		{
			if( m_FolderDocumentObjectCreateTime == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentObjectCreateTime" );
			try
			{
				 // The same pattern is used by both setters, e.g. "2020/01/31 14:05:09:123". A new
				 // SimpleDateFormat is made on every call because that class holds state between
				 // calls.
				 return new SimpleDateFormat( "yyyy/MM/dd' 'HH:mm:ss:SSS" ).parse( m_FolderDocumentObjectCreateTime );
			}
			catch( Exception e )
			{
				// Any text that does not parse with the pattern is reported as
				// InvalidDateTimeValue carrying the raw text, and the parse error itself is
				// dropped. SimpleDateFormat is lenient by default, so an out-of-range field such
				// as month 13 rolls over instead of failing.
				throw new XlException( XlGenericExceptions.InvalidDateTimeValue, m_FolderDocumentObjectCreateTime );
			}
		}
		
		public void setFolderDocumentObjectCreateTime( Date _FolderDocumentObjectCreateTime )
		{
			// Writes the same pattern the getter parses, with the Date's own milliseconds in the
			// last field. Both sides use the default time zone.
			m_FolderDocumentObjectCreateTime = new SimpleDateFormat( "yyyy/MM/dd' 'HH:mm:ss:SSS" ).format( _FolderDocumentObjectCreateTime );
		}

		/**
		* @param _Milliseconds : appended to the formatted timestamp as the millisecond field
		*/		
		public void setFolderDocumentObjectCreateTime( Date _FolderDocumentObjectCreateTime, int _Milliseconds )
		{
			// For example, a Date formatted as "2020/01/31 14:05:09" with _Milliseconds 7 is
			// stored as "2020/01/31 14:05:09:007". %03d pads to at least three digits but does
			// not cut longer values short.
			m_FolderDocumentObjectCreateTime = new SimpleDateFormat( "yyyy/MM/dd' 'HH:mm:ss" ).format( _FolderDocumentObjectCreateTime ) + String.format( ":%03d", _Milliseconds );
		}

		public void resetFolderDocumentObjectCreateTime()
		{
			m_FolderDocumentObjectCreateTime = null;
		}
		
		public boolean isNullFolderDocumentObjectId()
		{
			return m_FolderDocumentObjectId == null;
		}
		
		/**
		 * Returned exactly as received, with no conversion.
		 */
		public String getFolderDocumentObjectId() throws XlException
		{
			if( m_FolderDocumentObjectId == null )
				throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId" );
			return m_FolderDocumentObjectId;
		}
		
		public void setFolderDocumentObjectId( String _FolderDocumentObjectId )
		{
			m_FolderDocumentObjectId = _FolderDocumentObjectId;
		}

		public void resetFolderDocumentObjectId()
		{
			m_FolderDocumentObjectId = null;
		}
		
	}

}
