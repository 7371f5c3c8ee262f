/*
 * Holds the empty reply to the SetUserLanguage call. Its constructor unpacks straight from the
 * parser the request hands it. Unpacking only resets the object and passes the parser to
 * cleanupNode, and any exception there is rethrown as an XlException marked UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

public class FolderDocumentObjectControl_SetUserLanguageReply implements Serializable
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

    public FolderDocumentObjectControl_SetUserLanguageReply(org.xmlpull.v1.XmlPullParser parser) throws nl.wellenix.XlSupport.Generic.XlException
    {
        unpack(parser);
    }

}
