/*
 * Creates FileControl request objects. The constructor gives the base class the connection, a
 * backslash-separated path and the service name, and each factory method passes the base class's
 * connection to a new request.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

/***
 * This class takes care of instantiating all 'FileControl' requests
 */
public class FileControlInterface extends XlInterface
{
  private TravelAlertConnection m_Connection;

  public FileControlInterface (TravelAlertConnection c)
  {
    // Each "\\" escape is a single backslash, so the path passed on is
    // \ProcessingArea\ErpFx\FileControlMgr.
    super (c, "\\ProcessingArea" + "\\ErpFx\\FileControlMgr", "ErpFx.Document.Generic.FileControl");
  }

  public FileControl_QueryRequest createQueryRequest ()
  {
    return new FileControl_QueryRequest(getConnection());
  }

  public FileControl_ReadRequest createReadRequest ()
  {
    return new FileControl_ReadRequest(getConnection());
  }

  public FileControl_ReadInfoRequest createReadInfoRequest ()
  {
    return new FileControl_ReadInfoRequest(getConnection());
  }

}
