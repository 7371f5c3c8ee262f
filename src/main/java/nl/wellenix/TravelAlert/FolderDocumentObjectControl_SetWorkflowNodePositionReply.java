/*
 * Represents the empty reply to the SetWorkflowNodePosition call and is constructed from the
 * parser returned by the request's post. Unpacking calls reset and passes the parser to
 * cleanupNode, and any exception is rethrown as an XlException marked UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

public class FolderDocumentObjectControl_SetWorkflowNodePositionReply implements Serializable
{

    public void reset()
    {
    }

    public void unpack(org.xmlpull.v1.XmlPullParser parser) throws nl.wellenix.XlSupport.Generic.XlException
        {
            try

            {
                reset();    
                nl.wellenix.XlSupport.Generic.XlSerializationSupport.cleanupNode(parser);
            }
            catch (Exception e)
            {
                throw new nl.wellenix.XlSupport.Generic.XlException(e, nl.wellenix.XlSupport.Messaging.XlMessagingExceptions.UnpackingFailed);
            }
        }

    public FolderDocumentObjectControl_SetWorkflowNodePositionReply(org.xmlpull.v1.XmlPullParser parser) throws nl.wellenix.XlSupport.Generic.XlException
    {
        unpack(parser);
    }

}
