/*
 * Reads a kanban board item query reply from an XML pull parser and holds it: a row count, a
 * read-only flag, a list of functions and a list of board items. Each board item carries its own
 * property values, class lists, functions and tags. The constructor calls unpack, which clears all
 * state and then walks the parser events. Each child element is matched by name and goes either to
 * a string field, through XlSerializationSupport.unpackAttribute, or to a nested object whose own
 * unpack reads that subtree. Every scalar is kept as the raw message text, and the typed getters
 * convert it on each call. A getter throws XlException with ElementIsNull when its value is
 * absent, so callers test the matching isNull method first.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * The parser handed in must be positioned on the reply element's start tag. Parsing stops on that
 * element's end tag and leaves the parser there, so the caller can keep reading whatever follows.
 */
public class FolderDocumentObjectControl_QueryKanbanBoardItemsReply implements Serializable
{
    /**
     * Raw text of the row count. Null means the element did not appear, and getAvailableRowCount
     * parses this text as a Long on each call.
     */
    private String                 m_AvailableRowCount                 = null;
    /**
     * Functions listed at reply level, in message order. The getter hands out this same list
     * object, and reset clears it in place.
     */
    private ArrayList<FolderDocumentObjectFunction> m_FolderDocumentObjectFunctions = new ArrayList<FolderDocumentObjectFunction>();
    /**
     * Raw text of the reply-level read-only flag. getIsReadOnly turns it into a Boolean only when
     * asked.
     */
    private String                 m_IsReadOnly                        = null;
    /**
     * Board items in the order their elements appear inside the KanbanBoardItems wrapper.
     */
    private ArrayList<KanbanBoardItem> m_KanbanBoardItems              = new ArrayList<KanbanBoardItem>();

    /**
     * One board item. It is a non-static inner class, so each instance keeps a reference to the
     * reply that created it, and serializing an item also serializes that enclosing reply.
     */
    public class KanbanBoardItem implements Serializable
    {
        /**
         * Property values of this item. Each entry may hold further nested values of its own.
         */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
        private ArrayList<FolderDocumentObjectClassList> m_FolderDocumentObjectClassLists = new ArrayList<FolderDocumentObjectClassList>();
        private ArrayList<FolderDocumentObjectFunction> m_FolderDocumentObjectFunctions = new ArrayList<FolderDocumentObjectFunction>();
        private String                 m_IsReadOnly                        = null;
        /**
         * Colour kept as message text. getKanbanBoardItemColor parses it as a Long and does not
         * interpret the number further.
         */
        private String                 m_KanbanBoardItemColor              = null;
        private String                 m_KanbanBoardItemId                 = null;
        private String                 m_KanbanBoardItemName               = null;
        private String                 m_KanbanBoardItemNumber             = null;
        /**
         * Sequence number kept as text and parsed to a Long only when read.
         */
        private String                 m_KanbanBoardItemSequenceNumber     = null;
        private ArrayList<KanbanBoardItemTag> m_KanbanBoardItemTags        = new ArrayList<KanbanBoardItemTag>();
        private String                 m_KanbanBoardStateId                = null;

        /**
         * Lists are cleared in place rather than replaced. A list a caller already obtained from a
         * getter therefore becomes empty too, and is refilled by the next unpack.
         */
        public void reset()
        {
            m_DocumentPropertyValues.clear();
            m_FolderDocumentObjectClassLists.clear();
            m_FolderDocumentObjectFunctions.clear();
            m_IsReadOnly = null;
            m_KanbanBoardItemColor = null;
            m_KanbanBoardItemId = null;
            m_KanbanBoardItemName = null;
            m_KanbanBoardItemNumber = null;
            m_KanbanBoardItemSequenceNumber = null;
            m_KanbanBoardItemTags.clear();
            m_KanbanBoardStateId = null;
        }

        /**
         * Fills this item from the parser, which must be positioned on the item's start tag. On
         * return the parser sits on the item's end tag, which is what lets the caller's list loop
         * move on with a single next().
         */
        public void unpack(XmlPullParser sXML) throws XlException
        {
            try
            {
                // Clearing first means an item reused for a second element keeps no values or list
                // entries from the first one. Without it, the lists would grow across calls.
                this.reset();
                // The first next() steps past the item's own start tag into its content.
                int iEvent = sXML.next();
                // The loop ends at the first END_TAG seen at this depth, which is the item's
                // closing tag. This works only because every branch below consumes its whole child
                // element. On END_DOCUMENT, from truncated input, the loop simply stops and leaves
                // a partly filled item without raising an error.
                while(iEvent != XmlPullParser.END_DOCUMENT && iEvent != XmlPullParser.END_TAG)
                {
                    // Text, whitespace and any other non-start events between child elements are
                    // ignored.
                    if(iEvent == XmlPullParser.START_TAG)
                    {
                        String sTag = sXML.getName();
                        // This is a wrapper element. Every start tag directly inside it becomes a
                        // DocumentPropertyValue, whatever its name. For example, a wrapper holding
                        // two child elements adds two entries, and the inner loop stops on the
                        // wrapper's end tag.
                        if(sTag.equals("DocumentPropertyValues"))
                        {
                            int iEvent2 = sXML.next();
                            while(iEvent2 != XmlPullParser.END_DOCUMENT && iEvent2 != XmlPullParser.END_TAG)
                            {
                                if (iEvent2 == XmlPullParser.START_TAG)
                                {
                                    DocumentPropertyValue documentPropertyValue = new DocumentPropertyValue();
                                    // The child's unpack reads up to and including its own end
                                    // tag, so the next() that follows moves to the next sibling or
                                    // to the wrapper's end tag.
                                    documentPropertyValue.unpack(sXML);
                                    m_DocumentPropertyValues.add(documentPropertyValue);
                                }
                                iEvent2 = sXML.next();
                            }
                        }
                        else if(sTag.equals("FolderDocumentObjectClassLists"))
                        {
                            // Same wrapper pattern for class lists. If the wrapper appears twice,
                            // both sets are appended to the one list, because reset ran only at
                            // the start.
                            int iEvent2 = sXML.next();
                            while(iEvent2 != XmlPullParser.END_DOCUMENT && iEvent2 != XmlPullParser.END_TAG)
                            {
                                if (iEvent2 == XmlPullParser.START_TAG)
                                {
                                    FolderDocumentObjectClassList folderDocumentObjectClassList = new FolderDocumentObjectClassList();
                                    folderDocumentObjectClassList.unpack(sXML);
                                    m_FolderDocumentObjectClassLists.add(folderDocumentObjectClassList);
                                }
                                iEvent2 = sXML.next();
                            }
                        }
                        else if(sTag.equals("FolderDocumentObjectFunctions"))
                        {
                            // Same wrapper pattern for this item's own functions. This list is
                            // separate from the reply-level function list, even though the element
                            // name is the same.
                            int iEvent2 = sXML.next();
                            while(iEvent2 != XmlPullParser.END_DOCUMENT && iEvent2 != XmlPullParser.END_TAG)
                            {
                                if (iEvent2 == XmlPullParser.START_TAG)
                                {
                                    FolderDocumentObjectFunction folderDocumentObjectFunction = new FolderDocumentObjectFunction();
                                    folderDocumentObjectFunction.unpack(sXML);
                                    m_FolderDocumentObjectFunctions.add(folderDocumentObjectFunction);
                                }
                                iEvent2 = sXML.next();
                            }
                        }
                        else if(sTag.equals("IsReadOnly"))
                        {
                            // The loop depends on unpackAttribute leaving the parser on this
                            // element's end tag; otherwise that end tag would end the item early.
                            // A repeated element overwrites the earlier value.
                            m_IsReadOnly = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemColor"))
                        {
                            m_KanbanBoardItemColor = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemId"))
                        {
                            m_KanbanBoardItemId = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemName"))
                        {
                            m_KanbanBoardItemName = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemNumber"))
                        {
                            m_KanbanBoardItemNumber = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemSequenceNumber"))
                        {
                            m_KanbanBoardItemSequenceNumber = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemTags"))
                        {
                            // Tags are gathered the same way. Each start tag inside the wrapper
                            // becomes one KanbanBoardItemTag, kept in message order.
                            int iEvent2 = sXML.next();
                            while(iEvent2 != XmlPullParser.END_DOCUMENT && iEvent2 != XmlPullParser.END_TAG)
                            {
                                if (iEvent2 == XmlPullParser.START_TAG)
                                {
                                    KanbanBoardItemTag kanbanBoardItemTag = new KanbanBoardItemTag();
                                    kanbanBoardItemTag.unpack(sXML);
                                    m_KanbanBoardItemTags.add(kanbanBoardItemTag);
                                }
                                iEvent2 = sXML.next();
                            }
                        }
                        else if(sTag.equals("KanbanBoardStateId"))
                        {
                            m_KanbanBoardStateId = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else
                        {
                            // Unknown elements are passed to cleanupNode so their whole subtree is
                            // consumed. This keeps the loop's depth in step and lets new elements
                            // in the message be ignored instead of breaking parsing.
                            XlSerializationSupport.cleanupNode(sXML);
                        }
                    }
                    iEvent = sXML.next();
                }
            }
        catch(Exception e)
            {
                // Any Exception raised while reading, whether from the parser or from a child's
                // unpack, is rethrown as UnpackingFailed. The item keeps whatever was filled
                // before the failure, and the parser is left partway through the element.
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        /**
         * Returns the live list rather than a copy. Additions or removals by the caller change
         * this item.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            return(m_DocumentPropertyValues);
        }

        public ArrayList<FolderDocumentObjectClassList> getFolderDocumentObjectClassLists()
        {
            return(m_FolderDocumentObjectClassLists);
        }

        public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions()
        {
            return(m_FolderDocumentObjectFunctions);
        }

        /**
         * Lets callers test for absence without catching the XlException the getter throws.
         */
        public boolean isNullIsReadOnly()
        {
            return(m_IsReadOnly == null);
        }

        /**
         * new Boolean(String) gives true only for "true" in any letter case. So "TRUE" yields
         * true, while "yes" or "1" yield false rather than an error.
         */
        public Boolean getIsReadOnly() throws XlException
        {
            if(m_IsReadOnly == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"IsReadOnly");
            }
            return(new Boolean(m_IsReadOnly));
        }

        /**
         * Stores "true" or "false". A null argument throws NullPointerException from toString, so
         * use resetIsReadOnly to clear the value.
         */
        public void setIsReadOnly(Boolean IsReadOnly)
        {
            m_IsReadOnly = IsReadOnly.toString();
        }

        public void resetIsReadOnly()
        {
            m_IsReadOnly = null;
        }

        public boolean isNullKanbanBoardItemColor()
        {
            return(m_KanbanBoardItemColor == null);
        }

        /**
         * Parses the stored text on every call, so "42" yields 42. Non-numeric text throws
         * NumberFormatException, which is unchecked and is not wrapped in XlException.
         */
        public Long getKanbanBoardItemColor() throws XlException
        {
            if(m_KanbanBoardItemColor == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemColor");
            }
            return(new Long(m_KanbanBoardItemColor));
        }

        /**
         * Stores the decimal text of the value. A null argument throws NullPointerException rather
         * than clearing the field.
         */
        public void setKanbanBoardItemColor(Long KanbanBoardItemColor)
        {
            m_KanbanBoardItemColor = KanbanBoardItemColor.toString();
        }

        public void resetKanbanBoardItemColor()
        {
            m_KanbanBoardItemColor = null;
        }

        public boolean isNullKanbanBoardItemId()
        {
            return(m_KanbanBoardItemId == null);
        }

        /**
         * Returns the text exactly as it was read or set, with no conversion.
         */
        public String getKanbanBoardItemId() throws XlException
        {
            if(m_KanbanBoardItemId == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemId");
            }
            return(m_KanbanBoardItemId);
        }

        /**
         * Accepts null, which has the same effect as resetKanbanBoardItemId; the getter then
         * throws ElementIsNull.
         */
        public void setKanbanBoardItemId(String KanbanBoardItemId)
        {
            m_KanbanBoardItemId = KanbanBoardItemId;
        }

        public void resetKanbanBoardItemId()
        {
            m_KanbanBoardItemId = null;
        }

        public boolean isNullKanbanBoardItemName()
        {
            return(m_KanbanBoardItemName == null);
        }

        public String getKanbanBoardItemName() throws XlException
        {
            if(m_KanbanBoardItemName == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemName");
            }
            return(m_KanbanBoardItemName);
        }

        public void setKanbanBoardItemName(String KanbanBoardItemName)
        {
            m_KanbanBoardItemName = KanbanBoardItemName;
        }

        public void resetKanbanBoardItemName()
        {
            m_KanbanBoardItemName = null;
        }

        public boolean isNullKanbanBoardItemNumber()
        {
            return(m_KanbanBoardItemNumber == null);
        }

        /**
         * Parsed like the colour: the text "7" yields 7, and malformed text throws
         * NumberFormatException straight to the caller.
         */
        public Long getKanbanBoardItemNumber() throws XlException
        {
            if(m_KanbanBoardItemNumber == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemNumber");
            }
            return(new Long(m_KanbanBoardItemNumber));
        }

        public void setKanbanBoardItemNumber(Long KanbanBoardItemNumber)
        {
            m_KanbanBoardItemNumber = KanbanBoardItemNumber.toString();
        }

        public void resetKanbanBoardItemNumber()
        {
            m_KanbanBoardItemNumber = null;
        }

        public boolean isNullKanbanBoardItemSequenceNumber()
        {
            return(m_KanbanBoardItemSequenceNumber == null);
        }

        /**
         * Parsed as a Long on each read. Sorting items by this value is left to the caller; unpack
         * keeps message order.
         */
        public Long getKanbanBoardItemSequenceNumber() throws XlException
        {
            if(m_KanbanBoardItemSequenceNumber == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemSequenceNumber");
            }
            return(new Long(m_KanbanBoardItemSequenceNumber));
        }

        public void setKanbanBoardItemSequenceNumber(Long KanbanBoardItemSequenceNumber)
        {
            m_KanbanBoardItemSequenceNumber = KanbanBoardItemSequenceNumber.toString();
        }

        public void resetKanbanBoardItemSequenceNumber()
        {
            m_KanbanBoardItemSequenceNumber = null;
        }

        /**
         * Returns the live tag list, which reset and unpack clear and refill.
         */
        public ArrayList<KanbanBoardItemTag> getKanbanBoardItemTags()
        {
            return(m_KanbanBoardItemTags);
        }

        public boolean isNullKanbanBoardStateId()
        {
            return(m_KanbanBoardStateId == null);
        }

        /**
         * Returns the raw state id text, or throws ElementIsNull when the message had no such
         * element.
         */
        public String getKanbanBoardStateId() throws XlException
        {
            if(m_KanbanBoardStateId == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardStateId");
            }
            return(m_KanbanBoardStateId);
        }

        public void setKanbanBoardStateId(String KanbanBoardStateId)
        {
            m_KanbanBoardStateId = KanbanBoardStateId;
        }

        public void resetKanbanBoardStateId()
        {
            m_KanbanBoardStateId = null;
        }
    }

    /**
     * One tag shown on a board item. All seven fields are kept as text; display mode and position
     * are converted through their own types' fromString when read.
     */
    public class KanbanBoardItemTag implements Serializable
    {
        private String                 m_KanbanBoardItemTagBackgroundColor = null;
        private String                 m_KanbanBoardItemTagDisplayMode     = null;
        private String                 m_KanbanBoardItemTagId              = null;
        private String                 m_KanbanBoardItemTagImage           = null;
        private String                 m_KanbanBoardItemTagName            = null;
        private String                 m_KanbanBoardItemTagPosition        = null;
        private String                 m_KanbanBoardItemTagText            = null;

        public void reset()
        {
            m_KanbanBoardItemTagBackgroundColor = null;
            m_KanbanBoardItemTagDisplayMode = null;
            m_KanbanBoardItemTagId = null;
            m_KanbanBoardItemTagImage = null;
            m_KanbanBoardItemTagName = null;
            m_KanbanBoardItemTagPosition = null;
            m_KanbanBoardItemTagText = null;
        }

        /**
         * Follows the same parse contract as the item: it starts on the tag's start tag and ends
         * on its end tag. No child here is a list, so each element is either stored as text or
         * skipped.
         */
        public void unpack(XmlPullParser sXML) throws XlException
        {
            try
            {
                this.reset();
                int iEvent = sXML.next();
                while(iEvent != XmlPullParser.END_DOCUMENT && iEvent != XmlPullParser.END_TAG)
                {
                    if(iEvent == XmlPullParser.START_TAG)
                    {
                        String sTag = sXML.getName();
                        if(sTag.equals("KanbanBoardItemTagBackgroundColor"))
                        {
                            m_KanbanBoardItemTagBackgroundColor = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemTagDisplayMode"))
                        {
                            m_KanbanBoardItemTagDisplayMode = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemTagId"))
                        {
                            m_KanbanBoardItemTagId = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemTagImage"))
                        {
                            m_KanbanBoardItemTagImage = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemTagName"))
                        {
                            m_KanbanBoardItemTagName = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemTagPosition"))
                        {
                            m_KanbanBoardItemTagPosition = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("KanbanBoardItemTagText"))
                        {
                            m_KanbanBoardItemTagText = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else
                        {
                            // Skips elements this class does not know, consuming their subtree so
                            // that the next END_TAG seen is the tag's own closing tag.
                            XlSerializationSupport.cleanupNode(sXML);
                        }
                    }
                    iEvent = sXML.next();
                }
            }
        catch(Exception e)
            {
                // Wraps any failure as UnpackingFailed. Fields read before the failure stay set.
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullKanbanBoardItemTagBackgroundColor()
        {
            return(m_KanbanBoardItemTagBackgroundColor == null);
        }

        /**
         * Parsed as a Long on each call. The number is returned as is, without interpretation.
         */
        public Long getKanbanBoardItemTagBackgroundColor() throws XlException
        {
            if(m_KanbanBoardItemTagBackgroundColor == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemTagBackgroundColor");
            }
            return(new Long(m_KanbanBoardItemTagBackgroundColor));
        }

        public void setKanbanBoardItemTagBackgroundColor(Long KanbanBoardItemTagBackgroundColor)
        {
            m_KanbanBoardItemTagBackgroundColor = KanbanBoardItemTagBackgroundColor.toString();
        }

        public void resetKanbanBoardItemTagBackgroundColor()
        {
            m_KanbanBoardItemTagBackgroundColor = null;
        }

        public boolean isNullKanbanBoardItemTagDisplayMode()
        {
            return(m_KanbanBoardItemTagDisplayMode == null);
        }

        /**
         * Hands the stored text to KanbanBoardItemTagDisplayMode.fromString. What happens with
         * text that type does not recognise depends on that type.
         */
        public KanbanBoardItemTagDisplayMode getKanbanBoardItemTagDisplayMode() throws XlException
        {
            if(m_KanbanBoardItemTagDisplayMode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemTagDisplayMode");
            }
            return(KanbanBoardItemTagDisplayMode.fromString(m_KanbanBoardItemTagDisplayMode));
        }

        /**
         * Stores the string form of getValue(), so the getter later passes that same string to
         * fromString. A null argument throws NullPointerException.
         */
        public void setKanbanBoardItemTagDisplayMode(KanbanBoardItemTagDisplayMode KanbanBoardItemTagDisplayMode)
        {
            m_KanbanBoardItemTagDisplayMode = KanbanBoardItemTagDisplayMode.getValue().toString();
        }

        public void resetKanbanBoardItemTagDisplayMode()
        {
            m_KanbanBoardItemTagDisplayMode = null;
        }

        public boolean isNullKanbanBoardItemTagId()
        {
            return(m_KanbanBoardItemTagId == null);
        }

        public String getKanbanBoardItemTagId() throws XlException
        {
            if(m_KanbanBoardItemTagId == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemTagId");
            }
            return(m_KanbanBoardItemTagId);
        }

        public void setKanbanBoardItemTagId(String KanbanBoardItemTagId)
        {
            m_KanbanBoardItemTagId = KanbanBoardItemTagId;
        }

        public void resetKanbanBoardItemTagId()
        {
            m_KanbanBoardItemTagId = null;
        }

        public boolean isNullKanbanBoardItemTagImage()
        {
            return(m_KanbanBoardItemTagImage == null);
        }

        public String getKanbanBoardItemTagImage() throws XlException
        {
            if(m_KanbanBoardItemTagImage == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemTagImage");
            }
            return(m_KanbanBoardItemTagImage);
        }

        public void setKanbanBoardItemTagImage(String KanbanBoardItemTagImage)
        {
            m_KanbanBoardItemTagImage = KanbanBoardItemTagImage;
        }

        public void resetKanbanBoardItemTagImage()
        {
            m_KanbanBoardItemTagImage = null;
        }

        public boolean isNullKanbanBoardItemTagName()
        {
            return(m_KanbanBoardItemTagName == null);
        }

        public String getKanbanBoardItemTagName() throws XlException
        {
            if(m_KanbanBoardItemTagName == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemTagName");
            }
            return(m_KanbanBoardItemTagName);
        }

        public void setKanbanBoardItemTagName(String KanbanBoardItemTagName)
        {
            m_KanbanBoardItemTagName = KanbanBoardItemTagName;
        }

        public void resetKanbanBoardItemTagName()
        {
            m_KanbanBoardItemTagName = null;
        }

        public boolean isNullKanbanBoardItemTagPosition()
        {
            return(m_KanbanBoardItemTagPosition == null);
        }

        /**
         * Converts the stored text through KanbanBoardItemTagPosition.fromString on every call,
         * and throws ElementIsNull when absent.
         */
        public KanbanBoardItemTagPosition getKanbanBoardItemTagPosition() throws XlException
        {
            if(m_KanbanBoardItemTagPosition == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemTagPosition");
            }
            return(KanbanBoardItemTagPosition.fromString(m_KanbanBoardItemTagPosition));
        }

        /**
         * Stores getValue() as text. Clearing the field requires resetKanbanBoardItemTagPosition,
         * since a null argument throws NullPointerException.
         */
        public void setKanbanBoardItemTagPosition(KanbanBoardItemTagPosition KanbanBoardItemTagPosition)
        {
            m_KanbanBoardItemTagPosition = KanbanBoardItemTagPosition.getValue().toString();
        }

        public void resetKanbanBoardItemTagPosition()
        {
            m_KanbanBoardItemTagPosition = null;
        }

        public boolean isNullKanbanBoardItemTagText()
        {
            return(m_KanbanBoardItemTagText == null);
        }

        public String getKanbanBoardItemTagText() throws XlException
        {
            if(m_KanbanBoardItemTagText == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"KanbanBoardItemTagText");
            }
            return(m_KanbanBoardItemTagText);
        }

        public void setKanbanBoardItemTagText(String KanbanBoardItemTagText)
        {
            m_KanbanBoardItemTagText = KanbanBoardItemTagText;
        }

        public void resetKanbanBoardItemTagText()
        {
            m_KanbanBoardItemTagText = null;
        }
    }

    /**
     * A class list entry on a board item: an id plus a display mode held as text.
     */
    public class FolderDocumentObjectClassList implements Serializable
    {
        private String                 m_FolderDocumentClassListId         = null;
        private String                 m_FolderDocumentObjectClassListDisplayMode = null;

        public void reset()
        {
            m_FolderDocumentClassListId = null;
            m_FolderDocumentObjectClassListDisplayMode = null;
        }

        /**
         * Reads its two known elements and skips anything else. It starts on the entry's start tag
         * and returns on its end tag, as the enclosing list loop expects.
         */
        public void unpack(XmlPullParser sXML) throws XlException
        {
            try
            {
                this.reset();
                int iEvent = sXML.next();
                while(iEvent != XmlPullParser.END_DOCUMENT && iEvent != XmlPullParser.END_TAG)
                {
                    if(iEvent == XmlPullParser.START_TAG)
                    {
                        String sTag = sXML.getName();
                        if(sTag.equals("FolderDocumentClassListId"))
                        {
                            m_FolderDocumentClassListId = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("FolderDocumentObjectClassListDisplayMode"))
                        {
                            m_FolderDocumentObjectClassListDisplayMode = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else
                        {
                            XlSerializationSupport.cleanupNode(sXML);
                        }
                    }
                    iEvent = sXML.next();
                }
            }
        catch(Exception e)
            {
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullFolderDocumentClassListId()
        {
            return(m_FolderDocumentClassListId == null);
        }

        public String getFolderDocumentClassListId() throws XlException
        {
            if(m_FolderDocumentClassListId == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentClassListId");
            }
            return(m_FolderDocumentClassListId);
        }

        public void setFolderDocumentClassListId(String FolderDocumentClassListId)
        {
            m_FolderDocumentClassListId = FolderDocumentClassListId;
        }

        public void resetFolderDocumentClassListId()
        {
            m_FolderDocumentClassListId = null;
        }

        public boolean isNullFolderDocumentObjectClassListDisplayMode()
        {
            return(m_FolderDocumentObjectClassListDisplayMode == null);
        }

        /**
         * Passes the stored text to FolderDocumentObjectClassListDisplayMode.fromString; the
         * result for unknown text depends on that type.
         */
        public FolderDocumentObjectClassListDisplayMode getFolderDocumentObjectClassListDisplayMode() throws XlException
        {
            if(m_FolderDocumentObjectClassListDisplayMode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentObjectClassListDisplayMode");
            }
            return(FolderDocumentObjectClassListDisplayMode.fromString(m_FolderDocumentObjectClassListDisplayMode));
        }

        /**
         * Stores the text of getValue(). A null argument throws NullPointerException.
         */
        public void setFolderDocumentObjectClassListDisplayMode(FolderDocumentObjectClassListDisplayMode FolderDocumentObjectClassListDisplayMode)
        {
            m_FolderDocumentObjectClassListDisplayMode = FolderDocumentObjectClassListDisplayMode.getValue().toString();
        }

        public void resetFolderDocumentObjectClassListDisplayMode()
        {
            m_FolderDocumentObjectClassListDisplayMode = null;
        }
    }

    /**
     * One function entry. This class fills both the reply-level function list and each item's
     * function list, so a change here affects both.
     */
    public class FolderDocumentObjectFunction implements Serializable
    {
        private String                 m_DocumentClassFunctionId           = null;
        private String                 m_FolderDocumentId                  = null;
        private String                 m_FolderDocumentObjectFunctionDisplayMode = null;
        private String                 m_FolderDocumentObjectFunctionSessionId = null;

        public void reset()
        {
            m_DocumentClassFunctionId = null;
            m_FolderDocumentId = null;
            m_FolderDocumentObjectFunctionDisplayMode = null;
            m_FolderDocumentObjectFunctionSessionId = null;
        }

        /**
         * Same contract as the other nested readers. Its four known elements are stored as text,
         * and any other element is skipped through cleanupNode.
         */
        public void unpack(XmlPullParser sXML) throws XlException
        {
            try
            {
                this.reset();
                int iEvent = sXML.next();
                while(iEvent != XmlPullParser.END_DOCUMENT && iEvent != XmlPullParser.END_TAG)
                {
                    if(iEvent == XmlPullParser.START_TAG)
                    {
                        String sTag = sXML.getName();
                        if(sTag.equals("DocumentClassFunctionId"))
                        {
                            m_DocumentClassFunctionId = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("FolderDocumentId"))
                        {
                            m_FolderDocumentId = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("FolderDocumentObjectFunctionDisplayMode"))
                        {
                            m_FolderDocumentObjectFunctionDisplayMode = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("FolderDocumentObjectFunctionSessionId"))
                        {
                            m_FolderDocumentObjectFunctionSessionId = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else
                        {
                            XlSerializationSupport.cleanupNode(sXML);
                        }
                    }
                    iEvent = sXML.next();
                }
            }
        catch(Exception e)
            {
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullDocumentClassFunctionId()
        {
            return(m_DocumentClassFunctionId == null);
        }

        public String getDocumentClassFunctionId() throws XlException
        {
            if(m_DocumentClassFunctionId == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentClassFunctionId");
            }
            return(m_DocumentClassFunctionId);
        }

        public void setDocumentClassFunctionId(String DocumentClassFunctionId)
        {
            m_DocumentClassFunctionId = DocumentClassFunctionId;
        }

        public void resetDocumentClassFunctionId()
        {
            m_DocumentClassFunctionId = null;
        }

        public boolean isNullFolderDocumentId()
        {
            return(m_FolderDocumentId == null);
        }

        public String getFolderDocumentId() throws XlException
        {
            if(m_FolderDocumentId == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentId");
            }
            return(m_FolderDocumentId);
        }

        public void setFolderDocumentId(String FolderDocumentId)
        {
            m_FolderDocumentId = FolderDocumentId;
        }

        public void resetFolderDocumentId()
        {
            m_FolderDocumentId = null;
        }

        public boolean isNullFolderDocumentObjectFunctionDisplayMode()
        {
            return(m_FolderDocumentObjectFunctionDisplayMode == null);
        }

        /**
         * The display mode text goes through FolderDocumentObjectFunctionDisplayMode.fromString on
         * each call.
         */
        public FolderDocumentObjectFunctionDisplayMode getFolderDocumentObjectFunctionDisplayMode() throws XlException
        {
            if(m_FolderDocumentObjectFunctionDisplayMode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentObjectFunctionDisplayMode");
            }
            return(FolderDocumentObjectFunctionDisplayMode.fromString(m_FolderDocumentObjectFunctionDisplayMode));
        }

        /**
         * Stores the text of getValue(). Pass nothing null here; use the reset method instead.
         */
        public void setFolderDocumentObjectFunctionDisplayMode(FolderDocumentObjectFunctionDisplayMode FolderDocumentObjectFunctionDisplayMode)
        {
            m_FolderDocumentObjectFunctionDisplayMode = FolderDocumentObjectFunctionDisplayMode.getValue().toString();
        }

        public void resetFolderDocumentObjectFunctionDisplayMode()
        {
            m_FolderDocumentObjectFunctionDisplayMode = null;
        }

        public boolean isNullFolderDocumentObjectFunctionSessionId()
        {
            return(m_FolderDocumentObjectFunctionSessionId == null);
        }

        public String getFolderDocumentObjectFunctionSessionId() throws XlException
        {
            if(m_FolderDocumentObjectFunctionSessionId == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"FolderDocumentObjectFunctionSessionId");
            }
            return(m_FolderDocumentObjectFunctionSessionId);
        }

        public void setFolderDocumentObjectFunctionSessionId(String FolderDocumentObjectFunctionSessionId)
        {
            m_FolderDocumentObjectFunctionSessionId = FolderDocumentObjectFunctionSessionId;
        }

        public void resetFolderDocumentObjectFunctionSessionId()
        {
            m_FolderDocumentObjectFunctionSessionId = null;
        }
    }

    /**
     * A property value that can contain further property values. The nesting depth follows the
     * XML, with each level handled by a recursive call to unpack.
     */
    public class DocumentPropertyValue implements Serializable
    {
        private String                 m_DocumentPropertyCode              = null;
        private String                 m_DocumentPropertyValue             = null;
        /**
         * Nested children of this value. It is empty when the element had no
         * DocumentPropertyValues wrapper.
         */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues  = new ArrayList<DocumentPropertyValue>();

        public void reset()
        {
            m_DocumentPropertyCode = null;
            m_DocumentPropertyValue = null;
            m_DocumentPropertyValues.clear();
        }

        /**
         * Element names here differ only by a trailing "s". DocumentPropertyValue is this entry's
         * own scalar text, while DocumentPropertyValues is the wrapper of nested entries. Renaming
         * either branch would change which one is read as text and which as a list.
         */
        public void unpack(XmlPullParser sXML) throws XlException
        {
            try
            {
                this.reset();
                int iEvent = sXML.next();
                while(iEvent != XmlPullParser.END_DOCUMENT && iEvent != XmlPullParser.END_TAG)
                {
                    if(iEvent == XmlPullParser.START_TAG)
                    {
                        String sTag = sXML.getName();
                        if(sTag.equals("DocumentPropertyCode"))
                        {
                            m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("DocumentPropertyValue"))
                        {
                            m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(sXML);
                        }
                        else if(sTag.equals("DocumentPropertyValues"))
                        {
                            // Recursion: each start tag inside the wrapper builds a new
                            // DocumentPropertyValue and lets it read its own subtree. Very deep
                            // nesting in the message means an equally deep Java call stack.
                            int iEvent2 = sXML.next();
                            while(iEvent2 != XmlPullParser.END_DOCUMENT && iEvent2 != XmlPullParser.END_TAG)
                            {
                                if (iEvent2 == XmlPullParser.START_TAG)
                                {
                                    DocumentPropertyValue documentPropertyValue = new DocumentPropertyValue();
                                    documentPropertyValue.unpack(sXML);
                                    m_DocumentPropertyValues.add(documentPropertyValue);
                                }
                                iEvent2 = sXML.next();
                            }
                        }
                        else
                        {
                            XlSerializationSupport.cleanupNode(sXML);
                        }
                    }
                    iEvent = sXML.next();
                }
            }
        catch(Exception e)
            {
                throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
            }
        }

        public boolean isNullDocumentPropertyCode()
        {
            return(m_DocumentPropertyCode == null);
        }

        public String getDocumentPropertyCode() throws XlException
        {
            if(m_DocumentPropertyCode == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyCode");
            }
            return(m_DocumentPropertyCode);
        }

        public void setDocumentPropertyCode(String DocumentPropertyCode)
        {
            m_DocumentPropertyCode = DocumentPropertyCode;
        }

        public void resetDocumentPropertyCode()
        {
            m_DocumentPropertyCode = null;
        }

        public boolean isNullDocumentPropertyValue()
        {
            return(m_DocumentPropertyValue == null);
        }

        public String getDocumentPropertyValue() throws XlException
        {
            if(m_DocumentPropertyValue == null)
            {
                throw new XlException(XlGenericExceptions.ElementIsNull,"DocumentPropertyValue");
            }
            return(m_DocumentPropertyValue);
        }

        public void setDocumentPropertyValue(String DocumentPropertyValue)
        {
            m_DocumentPropertyValue = DocumentPropertyValue;
        }

        public void resetDocumentPropertyValue()
        {
            m_DocumentPropertyValue = null;
        }

        /**
         * Returns the live nested list, not a copy.
         */
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            return(m_DocumentPropertyValues);
        }
    }

    /**
     * Parses immediately, so every instance starts out filled from a message. If parsing fails,
     * the XlException leaves the constructor and no half-built reply reaches the caller.
     */
    public FolderDocumentObjectControl_QueryKanbanBoardItemsReply(XmlPullParser sXML) throws XlException
    {
        unpack(sXML);
    }

    /**
     * Clears only the reply-level fields. Items and functions already handed out keep their
     * contents, but they are dropped from the lists, which are emptied in place.
     */
    public void reset()
    {
        m_AvailableRowCount = null;
        m_FolderDocumentObjectFunctions.clear();
        m_IsReadOnly = null;
        m_KanbanBoardItems.clear();
    }

    /**
     * Can be called again on an existing reply to read a new message into it. The reset at its
     * start discards everything from the previous read.
     */
    public void unpack(XmlPullParser sXML) throws XlException
    {
        try
        {
            this.reset();
            int iEvent = sXML.next();
            while(iEvent != XmlPullParser.END_DOCUMENT && iEvent != XmlPullParser.END_TAG)
            {
                if(iEvent == XmlPullParser.START_TAG)
                {
                    String sTag = sXML.getName();
                    // Stored as text. A repeated AvailableRowCount element keeps the last value
                    // read.
                    if(sTag.equals("AvailableRowCount"))
                    {
                        m_AvailableRowCount = XlSerializationSupport.unpackAttribute(sXML);
                    }
                    else if(sTag.equals("FolderDocumentObjectFunctions"))
                    {
                        // Every start tag inside this wrapper becomes a
                        // FolderDocumentObjectFunction, whatever its element name.
                        int iEvent2 = sXML.next();
                        while(iEvent2 != XmlPullParser.END_DOCUMENT && iEvent2 != XmlPullParser.END_TAG)
                        {
                            if (iEvent2 == XmlPullParser.START_TAG)
                            {
                                FolderDocumentObjectFunction folderDocumentObjectFunction = new FolderDocumentObjectFunction();
                                folderDocumentObjectFunction.unpack(sXML);
                                m_FolderDocumentObjectFunctions.add(folderDocumentObjectFunction);
                            }
                            iEvent2 = sXML.next();
                        }
                    }
                    else if(sTag.equals("IsReadOnly"))
                    {
                        m_IsReadOnly = XlSerializationSupport.unpackAttribute(sXML);
                    }
                    else if(sTag.equals("KanbanBoardItems"))
                    {
                        // Each start tag inside KanbanBoardItems becomes one KanbanBoardItem,
                        // whatever its name. Three child elements give three items, in message
                        // order, and the loop stops on the wrapper's end tag.
                        int iEvent2 = sXML.next();
                        while(iEvent2 != XmlPullParser.END_DOCUMENT && iEvent2 != XmlPullParser.END_TAG)
                        {
                            if (iEvent2 == XmlPullParser.START_TAG)
                            {
                                KanbanBoardItem kanbanBoardItem = new KanbanBoardItem();
                                kanbanBoardItem.unpack(sXML);
                                m_KanbanBoardItems.add(kanbanBoardItem);
                            }
                            iEvent2 = sXML.next();
                        }
                    }
                    else
                    {
                        // Unknown reply-level elements are skipped whole, so unrecognised parts of
                        // the message do not stop parsing.
                        XlSerializationSupport.cleanupNode(sXML);
                    }
                }
                iEvent = sXML.next();
            }
        }
        catch(Exception e)
        {
            // Failures from the parser, from unpackAttribute or from any nested unpack all reach
            // the caller as UnpackingFailed.
            throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
        }
    }

    public boolean isNullAvailableRowCount()
    {
        return(m_AvailableRowCount == null);
    }

    /**
     * Parses the stored text each time: "120" gives 120. Non-numeric text throws
     * NumberFormatException, which is not converted to XlException.
     */
    public Long getAvailableRowCount() throws XlException
    {
        if(m_AvailableRowCount == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"AvailableRowCount");
        }
        return(new Long(m_AvailableRowCount));
    }

    /**
     * Stores the decimal text. A null argument throws NullPointerException, so use
     * resetAvailableRowCount to clear the value.
     */
    public void setAvailableRowCount(Long AvailableRowCount)
    {
        m_AvailableRowCount = AvailableRowCount.toString();
    }

    public void resetAvailableRowCount()
    {
        m_AvailableRowCount = null;
    }

    /**
     * Live list of reply-level functions, separate from each item's own function list.
     */
    public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions()
    {
        return(m_FolderDocumentObjectFunctions);
    }

    public boolean isNullIsReadOnly()
    {
        return(m_IsReadOnly == null);
    }

    /**
     * true only when the stored text equals "true" ignoring case; any other present text gives
     * false. Absence throws ElementIsNull.
     */
    public Boolean getIsReadOnly() throws XlException
    {
        if(m_IsReadOnly == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull,"IsReadOnly");
        }
        return(new Boolean(m_IsReadOnly));
    }

    public void setIsReadOnly(Boolean IsReadOnly)
    {
        m_IsReadOnly = IsReadOnly.toString();
    }

    public void resetIsReadOnly()
    {
        m_IsReadOnly = null;
    }

    /**
     * Live list of items in message order. It is emptied in place by reset and by every new
     * unpack.
     */
    public ArrayList<KanbanBoardItem> getKanbanBoardItems()
    {
        return(m_KanbanBoardItems);
    }
}
