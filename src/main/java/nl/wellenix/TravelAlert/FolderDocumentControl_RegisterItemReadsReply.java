/*
 * Reads the reply to a RegisterItemReads request. It has no fields, so unpack has nothing to reset
 * and only calls cleanupNode to move the parser past the reply node.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentControl_RegisterItemReadsReply implements Serializable
{
  public FolderDocumentControl_RegisterItemReadsReply(XmlPullParser parser) throws XlException
  {
    unpack(parser);
  }

  public void unpack(XmlPullParser parser) throws XlException
  {
    try
    {
      reset();
      XlSerializationSupport.cleanupNode(parser);
    }
    catch (Exception e)
    {
      // Parsing errors are rethrown as UnpackingFailed, and the cause is kept.
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
    }
  }

  public void reset()
  {
  }
}
