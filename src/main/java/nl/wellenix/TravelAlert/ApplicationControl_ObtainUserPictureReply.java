/*
 * Parses an ObtainUserPicture answer and holds one optional UserPicture text field. The
 * constructor calls unpack at once. unpack reads only a UserPicture child and passes other
 * children to cleanupNode. It stops at the first END_TAG left over, which is the current element's
 * own end.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_ObtainUserPictureReply implements java.io.Serializable
{
    private String m_UserPicture = null;

    public ApplicationControl_ObtainUserPictureReply(XmlPullParser parser)
        throws XlException 
    {
        // Bad reply XML makes construction throw XlException with UnpackingFailed.
        unpack(parser);
    }

    public void reset()
    {
        m_UserPicture = null;
    }

    public void unpack(XmlPullParser parser)
        throws XlException
    {
        try 
        {
            // Clearing first means a reply without a UserPicture child leaves the field null, and
            // getUserPicture then throws ElementIsNull.
            reset();
			
            int eventType = parser.next();

            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) 
            {
                if(eventType == XmlPullParser.START_TAG) 
                {
                    String name = parser.getName();
					if (name.equals("UserPicture"))
						m_UserPicture = XlSerializationSupport.unpackAttribute(parser);
					else
						XlSerializationSupport.cleanupNode(parser);
                }

                eventType = parser.next();
            }
        }
        catch(Exception exception)
            { throw new XlException(exception, XlMessagingExceptions.UnpackingFailed); }
    }

	


	public boolean isNullUserPicture()
	{
		return (m_UserPicture == null);
	}

	public String getUserPicture()
		throws XlException
	{
		if (this.m_UserPicture == null)
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPicture");
		
		return this.m_UserPicture;
	}

	public void setUserPicture(String value)
	{
		this.m_UserPicture = value;
	}

	public void resetUserPicture()
	{
		this.m_UserPicture = null;
	}

}
