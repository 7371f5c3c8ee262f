/*
 * Holds the reply of the Set service call, which carries one value, FolderDocumentObjectId. The
 * constructor parses the reply XML at once, so an instance exists only after its reply has been
 * read. The getter throws ElementIsNull while the field is still null.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_SetReply implements Serializable {
    private String m_FolderDocumentObjectId = null;

    public void reset(){
        m_FolderDocumentObjectId = null;
    }

    public FolderDocumentObjectControl_SetReply(XmlPullParser xpp_reply) throws XlException{
        unpack(xpp_reply);
    }

    /**
     * Clears the field, then reads children until the first END_TAG or END_DOCUMENT. That END_TAG
     * closes the reply element only if unpackAttribute and cleanupNode consume each child whole.
     * If FolderDocumentObjectId appears twice, the later value wins. Failures are wrapped as
     * UnpackingFailed.
     */
    public void unpack(XmlPullParser xpp_request) throws XlException{
        try{
            reset();
            int eventType = xpp_request.next();
            while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)){
                if (eventType == XmlPullParser.START_TAG)
                {
                    if (xpp_request.getName().equals("FolderDocumentObjectId")) m_FolderDocumentObjectId = XlSerializationSupport.unpackAttribute(xpp_request);
                    else XlSerializationSupport.cleanupNode(xpp_request);
                }
                eventType = xpp_request.next();
            }
        } catch (Exception ex){
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public boolean isNullFolderDocumentObjectId(){ return (m_FolderDocumentObjectId == null); }
    public String getFolderDocumentObjectId() throws XlException{
        if (m_FolderDocumentObjectId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentObjectId");
        return m_FolderDocumentObjectId;
    }
    public void setFolderDocumentObjectId(String value){ m_FolderDocumentObjectId = value; }
    public void resetFolderDocumentObjectId(){ m_FolderDocumentObjectId = null; }

}
