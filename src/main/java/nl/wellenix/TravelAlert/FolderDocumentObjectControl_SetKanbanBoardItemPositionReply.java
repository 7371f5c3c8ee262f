/*
 * Holds the reply of the SetKanbanBoardItemPosition service call, which carries one value,
 * KanbanBoardItemSequenceNumber. The constructor parses the reply XML from a pull parser straight
 * into a string field. The typed accessors convert that string to and from Long on each call.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_SetKanbanBoardItemPositionReply implements Serializable {
    private String m_KanbanBoardItemSequenceNumber = null;

    public void reset(){
        m_KanbanBoardItemSequenceNumber = null;
    }

    public FolderDocumentObjectControl_SetKanbanBoardItemPositionReply(XmlPullParser xpp_reply) throws XlException{
        unpack(xpp_reply);
    }

    /**
     * Clears the field, then reads child elements until the first END_TAG or END_DOCUMENT. That
     * END_TAG is taken as the close of the reply element, so each child must be consumed whole by
     * unpackAttribute or cleanupNode. Any exception, an XlException from those helpers included,
     * is rethrown wrapped as UnpackingFailed.
     */
    public void unpack(XmlPullParser xpp_request) throws XlException{
        try{
            reset();
            int eventType = xpp_request.next();
            while (!(eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG)){
                if (eventType == XmlPullParser.START_TAG)
                {
                    if (xpp_request.getName().equals("KanbanBoardItemSequenceNumber")) m_KanbanBoardItemSequenceNumber = XlSerializationSupport.unpackAttribute(xpp_request);
                    else XlSerializationSupport.cleanupNode(xpp_request);
                }
                eventType = xpp_request.next();
            }
        } catch (Exception ex){
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public boolean isNullKanbanBoardItemSequenceNumber(){ return (m_KanbanBoardItemSequenceNumber == null); }
    /**
     * The string is parsed on every call, so a non-numeric value from the reply raises
     * NumberFormatException here rather than in unpack; "42" yields 42.
     */
    public Long getKanbanBoardItemSequenceNumber() throws XlException{
        if (m_KanbanBoardItemSequenceNumber == null) throw new XlException(XlGenericExceptions.ElementIsNull, "KanbanBoardItemSequenceNumber");
        return new Long(m_KanbanBoardItemSequenceNumber);
    }
    public void setKanbanBoardItemSequenceNumber(Long value){ m_KanbanBoardItemSequenceNumber = value.toString(); }
    public void resetKanbanBoardItemSequenceNumber(){ m_KanbanBoardItemSequenceNumber = null; }

}
