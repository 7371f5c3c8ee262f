/*
 * Binds a connection to the FolderMeasurementControl service, which is given to the XlInterface
 * base as a backslash-separated path plus a class name. It hands out Collate requests built on the
 * base's connection.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class FolderMeasurementControlInterface extends XlInterface
{
	private TravelAlertConnection m_Connection;
	
	public FolderMeasurementControlInterface(TravelAlertConnection connection)
	{
		super(connection, "\\ProcessingArea\\ErpFx\\FolderMeasurementControlMgr", "ErpFx.Document.Generic.FolderMeasurementControl");
	}

	public FolderMeasurementControl_CollateRequest createCollateRequest()
	{
		return new FolderMeasurementControl_CollateRequest(getConnection());
	}
}
