/*
 * Holds the parsed reply of an ObtainGateways call as a list of gateways, each with a processing
 * area code and a host name. The constructor runs unpack, which walks the parser to a Gateways
 * element and builds one Gateway for each child start tag. Each Gateway's own unpack reads its two
 * fields from its children. Fields absent from the XML stay null, and their getters throw instead
 * of returning null.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ObtainGatewaysReply implements Serializable {
  /**
   * This class represents a single gateway element within Gateways
   */
  public class Gateway implements Serializable {
    /**
     * Both fields stay null until unpack reads a matching child tag.
     */
    private String m_ProcessingAreaCode;
    private String m_ProcessingAreaHostName;

    public Gateway() {
      m_ProcessingAreaCode = null;
      m_ProcessingAreaHostName = null;
    }

    public void reset() {
      m_ProcessingAreaCode = null;
      m_ProcessingAreaHostName = null;
    }
    
    /**
     * Reads the children of the element the parser stands on, up to its END_TAG or END_DOCUMENT.
     * reset runs first so that a reused Gateway starts empty, and if a tag is repeated, its last
     * value is kept.
     */
    public void unpack(XmlPullParser parser) throws XlException {
      try {
        reset();

        int ElementType = parser.next();

        while ((ElementType != XmlPullParser.END_DOCUMENT) && (ElementType != XmlPullParser.END_TAG)) {
          if (ElementType == XmlPullParser.START_TAG) {
            String Tag = parser.getName();

            if (Tag.equals("ProcessingAreaCode")) {
              m_ProcessingAreaCode = XlSerializationSupport.unpackAttribute(parser);
            } else if (Tag.equals("ProcessingAreaHostName")) {
              m_ProcessingAreaHostName = XlSerializationSupport.unpackAttribute(parser);
            } else {
              // Other child elements are handed to cleanupNode, and nothing from them is stored.
              XlSerializationSupport.cleanupNode(parser);
            }
          } // if (ElementType == XmlPullParser.START_TAG)
          ElementType = parser.next();
        }
      } catch (Exception ex) {
        throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
      }
    }

    public boolean isNullProcessingAreaCode() {
      return (m_ProcessingAreaCode == null);
    }

    public String getProcessingAreaCode() throws XlException {
      if (m_ProcessingAreaCode == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "ProcessingAreaCode");
      else
        return (m_ProcessingAreaCode);
    }

    public void setProcessingAreaCode(String v) {
      m_ProcessingAreaCode = v;
    }

    public void resetProcessingAreaCode() {
      m_ProcessingAreaCode = null;
    }

    public boolean isNullProcessingAreaHostName() {
      return (m_ProcessingAreaHostName == null);
    }

    public String getProcessingAreaHostName() throws XlException {
      if (m_ProcessingAreaHostName == null)
        throw new XlException(XlGenericExceptions.ElementIsNull, "ProcessingAreaHostName");
      else
        return (m_ProcessingAreaHostName);
    }

    public void setProcessingAreaHostName(String v) {
      m_ProcessingAreaHostName = v;
    }

    public void resetProcessingAreaHostName() {
      m_ProcessingAreaHostName = null;
    }
  }

  /**
   * Created in the constructor before unpack and never replaced, so getGateways never returns
   * null.
   */
  private ArrayList<Gateway> m_Gateways;

  public ApplicationControl_ObtainGatewaysReply(XmlPullParser parser) throws XlException {
    m_Gateways = new ArrayList<Gateway>();
    unpack(parser);
  }

  public void reset() {
    m_Gateways.clear();
  }

  /**
   * Only a Gateways element is read, and other top-level elements go to cleanupNode. reset runs
   * only at the start, so if Gateways appears twice, the gateways of both are appended.
   */
  public void unpack(XmlPullParser parser) throws XlException {
    try {
      reset();

      int ElementType = parser.next();

      // continue while no end of document or end tag has been reached.
      while ((ElementType != XmlPullParser.END_DOCUMENT) && (ElementType != XmlPullParser.END_TAG)) {
        if (ElementType == XmlPullParser.START_TAG) {
          String TagName = parser.getName();
          // <Gateways>
          if (TagName.equals("Gateways")) {
            int GwElementType = parser.next();

            // continue while no end of document or end tag has been reached.
            while ((GwElementType != XmlPullParser.END_DOCUMENT) && 
                   (GwElementType != XmlPullParser.END_TAG)) {
              // Each start tag inside Gateways becomes a Gateway, whatever its name.
              // Gateway.unpack runs up to that child's end tag, so the next END_TAG reaching this
              // loop closes Gateways.
              if (GwElementType == XmlPullParser.START_TAG) {
                // Gateway is an inner class, so each one is bound to this reply, and serializing a
                // Gateway carries the reply along with it.
                Gateway NewGateway = new Gateway();
                NewGateway.unpack(parser);
                m_Gateways.add(NewGateway);
              }
              GwElementType = parser.next();
            }
          } else { // if(TagName.equals("Gateways"))
            XlSerializationSupport.cleanupNode(parser);
          }
        } // if (ElementType == XmlPullParser.START_TAG)

        ElementType = parser.next();
      }
    } catch (Exception ex) {
      // An XlException from Gateway.unpack is caught here too and arrives wrapped a second time.
      throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
    }
  }

  /**
   * Returns the live list, so changes made through it alter this reply.
   */
  public ArrayList<Gateway> getGateways() {
    return (m_Gateways);
  }
}
