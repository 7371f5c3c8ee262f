/*
 * Binds a TravelAlertConnection to the news-feed control service address and hands out query
 * requests that use the connection held by the base class.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class NewsFeedControlInterface extends XlInterface
{
  private TravelAlertConnection m_Connection;

  public NewsFeedControlInterface(TravelAlertConnection connection)
  {
    super(connection, "\\ProcessingArea\\ErpFx\\NewsFeedControlMgr", "ErpFx.NewsFeed.Generic.NewsFeedControl");
  }

  /**
   * Each call returns a new, separate request object.
   */
  public NewsFeedControl_QueryItemsForOrganisationRequest createQueryItemsForOrganisationRequest()
  {
    return new NewsFeedControl_QueryItemsForOrganisationRequest(getConnection());
  }
}
