package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply message for GetLibraryRoot, filled by reading the server response; it only picks up the
 * FolderId element.
 */
public class FolderDocumentControl_GetLibraryRootReply implements Serializable
{
      private String m_FolderId;

      /**
        * Initializes a new instance of the {@link FolderDocumentControl_GetLibraryRootReply} class with default values
        */
      public FolderDocumentControl_GetLibraryRootReply(XmlPullParser aNode) throws XlException
      {
            // The field is cleared before unpacking, so a missing FolderId leaves it null and the
            // getter throws ElementIsNull.
            m_FolderId = null;

            // Unpack the data for this element from the node that was specified
            unpack(aNode);
      }

      /**
        * Resets this message instance to its default values
        */
      public void reset()
      {
            m_FolderId = null;
      }

      /**
        * Unpacks this message from the specified tree node
        * 
        * @param theNode The Node which data to unpack into this class
        */
      public void unpack(XmlPullParser theNode) throws XlException
      {

            try
            {
                  // Clears any earlier value, so calling unpack on a used instance does not keep
                  // stale data.
                  reset();

                  // Read the child elements until the end tag of this element
                  int Token = theNode.next();
                  // Reads until the first END_TAG at this level or the end of the document; child
                  // elements must therefore be consumed fully so their end tags do not end this
                  // loop.
                  while (Token != XmlPullParser.END_DOCUMENT && Token != XmlPullParser.END_TAG)
                  { 
                        switch (Token)
                        {
                              case XmlPullParser.START_TAG:
                              {
                                    switch (theNode.getName())
                                    {
                                          // FolderId is read by the support routine, which is
                                          // expected to leave the parser at that element's end
                                          // tag.
                                          case "FolderId":
                                          {
                                                m_FolderId = XlSerializationSupport.unpackAttribute(theNode);
                                          }
                                          break;
                                          // Unknown elements are consumed fully, so new server
                                          // fields do not end the loop early.
                                          default:
                                          {
                                                // Skip unknown elements
                                                XlSerializationSupport.cleanupNode(theNode);
                                          }
                                    }
                                    break;
                              }
                        }
                        Token = theNode.next();
                  }
            }
            catch (Exception ex)
            {
                  // Any parser or I/O error is rethrown as UnpackingFailed with the cause
                  // attached.
                  throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
            }
      }

// Type specific functions
      /**
        * Gets/Sets the element <b>FolderId</b>
        */
      public String getFolderId() throws XlException
      {
            // Any value set?
            if (m_FolderId == null)
            {
                // Throw the 'element is null' exception
                throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
            }

            return m_FolderId;
      }

      public boolean isNullFolderId()
      {
            return m_FolderId == null;
      }

      public void setFolderId(String theValue)
      {
            m_FolderId = theValue;
      }

      public void resetFolderId()
      {
            m_FolderId = null;
      }


}
