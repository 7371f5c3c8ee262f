/*
 * Parses an ObtainUserAssociations answer into a list of user associations, each a token plus a
 * type. The constructor calls unpack at once. unpack clears the list, steps into the current
 * element and reads the UserAssociations child with an inner loop. That loop creates one
 * UserAssociation per child element and lets its unpack read the token and type. Every unpack
 * stops at the first END_TAG not consumed by a child, so each branch must consume its whole child
 * element.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ObtainUserAssociationsReply implements java.io.Serializable
{
    /**
     * Non-static inner class, so each instance belongs to the reply that created it.
     */
    public class UserAssociation implements java.io.Serializable
    {
        private String m_UserAssociationToken = null;
        private String m_UserAssociationType = null;

        public void reset()
        {
			m_UserAssociationToken = null;
			m_UserAssociationType = null;
        }

        public void unpack(XmlPullParser parser)
            throws XlException
        {
            try 
            {
				// Clearing first keeps nothing from an earlier parse, and a child missing from the
				// XML leaves its field null.
				reset();
				
                int eventType = parser.next();

                // Stops at this element's own end tag, or at END_DOCUMENT if the input ends early.
                while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) 
                {
                    if(eventType == XmlPullParser.START_TAG) 
                    {
                        String name = parser.getName();
						if (name.equals("UserAssociationToken"))
							m_UserAssociationToken = XlSerializationSupport.unpackAttribute(parser);
						else if (name.equals("UserAssociationType"))
							m_UserAssociationType = XlSerializationSupport.unpackAttribute(parser);
						else
							XlSerializationSupport.cleanupNode(parser);
                    }

                    eventType = parser.next();
                }
            }
            catch(Exception exception)
                { throw new XlException(exception, XlMessagingExceptions.UnpackingFailed); }
        }

        


        public boolean isNullUserAssociationToken()
        {
            return (m_UserAssociationToken == null);
        }

        public String getUserAssociationToken()
            throws XlException
        {
            if (this.m_UserAssociationToken == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "UserAssociationToken");
		
            return this.m_UserAssociationToken;
        }

        public void setUserAssociationToken(String value)
        {
            this.m_UserAssociationToken = value;
        }

        public void resetUserAssociationToken()
        {
            this.m_UserAssociationToken = null;
        }


        public boolean isNullUserAssociationType()
        {
            return (m_UserAssociationType == null);
        }

        public UserAssociationType getUserAssociationType()
            throws XlException
        {
            if (this.m_UserAssociationType == null)
                throw new XlException(XlGenericExceptions.ElementIsNull, "UserAssociationType");
		
            // The type stays as raw XML text and is converted by UserAssociationType.fromString on
            // each read.
            return UserAssociationType.fromString(this.m_UserAssociationType);
        }

        public void setUserAssociationType(UserAssociationType value)
        {
            // Stores the enum's value as text in the form unpack reads; a null argument throws
            // NullPointerException.
            this.m_UserAssociationType = value.getValue().toString ();
        }

        public void resetUserAssociationType()
        {
            this.m_UserAssociationType = null;
        }

    }
	
    private ArrayList<UserAssociation> m_UserAssociations = new ArrayList<UserAssociation>();

    public ApplicationControl_ObtainUserAssociationsReply(XmlPullParser parser)
        throws XlException 
    {
        // Parsing in the constructor means bad reply XML makes construction throw.
        unpack(parser);
    }

    public void reset()
    {
        m_UserAssociations.clear();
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
					if (name.equals("UserAssociations"))
					{
						// Reads each child of UserAssociations as one item without checking its
						// tag name. For example, three child elements give a list of three, and an
						// empty UserAssociations element gives none. The loop ends on the list's
						// end tag, and the outer next() then moves past it.
						int eventType2 = parser.next();
						while (eventType2 != XmlPullParser.END_DOCUMENT && eventType2 != XmlPullParser.END_TAG) 
						{
							if(eventType2 == XmlPullParser.START_TAG) 
							{
								UserAssociation item = new UserAssociation();
								item.unpack(parser);
								m_UserAssociations.add(item);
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
	 * Live list, not a copy, cleared in place by reset and unpack.
	 */
	public ArrayList<UserAssociation> getUserAssociations()
	{
		return m_UserAssociations;
	}

}
