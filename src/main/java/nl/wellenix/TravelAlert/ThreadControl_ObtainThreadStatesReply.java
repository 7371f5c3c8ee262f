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

/// Returns update status information for the threads.
public class ThreadControl_ObtainThreadStatesReply implements  Serializable {

	/// The thread state items.
	private ArrayList<ThreadState> m_ThreadStates;

	/// Initializes a new instance of ObtainThreadStatesReply.
	public ThreadControl_ObtainThreadStatesReply(XmlPullParser parser) throws XlException {
		// The list is created before unpack, which calls reset() and would otherwise clear a null
		// list.
		m_ThreadStates = new ArrayList<ThreadState>();
		unpack(parser);
	}

	/// Resets the object, all properties are reset.
	public void reset() {
		// Only empties the list; items already handed out by getThreadStates keep their own
		// values.
		m_ThreadStates.clear();
	}

	/// Unpacks the supplied parser into the object.
	public void unpack(XmlPullParser parser) throws XlException {
		try {
			String tagName;
			// Clearing first lets unpack be called again on the same object without mixing in
			// states from an earlier reply.
			reset();
			// The first next() moves past the current start tag, so the parser must be positioned
			// on the reply element.
			int eventType = parser.next();
			// Stops at the first end tag at this level, which closes the reply element, or at the
			// end of the document.
			while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {
				if (eventType == XmlPullParser.START_TAG) {
					tagName = parser.getName();
					// Only ThreadStates is read into items; every other child element is skipped
					// whole by cleanupNode.
					if (tagName.equals("ThreadStates")) {
						eventType = parser.next();
						while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {
							// Each start tag inside ThreadStates becomes one item whatever its
							// name; text and other events between items are passed over.
							if (eventType == XmlPullParser.START_TAG) {
								ThreadState aItem = new ThreadState();
								// The item's unpack consumes up to its own end tag, so the next()
								// below moves on to the following sibling.
								aItem.unpack(parser);
								m_ThreadStates.add(aItem);
							}
							eventType = parser.next();
						}
					} else {
						XlSerializationSupport.cleanupNode(parser);
					}
				}
				// Also steps past the end tag of ThreadStates after the inner loop stops on it.
				eventType = parser.next();
			}
		} catch (Exception e)	{
			// Parser and IO errors of any kind are reported as UnpackingFailed with the cause
			// kept.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/// Gets a reference to the Thread States.
	public ArrayList<ThreadState> getThreadStates() {
		// The live list is returned, so changes through it alter this reply.
		return m_ThreadStates;
	}

	/// Contains the status information for a single thread item.
	public class ThreadState implements  Serializable {

		/// A thread parent item code or id.
		private String m_ThreadId;

		/// The count of items in the thread.
		private String m_ThreadItemCount;

		/// The create time of the last item in the thread.
		private String m_ThreadItemLastCreateTime;

		/// Resets the object, all properties are reset.
		public void reset() {
			m_ThreadId = null;
			m_ThreadItemCount = null;
			m_ThreadItemLastCreateTime = null;
		}

		/// Unpacks the supplied parser into the object.
		public void unpack(XmlPullParser parser) throws XlException {
			try {
				String tagName;
				reset();
				int eventType = parser.next();
				while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)) {
					if (eventType == XmlPullParser.START_TAG){
						tagName = parser.getName();
						if (tagName.equals("ThreadId"))
							m_ThreadId = XlSerializationSupport.unpackAttribute(parser);
						else if (tagName.equals("ThreadItemCount"))
							m_ThreadItemCount = XlSerializationSupport.unpackAttribute(parser);
						else if (tagName.equals("ThreadItemLastCreateTime"))
							m_ThreadItemLastCreateTime = XlSerializationSupport.unpackAttribute(parser);
						else
							XlSerializationSupport.cleanupNode(parser);
					}
					eventType = parser.next();
				}
			} catch (Exception e)	{
				throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		/// Returns true if ThreadId element is null.
		public boolean isNullThreadId() {
			return (m_ThreadId == null);
		}

		/// Gets a reference to the Thread Id.
		public String getThreadId() throws XlException {
			if (m_ThreadId == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadId");
			return m_ThreadId;
		}

		/// Sets the Thread Id.
		public void setThreadId(String aValue) {
			m_ThreadId = aValue;
		}

		/// Reset the Thread Id. The Thread Id element is set to null/not used.
		public void resetThreadId() {
			m_ThreadId = null;
		}

		/// Returns true if ThreadItemCount element is null.
		public boolean isNullThreadItemCount() {
			return (m_ThreadItemCount == null);
		}

		/// Gets a reference to the Thread Item Count.
		public Long getThreadItemCount() throws XlException {
			if (m_ThreadItemCount == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemCount");
			// The count is kept as text and parsed on every call; a non-numeric value throws
			// NumberFormatException rather than an XlException.
			return new Long(m_ThreadItemCount);
		}

		/// Sets the Thread Item Count.
		public void setThreadItemCount(Long aValue) {
			// A null value throws NullPointerException; use resetThreadItemCount to clear the
			// element.
			m_ThreadItemCount =  aValue.toString();
		}

		/// Reset the Thread Item Count. The Thread Item Count element is set to null/not used.
		public void resetThreadItemCount() {
			m_ThreadItemCount = null;
		}

		/// Returns true if ThreadItemLastCreateTime element is null.
		public boolean isNullThreadItemLastCreateTime() {
			return (m_ThreadItemLastCreateTime == null);
		}

		/// Gets a reference to the Thread Item Last Create Time.
		public Date getThreadItemLastCreateTime() throws XlException {
			if (m_ThreadItemLastCreateTime == null)
				throw new XlException(XlGenericExceptions.ElementIsNull, "ThreadItemLastCreateTime");
			try {
				// Expects for example "2020/01/31 13:05:09:042", with a colon before the
				// milliseconds; a new formatter per call avoids sharing SimpleDateFormat, which is
				// not thread-safe.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
				return sdf.parse(m_ThreadItemLastCreateTime);
			} catch(Exception e) {
				// The original exception is dropped; the raw text is passed on so the bad value
				// shows in the error.
				throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_ThreadItemLastCreateTime);
			}
		}

		/// Sets the Thread Item Last Create Time.
		public void setThreadItemLastCreateTime(Date aValue) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			m_ThreadItemLastCreateTime = sdf.format(aValue);
		}

		/// Sets the Thread Item Last Create Time, with the given value appended as the millisecond field.
		public void setThreadItemLastCreateTime(Date aValue, int aFractionDigits) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
			// Appends the millisecond field, zero-padded to at least three digits, for example 7
			// gives "...:09:007".
			m_ThreadItemLastCreateTime = sdf.format(aValue) + String.format(":%03d", aFractionDigits);
		}

		/// Reset the Thread Item Last Create Time. The Thread Item Last Create Time element is set to null/not used.
		public void resetThreadItemLastCreateTime() {
			m_ThreadItemLastCreateTime = null;
		}
	}
}
