/*
 * Builds a Collate service request from up to nine optional values, writes it as XML and posts it
 * over a messaging connection, returning the wrapped reply. Each value is kept as a string or
 * null: dates are kept as yyyy/MM/dd text and the two enum values as their numeric codes, so pack
 * can write them unchanged while the typed getters convert on each read. A connection must be
 * present before send, either from the constructor or from the send overload that takes one. reset
 * clears the values but keeps the connection.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

public class FolderMeasurementControl_CollateRequest implements IXlMessageRequest, Serializable
{
	/**
	 * Marked transient, so after Java deserialization this is null and send() throws
	 * NoConnectionAvailable until send(XlConnection) supplies a new one.
	 */
	private transient XlConnection m_Connection;
	/**
	 * Null means not set; every value field starts null, and each getter throws ElementIsNull
	 * instead of returning null.
	 */
	private String m_ApplicationCode = null;
	private String m_DeviceCode = null;
	private String m_FolderId = null;
	/**
	 * Holds the begin date as yyyy/MM/dd text, the same text pack sends; the time of day of the
	 * Date given to the setter is dropped.
	 */
	private String m_FolderMeasurementBeginDate = null;
	private String m_FolderMeasurementCode = null;
	/**
	 * Holds the collation type as the decimal string of its numeric code, as produced by
	 * FolderMeasurementCollationType.getValue().
	 */
	private String m_FolderMeasurementCollationType = null;
	private String m_FolderMeasurementEndDate = null;
	/**
	 * Holds the sort direction as its numeric code in text: DESCENDING is stored as "1" and
	 * ASCENDING as "0".
	 */
	private String m_FolderMeasurementSortDirection = null;
	private String m_OrganisationCode = null;

	public String getApplicationCode() throws XlException
	{
		// An unset value is reported by exception, so callers that allow absence should ask
		// isNullApplicationCode first.
		if (m_ApplicationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}
		return m_ApplicationCode;
	}
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}
	public void setApplicationCode(String argValue)
	{
		m_ApplicationCode = argValue;
	}
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}
		return m_DeviceCode;
	}
	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}
	public void setDeviceCode(String argValue)
	{
		m_DeviceCode = argValue;
	}
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}
	public String getFolderId() throws XlException
	{
		if (m_FolderId == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderId");
		}
		return m_FolderId;
	}
	public boolean isNullFolderId()
	{
		return (m_FolderId == null);
	}
	public void setFolderId(String argValue)
	{
		m_FolderId = argValue;
	}
	public void resetFolderId()
	{
		m_FolderId = null;
	}
	public Date getFolderMeasurementBeginDate() throws XlException
	{
		if (m_FolderMeasurementBeginDate == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderMeasurementBeginDate");
		}
		try
		{
			// A new formatter is built on each call, and parsing gives midnight of that day in the
			// default time zone. Any parse failure is rethrown as InvalidDateTimeValue carrying
			// the stored text.
			return(new SimpleDateFormat("yyyy/MM/dd").parse(m_FolderMeasurementBeginDate));
		}
		catch (Exception e)
		{
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_FolderMeasurementBeginDate);
		}
	}
	public boolean isNullFolderMeasurementBeginDate()
	{
		return (m_FolderMeasurementBeginDate == null);
	}
	public void setFolderMeasurementBeginDate(Date argValue)
	{
		// Formatting keeps only year, month and day, so a Date read back through the getter can
		// differ from the one passed in by its time of day.
		m_FolderMeasurementBeginDate = new SimpleDateFormat("yyyy/MM/dd").format(argValue);
	}
	public void resetFolderMeasurementBeginDate()
	{
		m_FolderMeasurementBeginDate = null;
	}
	public String getFolderMeasurementCode() throws XlException
	{
		if (m_FolderMeasurementCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderMeasurementCode");
		}
		return m_FolderMeasurementCode;
	}
	public boolean isNullFolderMeasurementCode()
	{
		return (m_FolderMeasurementCode == null);
	}
	public void setFolderMeasurementCode(String argValue)
	{
		m_FolderMeasurementCode = argValue;
	}
	public void resetFolderMeasurementCode()
	{
		m_FolderMeasurementCode = null;
	}
	public FolderMeasurementCollationType getFolderMeasurementCollationType() throws XlException
	{
		if (m_FolderMeasurementCollationType == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderMeasurementCollationType");
		}
		// Maps the stored code back through fromString; a code that matches no constant comes back
		// as null, not as an exception.
		return(FolderMeasurementCollationType.fromString(m_FolderMeasurementCollationType));
	}
	public boolean isNullFolderMeasurementCollationType()
	{
		return (m_FolderMeasurementCollationType == null);
	}
	public void setFolderMeasurementCollationType(FolderMeasurementCollationType argValue)
	{
		// Calling with null throws NullPointerException from getValue(); use
		// resetFolderMeasurementCollationType to clear the value instead.
		m_FolderMeasurementCollationType = argValue.getValue().toString();
	}
	public void resetFolderMeasurementCollationType()
	{
		m_FolderMeasurementCollationType = null;
	}
	public Date getFolderMeasurementEndDate() throws XlException
	{
		if (m_FolderMeasurementEndDate == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderMeasurementEndDate");
		}
		try
		{
			return(new SimpleDateFormat("yyyy/MM/dd").parse(m_FolderMeasurementEndDate));
		}
		catch (Exception e)
		{
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_FolderMeasurementEndDate);
		}
	}
	public boolean isNullFolderMeasurementEndDate()
	{
		return (m_FolderMeasurementEndDate == null);
	}
	public void setFolderMeasurementEndDate(Date argValue)
	{
		m_FolderMeasurementEndDate = new SimpleDateFormat("yyyy/MM/dd").format(argValue);
	}
	public void resetFolderMeasurementEndDate()
	{
		m_FolderMeasurementEndDate = null;
	}
	public FolderMeasurementSortDirection getFolderMeasurementSortDirection() throws XlException
	{
		if (m_FolderMeasurementSortDirection == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "FolderMeasurementSortDirection");
		}
		// Example: after setFolderMeasurementSortDirection(DESCENDING) the field holds "1", and
		// fromString("1") returns DESCENDING again.
		return(FolderMeasurementSortDirection.fromString(m_FolderMeasurementSortDirection));
	}
	public boolean isNullFolderMeasurementSortDirection()
	{
		return (m_FolderMeasurementSortDirection == null);
	}
	public void setFolderMeasurementSortDirection(FolderMeasurementSortDirection argValue)
	{
		m_FolderMeasurementSortDirection = argValue.getValue().toString();
	}
	public void resetFolderMeasurementSortDirection()
	{
		m_FolderMeasurementSortDirection = null;
	}
	public String getOrganisationCode() throws XlException
	{
		if (m_OrganisationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "OrganisationCode");
		}
		return m_OrganisationCode;
	}
	public boolean isNullOrganisationCode()
	{
		return (m_OrganisationCode == null);
	}
	public void setOrganisationCode(String argValue)
	{
		m_OrganisationCode = argValue;
	}
	public void resetOrganisationCode()
	{
		m_OrganisationCode = null;
	}

	/**
	 * The connection may be null here; it is checked only when send() runs.
	 */
	public FolderMeasurementControl_CollateRequest(XlConnection argConnection)
	{
		m_Connection = argConnection;
	}

	public FolderMeasurementControl_CollateReply send() throws XlException
	{
		// Checked on each send because the connection can be missing after construction with null
		// or after deserialization.
		if (m_Connection == null)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}
		String aLocationId = "/ErpFx/FolderMeasurementControlMgr/ErpFx.Document.Generic.FolderMeasurementControl";
		String aOperation = "Collate";
		// A fresh XlRequest is made per send, and this object itself is passed in together with
		// the service location and the operation name.
		XlRequest aRequest = m_Connection.createRequest();
		return new FolderMeasurementControl_CollateReply(aRequest.postServiceRequest(this, aLocationId, aOperation));
	}

	/**
	 * The given connection replaces the stored one and stays in place, so later calls to send()
	 * without arguments reuse it.
	 */
	public FolderMeasurementControl_CollateReply send(XlConnection argConnection) throws XlException
	{
		m_Connection = argConnection;
		return send();
	}

	/**
	 * Clears all nine request values but leaves the connection, so the same object can be filled
	 * again and resent.
	 */
	public void reset()
	{
		m_ApplicationCode = null;
		m_DeviceCode = null;
		m_FolderId = null;
		m_FolderMeasurementBeginDate = null;
		m_FolderMeasurementCode = null;
		m_FolderMeasurementCollationType = null;
		m_FolderMeasurementEndDate = null;
		m_FolderMeasurementSortDirection = null;
		m_OrganisationCode = null;
	}

	@Override
	public void pack(XmlSerializer argSerializer) throws XlException
	{
		try
		{
			// All nine values go out through packAttribute inside one Collate element, in a fixed
			// order, using the stored strings as they are.
			argSerializer.startTag("", "Collate");
			XlSerializationSupport.packAttribute(argSerializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(argSerializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(argSerializer, "FolderId", m_FolderId);
			XlSerializationSupport.packAttribute(argSerializer, "FolderMeasurementBeginDate", m_FolderMeasurementBeginDate);
			XlSerializationSupport.packAttribute(argSerializer, "FolderMeasurementCode", m_FolderMeasurementCode);
			XlSerializationSupport.packAttribute(argSerializer, "FolderMeasurementCollationType", m_FolderMeasurementCollationType);
			XlSerializationSupport.packAttribute(argSerializer, "FolderMeasurementEndDate", m_FolderMeasurementEndDate);
			XlSerializationSupport.packAttribute(argSerializer, "FolderMeasurementSortDirection", m_FolderMeasurementSortDirection);
			XlSerializationSupport.packAttribute(argSerializer, "OrganisationCode", m_OrganisationCode);
			argSerializer.endTag("", "Collate");
		}
		catch (Exception e)
		{
			// Any failure while writing, whether from the serializer or from packAttribute, is
			// wrapped as PackingFailed with the cause kept.
			throw new XlException(e, XlMessagingExceptions.PackingFailed);
		}
	}
}
