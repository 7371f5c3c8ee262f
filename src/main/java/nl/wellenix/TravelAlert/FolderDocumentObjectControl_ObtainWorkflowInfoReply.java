/*
 * Parses the ObtainWorkflowInfo reply from a pull parser into a list of workflow node types. Each
 * node type holds a folder document id, input and output flags, an id, an image and a name, all
 * kept as strings. The constructor calls unpack at once, so a reply object exists only after
 * parsing has succeeded. unpack walks the reply's children and descends into each
 * WorkflowNodeTypes element. It hands every start tag inside that element to a new
 * WorkflowNodeType, whose own unpack reads the named child values until it reaches its end tag.
 * Unknown elements go to cleanupNode, and any exception becomes UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_ObtainWorkflowInfoReply implements Serializable {
  // child elements
  private ArrayList<WorkflowNodeType> m_WorkflowNodeTypes = new ArrayList<WorkflowNodeType>();

  public class WorkflowNodeType implements Serializable {
    private String m_FolderDocumentId = null;
    /**
     * Both flags are kept as the raw text received and are turned into Boolean only when they are
     * read.
     */
    private String m_WorkflowNodeTypeHasInput = null;
    private String m_WorkflowNodeTypeHasOutput = null;
    private String m_WorkflowNodeTypeId = null;
    private String m_WorkflowNodeTypeImage = null;
    private String m_WorkflowNodeTypeName = null;

    public void reset() {
      m_FolderDocumentId = null;
      m_WorkflowNodeTypeHasInput = null;
      m_WorkflowNodeTypeHasOutput = null;
      m_WorkflowNodeTypeId = null;
      m_WorkflowNodeTypeImage = null;
      m_WorkflowNodeTypeName = null;
    }

    /**
     * Expects the parser to sit on this node's start tag. Each next() step reads a known child by
     * name, skips an unknown one, or ignores text. The loop ends at the first END_TAG it meets at
     * this level. That tag is this node's own closing tag, provided unpackAttribute and
     * cleanupNode leave the parser on the end tag of the child they read.
     */
    public void unpack(XmlPullParser xmlPullParser) throws XlException {
      try {
        // Clearing first means values from an earlier unpack do not survive into this one when a
        // child is absent.
        reset();
        int r;
        do {
          r = xmlPullParser.next();
          // After next(), the event type equals r. Only START_TAG is handled, so whitespace text
          // between children simply falls through.
          int type = xmlPullParser.getEventType();
          switch (type)  {
            case XmlPullParser.START_TAG:
              // If the same child name appears twice, the later value overwrites the earlier one.
              String name = xmlPullParser.getName();

              // FolderDocumentId
              if (name.equals("FolderDocumentId")) {
                m_FolderDocumentId = XlSerializationSupport.unpackAttribute(xmlPullParser);

              // WorkflowNodeTypeHasInput
              } else if (name.equals("WorkflowNodeTypeHasInput")) {
                m_WorkflowNodeTypeHasInput = XlSerializationSupport.unpackAttribute(xmlPullParser);

              // WorkflowNodeTypeHasOutput
              } else if (name.equals("WorkflowNodeTypeHasOutput")) {
                m_WorkflowNodeTypeHasOutput = XlSerializationSupport.unpackAttribute(xmlPullParser);

              // WorkflowNodeTypeId
              } else if (name.equals("WorkflowNodeTypeId")) {
                m_WorkflowNodeTypeId = XlSerializationSupport.unpackAttribute(xmlPullParser);

              // WorkflowNodeTypeImage
              } else if (name.equals("WorkflowNodeTypeImage")) {
                m_WorkflowNodeTypeImage = XlSerializationSupport.unpackAttribute(xmlPullParser);

              // WorkflowNodeTypeName
              } else if (name.equals("WorkflowNodeTypeName")) {
                m_WorkflowNodeTypeName = XlSerializationSupport.unpackAttribute(xmlPullParser);

              // Skip this node
              }  else {
                XlSerializationSupport.cleanupNode(xmlPullParser);
              }
          }
        } while((r!=XmlPullParser.END_DOCUMENT) && (r!=XmlPullParser.END_TAG));
      } catch (Exception e) {
        throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }


    // FolderDocumentId

    public boolean isNullFolderDocumentId() {
      return (m_FolderDocumentId==null);
    }

    public String getFolderDocumentId() throws XlException {
      if (m_FolderDocumentId != null) {
        return m_FolderDocumentId;
      } else {
        throw new XlException(XlGenericExceptions.ElementIsNull, "FolderDocumentId");
      }
    }

    public void setFolderDocumentId(String value) {
      m_FolderDocumentId = value;
    }

    public void resetFolderDocumentId() {
      m_FolderDocumentId = null;
    }

    // WorkflowNodeTypeHasInput

    public boolean isNullWorkflowNodeTypeHasInput() {
      return (m_WorkflowNodeTypeHasInput==null);
    }

    public Boolean getWorkflowNodeTypeHasInput() throws XlException {
      if (m_WorkflowNodeTypeHasInput != null) {
        // Boolean(String) gives true only for "true" in any letter case. Any other text, such as
        // "1" or "yes", reads as false.
        return new Boolean(m_WorkflowNodeTypeHasInput);
      } else {
        throw new XlException(XlGenericExceptions.ElementIsNull, "WorkflowNodeTypeHasInput");
      }
    }

    public void setWorkflowNodeTypeHasInput(Boolean value) {
      // Stores "true" or "false". A null argument throws NullPointerException here, so clear the
      // flag with resetWorkflowNodeTypeHasInput instead.
      m_WorkflowNodeTypeHasInput = value.toString();
    }

    public void resetWorkflowNodeTypeHasInput() {
      m_WorkflowNodeTypeHasInput = null;
    }

    // WorkflowNodeTypeHasOutput

    public boolean isNullWorkflowNodeTypeHasOutput() {
      return (m_WorkflowNodeTypeHasOutput==null);
    }

    public Boolean getWorkflowNodeTypeHasOutput() throws XlException {
      if (m_WorkflowNodeTypeHasOutput != null) {
        return new Boolean(m_WorkflowNodeTypeHasOutput);
      } else {
        throw new XlException(XlGenericExceptions.ElementIsNull, "WorkflowNodeTypeHasOutput");
      }
    }

    public void setWorkflowNodeTypeHasOutput(Boolean value) {
      m_WorkflowNodeTypeHasOutput = value.toString();
    }

    public void resetWorkflowNodeTypeHasOutput() {
      m_WorkflowNodeTypeHasOutput = null;
    }

    // WorkflowNodeTypeId

    public boolean isNullWorkflowNodeTypeId() {
      return (m_WorkflowNodeTypeId==null);
    }

    public String getWorkflowNodeTypeId() throws XlException {
      if (m_WorkflowNodeTypeId != null) {
        return m_WorkflowNodeTypeId;
      } else {
        throw new XlException(XlGenericExceptions.ElementIsNull, "WorkflowNodeTypeId");
      }
    }

    public void setWorkflowNodeTypeId(String value) {
      m_WorkflowNodeTypeId = value;
    }

    public void resetWorkflowNodeTypeId() {
      m_WorkflowNodeTypeId = null;
    }

    // WorkflowNodeTypeImage

    public boolean isNullWorkflowNodeTypeImage() {
      return (m_WorkflowNodeTypeImage==null);
    }

    public String getWorkflowNodeTypeImage() throws XlException {
      if (m_WorkflowNodeTypeImage != null) {
        return m_WorkflowNodeTypeImage;
      } else {
        throw new XlException(XlGenericExceptions.ElementIsNull, "WorkflowNodeTypeImage");
      }
    }

    public void setWorkflowNodeTypeImage(String value) {
      m_WorkflowNodeTypeImage = value;
    }

    public void resetWorkflowNodeTypeImage() {
      m_WorkflowNodeTypeImage = null;
    }

    // WorkflowNodeTypeName

    public boolean isNullWorkflowNodeTypeName() {
      return (m_WorkflowNodeTypeName==null);
    }

    public String getWorkflowNodeTypeName() throws XlException {
      if (m_WorkflowNodeTypeName != null) {
        return m_WorkflowNodeTypeName;
      } else {
        throw new XlException(XlGenericExceptions.ElementIsNull, "WorkflowNodeTypeName");
      }
    }

    public void setWorkflowNodeTypeName(String value) {
      m_WorkflowNodeTypeName = value;
    }

    public void resetWorkflowNodeTypeName() {
      m_WorkflowNodeTypeName = null;
    }

  }

  public FolderDocumentObjectControl_ObtainWorkflowInfoReply(XmlPullParser xmlPullParser) throws XlException {
    unpack(xmlPullParser);
  }

  public void reset() {
    m_WorkflowNodeTypes.clear();
  }

  /**
   * Example, assuming the parser sits on the reply's root start tag <R> and the body is
   * <R><WorkflowNodeTypes><A/><B/></WorkflowNodeTypes></R>. next() yields WorkflowNodeTypes. The
   * inner loop turns A and B into two WorkflowNodeType entries and stops at </WorkflowNodeTypes>.
   * The next outer next() reaches </R> and the loop ends.
   */
  public void unpack(XmlPullParser xmlPullParser) throws XlException {
    try {
      reset();
      int r;
      do {
        r = xmlPullParser.next();
        int type = xmlPullParser.getEventType();
        switch (type)  {
          case XmlPullParser.START_TAG:
            // WorkflowNodeTypes
            if (xmlPullParser.getName().equals("WorkflowNodeTypes")) {
              // Repeated WorkflowNodeTypes elements are all read, and each one appends to the same
              // list.
              int r2;
              do  {
                r2 = xmlPullParser.next();
                int type2 = xmlPullParser.getEventType();
                switch (type2) {
                  // Any start tag inside WorkflowNodeTypes becomes a node type whatever its name,
                  // because nothing at this level is skipped.
                  case XmlPullParser.START_TAG:
                    // WorkflowNodeTypes
                    FolderDocumentObjectControl_ObtainWorkflowInfoReply.WorkflowNodeType nodeType = new FolderDocumentObjectControl_ObtainWorkflowInfoReply.WorkflowNodeType();
                    nodeType.unpack(xmlPullParser);
                    m_WorkflowNodeTypes.add(nodeType);
                    break;
                }
              } while((r2!=XmlPullParser.END_DOCUMENT) && (r2!=XmlPullParser.END_TAG));

            // Skip this node
            } else {
              XlSerializationSupport.cleanupNode(xmlPullParser);
            }
        }
      } while((r!=XmlPullParser.END_DOCUMENT) && (r!=XmlPullParser.END_TAG));
    } catch (Exception e) {
      // Exceptions from the nested WorkflowNodeType unpack are already XlException, but they are
      // wrapped again here.
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
    }
  }


  // WorkflowNodeTypes
  public ArrayList<WorkflowNodeType> getWorkflowNodeTypes() {
    // Returns the live list, not a copy. Any later call to unpack clears it before refilling.
    return m_WorkflowNodeTypes;
  }



}
