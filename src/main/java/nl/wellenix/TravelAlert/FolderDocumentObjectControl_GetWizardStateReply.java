/*
 * Holds the fields of a GetWizardState reply, filled from XML pull-parser events in the
 * constructor. unpack clears every field, then walks the child elements and stores what the helper
 * extracts for each of the seven known names; it hands any other element to cleanupNode. All
 * values are kept as strings. The typed getters convert them on demand to an enum, a Date or a
 * Long, and the typed setters convert back, so the stored form matches what unpack reads. Getters
 * throw ElementIsNull for fields the reply did not contain.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_GetWizardStateReply implements Serializable {

	private String m_DocumentWizardDisplayMode=null;
	private String m_DocumentWizardLastRefreshTimestamp=null;
	private String m_DocumentWizardName=null;
	private String m_DocumentWizardPollingInterval=null;
	private String m_FolderDocumentId=null;
	private String m_FolderDocumentObjectCreateTime=null;
	private String m_FolderDocumentObjectId=null;
	
	/**
	 * Parses at once, so a constructed reply already holds the parser's content, or the
	 * constructor throws UnpackingFailed.
	 */
	public FolderDocumentObjectControl_GetWizardStateReply( XmlPullParser parser) throws XlException{
		unpack(parser);
	}
	
	public void reset(){
		m_DocumentWizardDisplayMode=null;
		m_DocumentWizardLastRefreshTimestamp=null;
		m_DocumentWizardName=null;
		m_DocumentWizardPollingInterval=null;
		m_FolderDocumentId=null;
		m_FolderDocumentObjectCreateTime=null;
		m_FolderDocumentObjectId=null;
	}
	
	public void unpack( XmlPullParser parser) throws XlException{
		try{
			// Clearing first means a field missing from this reply reads as null even if the
			// object was unpacked before, so the isNull methods report its absence.
			reset();
			while(true){
				// Events other than START_TAG, END_TAG and END_DOCUMENT, such as text, match no
				// case and are passed over by the next iteration.
				int event = parser.next();
	            switch(event){
	              	case XmlPullParser.END_DOCUMENT:
	              	// The first end tag that the loop itself meets ends unpacking, as does running
	              	// out of input.
	              	case XmlPullParser.END_TAG:
	              		return;
	              	case XmlPullParser.START_TAG:
	              		{
		              		String name=parser.getName();
		              		if (name.equals("DocumentWizardDisplayMode")){
		              			m_DocumentWizardDisplayMode=nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(parser);
		              			// This break leaves only the switch, so the loop goes on to the
		              			// next event.
		              			break;
		              		}
		              		if (name.equals("DocumentWizardLastRefreshTimestamp")){
		              			m_DocumentWizardLastRefreshTimestamp=nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(parser);
		              			break;
		              		}
		              		if (name.equals("DocumentWizardName")){
		              			m_DocumentWizardName=nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(parser);
		              			break;
		              		}
		              		if (name.equals("DocumentWizardPollingInterval")){
		              			m_DocumentWizardPollingInterval=nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(parser);
		              			break;
		              		}
		              		if (name.equals("FolderDocumentId")){
		              			m_FolderDocumentId=nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(parser);
		              			break;
		              		}
		              		if (name.equals("FolderDocumentObjectCreateTime")){
		              			m_FolderDocumentObjectCreateTime=nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(parser);
		              			break;
		              		}
		              		if (name.equals("FolderDocumentObjectId")){
		              			m_FolderDocumentObjectId=nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(parser);
		              			break;
		              		}
		              		// An element whose name matches none of the seven fields is passed to
		              		// cleanupNode instead of being stored.
		              		nl.wellenix.XlSupport.Generic.XlSerializationSupport.cleanupNode(parser);
		              		break;
	              	}
	            }
	        }
		}catch(Exception e){
			// Wraps any exception from the parser or the helpers as UnpackingFailed, keeping the
			// cause. Fields already read before the failure stay set.
			throw new XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.UnpackingFailed);
		}
	}

    public boolean isNullDocumentWizardDisplayMode(){
    	return m_DocumentWizardDisplayMode==null;
    }

	public DocumentWizardDisplayMode getDocumentWizardDisplayMode() throws XlException{
		if (m_DocumentWizardDisplayMode==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentWizardDisplayMode");
		}
		// The stored text is converted through DocumentWizardDisplayMode.fromString on every call,
		// not cached.
		return DocumentWizardDisplayMode.fromString(m_DocumentWizardDisplayMode);
	}

	public void setDocumentWizardDisplayMode(DocumentWizardDisplayMode value){
		// Stores the enum's getValue() as text. A null value throws NullPointerException, so use
		// resetDocumentWizardDisplayMode to clear the field.
		m_DocumentWizardDisplayMode=value.getValue().toString();
	}

	public void resetDocumentWizardDisplayMode(){
		m_DocumentWizardDisplayMode=null;
	}

    public boolean isNullDocumentWizardLastRefreshTimestamp(){
    	return m_DocumentWizardLastRefreshTimestamp==null;
    }

	public Date getDocumentWizardLastRefreshTimestamp() throws XlException{
		if (m_DocumentWizardLastRefreshTimestamp==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentWizardLastRefreshTimestamp");
		}
		try{
			// A new formatter is built per call because SimpleDateFormat is not thread-safe. The
			// pattern separates date and time with a space and the milliseconds with a colon. Text
			// that does not fit the pattern raises InvalidDateTimeValue carrying the raw string.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			return formatter.parse(m_DocumentWizardLastRefreshTimestamp);
		}catch(Exception e){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.InvalidDateTimeValue, m_DocumentWizardLastRefreshTimestamp);
		}
	}

	public void setDocumentWizardLastRefreshTimestamp(Date value){
		// Uses the same pattern as the getter, so the stored text can be parsed back.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
		m_DocumentWizardLastRefreshTimestamp=formatter.format(value);
	}

	/**
	 * Appends the millisecond group, e.g. milliseconds 7 gives "...:09:007".
	 */
	public void setDocumentWizardLastRefreshTimestamp(Date value,int milliseconds){
		// The pattern stops at seconds because the millisecond group comes from the argument, and
		// the Date's own milliseconds are dropped. %03d only pads, so 1234 is written as ":1234".
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
		m_DocumentWizardLastRefreshTimestamp=formatter.format(value)+String.format(":%03d", milliseconds);
	}

	public void resetDocumentWizardLastRefreshTimestamp(){
		m_DocumentWizardLastRefreshTimestamp=null;
	}

    public boolean isNullDocumentWizardName(){
    	return m_DocumentWizardName==null;
    }

	public String getDocumentWizardName() throws XlException{
		if (m_DocumentWizardName==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentWizardName");
		}
		return m_DocumentWizardName;
	}

	public void setDocumentWizardName(String value){
		m_DocumentWizardName=value;
	}

	public void resetDocumentWizardName(){
		m_DocumentWizardName=null;
	}

    public boolean isNullDocumentWizardPollingInterval(){
    	return m_DocumentWizardPollingInterval==null;
    }

	public Long getDocumentWizardPollingInterval() throws XlException{
		if (m_DocumentWizardPollingInterval==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "DocumentWizardPollingInterval");
		}
		// Parsing happens outside any try block, so non-numeric text surfaces as
		// NumberFormatException rather than an XlException.
		return new Long(m_DocumentWizardPollingInterval);
	}

	public void setDocumentWizardPollingInterval(Long value){
		// Stored as the decimal text of the value, so 500 becomes "500". A null value throws
		// NullPointerException.
		m_DocumentWizardPollingInterval=value.toString();
	}

	public void resetDocumentWizardPollingInterval(){
		m_DocumentWizardPollingInterval=null;
	}

    public boolean isNullFolderDocumentId(){
    	return m_FolderDocumentId==null;
    }

	public String getFolderDocumentId() throws XlException{
		if (m_FolderDocumentId==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "FolderDocumentId");
		}
		return m_FolderDocumentId;
	}

	public void setFolderDocumentId(String value){
		m_FolderDocumentId=value;
	}

	public void resetFolderDocumentId(){
		m_FolderDocumentId=null;
	}

    public boolean isNullFolderDocumentObjectCreateTime(){
    	return m_FolderDocumentObjectCreateTime==null;
    }

	public Date getFolderDocumentObjectCreateTime() throws XlException{
		if (m_FolderDocumentObjectCreateTime==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "FolderDocumentObjectCreateTime");
		}
		try{
			// Uses the same pattern and failure handling as the refresh timestamp getter.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
			return formatter.parse(m_FolderDocumentObjectCreateTime);
		}catch(Exception e){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.InvalidDateTimeValue, m_FolderDocumentObjectCreateTime);
		}
	}

	public void setFolderDocumentObjectCreateTime(Date value){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
		m_FolderDocumentObjectCreateTime=formatter.format(value);
	}

	public void setFolderDocumentObjectCreateTime(Date value,int milliseconds){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss");
		// As with the refresh timestamp, the milliseconds come from the argument and are
		// zero-padded to three digits, so 45 gives ":045".
		m_FolderDocumentObjectCreateTime=formatter.format(value)+String.format(":%03d", milliseconds);
	}

	public void resetFolderDocumentObjectCreateTime(){
		m_FolderDocumentObjectCreateTime=null;
	}

    public boolean isNullFolderDocumentObjectId(){
    	return m_FolderDocumentObjectId==null;
    }

	public String getFolderDocumentObjectId() throws XlException{
		if (m_FolderDocumentObjectId==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
		}
		return m_FolderDocumentObjectId;
	}

	public void setFolderDocumentObjectId(String value){
		m_FolderDocumentObjectId=value;
	}

	public void resetFolderDocumentObjectId(){
		m_FolderDocumentObjectId=null;
	}
}
