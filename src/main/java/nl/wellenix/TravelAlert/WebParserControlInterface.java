/*
 * Binds the web parser control service path and name to a TravelAlertConnection, and creates parse
 * requests that carry the connection returned by getConnection().
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class WebParserControlInterface extends XlInterface

{

    private TravelAlertConnection m_Connection;

    public WebParserControlInterface(TravelAlertConnection connection)

    {

        super(connection, "\\ProcessingArea\\AppFx\\WebParserControlMgr", "AppFx.External.Mercury.WebParserControl");

        }

    public WebParserControl_ParseRequest createParseRequest() { return new WebParserControl_ParseRequest(getConnection()); }

}
