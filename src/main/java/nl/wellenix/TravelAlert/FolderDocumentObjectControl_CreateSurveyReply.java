/*
 * Holds the result of a CreateSurvey call, which carries only a SurveyId. The constructor reads it
 * at once from the given XmlPullParser, and getSurveyId throws rather than returning null when the
 * reply had no SurveyId.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_CreateSurveyReply implements Serializable {
	private String m_SurveyId = null;
	public  FolderDocumentObjectControl_CreateSurveyReply(XmlPullParser p) throws XlException {
		unpack(p);
	}
	public  void reset() {
		m_SurveyId = null;
	}
	public void unpack(XmlPullParser p) throws XlException {
		try { 
			// Clearing first keeps a reused object from holding the id of an earlier reply.
			reset();
			int eventType = p.next();
			// Stops at the first END_TAG seen at this level, so unpackAttribute and cleanupNode
			// must each consume a child through its end tag; elements other than SurveyId are
			// passed to cleanupNode rather than read.
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if (p.getName().equals("SurveyId")==true) m_SurveyId = XlSerializationSupport.unpackAttribute(p);
					else {XlSerializationSupport.cleanupNode(p); } 
				}
				eventType = p.next();
			}
		}  catch (Exception e) {
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}
	public  boolean isNullSurveyId() {
		return (m_SurveyId==null);
	}
	public  String getSurveyId() throws nl.wellenix.XlSupport.Generic.XlException {
		if (m_SurveyId == null) throw new XlException(XlGenericExceptions.ElementIsNull,"SurveyId");
		return m_SurveyId; 
	}
	public  void setSurveyId(String value) {
		m_SurveyId = value;
	}
	public  void resetSurveyId() {
		m_SurveyId = null;
	} 
}
