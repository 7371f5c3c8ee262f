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
 * Holds a parsed reply to a GetItemInfos call: two counters plus a list of per-item records, all
 * read from an XML pull parser. Scalar values are kept as the raw element text and converted only
 * when read. A getter for an absent value throws ElementIsNull, so callers test the matching
 * isNull method first. The constructor parses straight away, and unpack can be called again to
 * refill the same object.
 */
public class ThreadControl_GetItemInfosReply implements Serializable {
	private String m_ThreadItemCount=null;
	private String m_ThreadItemNumberReadByUser=null;


	/**
	 * This is a non-static inner class, so every item is tied to the enclosing reply and is
	 * created by that reply's unpack.
	 */
	public class ThreadItemInfo implements Serializable {
		private String m_SourceThreadId=null;
		private String m_SourceThreadItemNumber=null;
		private String m_ThreadItemCreateTime=null;
		private String m_ThreadItemCreateUserId=null;
		private String m_ThreadItemNumber=null;
		private String m_ThreadItemText=null;


		public ThreadItemInfo() {}

		public void reset() {
			m_SourceThreadId = null;
			m_SourceThreadItemNumber = null;
			m_ThreadItemCreateTime = null;
			m_ThreadItemCreateUserId = null;
			m_ThreadItemNumber = null;
			m_ThreadItemText = null;
		}

		/**
		 * Reads child elements until the closing tag of the item's own element, so the calling
		 * loop resumes right after it. Tags it does not recognise are handed to cleanupNode and
		 * skipped. Any failure, including parser errors, is rethrown as UnpackingFailed.
		 */
		public void unpack(XmlPullParser reader) throws XlException {
			try {
				String nodeName;

				// Clearing first means a reused item does not keep values from its previous
				// element when the new element leaves them out.
				reset();

				int event= reader.next();
				while (event != XmlPullParser.END_DOCUMENT && 
						event != XmlPullParser.END_TAG) {
					if (event == XmlPullParser.START_TAG) {
						nodeName = reader.getName();

						if (nodeName.equals("SourceThreadId"))
							m_SourceThreadId= XlSerializationSupport.unpackAttribute(reader);						
						else if (nodeName.equals("SourceThreadItemNumber"))
							m_SourceThreadItemNumber= XlSerializationSupport.unpackAttribute(reader);						
						else if (nodeName.equals("ThreadItemCreateTime"))
							m_ThreadItemCreateTime= XlSerializationSupport.unpackAttribute(reader);						
						else if (nodeName.equals("ThreadItemCreateUserId"))
							m_ThreadItemCreateUserId= XlSerializationSupport.unpackAttribute(reader);						
						else if (nodeName.equals("ThreadItemNumber"))
							m_ThreadItemNumber= XlSerializationSupport.unpackAttribute(reader);						
						else if (nodeName.equals("ThreadItemText"))
							m_ThreadItemText= XlSerializationSupport.unpackAttribute(reader);						
						else {XlSerializationSupport.cleanupNode(reader);}
					}
					event = reader.next();
				}
			}
			catch (Exception ex) {throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);}
		}

		public boolean isNullSourceThreadId() {
			return m_SourceThreadId==null;
		}

		public String getSourceThreadId() throws XlException {
			if(m_SourceThreadId==null) throw new XlException(XlGenericExceptions.ElementIsNull, "SourceThreadId");
			return m_SourceThreadId;
		}

		public void setSourceThreadId(String value) {
			m_SourceThreadId=value;
		}

		public void resetSourceThreadId() {
			m_SourceThreadId=null;
		}

		public boolean isNullSourceThreadItemNumber() {
			return m_SourceThreadItemNumber==null;
		}

		public Long getSourceThreadItemNumber() throws XlException {
			if(m_SourceThreadItemNumber==null) throw new XlException(XlGenericExceptions.ElementIsNull, "SourceThreadItemNumber");
			// Text that does not parse as a long throws NumberFormatException here, and it is not
			// wrapped in XlException.
			return new Long(m_SourceThreadItemNumber);
		}

		public void setSourceThreadItemNumber(Long value) {
			m_SourceThreadItemNumber=value.toString();
		}

		public void resetSourceThreadItemNumber() {
			m_SourceThreadItemNumber=null;
		}

		public boolean isNullThreadItemCreateTime() {
			return m_ThreadItemCreateTime==null;
		}

		public Date getThreadItemCreateTime() throws XlException {
			if(m_ThreadItemCreateTime==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemCreateTime");
			// The pattern has a fourth colon-separated field for milliseconds. The same pattern is
			// used for formatting in the setter below, so a stored value round-trips. Unparseable
			// text is reported as InvalidDateTimeValue together with the raw string.
			try {return new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_ThreadItemCreateTime);}
			catch (Exception ex) {throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_ThreadItemCreateTime);}
		}

		public void setThreadItemCreateTime(Date value) {
			m_ThreadItemCreateTime= new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(value);
		}

		/**
		 * This appends ":%03d" after the pattern, which stops at the seconds. For
		 * example, milliseconds 7 yields "...:09:007", the same layout the one-argument setter
		 * writes.
		 */
		public void setThreadItemCreateTime(Date value, int miliseconds) {
			// A milliseconds argument above 999 widens the field instead of being cut off, so 1234
			// yields ":1234".
			m_ThreadItemCreateTime= new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(value)+String.format(":%03d",miliseconds);
		}

		public void resetThreadItemCreateTime() {
			m_ThreadItemCreateTime=null;
		}

		public boolean isNullThreadItemCreateUserId() {
			return m_ThreadItemCreateUserId==null;
		}

		public String getThreadItemCreateUserId() throws XlException {
			if(m_ThreadItemCreateUserId==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemCreateUserId");
			return m_ThreadItemCreateUserId;
		}

		public void setThreadItemCreateUserId(String value) {
			m_ThreadItemCreateUserId=value;
		}

		public void resetThreadItemCreateUserId() {
			m_ThreadItemCreateUserId=null;
		}

		public boolean isNullThreadItemNumber() {
			return m_ThreadItemNumber==null;
		}

		public Long getThreadItemNumber() throws XlException {
			if(m_ThreadItemNumber==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemNumber");
			return new Long(m_ThreadItemNumber);
		}

		public void setThreadItemNumber(Long value) {
			m_ThreadItemNumber=value.toString();
		}

		public void resetThreadItemNumber() {
			m_ThreadItemNumber=null;
		}

		public boolean isNullThreadItemText() {
			return m_ThreadItemText==null;
		}

		public String getThreadItemText() throws XlException {
			if(m_ThreadItemText==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemText");
			return m_ThreadItemText;
		}

		public void setThreadItemText(String value) {
			m_ThreadItemText=value;
		}

		public void resetThreadItemText() {
			m_ThreadItemText=null;
		}


	}

	/**
	 * Items are added in document order. The list is cleared by reset and so starts empty on every
	 * unpack.
	 */
	private ArrayList<ThreadItemInfo> m_ThreadItems = new ArrayList<ThreadItemInfo>();

	/**
	 * Parsing happens inside the constructor, so a malformed reply surfaces as an XlException when
	 * the object is built.
	 */
	public ThreadControl_GetItemInfosReply(XmlPullParser reader) throws XlException {
		unpack(reader);
	}


	public void reset() {
		m_ThreadItemCount = null;
		m_ThreadItemNumberReadByUser = null;
		m_ThreadItems.clear();
	}

	/**
	 * Walks the reply element's children until its end tag. The two counters are stored as text,
	 * and any other unknown child is skipped.
	 */
	public void unpack(XmlPullParser reader) throws XlException {
		try {
			String nodeName;

			// Without this reset, unpacking again into the same object would append items after
			// the old ones and keep stale counters.
			reset();

			int event= reader.next();
			while (event != XmlPullParser.END_DOCUMENT && 
					event != XmlPullParser.END_TAG) {
				if (event == XmlPullParser.START_TAG) {
					nodeName = reader.getName();

					if (nodeName.equals("ThreadItemCount"))
						m_ThreadItemCount= XlSerializationSupport.unpackAttribute(reader);						
					else if (nodeName.equals("ThreadItemNumberReadByUser"))
						m_ThreadItemNumberReadByUser= XlSerializationSupport.unpackAttribute(reader);						
					else if (nodeName.equals("ThreadItems")) {
						// Nested loop over the ThreadItems children. Each start tag becomes one
						// ThreadItemInfo, and that item's unpack consumes everything up to its own
						// end tag. The next END_TAG this loop sees is therefore the closing
						// ThreadItems tag, which ends the loop.
						event = reader.next();
						while (event != XmlPullParser.END_DOCUMENT && 
								event != XmlPullParser.END_TAG) {
							if (event == XmlPullParser.START_TAG) {
								ThreadItemInfo element=new ThreadItemInfo();
								element.unpack(reader);
								m_ThreadItems.add(element);
							}
							event = reader.next();
						}

					}

					else {XlSerializationSupport.cleanupNode(reader);}
				}
				// This advance also steps past the end tag that finished the ThreadItems loop
				// above, so the outer loop does not mistake it for the end of the reply.
				event = reader.next();
			}
		} catch (Exception ex) {throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);}
	}

	public boolean isNullThreadItemCount() {
		return m_ThreadItemCount==null;
	}

	public Long getThreadItemCount() throws XlException {
		if(m_ThreadItemCount==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemCount");
		return new Long(m_ThreadItemCount);
	}

	public void setThreadItemCount(Long value) {
		m_ThreadItemCount=value.toString();
	}

	public void resetThreadItemCount() {
		m_ThreadItemCount=null;
	}

	public boolean isNullThreadItemNumberReadByUser() {
		return m_ThreadItemNumberReadByUser==null;
	}

	public Long getThreadItemNumberReadByUser() throws XlException {
		if(m_ThreadItemNumberReadByUser==null) throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemNumberReadByUser");
		return new Long(m_ThreadItemNumberReadByUser);
	}

	public void setThreadItemNumberReadByUser(Long value) {
		m_ThreadItemNumberReadByUser=value.toString();
	}

	public void resetThreadItemNumberReadByUser() {
		m_ThreadItemNumberReadByUser=null;
	}

	/**
	 * Returns the live list rather than a copy, so a caller's changes to it show up in this reply.
	 */
	public ArrayList<ThreadItemInfo> getThreadItems() {
		return m_ThreadItems;
	}

}
