/*
 * Creates the two folder-control request types, each bound to the connection held by the
 * XlInterface base, which receives this interface's service path and name.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class					FolderControlInterface
	extends					XlInterface
{
	private TravelAlertConnection	m_Connection;

	public						FolderControlInterface(
		TravelAlertConnection amp_Connection)
	{
		super(amp_Connection, "\\ProcessingArea\\ErpFx\\Sharing" + "\\" +
			"FolderControlMgr", "ErpFx.Sharing.Generic.FolderControl");
	}
	public FolderControl_QueryItemsRequest		createQueryItemsRequest()
		{
		return new FolderControl_QueryItemsRequest(getConnection());
		}
	public FolderControl_ReadItemDataRequest		createReadItemDataRequest()
		{
		return new FolderControl_ReadItemDataRequest(getConnection());
		}
	}
