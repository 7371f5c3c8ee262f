/*
 * Represents a TriggerGeofence reply that carries no data: construction runs unpack, which hands
 * the parser to cleanupNode and rethrows any exception as UnpackingFailed.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class GeofenceControl_TriggerGeofenceReply implements Serializable {
	public GeofenceControl_TriggerGeofenceReply(XmlPullParser parser) throws XlException {
		unpack(parser);
	}

	public void unpack(XmlPullParser parser) throws XlException {
		try {
			reset();
			XlSerializationSupport.cleanupNode(parser);
		} catch (Exception ex) {
			throw new XlException(ex, XlMessagingExceptions.UnpackingFailed);
		}
	}

	/**
	 * Empty because the reply keeps no fields; unpack still calls it.
	 */
	public void reset() {
	}
}
