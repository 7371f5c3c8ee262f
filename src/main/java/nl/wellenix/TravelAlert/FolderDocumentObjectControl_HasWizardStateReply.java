/*
 * Reads the single WizardStateEnabled value of a HasWizardState reply from an XML pull parser and
 * keeps it as text until getWizardStateEnabled converts it. Unpacking stops at the first end tag
 * or end of input the loop meets. Any other element is passed to cleanupNode.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_HasWizardStateReply implements Serializable {

	private String m_WizardStateEnabled=null;
	
	public FolderDocumentObjectControl_HasWizardStateReply( XmlPullParser parser) throws XlException{
		unpack(parser);
	}
	
	public void reset(){
		m_WizardStateEnabled=null;
	}
	
	public void unpack( XmlPullParser parser) throws XlException{
		try{
			// Cleared first, so a reply without the element reads as null.
			reset();
			while(true){
				int event = parser.next();
	            switch(event){
	              	case XmlPullParser.END_DOCUMENT:
	              	case XmlPullParser.END_TAG:
	              		return;
	              	case XmlPullParser.START_TAG:
	              		{
		              		String name=parser.getName();
		              		if (name.equals("WizardStateEnabled")){
		              			m_WizardStateEnabled=nl.wellenix.XlSupport.Generic.XlSerializationSupport.unpackAttribute(parser);
		              			break;
		              		}
		              		nl.wellenix.XlSupport.Generic.XlSerializationSupport.cleanupNode(parser);
		              		break;
	              	}
	            }
	        }
		}catch(Exception e){
			// Any failure while reading, including one from the helpers, is rethrown as
			// UnpackingFailed with the cause attached.
			throw new XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.UnpackingFailed);
		}
	}

    public boolean isNullWizardStateEnabled(){
    	return m_WizardStateEnabled==null;
    }

	public Boolean getWizardStateEnabled() throws XlException{
		if (m_WizardStateEnabled==null){
			throw new XlException( nl.wellenix.XlSupport.Generic.XlGenericExceptions.ElementIsNull, "WizardStateEnabled");
		}
		// new Boolean(String) is true only for "true" in any letter case. Any other text, such as
		// "1" or "yes", yields false rather than an error.
		return new Boolean(m_WizardStateEnabled);
	}

	public void setWizardStateEnabled(Boolean value){
		// Stored as "true" or "false". A null value throws NullPointerException.
		m_WizardStateEnabled=value.toString();
	}

	public void resetWizardStateEnabled(){
		m_WizardStateEnabled=null;
	}
}
