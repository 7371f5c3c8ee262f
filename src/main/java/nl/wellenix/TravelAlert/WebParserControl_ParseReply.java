/*
 * Holds the six text fields of a Parse reply and fills them from an XML pull parser. The
 * constructor calls unpack, which clears every field, then reads events until the first END_TAG or
 * END_DOCUMENT it meets. Child elements with a known name fill the matching field, and any other
 * element goes to cleanupNode. Each field has an isNull test, a getter that throws XlException
 * ElementIsNull when the field is unset, a setter and a reset. The publish time is stored as text
 * and is converted to or from a Date only by its getter and setters.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Represents the reply of the Parse request.
 */
public class WebParserControl_ParseReply implements Serializable {

    /**
     * Every field stays null until unpack or a setter assigns it, and null means the value is
     * unset.
     */
    private String m_PageAuthor = null;

    private String m_PageContent = null;

    private String m_PageExcerpt = null;

    private String m_PageImageUrl = null;

    /**
     * The publish time is kept as text in the pattern "yyyy/MM/dd' 'HH:mm:ss:SSS", and the Date
     * getter and setters convert it on each call.
     */
    private String m_PagePublishTime = null;

    private String m_PageTitle = null;

    public WebParserControl_ParseReply(XmlPullParser _reader) throws XlException {
        unpack(_reader);
    }

    /**
     * unpack calls this first, so a reused object keeps no value from an earlier reply.
     */
    public void reset() {
        m_PageAuthor = null;
        m_PageContent = null;
        m_PageExcerpt = null;
        m_PageImageUrl = null;
        m_PagePublishTime = null;
        m_PageTitle = null;
    }

    public void unpack(XmlPullParser _reader) throws XlException {
        try {
     		reset();
			// The parser is advanced before the first check, so the event it was on when called is
			// never examined.
			int _eventType = _reader.next(); 
     		// Text and other event types are skipped; only the first END_TAG or END_DOCUMENT read
     		// by this loop ends it.
     		while(_eventType != XmlPullParser.END_DOCUMENT && _eventType != XmlPullParser.END_TAG) {
     			if (_eventType == XmlPullParser.START_TAG) {
     			  	String _elementName = _reader.getName();
     	    	  	// Names are compared case-sensitively, so "pageauthor" falls through to
     	    	  	// cleanupNode.
     	    	  	if (_elementName.equals("PageAuthor")) { 
		     			m_PageAuthor = XlSerializationSupport.unpackAttribute(_reader); 
		     	     	}
			else if (_elementName.equals("PageContent")) { 
		     			m_PageContent = XlSerializationSupport.unpackAttribute(_reader); 
		     	     	}
			else if (_elementName.equals("PageExcerpt")) { 
		     			m_PageExcerpt = XlSerializationSupport.unpackAttribute(_reader); 
		     	     	}
			else if (_elementName.equals("PageImageUrl")) { 
		     			m_PageImageUrl = XlSerializationSupport.unpackAttribute(_reader); 
		     	     	}
			else if (_elementName.equals("PagePublishTime")) { 
		     			m_PagePublishTime = XlSerializationSupport.unpackAttribute(_reader); 
		     	     	}
			else if (_elementName.equals("PageTitle")) { 
		     			m_PageTitle = XlSerializationSupport.unpackAttribute(_reader); 
		     	     	}
     	     	else XlSerializationSupport.cleanupNode(_reader);
     			}	
				// The parser is advanced once per pass after any child element is handled.
				_eventType = _reader.next();     			 
     		}
		}
		catch (Exception _ex) {
			// Every failure is rethrown as UnpackingFailed, and fields read before the failure
			// keep their values.
			throw new XlException(_ex, XlMessagingExceptions.UnpackingFailed);
		}
    }

	/**
	 * Callers can test this first, because the getter throws when the field is null instead of
	 * returning null.
	 */
	public boolean isNullPageAuthor() {
		return (m_PageAuthor == null);
	}
		
	public String getPageAuthor() throws XlException {
		if (m_PageAuthor==null) throw new XlException(XlGenericExceptions.ElementIsNull, "PageAuthor");
		return m_PageAuthor;
	}
		 
	public void setPageAuthor(String _param) {
		m_PageAuthor = _param;
	}
	
	public void resetPageAuthor() {
		m_PageAuthor = null;
	}

	public boolean isNullPageContent() {
		return (m_PageContent == null);
	}
		
	public String getPageContent() throws XlException {
		if (m_PageContent==null) throw new XlException(XlGenericExceptions.ElementIsNull, "PageContent");
		return m_PageContent;
	}
		 
	public void setPageContent(String _param) {
		m_PageContent = _param;
	}
	
	public void resetPageContent() {
		m_PageContent = null;
	}

	public boolean isNullPageExcerpt() {
		return (m_PageExcerpt == null);
	}
		
	public String getPageExcerpt() throws XlException {
		if (m_PageExcerpt==null) throw new XlException(XlGenericExceptions.ElementIsNull, "PageExcerpt");
		return m_PageExcerpt;
	}
		 
	public void setPageExcerpt(String _param) {
		m_PageExcerpt = _param;
	}
	
	public void resetPageExcerpt() {
		m_PageExcerpt = null;
	}

	public boolean isNullPageImageUrl() {
		return (m_PageImageUrl == null);
	}
		
	public String getPageImageUrl() throws XlException {
		if (m_PageImageUrl==null) throw new XlException(XlGenericExceptions.ElementIsNull, "PageImageUrl");
		return m_PageImageUrl;
	}
		 
	public void setPageImageUrl(String _param) {
		m_PageImageUrl = _param;
	}
	
	public void resetPageImageUrl() {
		m_PageImageUrl = null;
	}

	public boolean isNullPagePublishTime() {
		return (m_PagePublishTime == null);
	}
		
	/**
	 * Returns the stored text parsed as a Date.
	 */
	public Date getPagePublishTime() throws XlException {
		if (m_PagePublishTime==null) throw new XlException(XlGenericExceptions.ElementIsNull, "PagePublishTime");
		try {
			// A new SimpleDateFormat is built on each call, using the default time zone and
			// locale.
			return new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_PagePublishTime);
	}
	catch(Exception ex) {throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_PagePublishTime);}
	}
		 
	public void setPagePublishTime(Date _param) {
		// SSS writes the Date's milliseconds as three digits, so the getter can read the result
		// back.
		m_PagePublishTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(_param);
	}
	 	 
	/**
	 * The milliseconds held in _param are not used, because the pattern stops at the seconds and
	 * only msec is appended.
	 */
	public void setPagePublishTime(Date _param, int msec) {
		// The msec value is appended after a pattern that stops at the seconds, giving a
		// string such as "...:09:007".
		m_PagePublishTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(_param) + String.format(":%03d", msec);
	}
	 	 
	public void resetPagePublishTime() {
		m_PagePublishTime = null;
	}

	public boolean isNullPageTitle() {
		return (m_PageTitle == null);
	}
		
	public String getPageTitle() throws XlException {
		if (m_PageTitle==null) throw new XlException(XlGenericExceptions.ElementIsNull, "PageTitle");
		return m_PageTitle;
	}
		 
	public void setPageTitle(String _param) {
		m_PageTitle = _param;
	}
	
	public void resetPageTitle() {
		m_PageTitle = null;
	}

 
}
