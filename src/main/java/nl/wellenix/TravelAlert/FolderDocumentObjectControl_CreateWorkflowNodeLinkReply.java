/*
 * Parses the reply to the CreateWorkflowNodeLink call, which carries no values. The constructor
 * runs unpack at once. unpack calls reset, passes the parser to XlSerializationSupport.cleanupNode
 * and wraps any exception as an XlException marked UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_CreateWorkflowNodeLinkReply implements java.io.Serializable
{

    // NO PROPERTIES
	
   public FolderDocumentObjectControl_CreateWorkflowNodeLinkReply(XmlPullParser p_Xpp) throws XlException
    {
     	unpack(p_Xpp);
    }


   public void unpack(XmlPullParser p_Xpp) throws XlException
   {
        try
        {
        	reset();

            // NO PROPERTIES

            XlSerializationSupport.cleanupNode(p_Xpp);
        }
        catch (Exception e)
        {
             throw new XlException(e,XlMessagingExceptions.UnpackingFailed);
        }
   }


   /**
    * Empty because the reply has no fields, but unpack still calls it first.
    */
   public void reset()
   {
   }

}
