/*
 * Top-level class of a request: pack wraps the inherited class output in a Message tag, and send
 * posts the message through a new request. The reply's Message element is unpacked into this same
 * object, so after send returns the children hold the received values.
 */
package nl.wellenix.XlSupport.Messaging;

import nl.wellenix.XlSupport.Generic.XlException;

import org.xmlpull.v1.XmlSerializer;

public class XlMessage extends XlClass
{
    //region Public Properties
    private String m_ComponentPath;
    private String m_InterfaceName;
    private XlConnection m_Connection;

    public String getComponentPath() { return m_ComponentPath; }
    public String getInterfaceName() { return m_InterfaceName; }
    //endregion

    //region Lifecycle
    public XlMessage(XlConnection p_Connection, String p_ComponentPath, String p_InterfaceName, String p_Name)
    {
        super(p_Name);

        m_Connection = p_Connection;
        m_ComponentPath = p_ComponentPath;
        m_InterfaceName = p_InterfaceName;
    }
    //endregion

    public void pack(XmlSerializer p_Target) throws XlException
    {
        try
        {
            p_Target.startTag("", "Message");

            super.pack(p_Target);

            p_Target.endTag("", "Message");
        }
        catch (Exception e) { throw new XlException(e, XlMessagingExceptions.PackingFailed); }
    }

    public void send() throws XlException
    {
        XlRequest l_Request = m_Connection.createRequest();
        // The component path and interface name are joined by a slash; XlRequest then turns
        // backslashes into slashes and adds a leading slash.
        l_Request.postServiceRequest(this, m_ComponentPath + "/" + m_InterfaceName);
    }


    @Override
    public boolean getIsMessage() { return true; }
}
