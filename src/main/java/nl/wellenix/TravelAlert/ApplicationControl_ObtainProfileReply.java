/*
 * Parses an ObtainProfile answer into a three-level tree: the reply holds Modules, each Module
 * holds Functions, and each Function holds Properties of code and value. Every unpack follows the
 * same pattern. It clears state with reset and steps into the current element with next(). It acts
 * on child start tags by name and stops at the first END_TAG not consumed by a child, which is the
 * current element's own end tag. List elements are read by an inner loop that turns every child
 * element into one item, whatever its tag, and lets that item's unpack consume it. State fields
 * keep the raw XML text and convert to enum types only when read.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ObtainProfileReply implements java.io.Serializable
{
    /**
     * Non-static inner class, so each instance belongs to an enclosing reply; the unpack methods
     * create them with that reply supplied implicitly.
     */
    public class Property implements java.io.Serializable
    {
        private String m_PropertyCode = null;
        private String m_PropertyValue = null;


        public void reset()
        {
			m_PropertyCode = null;
			m_PropertyValue = null;
        }

        public void unpack(XmlPullParser parser)
            throws XlException
        {
            try 
            {
				// Clearing first means a reused object keeps nothing from an earlier parse, and
				// any child missing from the XML leaves its field null.
				reset();
				
                int eventType = parser.next();

                // The loop stops at the first END_TAG it sees, so every branch below must consume
                // its whole child; an unconsumed child end tag would end this element early and
                // leave the rest to the caller.
                while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) 
                {
                    if(eventType == XmlPullParser.START_TAG) 
                    {
                        String name = parser.getName();
						if (name.equals("PropertyCode"))
							m_PropertyCode = XlSerializationSupport.unpackAttribute(parser);
						else if (name.equals("PropertyValue"))
							m_PropertyValue = XlSerializationSupport.unpackAttribute(parser);
						else
							XlSerializationSupport.cleanupNode(parser);
                    }

                    eventType = parser.next();
                }
            }
            catch(Exception exception)
                { throw new XlException(exception, XlMessagingExceptions.UnpackingFailed); }
        }

        


        public boolean isNullPropertyCode()
        {
            return (m_PropertyCode == null);
        }

        /**
         * Throws ElementIsNull naming the field when it is absent; isNullPropertyCode tests the
         * same case without an exception.
         */
        public String getPropertyCode()
            throws XlException
        {
            if (this.m_PropertyCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
		
            return this.m_PropertyCode;
        }

        public void setPropertyCode(String value)
        {
            this.m_PropertyCode = value;
        }

        public void resetPropertyCode()
        {
            this.m_PropertyCode = null;
        }


        public boolean isNullPropertyValue()
        {
            return (m_PropertyValue == null);
        }

        public String getPropertyValue()
            throws XlException
        {
            if (this.m_PropertyValue == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
		
            return this.m_PropertyValue;
        }

        public void setPropertyValue(String value)
        {
            this.m_PropertyValue = value;
        }

        public void resetPropertyValue()
        {
            this.m_PropertyValue = null;
        }

    }
	
    public class Function implements java.io.Serializable
    {
        private String m_FunctionCode = null;
        private String m_FunctionState = null;
        /**
         * Owned list that reset clears in place rather than replacing, so a reference taken from
         * getProperties sees the clear.
         */
        private ArrayList<Property> m_Properties = new ArrayList<Property>();

        public void reset()
        {
			m_FunctionCode = null;
			m_FunctionState = null;
			m_Properties.clear();
        }

        public void unpack(XmlPullParser parser)
            throws XlException
        {
            try 
            {
				reset();
				
                int eventType = parser.next();

                while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) 
                {
                    if(eventType == XmlPullParser.START_TAG) 
                    {
                        String name = parser.getName();
						if (name.equals("FunctionCode"))
							m_FunctionCode = XlSerializationSupport.unpackAttribute(parser);
						else if (name.equals("FunctionState"))
							m_FunctionState = XlSerializationSupport.unpackAttribute(parser);
						else if (name.equals("Properties"))
						{
							// Reads the children of Properties: each child start tag becomes one
							// Property whose unpack reads up to that child's end tag, and the loop
							// ends at the Properties end tag. For example, two child elements
							// yield two items, while an empty Properties element yields none
							// because the first next() is already its END_TAG.
							int eventType2 = parser.next();
							while (eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG) 
							{
								if(eventType2 == XmlPullParser.START_TAG) 
								{
									// The child's tag name is not checked, so any element inside
									// Properties becomes a Property.
									Property item = new Property();
									item.unpack(parser);
									m_Properties.add(item);
								}
								eventType2 = parser.next();
							}
						}
						else
							XlSerializationSupport.cleanupNode(parser);
                    }

                    // After a list, the current event is the list's own end tag, so this next()
                    // moves on to the following sibling.
                    eventType = parser.next();
                }
            }
            catch(Exception exception)
                { throw new XlException(exception, XlMessagingExceptions.UnpackingFailed); }
        }

        


        public boolean isNullFunctionCode()
        {
            return (m_FunctionCode == null);
        }

        public String getFunctionCode()
            throws XlException
        {
            if (this.m_FunctionCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FunctionCode");
		
            return this.m_FunctionCode;
        }

        public void setFunctionCode(String value)
        {
            this.m_FunctionCode = value;
        }

        public void resetFunctionCode()
        {
            this.m_FunctionCode = null;
        }


        public boolean isNullFunctionState()
        {
            return (m_FunctionState == null);
        }

        public FunctionState getFunctionState()
            throws XlException
        {
            if (this.m_FunctionState == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "FunctionState");
		
            // The stored text from the XML is converted on each read, so every call goes through
            // FunctionState.fromString.
            return FunctionState.fromString(this.m_FunctionState);
        }

        public void setFunctionState(FunctionState value)
        {
            // Stores the enum's value as text, the same form unpack reads; a null argument throws
            // NullPointerException here, so clear the field with resetFunctionState instead.
            this.m_FunctionState = value.getValue().toString ();
        }

        public void resetFunctionState()
        {
            this.m_FunctionState = null;
        }


        /**
         * Returns the live list, not a copy; caller changes alter this Function and are lost on
         * the next reset or unpack.
         */
        public ArrayList<Property> getProperties()
        {
            return m_Properties;
        }

    }
	
    public class Module implements java.io.Serializable
    {
        private ArrayList<Function> m_Functions = new ArrayList<Function>();
        private String m_ModuleCode = null;
        private String m_ModuleState = null;

        public void reset()
        {
			m_Functions.clear();
			m_ModuleCode = null;
			m_ModuleState = null;
        }

        public void unpack(XmlPullParser parser)
            throws XlException
        {
            try 
            {
				reset();
				
                int eventType = parser.next();

                while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) 
                {
                    if(eventType == XmlPullParser.START_TAG) 
                    {
                        String name = parser.getName();
						// Same list pattern as Properties in Function: one Function per child of
						// Functions, each reading up to its own end tag.
						if (name.equals("Functions"))
						{
							int eventType2 = parser.next();
							while (eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG) 
							{
								if(eventType2 == XmlPullParser.START_TAG) 
								{
									Function item = new Function();
									item.unpack(parser);
									m_Functions.add(item);
								}
								eventType2 = parser.next();
							}
						}
						else if (name.equals("ModuleCode"))
							m_ModuleCode = XlSerializationSupport.unpackAttribute(parser);
						else if (name.equals("ModuleState"))
							m_ModuleState = XlSerializationSupport.unpackAttribute(parser);
						else
							XlSerializationSupport.cleanupNode(parser);
                    }

                    eventType = parser.next();
                }
            }
            catch(Exception exception)
                { throw new XlException(exception, XlMessagingExceptions.UnpackingFailed); }
        }

        


        public ArrayList<Function> getFunctions()
        {
            return m_Functions;
        }

        public boolean isNullModuleCode()
        {
            return (m_ModuleCode == null);
        }

        public String getModuleCode()
            throws XlException
        {
            if (this.m_ModuleCode == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "ModuleCode");
		
            return this.m_ModuleCode;
        }

        public void setModuleCode(String value)
        {
            this.m_ModuleCode = value;
        }

        public void resetModuleCode()
        {
            this.m_ModuleCode = null;
        }


        public boolean isNullModuleState()
        {
            return (m_ModuleState == null);
        }

        public ModuleState getModuleState()
            throws XlException
        {
            if (this.m_ModuleState == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "ModuleState");
		
            // The raw text is converted on each call, as in Function.getFunctionState.
            return ModuleState.fromString(this.m_ModuleState);
        }

        public void setModuleState(ModuleState value)
        {
            // A null argument throws NullPointerException; use resetModuleState to clear.
            this.m_ModuleState = value.getValue().toString ();
        }

        public void resetModuleState()
        {
            this.m_ModuleState = null;
        }

    }
	
    /**
     * Filled only by unpack; because the constructor calls unpack, a constructed reply already
     * holds the parsed tree.
     */
    private ArrayList<Module> m_Modules = new ArrayList<Module>();

    public ApplicationControl_ObtainProfileReply(XmlPullParser parser)
        throws XlException 
    {
        // Parsing runs inside the constructor, so bad reply XML makes construction itself throw
        // XlException.
        unpack(parser);
    }

    public void reset()
    {
        m_Modules.clear();
    }

    public void unpack(XmlPullParser parser)
        throws XlException
    {
        try 
        {
            reset();
			
            int eventType = parser.next();

            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) 
            {
                if(eventType == XmlPullParser.START_TAG) 
                {
                    String name = parser.getName();
					// Only a Modules child is read at the top level; every other child goes to
					// cleanupNode.
					if (name.equals("Modules"))
					{
						int eventType2 = parser.next();
						while (eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG) 
						{
							if(eventType2 == XmlPullParser.START_TAG) 
							{
								Module item = new Module();
								item.unpack(parser);
								m_Modules.add(item);
							}
							eventType2 = parser.next();
						}
					}
					else
						XlSerializationSupport.cleanupNode(parser);
                }

                eventType = parser.next();
            }
        }
        catch(Exception exception)
            { throw new XlException(exception, XlMessagingExceptions.UnpackingFailed); }
    }

	


	/**
	 * Live list, cleared in place by reset and unpack.
	 */
	public ArrayList<Module> getModules()
	{
		return m_Modules;
	}

}
