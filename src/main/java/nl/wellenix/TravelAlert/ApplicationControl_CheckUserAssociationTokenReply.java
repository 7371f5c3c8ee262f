/*
 * Holds the result of a CheckUserAssociationToken call: one optional UserCode read from the reply
 * XML. The constructor parses straight away, so an instance only exists if unpack succeeded. After
 * that the value can be tested, read, replaced or cleared.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_CheckUserAssociationTokenReply implements Serializable {
    private String m_UserCode = null;
    public ApplicationControl_CheckUserAssociationTokenReply(XmlPullParser parser) throws XlException {
        unpack(parser);
    }
    public void reset() {
        m_UserCode = null;
    }
    public void unpack(XmlPullParser parser) throws XlException {
        try {
            // Clearing first means a reused object never keeps a UserCode from an earlier reply.
            // If the element is absent, the field stays null and getUserCode throws ElementIsNull.
            reset();
            int evTyp = parser.next();
            String nodName;
            // Stops at the first END_TAG or END_DOCUMENT read here. Each START_TAG is handed to a
            // helper before the next event is read. Unknown elements go to cleanupNode rather than
            // raising an error. If UserCode appears twice, the later value wins.
            while ((evTyp != XmlPullParser.END_DOCUMENT) && (evTyp != XmlPullParser.END_TAG)) {
                if (evTyp == XmlPullParser.START_TAG) {
                    nodName = parser.getName();
                    if (nodName.equals("UserCode")) {
                        m_UserCode = XlSerializationSupport.unpackAttribute(parser);
                    } else {
                        XlSerializationSupport.cleanupNode(parser);
                    }
                }
                evTyp = parser.next();
            }
        } catch (Exception ex) {
            // Any exception from the parser or a helper becomes XlException with UnpackingFailed.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }
    public boolean isNullUserCode() {
        return m_UserCode == null;
    }
    public String getUserCode() throws XlException {
        if (m_UserCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
        return m_UserCode;
    }
    public void setUserCode(String newUserCode) {
        m_UserCode = newUserCode;
    }
    public void resetUserCode() {
        m_UserCode = null;
    }
}
