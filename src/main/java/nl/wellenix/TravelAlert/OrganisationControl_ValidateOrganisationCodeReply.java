/*
 * Reads the reply to ValidateOrganisationCode. Construction calls unpack, which walks the child
 * elements of the reply, keeps the String that unpackAttribute returns for OrganisationIsValid,
 * and passes every other element to cleanupNode. The stored string is turned into a Boolean only
 * when getOrganisationIsValid is called.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class OrganisationControl_ValidateOrganisationCodeReply implements Serializable
{
    public OrganisationControl_ValidateOrganisationCodeReply(XmlPullParser parser) throws XlException
    {
        // unpack all items.
        unpack(parser);
    }

    /**
     * Although declared after the constructor, its initializer runs before the constructor body,
     * so the value set by unpack is not overwritten.
     */
    private String m_OrganisationIsValid = null;
    
    public void reset()
    {
        // reset the items of the entity / collection.
        m_OrganisationIsValid = null;
    }

    public void unpack(XmlPullParser parser) throws XlException
    {
        try
        {
            int eventType;

            reset(); // to be sure all elements are set to null.

            // read next tag.
            eventType = parser.next();

            // loop until the end of the document or the enclosing end tag
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG)
            {
                // Text and other event types are ignored. The first END_TAG reached at this level
                // stops the loop, so each child must be consumed through its own end tag by
                // unpackAttribute or cleanupNode.
                if (eventType == XmlPullParser.START_TAG)
                {
                   // check for the item / collection
                  if (parser.getName().equals("OrganisationIsValid"))
                   {
                      // If the tag appears twice, the later value wins.
                      m_OrganisationIsValid = XlSerializationSupport.unpackAttribute(parser);
                   }
                    else
                    {
                       XlSerializationSupport.cleanupNode(parser);  // skip any unknown tags.
                    }
                }

                eventType = parser.next();
            }
        }
        catch (Exception ex)
        {
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }
    
    public boolean isNullOrganisationIsValid()
    {
        return this.m_OrganisationIsValid == null;
    }

    /**
     * new Boolean(String) gives true only for "true" in any letter case, so "TRUE" yields true and
     * "1" or "yes" yields false.
     */
    public Boolean getOrganisationIsValid() throws XlException
    {
        if (this.m_OrganisationIsValid == null)
        {
            throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationIsValid");
        }

        return new Boolean(this.m_OrganisationIsValid);
    }

    public void setOrganisationIsValid(Boolean value)
    {
        // A null argument throws NullPointerException from toString; use resetOrganisationIsValid
        // to clear.
        this.m_OrganisationIsValid = value.toString();
    }

    public void resetOrganisationIsValid()
    {
        this.m_OrganisationIsValid = null;
    }
    

}
