/*
 * Reads one XML reply from an XmlPullParser into a tree of objects. The reply holds three scalar
 * values and two lists. Each TimelineEvent in its list holds its own scalars plus lists of tags,
 * class lists, functions and property values, and property values can nest further property
 * values. Parsing runs top-down: the constructor calls unpack, which walks the child elements and
 * hands each list item to a fresh inner object's unpack; that call reads up to the item's own
 * closing tag and then returns control. Every scalar is kept as the raw element text in a String
 * field, and typed getters convert it on each read to a Boolean, Long, Date or enum-like value,
 * throwing XlException when the element was absent.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/*--------------------------------------------------------------------------
	Class Definition: FolderDocumentObjectControl_QueryTimelineEventsReply
--------------------------------------------------------------------------*/
public class FolderDocumentObjectControl_QueryTimelineEventsReply implements Serializable
{
    /**
     * Top-level function entries, filled from the children of a FolderDocumentObjectFunctions
     * element. The list is never null and is empty when that element is absent or has no children.
     * It stays the same list object for the life of the instance, because reset only clears it.
     */
    private ArrayList<FolderDocumentObjectFunction> m_FolderDocumentObjectFunctions = new ArrayList<FolderDocumentObjectFunction>();
    /**
     * Raw element text, kept unconverted. Null means the element did not occur in the last unpack
     * or was cleared since; getIsMoveAllowed turns the text into a Boolean on each call.
     */
    private String                                  m_IsMoveAllowed                 = null;
    /**
     * Reply-level read-only flag as raw text, separate from the m_IsReadOnly field inside each
     * TimelineEvent. Null marks absence, as for m_IsMoveAllowed.
     */
    private String                                  m_IsReadOnly                    = null;
    /**
     * Kept as the element text and handed back unchanged by its getter, with no conversion and no
     * check of its content.
     */
    private String                                  m_TimelineEventMoveRuleCode     = null;
    /**
     * Events in document order, one per child of the TimelineEvents element. A second
     * TimelineEvents element in the same reply appends to this list rather than replacing it,
     * because the list is cleared only by reset at the start of unpack.
     */
    private ArrayList<TimelineEvent>                m_TimelineEvents                = new ArrayList<TimelineEvent>();
    
    /**
     * The only constructor, so an instance always starts from parsed input. The parser should sit
     * on the reply element's start tag, so that the first next() yields its first child; a parser
     * still before that start tag would see the reply element itself as an unknown child.
     */
    public FolderDocumentObjectControl_QueryTimelineEventsReply(XmlPullParser parser)
        throws XlException
    {
        // Any parse failure leaves this constructor as an XlException, so a half-built reply is
        // never returned to the caller.
        unpack(parser);
    }
    
    /*--------------------------------------------------------------------------
        reset
    --------------------------------------------------------------------------*/
    public void reset()
    {
        // Clearing keeps the same list instance, so a caller still holding the list from
        // getFolderDocumentObjectFunctions sees it emptied rather than keeping the old items.
        m_FolderDocumentObjectFunctions.clear();
        m_IsMoveAllowed                 = null;
        m_IsReadOnly                    = null;
        m_TimelineEventMoveRuleCode     = null;
        // Scalars go back to null rather than to a default value. After reset, all three isNull
        // methods of this class return true and all three typed getters throw ElementIsNull.
        m_TimelineEvents.clear();
    }
    
    /*--------------------------------------------------------------------------
        unpack
    --------------------------------------------------------------------------*/
    public void unpack(XmlPullParser parser)
        throws XlException
    {
        try
        {
            // Reset comes first so that elements missing from this input do not keep values left
            // by an earlier unpack on the same instance.
            reset();
            
            // Shared by the outer loop and the two list loops below. The inner loops overwrite it,
            // which is harmless: the outer loop's update step fetches a fresh event before its
            // condition is tested again, so the wrapper's END_TAG seen by an inner loop never ends
            // the outer one.
            int parseEvent;
            // Walks the reply's direct children. START_TAG events are dispatched and other events
            // are passed over. The loop ends on END_DOCUMENT, or on the first END_TAG it sees,
            // which is the reply's own closing tag only if every child handler has read up to its
            // child's end tag.
            for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
            {
                // Whitespace between elements comes from next() as TEXT events and falls through
                // here without effect.
                if ( parseEvent == XmlPullParser.START_TAG )
                {
                    // The comparisons below use equals, so matching is case-sensitive: an element
                    // spelled isMoveAllowed would reach cleanupNode and its value would not be
                    // stored.
                    String sTagName = parser.getName();
                	
                	// A wrapper element: its children are the list items, and the wrapper itself
                	// carries no value.
                	if ( sTagName.equals("FolderDocumentObjectFunctions") )
                	{
                	    // Iterates the wrapper's children until the wrapper's END_TAG. For an
                	    // empty wrapper element the pull parser still reports a START_TAG followed
                	    // by an END_TAG, so this loop ends at once and adds nothing.
                	    for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                        {
                            // Every child start tag becomes an item whatever its name, because
                            // only the wrapper's name is checked. An unexpected child is still
                            // parsed as a FolderDocumentObjectFunction, and its unknown children
                            // go to cleanupNode.
                            if ( parseEvent == XmlPullParser.START_TAG )
                            {
                                // The item type is a non-static inner class, so each item is
                                // created through, and keeps a reference to, this enclosing reply.
                                FolderDocumentObjectControl_QueryTimelineEventsReply.FolderDocumentObjectFunction tempItem = new FolderDocumentObjectFunction();
                                // The item's unpack reads through the item's own END_TAG. The next
                                // call to next() here then returns the following item's start tag
                                // or the wrapper's END_TAG.
                                tempItem.unpack(parser);
                                // The add runs only after unpack succeeds. A failure throws out of
                                // the whole method first, so the list holds only the items
                                // completed before the failing one.
                                m_FolderDocumentObjectFunctions.add(tempItem);
                            }
                        }
                	}
                	
                	else if ( sTagName.equals("IsMoveAllowed") )
                	{
                		// If IsMoveAllowed appears more than once, each occurrence overwrites the
                		// previous one, so the last one wins.
                		m_IsMoveAllowed = XlSerializationSupport.unpackAttribute(parser);
                	}
                	
                	else if ( sTagName.equals("IsReadOnly") )
                	{
                		// Any text is accepted here; its meaning is decided later by
                		// getIsReadOnly.
                		m_IsReadOnly = XlSerializationSupport.unpackAttribute(parser);
                	}
                	
                	else if ( sTagName.equals("TimelineEventMoveRuleCode") )
                	{
                		// Stored as read; this class applies no list of allowed codes.
                		m_TimelineEventMoveRuleCode = XlSerializationSupport.unpackAttribute(parser);
                	}
                	
                	else if ( sTagName.equals("TimelineEvents") )
                	{
                	    // Same item loop as for the functions list, but each child becomes a
                	    // TimelineEvent. Its unpack may recurse several levels through tags, class
                	    // lists, functions and nested property values before control comes back.
                	    for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                        {
                            if ( parseEvent == XmlPullParser.START_TAG )
                            {
                                FolderDocumentObjectControl_QueryTimelineEventsReply.TimelineEvent tempItem = new TimelineEvent();
                                // Reads the whole event subtree, including the event's closing
                                // tag.
                                tempItem.unpack(parser);
                                // Document order is kept: index 0 holds the first event element in
                                // the reply.
                                m_TimelineEvents.add(tempItem);
                            }
                        }
                	}
                	
                	else
                	{
                		// Any element whose name matches none of the branches above comes here.
                		// The outer loop then resumes from wherever this call leaves the parser,
                		// so an element with nested content has to be read through its own end tag
                		// for the reply's END_TAG test to stay correct.
                		XlSerializationSupport.cleanupNode(parser);
                	}
                }
            }
        }
        catch ( Exception e )
        {
        	// Every exception is wrapped with UnpackingFailed, whether checked or unchecked, and
        	// including an XlException already raised by a nested unpack. Each enclosing unpack
        	// adds one more layer. Fields and list items parsed before the failure stay set,
        	// because nothing rolls them back.
        	throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
        }
    }
    
    /*--------------------------------------------------------------------------
        Property: FolderDocumentObjectFunctions
    --------------------------------------------------------------------------*/
    public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions()
    {
        // Returns the live list, not a copy. Additions or removals by the caller change this
        // reply, and a later unpack or reset empties the very list the caller holds.
        return m_FolderDocumentObjectFunctions;
    }
    
    /*--------------------------------------------------------------------------
        Property: IsMoveAllowed
    --------------------------------------------------------------------------*/
    public boolean isNullIsMoveAllowed()
    {
    	// True when the element was absent. Check this before calling getIsMoveAllowed to avoid
    	// its ElementIsNull exception.
    	return ( m_IsMoveAllowed == null);
    }
    
    public Boolean getIsMoveAllowed()
        throws XlException
    {
    	// Absence is reported by exception rather than by returning null, with the element name as
    	// the detail.
    	if ( m_IsMoveAllowed == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "IsMoveAllowed");
        // new Boolean(String) gives true only for the text true in any letter case. Any other
        // text, such as 1 or yes, gives false rather than an error.
        return new Boolean(m_IsMoveAllowed);
    }
    
    public void setIsMoveAllowed(Boolean value)
    {
        // A null argument throws NullPointerException from toString; use resetIsMoveAllowed to
        // clear the value instead. The stored text is true or false, which getIsMoveAllowed reads
        // back to the same value.
        m_IsMoveAllowed = value.toString();
    }
    
    public void resetIsMoveAllowed()
    {
        // After this, isNullIsMoveAllowed returns true and getIsMoveAllowed throws until a setter
        // or unpack supplies a value.
        m_IsMoveAllowed = null;
    }
    
    /*--------------------------------------------------------------------------
        Property: IsReadOnly
    --------------------------------------------------------------------------*/
    public boolean isNullIsReadOnly()
    {
    	return ( m_IsReadOnly == null);
    }
    
    public Boolean getIsReadOnly()
        throws XlException
    {
    	// Same absence rule as getIsMoveAllowed: an ElementIsNull exception naming IsReadOnly.
    	if ( m_IsReadOnly == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "IsReadOnly");
        // Only the text true, ignoring case, gives true; malformed text silently gives false.
        return new Boolean(m_IsReadOnly);
    }
    
    public void setIsReadOnly(Boolean value)
    {
        // Null is not accepted here either. The stored form is the lower-case text produced by
        // Boolean.toString.
        m_IsReadOnly = value.toString();
    }
    
    public void resetIsReadOnly()
    {
        m_IsReadOnly = null;
    }
    
    /*--------------------------------------------------------------------------
        Property: TimelineEventMoveRuleCode
    --------------------------------------------------------------------------*/
    public boolean isNullTimelineEventMoveRuleCode()
    {
    	return ( m_TimelineEventMoveRuleCode == null);
    }
    
    public String getTimelineEventMoveRuleCode()
        throws XlException
    {
    	// Returned without conversion, so unlike the flag getters this one depends only on
    	// presence, not on the form of the text.
    	if ( m_TimelineEventMoveRuleCode == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventMoveRuleCode");
        return m_TimelineEventMoveRuleCode;
    }
    
    public void setTimelineEventMoveRuleCode(String value)
    {
        // Accepts null, which has the same effect as resetTimelineEventMoveRuleCode because a null
        // field is the only marker of absence.
        m_TimelineEventMoveRuleCode = value;
    }
    
    public void resetTimelineEventMoveRuleCode()
    {
        m_TimelineEventMoveRuleCode = null;
    }
    
    /*--------------------------------------------------------------------------
        Property: TimelineEvents
    --------------------------------------------------------------------------*/
    public ArrayList<TimelineEvent> getTimelineEvents()
    {
        // Live list, like getFolderDocumentObjectFunctions. Each TimelineEvent in it hands out its
        // own nested lists live as well.
        return m_TimelineEvents;
    }
    
    /*--------------------------------------------------------------------------
        Class Definition: FolderDocumentObjectFunction
    --------------------------------------------------------------------------*/
    public class FolderDocumentObjectFunction implements Serializable
    {
        /**
         * Four optional raw text fields. Each starts null and stays null unless its element
         * appears in this item's XML.
         */
        private String m_DocumentClassFunctionId                  = null;
        private String m_FolderDocumentId                         = null;
        /**
         * Text that getFolderDocumentObjectFunctionDisplayMode passes to fromString. unpack stores
         * it without checking it against that type's values.
         */
        private String m_FolderDocumentObjectFunctionDisplayMode  = null;
        private String m_FolderDocumentObjectFunctionSessionId    = null;
        
        /*--------------------------------------------------------------------------
            reset
        --------------------------------------------------------------------------*/
        public void reset()
        {
            // Matters when an existing item is unpacked again: nothing from the previous element
            // survives.
            m_DocumentClassFunctionId                 = null;
            m_FolderDocumentId                        = null;
            m_FolderDocumentObjectFunctionDisplayMode = null;
            m_FolderDocumentObjectFunctionSessionId   = null;
        }
        
        /*--------------------------------------------------------------------------
            unpack
        --------------------------------------------------------------------------*/
        public void unpack(XmlPullParser parser)
            throws XlException
        {
            try
            {
                // Cleared at the start, not on exit, so after an exception the item still holds
                // the fields read before the failure.
                reset();

                int parseEvent;
                // Same loop shape as the reply-level unpack: dispatch start tags by name and stop
                // at the first END_TAG not consumed by a child handler, which is this item's own
                // closing tag.
                for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                {
                    if ( parseEvent == XmlPullParser.START_TAG )
                    {
                        String sTagName = parser.getName();
                    	
                    	// This item has no list children, so every branch reads a single value.
                    	if ( sTagName.equals("DocumentClassFunctionId") )
                    	{
                    		m_DocumentClassFunctionId = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("FolderDocumentId") )
                    	{
                    		// Same element name as TimelineEvent's FolderDocumentId but stored in
                    		// this item's own field; no code here links the two.
                    		m_FolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("FolderDocumentObjectFunctionDisplayMode") )
                    	{
                    		m_FolderDocumentObjectFunctionDisplayMode = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("FolderDocumentObjectFunctionSessionId") )
                    	{
                    		// Stored as raw text with no format check; its getter returns it
                    		// unchanged.
                    		m_FolderDocumentObjectFunctionSessionId = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else
                    	{
                    		// Any unrecognized child is passed to cleanupNode, including an
                    		// element meant for another type, and the loop resumes from the parser
                    		// position it leaves.
                    		XlSerializationSupport.cleanupNode(parser);
                    	}
                    }
                }
            }
            catch ( Exception e )
            {
            	// The calling list loop's unpack catches this and wraps it again in its own
            	// UnpackingFailed exception.
            	throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
            }
        }
        
        /*--------------------------------------------------------------------------
            Property: DocumentClassFunctionId
        --------------------------------------------------------------------------*/
        public boolean isNullDocumentClassFunctionId()
        {
        	return ( m_DocumentClassFunctionId == null);
        }
        
        public String getDocumentClassFunctionId()
            throws XlException
        {
        	// A missing element and a reset field lead to the same ElementIsNull exception.
        	if ( m_DocumentClassFunctionId == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentClassFunctionId");
            return m_DocumentClassFunctionId;
        }
        
        public void setDocumentClassFunctionId(String value)
        {
            // Null is allowed and acts as a reset.
            m_DocumentClassFunctionId = value;
        }
        
        public void resetDocumentClassFunctionId()
        {
            m_DocumentClassFunctionId = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: FolderDocumentId
        --------------------------------------------------------------------------*/
        public boolean isNullFolderDocumentId()
        {
        	return ( m_FolderDocumentId == null);
        }
        
        public String getFolderDocumentId()
            throws XlException
        {
        	if ( m_FolderDocumentId == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentId");
            return m_FolderDocumentId;
        }
        
        public void setFolderDocumentId(String value)
        {
            m_FolderDocumentId = value;
        }
        
        public void resetFolderDocumentId()
        {
            m_FolderDocumentId = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: FolderDocumentObjectFunctionDisplayMode
        --------------------------------------------------------------------------*/
        public boolean isNullFolderDocumentObjectFunctionDisplayMode()
        {
        	return ( m_FolderDocumentObjectFunctionDisplayMode == null);
        }
        
        public FolderDocumentObjectFunctionDisplayMode getFolderDocumentObjectFunctionDisplayMode()
            throws XlException
        {
        	if ( m_FolderDocumentObjectFunctionDisplayMode == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentObjectFunctionDisplayMode");
        	// fromString receives exactly the stored text, so whatever unpack read or the setter
        	// stored decides the returned display mode.
        	return FolderDocumentObjectFunctionDisplayMode.fromString(m_FolderDocumentObjectFunctionDisplayMode);
        }
        
        public void setFolderDocumentObjectFunctionDisplayMode(FolderDocumentObjectFunctionDisplayMode value)
        {
            // Stores the text of getValue(), not of value itself, so setter and getter round-trip
            // only when fromString accepts that text. A null argument throws NullPointerException.
            m_FolderDocumentObjectFunctionDisplayMode = value.getValue().toString();
        }
        
        public void resetFolderDocumentObjectFunctionDisplayMode()
        {
            m_FolderDocumentObjectFunctionDisplayMode = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: FolderDocumentObjectFunctionSessionId
        --------------------------------------------------------------------------*/
        public boolean isNullFolderDocumentObjectFunctionSessionId()
        {
        	return ( m_FolderDocumentObjectFunctionSessionId == null);
        }
        
        public String getFolderDocumentObjectFunctionSessionId()
            throws XlException
        {
        	if ( m_FolderDocumentObjectFunctionSessionId == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentObjectFunctionSessionId");
            return m_FolderDocumentObjectFunctionSessionId;
        }
        
        public void setFolderDocumentObjectFunctionSessionId(String value)
        {
            m_FolderDocumentObjectFunctionSessionId = value;
        }
        
        public void resetFolderDocumentObjectFunctionSessionId()
        {
            m_FolderDocumentObjectFunctionSessionId = null;
        }
    }
    
    /*--------------------------------------------------------------------------
        Class Definition: TimelineEvent
    --------------------------------------------------------------------------*/
    public class TimelineEvent implements Serializable
    {
        /**
         * Property values for this event, filled from the DocumentPropertyValues wrapper. Each can
         * hold nested property values of its own.
         */
        private ArrayList<DocumentPropertyValue>         m_DocumentPropertyValues             = new ArrayList<DocumentPropertyValue>();
        private String                                   m_FolderDocumentId                   = null;
        /**
         * Class-list entries from the FolderDocumentObjectClassLists wrapper, in document order.
         */
        private ArrayList<FolderDocumentObjectClassList> m_FolderDocumentObjectClassLists     = new ArrayList<FolderDocumentObjectClassList>();
        /**
         * Event-level functions, kept apart from the reply-level list of the same type. Both lists
         * are filled by the same FolderDocumentObjectFunction parser.
         */
        private ArrayList<FolderDocumentObjectFunction>  m_FolderDocumentObjectFunctions      = new ArrayList<FolderDocumentObjectFunction>();
        /**
         * Boolean as text, read by getHasSubLists with the same true-only conversion as the other
         * flags.
         */
        private String                                   m_HasSubLists                        = null;
        private String                                   m_IsMoveAllowed                      = null;
        private String                                   m_IsReadOnly                         = null;
        /**
         * Decimal text for a Long, parsed by getTimelineEventBackgroundColor on each call.
         */
        private String                                   m_TimelineEventBackgroundColor       = null;
        /**
         * Date-time text in the pattern yyyy/MM/dd HH:mm:ss:SSS, parsed on each call to
         * getTimelineEventBeginTime.
         */
        private String                                   m_TimelineEventBeginTime             = null;
        private String                                   m_TimelineEventEndTime               = null;
        private String                                   m_TimelineEventForegroundColor       = null;
        private String                                   m_TimelineEventId                    = null;
        /**
         * Boolean text. Each field is converted on its own; nothing here ties this flag to the
         * begin and end times.
         */
        private String                                   m_TimelineEventIsAllDay              = null;
        private String                                   m_TimelineEventItemId                = null;
        private String                                   m_TimelineEventMoveRuleCode          = null;
        private String                                   m_TimelineEventName                  = null;
        /**
         * Tags from the TimelineEventTags wrapper, in document order.
         */
        private ArrayList<TimelineEventTag>              m_TimelineEventTags                  = new ArrayList<TimelineEventTag>();
        private String                                   m_TimelineEventText                  = null;
        private String                                   m_TimelineResourceId                 = null;
        
        /*--------------------------------------------------------------------------
            reset
        --------------------------------------------------------------------------*/
        public void reset()
        {
            // The four list fields are cleared and all other fields set to null. A caller holding
            // any of those lists sees it emptied.
            m_DocumentPropertyValues.clear();
            m_FolderDocumentId                   = null;
            m_FolderDocumentObjectClassLists.clear();
            m_FolderDocumentObjectFunctions.clear();
            m_HasSubLists                        = null;
            m_IsMoveAllowed                      = null;
            m_IsReadOnly                         = null;
            m_TimelineEventBackgroundColor       = null;
            m_TimelineEventBeginTime             = null;
            m_TimelineEventEndTime               = null;
            m_TimelineEventForegroundColor       = null;
            m_TimelineEventId                    = null;
            m_TimelineEventIsAllDay              = null;
            m_TimelineEventItemId                = null;
            m_TimelineEventMoveRuleCode          = null;
            m_TimelineEventName                  = null;
            m_TimelineEventTags.clear();
            m_TimelineEventText                  = null;
            m_TimelineResourceId                 = null;
        }
        
        /*--------------------------------------------------------------------------
            unpack
        --------------------------------------------------------------------------*/
        public void unpack(XmlPullParser parser)
            throws XlException
        {
            try
            {
                // Clears all nineteen fields first, so an event element that omits, for example,
                // TimelineEventText leaves it null rather than carrying a value from an earlier
                // unpack.
                reset();

                int parseEvent;
                // Walks the event's child elements. The branches below are in alphabetical order
                // of element name; the order has no effect on matching, because each name is
                // tested by full equality.
                for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                {
                    if ( parseEvent == XmlPullParser.START_TAG )
                    {
                        String sTagName = parser.getName();
                    	
                    	// Four of the branches are list wrappers whose children are parsed into
                    	// objects; every other branch reads one value.
                    	if ( sTagName.equals("DocumentPropertyValues") )
                    	{
                    	    // Children of this wrapper are parsed as DocumentPropertyValue objects
                    	    // whatever their tag names. Each of those may itself recurse into a
                    	    // nested DocumentPropertyValues wrapper.
                    	    for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                            {
                                if ( parseEvent == XmlPullParser.START_TAG )
                                {
                                    FolderDocumentObjectControl_QueryTimelineEventsReply.DocumentPropertyValue tempItem = new DocumentPropertyValue();
                                    // Recursive descent: this returns only after the property
                                    // value's whole subtree, including any nesting, has been read.
                                    tempItem.unpack(parser);
                                    m_DocumentPropertyValues.add(tempItem);
                                }
                            }
                    	}
                    	
                    	else if ( sTagName.equals("FolderDocumentId") )
                    	{
                    		// Kept separate from any FolderDocumentId inside this event's
                    		// functions.
                    		m_FolderDocumentId = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("FolderDocumentObjectClassLists") )
                    	{
                    	    // Same wrapper-and-items pattern: an empty wrapper leaves the list
                    	    // empty.
                    	    for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                            {
                                if ( parseEvent == XmlPullParser.START_TAG )
                                {
                                    FolderDocumentObjectControl_QueryTimelineEventsReply.FolderDocumentObjectClassList tempItem = new FolderDocumentObjectClassList();
                                    tempItem.unpack(parser);
                                    m_FolderDocumentObjectClassLists.add(tempItem);
                                }
                            }
                    	}
                    	
                    	else if ( sTagName.equals("FolderDocumentObjectFunctions") )
                    	{
                    	    // Event-level functions use the same FolderDocumentObjectFunction
                    	    // parser as the reply level.
                    	    for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                            {
                                if ( parseEvent == XmlPullParser.START_TAG )
                                {
                                    FolderDocumentObjectControl_QueryTimelineEventsReply.FolderDocumentObjectFunction tempItem = new FolderDocumentObjectFunction();
                                    tempItem.unpack(parser);
                                    m_FolderDocumentObjectFunctions.add(tempItem);
                                }
                            }
                    	}
                    	
                    	else if ( sTagName.equals("HasSubLists") )
                    	{
                    		m_HasSubLists = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("IsMoveAllowed") )
                    	{
                    		// Event-level flag, independent of the reply-level m_IsMoveAllowed; no
                    		// code here combines the two.
                    		m_IsMoveAllowed = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("IsReadOnly") )
                    	{
                    		m_IsReadOnly = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventBackgroundColor") )
                    	{
                    		// Stored unparsed: non-numeric color text is accepted here and fails
                    		// only when getTimelineEventBackgroundColor is called.
                    		m_TimelineEventBackgroundColor = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventBeginTime") )
                    	{
                    		// Stored unparsed, so an invalid date-time is not detected during
                    		// unpack; it shows up as InvalidDateTimeValue when the getter runs.
                    		m_TimelineEventBeginTime = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventEndTime") )
                    	{
                    		m_TimelineEventEndTime = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventForegroundColor") )
                    	{
                    		m_TimelineEventForegroundColor = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventId") )
                    	{
                    		m_TimelineEventId = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventIsAllDay") )
                    	{
                    		m_TimelineEventIsAllDay = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventItemId") )
                    	{
                    		m_TimelineEventItemId = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventMoveRuleCode") )
                    	{
                    		m_TimelineEventMoveRuleCode = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventName") )
                    	{
                    		m_TimelineEventName = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventTags") )
                    	{
                    	    // Tag items are parsed by TimelineEventTag.unpack. Each tag's position
                    	    // text stays raw until getTimelineEventTagPosition converts it.
                    	    for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                            {
                                if ( parseEvent == XmlPullParser.START_TAG )
                                {
                                    FolderDocumentObjectControl_QueryTimelineEventsReply.TimelineEventTag tempItem = new TimelineEventTag();
                                    tempItem.unpack(parser);
                                    m_TimelineEventTags.add(tempItem);
                                }
                            }
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventText") )
                    	{
                    		m_TimelineEventText = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineResourceId") )
                    	{
                    		m_TimelineResourceId = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else
                    	{
                    		// Unrecognized child elements of the event go to cleanupNode, and
                    		// parsing of the event continues from the position that call leaves.
                    		XlSerializationSupport.cleanupNode(parser);
                    	}
                    }
                }
            }
            catch ( Exception e )
            {
            	// A failure inside any nested item, tag or property value arrives here as an
            	// XlException and is wrapped once more.
            	throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
            }
        }
        
        /*--------------------------------------------------------------------------
            Property: DocumentPropertyValues
        --------------------------------------------------------------------------*/
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            // Live list: changes by the caller, and a later reset or unpack of this event, act on
            // the same object.
            return m_DocumentPropertyValues;
        }
        
        /*--------------------------------------------------------------------------
            Property: FolderDocumentId
        --------------------------------------------------------------------------*/
        public boolean isNullFolderDocumentId()
        {
        	return ( m_FolderDocumentId == null);
        }
        
        public String getFolderDocumentId()
            throws XlException
        {
        	if ( m_FolderDocumentId == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentId");
            return m_FolderDocumentId;
        }
        
        public void setFolderDocumentId(String value)
        {
            m_FolderDocumentId = value;
        }
        
        public void resetFolderDocumentId()
        {
            m_FolderDocumentId = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: FolderDocumentObjectClassLists
        --------------------------------------------------------------------------*/
        public ArrayList<FolderDocumentObjectClassList> getFolderDocumentObjectClassLists()
        {
            return m_FolderDocumentObjectClassLists;
        }
        
        /*--------------------------------------------------------------------------
            Property: FolderDocumentObjectFunctions
        --------------------------------------------------------------------------*/
        public ArrayList<FolderDocumentObjectFunction> getFolderDocumentObjectFunctions()
        {
            // Returns this event's own list, never the reply-level list of the same element type.
            return m_FolderDocumentObjectFunctions;
        }
        
        /*--------------------------------------------------------------------------
            Property: HasSubLists
        --------------------------------------------------------------------------*/
        public boolean isNullHasSubLists()
        {
        	return ( m_HasSubLists == null);
        }
        
        public Boolean getHasSubLists()
            throws XlException
        {
        	if ( m_HasSubLists == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "HasSubLists");
            // Same text-to-Boolean rule as the other flags: only true, in any letter case, yields
            // true.
            return new Boolean(m_HasSubLists);
        }
        
        public void setHasSubLists(Boolean value)
        {
            // A null argument throws NullPointerException; resetHasSubLists clears the value.
            m_HasSubLists = value.toString();
        }
        
        public void resetHasSubLists()
        {
            m_HasSubLists = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: IsMoveAllowed
        --------------------------------------------------------------------------*/
        public boolean isNullIsMoveAllowed()
        {
        	return ( m_IsMoveAllowed == null);
        }
        
        public Boolean getIsMoveAllowed()
            throws XlException
        {
        	if ( m_IsMoveAllowed == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "IsMoveAllowed");
            return new Boolean(m_IsMoveAllowed);
        }
        
        public void setIsMoveAllowed(Boolean value)
        {
            m_IsMoveAllowed = value.toString();
        }
        
        public void resetIsMoveAllowed()
        {
            m_IsMoveAllowed = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: IsReadOnly
        --------------------------------------------------------------------------*/
        public boolean isNullIsReadOnly()
        {
        	return ( m_IsReadOnly == null);
        }
        
        public Boolean getIsReadOnly()
            throws XlException
        {
        	if ( m_IsReadOnly == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "IsReadOnly");
            return new Boolean(m_IsReadOnly);
        }
        
        public void setIsReadOnly(Boolean value)
        {
            m_IsReadOnly = value.toString();
        }
        
        public void resetIsReadOnly()
        {
            m_IsReadOnly = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventBackgroundColor
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventBackgroundColor()
        {
        	return ( m_TimelineEventBackgroundColor == null);
        }
        
        public Long getTimelineEventBackgroundColor()
            throws XlException
        {
        	if ( m_TimelineEventBackgroundColor == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventBackgroundColor");
            // new Long(String) reads a signed decimal number, so 255 gives 255, while hexadecimal
            // text such as FF0000 throws NumberFormatException. That exception is unchecked and is
            // not turned into an XlException here, unlike the date getters.
            return new Long(m_TimelineEventBackgroundColor);
        }
        
        public void setTimelineEventBackgroundColor(Long value)
        {
            // Stores the decimal form, for example 255 as the text 255, which the getter parses
            // back to the same Long. A null argument throws NullPointerException.
            m_TimelineEventBackgroundColor = value.toString();
        }
        
        public void resetTimelineEventBackgroundColor()
        {
            m_TimelineEventBackgroundColor = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventBeginTime
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventBeginTime()
        {
        	return ( m_TimelineEventBeginTime == null);
        }
        
        public Date getTimelineEventBeginTime()
            throws XlException
        {
        	// ElementIsNull is raised before any parsing is tried, so the InvalidDateTimeValue
        	// case below always concerns text that is present.
        	if ( m_TimelineEventBeginTime == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventBeginTime");
        	try
        	{
	        	// A new SimpleDateFormat on each call reads the text in the JVM's default time
	        	// zone. Parsing is lenient by default, so an out-of-range field such as minute 75
	        	// rolls over into the next hour instead of failing, and text after the
	        	// milliseconds is ignored.
	        	return new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_TimelineEventBeginTime);
        	}
        	catch ( Exception e )
        	{
        		// The parse error is replaced, not chained: the thrown XlException carries only
        		// the offending text, not the original exception.
        		throw new XlException( XlGenericExceptions.InvalidDateTimeValue, m_TimelineEventBeginTime);
        	}
        }
        
        public void setTimelineEventBeginTime(Date value)
        {
            // Formats in the JVM default time zone with the same pattern the getter parses, taking
            // the milliseconds from the Date itself.
            m_TimelineEventBeginTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(value);
        }
        
        public void setTimelineEventBeginTime(Date value, int iMSec)
        {
            // Formats only down to seconds, so the Date's own milliseconds are dropped, then
            // appends iMSec padded to at least three digits: 7 gives :007 and 42 gives :042. A
            // value above 999 such as 1234 adds four digits, and the lenient parse in the getter
            // reads them as 1234 ms, carrying one second over.
            m_TimelineEventBeginTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(value) + String.format(":%03d",iMSec);
        }
        
        public void resetTimelineEventBeginTime()
        {
            m_TimelineEventBeginTime = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventEndTime
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventEndTime()
        {
        	return ( m_TimelineEventEndTime == null);
        }
        
        public Date getTimelineEventEndTime()
            throws XlException
        {
        	if ( m_TimelineEventEndTime == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventEndTime");
        	try
        	{
	        	// Same pattern and parsing rules as getTimelineEventBeginTime; nothing here checks
	        	// that the end lies after the begin time.
	        	return new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").parse(m_TimelineEventEndTime);
        	}
        	catch ( Exception e )
        	{
        		// As for the begin time, only the offending text is reported, without the original
        		// exception.
        		throw new XlException( XlGenericExceptions.InvalidDateTimeValue, m_TimelineEventEndTime);
        	}
        }
        
        public void setTimelineEventEndTime(Date value)
        {
            m_TimelineEventEndTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS").format(value);
        }
        
        public void setTimelineEventEndTime(Date value, int iMSec)
        {
            // The Date's own millisecond part is discarded in favour of iMSec, as in the
            // begin-time variant.
            m_TimelineEventEndTime = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss").format(value) + String.format(":%03d",iMSec);
        }
        
        public void resetTimelineEventEndTime()
        {
            m_TimelineEventEndTime = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventForegroundColor
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventForegroundColor()
        {
        	return ( m_TimelineEventForegroundColor == null);
        }
        
        public Long getTimelineEventForegroundColor()
            throws XlException
        {
        	if ( m_TimelineEventForegroundColor == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventForegroundColor");
            // Decimal Long parse, like the background color: malformed text throws
            // NumberFormatException to the caller.
            return new Long(m_TimelineEventForegroundColor);
        }
        
        public void setTimelineEventForegroundColor(Long value)
        {
            m_TimelineEventForegroundColor = value.toString();
        }
        
        public void resetTimelineEventForegroundColor()
        {
            m_TimelineEventForegroundColor = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventId
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventId()
        {
        	return ( m_TimelineEventId == null);
        }
        
        public String getTimelineEventId()
            throws XlException
        {
        	if ( m_TimelineEventId == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventId");
            return m_TimelineEventId;
        }
        
        public void setTimelineEventId(String value)
        {
            m_TimelineEventId = value;
        }
        
        public void resetTimelineEventId()
        {
            m_TimelineEventId = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventIsAllDay
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventIsAllDay()
        {
        	return ( m_TimelineEventIsAllDay == null);
        }
        
        public Boolean getTimelineEventIsAllDay()
            throws XlException
        {
        	if ( m_TimelineEventIsAllDay == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventIsAllDay");
            // The text true in any letter case gives true; any other text gives false.
            return new Boolean(m_TimelineEventIsAllDay);
        }
        
        public void setTimelineEventIsAllDay(Boolean value)
        {
            m_TimelineEventIsAllDay = value.toString();
        }
        
        public void resetTimelineEventIsAllDay()
        {
            m_TimelineEventIsAllDay = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventItemId
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventItemId()
        {
        	return ( m_TimelineEventItemId == null);
        }
        
        public String getTimelineEventItemId()
            throws XlException
        {
        	if ( m_TimelineEventItemId == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventItemId");
            return m_TimelineEventItemId;
        }
        
        public void setTimelineEventItemId(String value)
        {
            m_TimelineEventItemId = value;
        }
        
        public void resetTimelineEventItemId()
        {
            m_TimelineEventItemId = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventMoveRuleCode
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventMoveRuleCode()
        {
        	return ( m_TimelineEventMoveRuleCode == null);
        }
        
        public String getTimelineEventMoveRuleCode()
            throws XlException
        {
        	if ( m_TimelineEventMoveRuleCode == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventMoveRuleCode");
            // Event-level code, read independently of the reply-level TimelineEventMoveRuleCode.
            return m_TimelineEventMoveRuleCode;
        }
        
        public void setTimelineEventMoveRuleCode(String value)
        {
            m_TimelineEventMoveRuleCode = value;
        }
        
        public void resetTimelineEventMoveRuleCode()
        {
            m_TimelineEventMoveRuleCode = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventName
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventName()
        {
        	return ( m_TimelineEventName == null);
        }
        
        public String getTimelineEventName()
            throws XlException
        {
        	if ( m_TimelineEventName == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventName");
            return m_TimelineEventName;
        }
        
        public void setTimelineEventName(String value)
        {
            m_TimelineEventName = value;
        }
        
        public void resetTimelineEventName()
        {
            m_TimelineEventName = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventTags
        --------------------------------------------------------------------------*/
        public ArrayList<TimelineEventTag> getTimelineEventTags()
        {
            // Live list of this event's tags, cleared in place by reset.
            return m_TimelineEventTags;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventText
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventText()
        {
        	return ( m_TimelineEventText == null);
        }
        
        public String getTimelineEventText()
            throws XlException
        {
        	if ( m_TimelineEventText == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventText");
            return m_TimelineEventText;
        }
        
        public void setTimelineEventText(String value)
        {
            m_TimelineEventText = value;
        }
        
        public void resetTimelineEventText()
        {
            m_TimelineEventText = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineResourceId
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineResourceId()
        {
        	return ( m_TimelineResourceId == null);
        }
        
        public String getTimelineResourceId()
            throws XlException
        {
        	if ( m_TimelineResourceId == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineResourceId");
            return m_TimelineResourceId;
        }
        
        public void setTimelineResourceId(String value)
        {
            m_TimelineResourceId = value;
        }
        
        public void resetTimelineResourceId()
        {
            m_TimelineResourceId = null;
        }
    }
    
    /*--------------------------------------------------------------------------
        Class Definition: TimelineEventTag
    --------------------------------------------------------------------------*/
    public class TimelineEventTag implements Serializable
    {
        /**
         * Decimal text for a Long, converted in getTimelineEventTagBackgroundColor.
         */
        private String m_TimelineEventTagBackgroundColor = null;
        private String m_TimelineEventTagId              = null;
        private String m_TimelineEventTagImage           = null;
        private String m_TimelineEventTagName            = null;
        /**
         * Raw text for a TimelineEventTagPosition, converted by fromString only when read.
         */
        private String m_TimelineEventTagPosition        = null;
        private String m_TimelineEventTagText            = null;
        
        /*--------------------------------------------------------------------------
            reset
        --------------------------------------------------------------------------*/
        public void reset()
        {
            m_TimelineEventTagBackgroundColor = null;
            m_TimelineEventTagId              = null;
            m_TimelineEventTagImage           = null;
            m_TimelineEventTagName            = null;
            m_TimelineEventTagPosition        = null;
            m_TimelineEventTagText            = null;
        }
        
        /*--------------------------------------------------------------------------
            unpack
        --------------------------------------------------------------------------*/
        public void unpack(XmlPullParser parser)
            throws XlException
        {
            try
            {
                // Tag items have only scalar children, so this unpack never recurses.
                reset();

                int parseEvent;
                for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                {
                    if ( parseEvent == XmlPullParser.START_TAG )
                    {
                        String sTagName = parser.getName();
                    	
                    	if ( sTagName.equals("TimelineEventTagBackgroundColor") )
                    	{
                    		m_TimelineEventTagBackgroundColor = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventTagId") )
                    	{
                    		m_TimelineEventTagId = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventTagImage") )
                    	{
                    		m_TimelineEventTagImage = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventTagName") )
                    	{
                    		m_TimelineEventTagName = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventTagPosition") )
                    	{
                    		m_TimelineEventTagPosition = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("TimelineEventTagText") )
                    	{
                    		m_TimelineEventTagText = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else
                    	{
                    		// Any child other than the six tag fields goes to cleanupNode, and the
                    		// loop resumes from the position it leaves.
                    		XlSerializationSupport.cleanupNode(parser);
                    	}
                    }
                }
            }
            catch ( Exception e )
            {
            	// Wrapped here, then wrapped again by TimelineEvent.unpack and once more at each
            	// level above it.
            	throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
            }
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventTagBackgroundColor
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventTagBackgroundColor()
        {
        	return ( m_TimelineEventTagBackgroundColor == null);
        }
        
        public Long getTimelineEventTagBackgroundColor()
            throws XlException
        {
        	if ( m_TimelineEventTagBackgroundColor == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventTagBackgroundColor");
            // Malformed or hexadecimal text throws NumberFormatException, which is not an
            // XlException.
            return new Long(m_TimelineEventTagBackgroundColor);
        }
        
        public void setTimelineEventTagBackgroundColor(Long value)
        {
            // A null argument throws NullPointerException.
            m_TimelineEventTagBackgroundColor = value.toString();
        }
        
        public void resetTimelineEventTagBackgroundColor()
        {
            m_TimelineEventTagBackgroundColor = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventTagId
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventTagId()
        {
        	return ( m_TimelineEventTagId == null);
        }
        
        public String getTimelineEventTagId()
            throws XlException
        {
        	if ( m_TimelineEventTagId == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventTagId");
            return m_TimelineEventTagId;
        }
        
        public void setTimelineEventTagId(String value)
        {
            m_TimelineEventTagId = value;
        }
        
        public void resetTimelineEventTagId()
        {
            m_TimelineEventTagId = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventTagImage
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventTagImage()
        {
        	return ( m_TimelineEventTagImage == null);
        }
        
        public String getTimelineEventTagImage()
            throws XlException
        {
        	if ( m_TimelineEventTagImage == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventTagImage");
            return m_TimelineEventTagImage;
        }
        
        public void setTimelineEventTagImage(String value)
        {
            m_TimelineEventTagImage = value;
        }
        
        public void resetTimelineEventTagImage()
        {
            m_TimelineEventTagImage = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventTagName
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventTagName()
        {
        	return ( m_TimelineEventTagName == null);
        }
        
        public String getTimelineEventTagName()
            throws XlException
        {
        	if ( m_TimelineEventTagName == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventTagName");
            return m_TimelineEventTagName;
        }
        
        public void setTimelineEventTagName(String value)
        {
            m_TimelineEventTagName = value;
        }
        
        public void resetTimelineEventTagName()
        {
            m_TimelineEventTagName = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventTagPosition
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventTagPosition()
        {
        	return ( m_TimelineEventTagPosition == null);
        }
        
        public TimelineEventTagPosition getTimelineEventTagPosition()
            throws XlException
        {
        	if ( m_TimelineEventTagPosition == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventTagPosition");
        	// The stored text goes to fromString unchanged.
        	return TimelineEventTagPosition.fromString(m_TimelineEventTagPosition);
        }
        
        public void setTimelineEventTagPosition(TimelineEventTagPosition value)
        {
            // Stores getValue() as text; a null argument throws NullPointerException.
            m_TimelineEventTagPosition = value.getValue().toString();
        }
        
        public void resetTimelineEventTagPosition()
        {
            m_TimelineEventTagPosition = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: TimelineEventTagText
        --------------------------------------------------------------------------*/
        public boolean isNullTimelineEventTagText()
        {
        	return ( m_TimelineEventTagText == null);
        }
        
        public String getTimelineEventTagText()
            throws XlException
        {
        	if ( m_TimelineEventTagText == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "TimelineEventTagText");
            return m_TimelineEventTagText;
        }
        
        public void setTimelineEventTagText(String value)
        {
            m_TimelineEventTagText = value;
        }
        
        public void resetTimelineEventTagText()
        {
            m_TimelineEventTagText = null;
        }
    }
    
    /*--------------------------------------------------------------------------
        Class Definition: FolderDocumentObjectClassList
    --------------------------------------------------------------------------*/
    public class FolderDocumentObjectClassList implements Serializable
    {
        /**
         * Identifier text, returned unchanged by its getter.
         */
        private String m_FolderDocumentClassListId                  = null;
        /**
         * Raw text for a FolderDocumentObjectClassListDisplayMode, converted only when read.
         */
        private String m_FolderDocumentObjectClassListDisplayMode   = null;
        
        /*--------------------------------------------------------------------------
            reset
        --------------------------------------------------------------------------*/
        public void reset()
        {
            m_FolderDocumentClassListId                 = null;
            m_FolderDocumentObjectClassListDisplayMode  = null;
        }
        
        /*--------------------------------------------------------------------------
            unpack
        --------------------------------------------------------------------------*/
        public void unpack(XmlPullParser parser)
            throws XlException
        {
            try
            {
                // Cleared first so that a reused instance keeps nothing from an earlier element.
                reset();

                int parseEvent;
                for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                {
                    if ( parseEvent == XmlPullParser.START_TAG )
                    {
                        String sTagName = parser.getName();

                    	// Only two child names are recognized; any other child is passed to
                    	// cleanupNode.
                    	if ( sTagName.equals("FolderDocumentClassListId") )
                    	{
                    		m_FolderDocumentClassListId = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("FolderDocumentObjectClassListDisplayMode") )
                    	{
                    		m_FolderDocumentObjectClassListDisplayMode = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else
                    	{
                    		XlSerializationSupport.cleanupNode(parser);
                    	}
                    }
                }
            }
            catch ( Exception e )
            {
            	// The enclosing TimelineEvent.unpack wraps this again, as it does for every item
            	// failure.
            	throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
            }
        }
        
        /*--------------------------------------------------------------------------
            Property: FolderDocumentClassListId
        --------------------------------------------------------------------------*/
        public boolean isNullFolderDocumentClassListId()
        {
        	return ( m_FolderDocumentClassListId == null);
        }
        
        public String getFolderDocumentClassListId()
            throws XlException
        {
        	if ( m_FolderDocumentClassListId == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentClassListId");
            return m_FolderDocumentClassListId;
        }
        
        public void setFolderDocumentClassListId(String value)
        {
            m_FolderDocumentClassListId = value;
        }
        
        public void resetFolderDocumentClassListId()
        {
            m_FolderDocumentClassListId = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: FolderDocumentObjectClassListDisplayMode
        --------------------------------------------------------------------------*/
        public boolean isNullFolderDocumentObjectClassListDisplayMode()
        {
        	return ( m_FolderDocumentObjectClassListDisplayMode == null);
        }
        
        public FolderDocumentObjectClassListDisplayMode getFolderDocumentObjectClassListDisplayMode()
            throws XlException
        {
        	if ( m_FolderDocumentObjectClassListDisplayMode == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "FolderDocumentObjectClassListDisplayMode");
        	// fromString decides the result from the stored text alone.
        	return FolderDocumentObjectClassListDisplayMode.fromString(m_FolderDocumentObjectClassListDisplayMode);
        }
        
        public void setFolderDocumentObjectClassListDisplayMode(FolderDocumentObjectClassListDisplayMode value)
        {
            // Stores getValue() as text, so the getter returns a matching value only when
            // fromString accepts that text; null throws NullPointerException.
            m_FolderDocumentObjectClassListDisplayMode = value.getValue().toString();
        }
        
        public void resetFolderDocumentObjectClassListDisplayMode()
        {
            m_FolderDocumentObjectClassListDisplayMode = null;
        }
    }
    
    /*--------------------------------------------------------------------------
        Class Definition: DocumentPropertyValue
    --------------------------------------------------------------------------*/
    public class DocumentPropertyValue implements Serializable
    {
        /**
         * Property code text, returned unchanged.
         */
        private String                           m_DocumentPropertyCode        = null;
        /**
         * The property's own value as text. A value element and a nested DocumentPropertyValues
         * list can both appear in the same item, and both are kept.
         */
        private String                           m_DocumentPropertyValue       = null;
        /**
         * Nested property values. The type contains a list of itself, so the XML can nest to any
         * depth, and unpack recurses once per level, bounded only by the thread's stack.
         */
        private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues      = new ArrayList<DocumentPropertyValue>();
        
        /*--------------------------------------------------------------------------
            reset
        --------------------------------------------------------------------------*/
        public void reset()
        {
            m_DocumentPropertyCode        = null;
            m_DocumentPropertyValue       = null;
            // Clearing the nested list drops the whole subtree below this item, because those
            // items are reachable only through it.
            m_DocumentPropertyValues.clear();
        }
        
        /*--------------------------------------------------------------------------
            unpack
        --------------------------------------------------------------------------*/
        public void unpack(XmlPullParser parser)
            throws XlException
        {
            try
            {
                reset();

                int parseEvent;
                for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                {
                    if ( parseEvent == XmlPullParser.START_TAG )
                    {
                        String sTagName = parser.getName();

                    	// A child named DocumentPropertyValue, singular, is scalar text here,
                    	// while items inside the DocumentPropertyValues wrapper are whole objects.
                    	// The names differ only by the final s, so a misspelt tag lands in the
                    	// wrong branch or in cleanupNode.
                    	if ( sTagName.equals("DocumentPropertyCode") )
                    	{
                    		m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("DocumentPropertyValue") )
                    	{
                    		m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(parser);
                    	}
                    	
                    	else if ( sTagName.equals("DocumentPropertyValues") )
                    	{
                    	    // Recursion point: each child of the nested wrapper becomes a new
                    	    // DocumentPropertyValue, whose unpack may descend again before this
                    	    // loop continues.
                    	    for ( parseEvent = parser.next(); parseEvent != XmlPullParser.END_DOCUMENT && parseEvent != XmlPullParser.END_TAG; parseEvent = parser.next() )
                            {
                                if ( parseEvent == XmlPullParser.START_TAG )
                                {
                                    FolderDocumentObjectControl_QueryTimelineEventsReply.DocumentPropertyValue tempItem = new DocumentPropertyValue();
                                    tempItem.unpack(parser);
                                    // Each item is appended after its own nested list is complete,
                                    // so a parent lists its children in document order.
                                    m_DocumentPropertyValues.add(tempItem);
                                }
                            }
                    	}
                    	
                    	else
                    	{
                    		XlSerializationSupport.cleanupNode(parser);
                    	}
                    }
                }
            }
            catch ( Exception e )
            {
            	// On deep nesting, one failure is wrapped once for every DocumentPropertyValue
            	// level it passes through, plus the event and reply levels.
            	throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
            }
        }
        
        /*--------------------------------------------------------------------------
            Property: DocumentPropertyCode
        --------------------------------------------------------------------------*/
        public boolean isNullDocumentPropertyCode()
        {
        	return ( m_DocumentPropertyCode == null);
        }
        
        public String getDocumentPropertyCode()
            throws XlException
        {
        	if ( m_DocumentPropertyCode == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
            return m_DocumentPropertyCode;
        }
        
        public void setDocumentPropertyCode(String value)
        {
            m_DocumentPropertyCode = value;
        }
        
        public void resetDocumentPropertyCode()
        {
            m_DocumentPropertyCode = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: DocumentPropertyValue
        --------------------------------------------------------------------------*/
        public boolean isNullDocumentPropertyValue()
        {
        	return ( m_DocumentPropertyValue == null);
        }
        
        public String getDocumentPropertyValue()
            throws XlException
        {
        	if ( m_DocumentPropertyValue == null ) throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
            return m_DocumentPropertyValue;
        }
        
        public void setDocumentPropertyValue(String value)
        {
            m_DocumentPropertyValue = value;
        }
        
        public void resetDocumentPropertyValue()
        {
            m_DocumentPropertyValue = null;
        }
        
        /*--------------------------------------------------------------------------
            Property: DocumentPropertyValues
        --------------------------------------------------------------------------*/
        public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
        {
            // Live list: a caller's changes alter this item's subtree directly.
            return m_DocumentPropertyValues;
        }
    }
}
