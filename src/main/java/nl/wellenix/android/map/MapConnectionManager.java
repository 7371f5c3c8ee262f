/*
 * Builds one TravelAlertConnection from the server address and application code at construction
 * and hands that same instance to every caller of getConnection; the field is final, so it is
 * never replaced.
 */
package nl.wellenix.android.map;

import android.content.Context;

import nl.wellenix.TravelAlert.TravelAlertConnection;

/**
 * Holds the library's connection to the server. The server address comes from the library's settings
 * (host or host:port); the connection carries no encryption key, so requests go out unencrypted.
 */
public final class MapConnectionManager {
	private final TravelAlertConnection m_Connection;

	public MapConnectionManager(String p_ApplicationCode, String p_ServerUrl, Context p_Context) {
		m_Connection = new TravelAlertConnection(p_ServerUrl, p_ApplicationCode, null);
		// With a context each request is announced as a local "XlRequest" broadcast
		m_Connection.setContext(p_Context);
	}

	public TravelAlertConnection getConnection() {
		return m_Connection;
	}
}
