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

/**
 * Reply to QueryMessages. All values are kept as the raw strings from the server and are converted
 * only when a getter is called.
 */
public class MessageControl_QueryMessagesReply implements Serializable
{
	/**
	 * Creates a reply instance and unpacks the supplied parser's contents
	 * 
	 * @param parser <code>XmlPullParser</code> instance containing the reply contents
	 * 
	 * @throws XlException Thrown if an error occurs while trying to extract the
	 * reply contents
	 */
	public MessageControl_QueryMessagesReply(XmlPullParser parser)
		throws XlException
	{
		// The list must exist before unpack runs, because unpack calls reset(), which clears it.
		m_Messages = new ArrayList<Message>();
		unpack(parser);
	}
	
	/**
	 * Resets this message's contents, setting every defined field to inactive
	 */
	public void reset()
	{
			m_Messages.clear();
	}


	/**
	 * Reads the child elements of the reply element until its end tag. Only Messages is
	 * interpreted, and any other element is skipped whole through cleanupNode.
	 */
	public void unpack(XmlPullParser parser)
		throws XlException
	{
		try
		{
			// Clearing first means unpacking again replaces the list contents instead of appending
			// to them.
			reset();
			

			int eventType = parser.next();

			while (eventType != XmlPullParser.END_DOCUMENT
				&& eventType != XmlPullParser.END_TAG)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					String tag = parser.getName();
					
					if (tag.equals("Messages"))
					{
						// Inner loop over the Messages children. Every start tag is taken as one
						// Message, whatever its name. The loop stops at the end tag of Messages.
						eventType = parser.next();
						while (eventType != XmlPullParser.END_DOCUMENT
							&& eventType != XmlPullParser.END_TAG)
						{
							if (eventType == XmlPullParser.START_TAG)
							{
								Message message = new Message();
								// Message.unpack consumes input up to and including that item's
								// end tag, so the next parser.next() moves on to the following
								// sibling.
								message.unpack(parser);
								m_Messages.add(message);
							}
							eventType = parser.next();
						}
					}
					else
					{
						XlSerializationSupport.cleanupNode(parser);
					}
				}
				// This also steps past the end tag of Messages, so the outer loop does not stop
				// there.
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	
	/**
	 * Gets an <code>ArrayList</code> containing the contents of the collection Messages
	 * 
	 * @return A reference to an <code>ArrayList</code> containing the contents of the collection
	 */
	public ArrayList<MessageControl_QueryMessagesReply.Message> getMessages()
	{
		return m_Messages;
	}
	
	
	private ArrayList<Message> m_Messages;
	


	/**
	 * Inner (non-static) class holding one message. All values stay as server strings, and the
	 * getters parse them when called.
	 */
	public class Message implements Serializable
	{
		public void reset()
		{
			m_MessageCreateTime = null;
			m_MessageId = null;
			m_MessageLevel = null;
			m_MessageName = null;
			m_MessageText = null;
		}
		
		/**
		 * Consumes the children of one message element up to its end tag. Unknown child elements
		 * are skipped, and any field that is missing stays null.
		 */
		public void unpack(XmlPullParser parser)
			throws XlException
		{
			try
			{
				reset();
		
				int eventType = parser.next();

				while (eventType != XmlPullParser.END_DOCUMENT
					&& eventType != XmlPullParser.END_TAG)
				{
					if (eventType == XmlPullParser.START_TAG)
					{
						String tag = parser.getName();
						if (tag.equals("MessageCreateTime"))
						{
							m_MessageCreateTime = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("MessageId"))
						{
							m_MessageId = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("MessageLevel"))
						{
							m_MessageLevel = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("MessageName"))
						{
							m_MessageName = XlSerializationSupport.unpackAttribute(parser);
						}
						else if (tag.equals("MessageText"))
						{
							m_MessageText = XlSerializationSupport.unpackAttribute(parser);
						}
						else
						{
							XlSerializationSupport.cleanupNode(parser);
						}
					}
					eventType = parser.next();
				}
			}
			catch (Exception e)
			{
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}
		
		/**
		 * Allows testing whether field MessageCreateTime is active
		 * 
		 * @return <code>true</code> if field MessageCreateTime is inactive (ie, is <code>null</code>), <code>false</code> if field is active
		 */
		public boolean isNullMessageCreateTime()
		{
			return (m_MessageCreateTime == null);
		}
		
		/**
		 * Gets the contents of field MessageCreateTime
		 * 
		 * @return A <code>Date</code> parsed from the contents of field MessageCreateTime
		 * 
		 * @throws XlException Thrown when the field being accessed is not active or
		 * its contents can't be parsed as a date
		 */
		public Date getMessageCreateTime()
			throws XlException
		{
			if (m_MessageCreateTime == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MessageCreateTime");	
		
			try
			{
				// The date pattern includes a colon before milliseconds, for example "2020/01/31
				// 14:05:09:123". A new formatter is created on each call because SimpleDateFormat
				// is not thread-safe.
				return new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_MessageCreateTime);
			}
			catch (Exception e)
			{
				// The original parse cause is dropped, and the bad string is reported instead.
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_MessageCreateTime);
			}
		}
			
		/**
		 * Sets the contents of field MessageCreateTime
		 * 
		 * @param value Value to set the contents of the field to
		 */
		public void setMessageCreateTime(Date value)
		{
			m_MessageCreateTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(value);
		}
		
		/**
		 * Sets the contents of field MessageCreateTime
		 * 
		 * @param value Value to set the contents of the field to
		 * @param fraction Value appended as the millisecond part of the time
		 */
		public void setMessageCreateTime(Date value, int fraction)
		{
			// Appends the zero-padded fraction as the millisecond part. For example,
			// fraction 7 adds ":007", giving "...:09:007".
			m_MessageCreateTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(value) + String.format(":%03d", fraction);
		}
		
		/**
		 * Resets (ie, sets to <code>null</code>) the contents of field MessageCreateTime
		 */
		public void resetMessageCreateTime()
		{
			m_MessageCreateTime = null;
		}
		
		/**
		 * Allows testing whether field MessageId is active
		 * 
		 * @return <code>true</code> if field MessageId is inactive (ie, is <code>null</code>), <code>false</code> if field is active
		 */
		public boolean isNullMessageId()
		{
			return (m_MessageId == null);
		}
		
		/**
		 * Gets the contents of field MessageId
		 * 
		 * @return A <code>string</code> containing the contents of field MessageId
		 * 
		 * @throws XlException Thrown when the field being accessed is not active
		 */
		public String getMessageId()
			throws XlException
		{
			if (m_MessageId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MessageId");	
		
			return m_MessageId;
		}
			
		/**
		 * Sets the contents of field MessageId
		 * 
		 * @param value Value to set the contents of the field to
		 */
		public void setMessageId(String value)
		{
			m_MessageId = value;
		}
		
		/**
		 * Resets (ie, sets to <code>null</code>) the contents of field MessageId
		 */
		public void resetMessageId()
		{
			m_MessageId = null;
		}
		
		/**
		 * Allows testing whether field MessageLevel is active
		 * 
		 * @return <code>true</code> if field MessageLevel is inactive (ie, is <code>null</code>), <code>false</code> if field is active
		 */
		public boolean isNullMessageLevel()
		{
			return (m_MessageLevel == null);
		}
		
		/**
		 * Gets the contents of field MessageLevel
		 * 
		 * @return A <code>MessageLevel</code> matching the contents of field MessageLevel
		 * 
		 * @throws XlException Thrown when the field being accessed is not active
		 */
		public MessageLevel getMessageLevel()
			throws XlException
		{
			if (m_MessageLevel == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MessageLevel");	
		
			// A level code that MessageLevel.fromString does not recognise gives whatever that
			// method returns.
			return MessageLevel.fromString(m_MessageLevel);
		}
			
		/**
		 * Sets the contents of field MessageLevel
		 * 
		 * @param value Value to set the contents of the field to
		 */
		public void setMessageLevel(MessageLevel value)
		{
			// Stores the numeric code as text. A null value throws NullPointerException.
			m_MessageLevel = value.getValue().toString();
		}
		
		/**
		 * Resets (ie, sets to <code>null</code>) the contents of field MessageLevel
		 */
		public void resetMessageLevel()
		{
			m_MessageLevel = null;
		}
		
		/**
		 * Allows testing whether field MessageName is active
		 * 
		 * @return <code>true</code> if field MessageName is inactive (ie, is <code>null</code>), <code>false</code> if field is active
		 */
		public boolean isNullMessageName()
		{
			return (m_MessageName == null);
		}
		
		/**
		 * Gets the contents of field MessageName
		 * 
		 * @return A <code>string</code> containing the contents of field MessageName
		 * 
		 * @throws XlException Thrown when the field being accessed is not active
		 */
		public String getMessageName()
			throws XlException
		{
			if (m_MessageName == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MessageName");	
		
			return m_MessageName;
		}
			
		/**
		 * Sets the contents of field MessageName
		 * 
		 * @param value Value to set the contents of the field to
		 */
		public void setMessageName(String value)
		{
			m_MessageName = value;
		}
		
		/**
		 * Resets (ie, sets to <code>null</code>) the contents of field MessageName
		 */
		public void resetMessageName()
		{
			m_MessageName = null;
		}
		
		/**
		 * Allows testing whether field MessageText is active
		 * 
		 * @return <code>true</code> if field MessageText is inactive (ie, is <code>null</code>), <code>false</code> if field is active
		 */
		public boolean isNullMessageText()
		{
			return (m_MessageText == null);
		}
		
		/**
		 * Gets the contents of field MessageText
		 * 
		 * @return A <code>string</code> containing the contents of field MessageText
		 * 
		 * @throws XlException Thrown when the field being accessed is not active
		 */
		public String getMessageText()
			throws XlException
		{
			if (m_MessageText == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "MessageText");	
		
			return m_MessageText;
		}
			
		/**
		 * Sets the contents of field MessageText
		 * 
		 * @param value Value to set the contents of the field to
		 */
		public void setMessageText(String value)
		{
			m_MessageText = value;
		}
		
		/**
		 * Resets (ie, sets to <code>null</code>) the contents of field MessageText
		 */
		public void resetMessageText()
		{
			m_MessageText = null;
		}
		
		
		private String m_MessageCreateTime;
		private String m_MessageId;
		private String m_MessageLevel;
		private String m_MessageName;
		private String m_MessageText;
	
	}
	
}
