/*
 * Binds a connection to a component path and an interface name, so that every message created from
 * it carries all three and is sent to that path.
 */
package nl.wellenix.XlSupport.Messaging;

public class XlInterface
{
    public XlInterface(XlConnection p_Connection, String p_ComponentPath, String p_InterfaceName)
    {
        m_Connection = p_Connection;
        m_ComponentPath = p_ComponentPath;
        m_InterfaceName = p_InterfaceName;
    }

    private String m_ComponentPath;
    private String m_InterfaceName;
    private XlConnection m_Connection;
    public XlConnection getConnection() { return m_Connection; }

    public XlMessage createMessage(String p_Name)
    {
        return new XlMessage(m_Connection, m_ComponentPath, m_InterfaceName, p_Name);
    }
}
