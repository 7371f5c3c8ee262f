/*
 * Builds and sends a Georesolve call carrying a latitude and longitude, and turns the answer into
 * a GoAbout_GeoresolveReply. Coordinates are held as text, set from Double and read back as
 * Double, so pack writes exactly the strings the setters produced. send needs a connection: it
 * creates a request, posts this object through it, and wraps the returned parser in a reply, whose
 * constructor unpacks it at once.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class GoAbout_GeoresolveRequest implements IXlMessageRequest, Serializable
{

	/** Contains the field LocationLatitude **/
	private String m_LocationLatitude = null;

	/** Contains the field LocationLongitude **/
	private String m_LocationLongitude = null;

	/**
	 * Being transient, a deserialized request has no connection, so send() throws
	 * NoConnectionAvailable until send(Connection) supplies one.
	 */
	private transient XlConnection m_Connection = null;

	public GoAbout_GeoresolveRequest(XlConnection Connection)
	{
		this.m_Connection = Connection;
	}

	public GoAbout_GeoresolveReply send() throws XlException
	{
		XlRequest request = null;

		// Checked before createRequest so a missing connection surfaces as an XlException instead
		// of a NullPointerException.
		if (m_Connection == null)
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);

		request = m_Connection.createRequest();
		GoAbout_GeoresolveReply reply 
	 		= new GoAbout_GeoresolveReply(
				request.postServiceRequest(this,"/AppFx/GoAboutServiceMgr/AppFx.External.GoAbout.GoAbout", "Georesolve"));

		return reply;
	}

	/**
	 * The new connection replaces the stored one, so later plain send() calls reuse it.
	 */
	public GoAbout_GeoresolveReply send(XlConnection Connection) throws XlException
	{
		this.m_Connection = Connection;
		return send();
	}

	/**
	 * Clears both coordinates but keeps the connection, so the object can be refilled and sent
	 * again.
	 */
	public void reset()
	{
		m_LocationLatitude = null;
		m_LocationLongitude = null;
	}

	@Override
	public void pack(XmlSerializer Serializer) throws XlException
	{
		// Any serializer or packAttribute failure is rethrown as PackingFailed with the original
		// cause attached.
		try
		{
			Serializer.startTag("", "Georesolve");
			XlSerializationSupport.packAttribute(Serializer, "LocationLatitude",
					m_LocationLatitude);
			XlSerializationSupport.packAttribute(Serializer, "LocationLongitude",
					m_LocationLongitude);
			Serializer.endTag("", "Georesolve");
		}
		catch (Exception cause)
		{
			throw new XlException(cause, XlMessagingExceptions.PackingFailed);
		}
	}

	/**
	 * Get the null-state for the LocationLatitude element.
	 * 
	 */
	public boolean isNullLocationLatitude()
	{
		if (m_LocationLatitude == null)
			return true;
		else
			return false;
	}

	/**
	 * Get the value of LocationLatitude.
	 * 
	 */
	public Double getLocationLatitude() throws XlException
	{
		if (m_LocationLatitude == null)
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"LocationLatitude");

		// Parses the stored text, so a latitude set as 52.1 is stored as "52.1" and comes back as
		// 52.1.
		return new Double(m_LocationLatitude);
	}

	/**
	 * Set the LocationLatitude element.
	 * 
	 */
	public void setLocationLatitude(Double LocationLatitude)
	{
		// A null argument throws NullPointerException; resetLocationLatitude is the way to clear
		// the field.
		this.m_LocationLatitude = LocationLatitude.toString();
	}

	/**
	 * Reset the LocationLatitude element to null.
	 * 
	 */
	public void resetLocationLatitude()
	{
		this.m_LocationLatitude = null;
	}

	/**
	 * Get the null-state for the LocationLongitude element.
	 * 
	 */
	public boolean isNullLocationLongitude()
	{
		if (m_LocationLongitude == null)
			return true;
		else
			return false;
	}

	/**
	 * Get the value of LocationLongitude.
	 * 
	 */
	public Double getLocationLongitude() throws XlException
	{
		if (m_LocationLongitude == null)
			throw new XlException(XlGenericExceptions.ElementIsNull,
					"LocationLongitude");

		return new Double(m_LocationLongitude);
	}

	/**
	 * Set the LocationLongitude element.
	 * 
	 */
	public void setLocationLongitude(Double LocationLongitude)
	{
		// A null argument throws NullPointerException here too.
		this.m_LocationLongitude = LocationLongitude.toString();
	}

	/**
	 * Reset the LocationLongitude element to null.
	 * 
	 */
	public void resetLocationLongitude()
	{
		this.m_LocationLongitude = null;
	}
}
