/*
 * Holds the result of a CheckUserCode call: one UserCodeState value read from the reply XML. The
 * constructor parses at once. unpack keeps the element's content as a raw string, and
 * getUserCodeState converts it to the UserCodeState enum only when it is read.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class ApplicationControl_CheckUserCodeReply implements Serializable {
    private String m_UserCodeState = null;
    public ApplicationControl_CheckUserCodeReply(XmlPullParser parser) throws XlException {
        unpack(parser);
    }
    public void reset() {
        m_UserCodeState = null;
    }
    public void unpack(XmlPullParser parser) throws XlException {
        try {
            // Resetting before parsing stops a reused object from keeping an old state. A reply
            // without UserCodeState leaves the field null, so getUserCodeState throws
            // ElementIsNull.
            reset();
            int evTyp = parser.next();
            String nodName;
            // Reads sibling events until the first END_TAG or END_DOCUMENT seen here.
            // UserCodeState is taken by unpackAttribute, and any other element goes to cleanupNode
            // instead of failing. A repeated UserCodeState keeps the last value.
            while ((evTyp != XmlPullParser.END_DOCUMENT) && (evTyp != XmlPullParser.END_TAG)) {
                if (evTyp == XmlPullParser.START_TAG) {
                    nodName = parser.getName();
                    if (nodName.equals("UserCodeState")) {
                        m_UserCodeState = XlSerializationSupport.unpackAttribute(parser);
                    } else {
                        XlSerializationSupport.cleanupNode(parser);
                    }
                }
                evTyp = parser.next();
            }
        } catch (Exception ex) {
            // Parser errors and helper errors alike are rethrown as XlException with
            // UnpackingFailed and the cause.
            throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
        }
    }
    public boolean isNullUserCodeState() {
        return m_UserCodeState == null;
    }
    /**
     * The conversion happens here and not in unpack, so whatever UserCodeState.fromString does
     * with the stored string shows up on this call.
     */
    public UserCodeState getUserCodeState() throws XlException {
        if (m_UserCodeState == null) throw new XlException(XlGenericExceptions.ElementIsNull, "UserCodeState");
        return UserCodeState.fromString(m_UserCodeState);
    }
    /**
     * Stores the enum's getValue().toString(); a null argument throws NullPointerException, and
     * resetUserCodeState clears the field instead.
     */
    public void setUserCodeState(UserCodeState newUserCodeState) {
        m_UserCodeState = newUserCodeState.getValue().toString();
    }
    public void resetUserCodeState() {
        m_UserCodeState = null;
    }
}
