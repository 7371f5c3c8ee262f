/*
 * Reads the reply to a FolderMeasurementControl Collate call from a pull parser into a list of
 * collations, each holding a source code, source name and measurement value as text. The
 * constructor parses at once. The outer unpack walks the reply's children, hands every child of a
 * FolderMeasurementCollations element to a new FolderMeasurementCollation, and passes other
 * elements to cleanupNode. Each level's loop stops at the first END_TAG it meets, which works
 * because each nested reader consumes its own element through its end tag before returning.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderMeasurementControl_CollateReply implements Serializable
{
	public class FolderMeasurementCollation implements Serializable
	{
		private String m_FolderMeasurementSourceCode;
		private String m_FolderMeasurementSourceName;
		private String m_FolderMeasurementValue;
		
		public FolderMeasurementCollation()
		{
			m_FolderMeasurementSourceCode = null;
			m_FolderMeasurementSourceName = null;
			m_FolderMeasurementValue = null;
		}
		
		public void reset()
		{
			m_FolderMeasurementSourceCode = null;
			m_FolderMeasurementSourceName = null;
			m_FolderMeasurementValue = null;
		}
		
		/**
		 * Expects the parser on this element's start tag: the first next() moves to its first
		 * child, and the loop ends on this element's END_TAG. Known children are read through
		 * unpackAttribute and others go to cleanupNode. reset runs first, so fields missing from
		 * the reply stay null instead of keeping values from an earlier read.
		 */
		public void unpack(XmlPullParser xmlPullParser) throws XlException
		{
			try
			{
				reset();
	
				int eventType = xmlPullParser.next();
				while ( (eventType != XmlPullParser.END_DOCUMENT) &&
						(eventType != XmlPullParser.END_TAG) )
				{
					if (eventType == XmlPullParser.START_TAG)
					{
						String name = xmlPullParser.getName();
						if (name.equals("FolderMeasurementSourceCode"))
						{
							m_FolderMeasurementSourceCode = XlSerializationSupport.unpackAttribute(xmlPullParser);							
						}
						else if (name.equals("FolderMeasurementSourceName"))
						{
							m_FolderMeasurementSourceName = XlSerializationSupport.unpackAttribute(xmlPullParser);							
						}
						else if (name.equals("FolderMeasurementValue"))
						{
							m_FolderMeasurementValue = XlSerializationSupport.unpackAttribute(xmlPullParser);							
						}
						else
						{
							XlSerializationSupport.cleanupNode(xmlPullParser);
						}
					}
				
					eventType = xmlPullParser.next();
				}
			}
			catch (Exception ex)
			{
				throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullFolderMeasurementSourceCode()
		{
			return (m_FolderMeasurementSourceCode == null);
		}
		
		public String getFolderMeasurementSourceCode() throws XlException
		{
			if (m_FolderMeasurementSourceCode == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderMeasurementSourceCode");
			}
			else
			{
				return m_FolderMeasurementSourceCode;
			}
		}
	
		public void setFolderMeasurementSourceCode(String value)
		{
			m_FolderMeasurementSourceCode = value;
		}
	
		public void resetFolderMeasurementSourceCode()
		{
			m_FolderMeasurementSourceCode = null;
		}
	
		public boolean isNullFolderMeasurementSourceName()
		{
			return (m_FolderMeasurementSourceName == null);
		}
		
		public String getFolderMeasurementSourceName() throws XlException
		{
			if (m_FolderMeasurementSourceName == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderMeasurementSourceName");
			}
			else
			{
				return m_FolderMeasurementSourceName;
			}
		}
	
		public void setFolderMeasurementSourceName(String value)
		{
			m_FolderMeasurementSourceName = value;
		}
	
		public void resetFolderMeasurementSourceName()
		{
			m_FolderMeasurementSourceName = null;
		}
	
		public boolean isNullFolderMeasurementValue()
		{
			return (m_FolderMeasurementValue == null);
		}
		
		/**
		 * The value is kept as text and parsed here, e.g. "12.5" gives 12.5. Text that is not a
		 * number makes the Double constructor throw NumberFormatException, which is not wrapped in
		 * XlException.
		 */
		public Double getFolderMeasurementValue() throws XlException
		{
			if (m_FolderMeasurementValue == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "FolderMeasurementValue");
			}
			else
			{
				return new Double(m_FolderMeasurementValue);
			}
		}
		
		/**
		 * Stored as value.toString(), so the argument must be non-null.
		 */
		public void setFolderMeasurementValue(Double value)
		{
			m_FolderMeasurementValue = value.toString();
		}
		
		public void resetFolderMeasurementValue()
		{
			m_FolderMeasurementValue = null;
		}
	}

	private ArrayList<FolderMeasurementCollation> m_FolderMeasurementCollations;
	
	/**
	 * Parses immediately, so a constructed reply is already filled, or the constructor throws
	 * XlException with UnpackingFailed.
	 */
	public FolderMeasurementControl_CollateReply(XmlPullParser reply) throws XlException
	{
		m_FolderMeasurementCollations = new ArrayList<FolderMeasurementControl_CollateReply.FolderMeasurementCollation>();

		unpack(reply);
	}
	
	public void reset()
	{
		m_FolderMeasurementCollations.clear();
	}

	/**
	 * Clears the list first, so unpacking again replaces earlier collations rather than appending
	 * to them.
	 */
	public void unpack(XmlPullParser xmlPullParser) throws XlException
	{
		try
		{
			reset();

			int eventType = xmlPullParser.next();
			while ( (eventType != XmlPullParser.END_DOCUMENT) &&
					(eventType != XmlPullParser.END_TAG) )
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					String name = xmlPullParser.getName();
					if (name.equals("FolderMeasurementCollations"))
					{
						eventType = xmlPullParser.next();
						while ( (eventType != XmlPullParser.END_DOCUMENT) &&
								(eventType != XmlPullParser.END_TAG) )
						{
							// Every start tag under the wrapper becomes a collation, whatever its
							// name. The collation's unpack leaves the parser on that child's end
							// tag, so the next() below moves on to the following sibling.
							if (eventType == XmlPullParser.START_TAG)
							{
								FolderMeasurementCollation folderMeasurementCollation = new FolderMeasurementCollation();
								folderMeasurementCollation.unpack(xmlPullParser);
								m_FolderMeasurementCollations.add(folderMeasurementCollation);								
							}								
						
							eventType = xmlPullParser.next();
						}
					}
					else
					{
						XlSerializationSupport.cleanupNode(xmlPullParser);
					}
				}
			
				eventType = xmlPullParser.next();
			}
		}
		catch (Exception ex)
		{
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Returns the live list, not a copy; a later unpack clears it.
	 */
	public ArrayList<FolderMeasurementCollation> getFolderMeasurementCollations()
	{
		return m_FolderMeasurementCollations;
	}
}
