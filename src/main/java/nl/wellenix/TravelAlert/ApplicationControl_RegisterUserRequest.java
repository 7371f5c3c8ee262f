package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

/**
 * Message object for requests to operation 'RegisterUser' on interface 'ApplicationControl' on service '/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl'.
**/
public class ApplicationControl_RegisterUserRequest implements IXlMessageRequest, Serializable
{
	/**
	 * Nested entity of type 'Property'.
	**/
	public class Property implements Serializable
	{
		/**
		 * Sets the entity back to its initial state.
		**/
		public void reset()
		{
			// Only the two attributes are cleared; the entity stays attached to whatever list
			// holds it, so reset does not remove it from the owning request.
			m_PropertyCode = null;
			m_PropertyValue = null;
		}



		/**
		 * Packs the entity to the provided XML representation.
		**/
		public void pack(XmlSerializer serializer, String ownerTag) throws XlException
		{
			try
			{
				// The caller chooses the element name through ownerTag, so the same entity can be
				// written under any parent. The request passes "Properties", which nests each
				// entry inside a "Properties" wrapper of the same name.
				serializer.startTag("", ownerTag);

				// Both attributes are handed to the support helper even when null, so any decision
				// to omit a null attribute belongs to that helper and not to this class.
				XlSerializationSupport.packAttribute(serializer, "PropertyCode", m_PropertyCode);
				XlSerializationSupport.packAttribute(serializer, "PropertyValue", m_PropertyValue);

				serializer.endTag("", ownerTag);
			}
			catch (Exception exception)
			{
				// Every failure while writing, including one from the serializer itself, is
				// rethrown as PackingFailed with the cause attached. Callers therefore only need
				// to handle XlException.
				throw new XlException(exception, XlMessagingExceptions.PackingFailed);
			}
		}



	private String m_PropertyCode = null;
		/**
		 * Indicates whether entry 'PropertyCode' is null.
		**/
		public boolean isNullPropertyCode()
		{
			return (m_PropertyCode == null);
		}

		/**
		 * Gets entry 'PropertyCode'.
		**/
		public String getPropertyCode() throws XlException
		{
			// A missing value makes the getter throw ElementIsNull instead of returning null.
			// Callers that may meet an unset entry should check isNullPropertyCode first.
			if (m_PropertyCode == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyCode");
			}

			return m_PropertyCode;
		}

		/**
		 * Sets entry 'PropertyCode'.
		**/
		public void setPropertyCode(String value)
		{
			m_PropertyCode = value;
		}

		/**
		 * Resets entry 'PropertyCode' to null.
		**/
		public void resetPropertyCode()
		{
			m_PropertyCode = null;
		}

		
		private String m_PropertyValue = null;
		/**
		 * Indicates whether entry 'PropertyValue' is null.
		**/
		public boolean isNullPropertyValue()
		{
			return (m_PropertyValue == null);
		}

		/**
		 * Gets entry 'PropertyValue'.
		**/
		public String getPropertyValue() throws XlException
		{
			// The getter throws ElementIsNull rather than returning null. Use isNullPropertyValue
			// to test for an unset value without catching.
			if (m_PropertyValue == null)
			{
				throw new XlException(XlGenericExceptions.ElementIsNull, "PropertyValue");
			}

			return m_PropertyValue;
		}

		/**
		 * Sets entry 'PropertyValue'.
		**/
		public void setPropertyValue(String value)
		{
			m_PropertyValue = value;
		}

		/**
		 * Resets entry 'PropertyValue' to null.
		**/
		public void resetPropertyValue()
		{
			m_PropertyValue = null;
		}

		
	}

	/**
	 * Every attribute is kept as a String, even those exposed as enum or Date. The conversion
	 * happens in the getters and setters, and pack always writes the stored text.
	 */
	private String m_ApplicationCode = null;
	private String m_ConfigurationName = null;
	private String m_CountryCode = null;
	private String m_DeviceCode = null;
	private String m_DeviceModelName = null;
	private String m_DeviceName = null;
	private String m_DevicePushNotificationToken = null;
	private String m_DeviceType = null;

	/**
	 * The list is created once and never reassigned. getProperties hands out this same instance,
	 * so changes made by callers appear directly in the packed message.
	 */
	private ArrayList<Property> m_Properties = new ArrayList<Property>();
	

	private String m_UserAddressCity = null;



	private String m_UserAddressHouseNumber = null;



	private String m_UserAddressPostalCode = null;



	private String m_UserAddressStreet = null;



	private String m_UserAssociationToken = null;



	private String m_UserBirthDate = null;



	private String m_UserCode = null;



	private String m_UserDisplayName = null;



	private String m_UserEMailAddress = null;



	private String m_UserFamilyName = null;



	private String m_UserGender = null;



	private String m_UserGivenName = null;



	private String m_UserInitials = null;



	private String m_UserInsertions = null;



	private String m_UserPassword = null;



	private String m_UserPasswordMode = null;



	private String m_UserPicture = null;


	/**
	 * The connection is transient and is dropped when the request is serialized. A deserialized
	 * copy has a null connection, so send() fails until send(connection) supplies one.
	 */
	private transient XlConnection m_Connection;



	/**
	 * Create a request object.
	**/
	public ApplicationControl_RegisterUserRequest(XlConnection connection)
	{
		m_Connection = connection;
	}



	/**
	 * Send the request message.
	**/
	public ApplicationControl_RegisterUserReply send() throws XlException
	{
		// Without a connection there is nothing to post through, so the request fails with
		// NoConnectionAvailable instead of a NullPointerException.
		if (m_Connection == null)
		{
			throw new XlException(XlMessagingExceptions.NoConnectionAvailable);
		}

		XlRequest request = m_Connection.createRequest();
		// The service path and operation name passed here must match the root tag written by pack
		// ("RegisterUser"). The reply object is built straight from the parser result of the post.
		return new ApplicationControl_RegisterUserReply(request.postServiceRequest(this, "/AppFx/ApplicationControlMgr/AppFx.Application.Generic.ApplicationControl", "RegisterUser"));
	}

	/**
	 * Send the request message.
	**/
	public ApplicationControl_RegisterUserReply send(XlConnection connection) throws XlException
	{
		// The given connection replaces the stored one and is kept for later send() calls on this
		// request.
		m_Connection = connection;
		return send();
	}


	/**
	 * Sets the message back to its initial state.
	**/
	public void reset()
	{
		// The Properties list is cleared rather than replaced, so a list obtained earlier through
		// getProperties stays valid but becomes empty. The connection is left untouched, so a
		// reset request can be sent again.
		m_ApplicationCode = null;
		m_ConfigurationName = null;
		m_CountryCode = null;
		m_DeviceCode = null;
		m_DeviceModelName = null;
		m_DeviceName = null;
		m_DevicePushNotificationToken = null;
		m_DeviceType = null;
		m_Properties.clear();
		m_UserAddressCity = null;
		m_UserAddressHouseNumber = null;
		m_UserAddressPostalCode = null;
		m_UserAddressStreet = null;
		m_UserAssociationToken = null;
		m_UserBirthDate = null;
		m_UserCode = null;
		m_UserDisplayName = null;
		m_UserEMailAddress = null;
		m_UserFamilyName = null;
		m_UserGender = null;
		m_UserGivenName = null;
		m_UserInitials = null;
		m_UserInsertions = null;
		m_UserPassword = null;
		m_UserPasswordMode = null;
		m_UserPicture = null;
	}



	/**
	 * Packs the message to the provided XML representation.
	**/
	@Override
	public void pack(XmlSerializer serializer) throws XlException
	{
		try
		{
			// Pack the message.

			serializer.startTag("", "RegisterUser");

			// Attributes are written in a fixed order, and the Properties block sits between
			// DeviceType and UserAddressCity. packAttribute writes each one as a child element, so
			// they may stand before or after that block.
			XlSerializationSupport.packAttribute(serializer, "ApplicationCode", m_ApplicationCode);
			XlSerializationSupport.packAttribute(serializer, "ConfigurationName", m_ConfigurationName);
			XlSerializationSupport.packAttribute(serializer, "CountryCode", m_CountryCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceCode", m_DeviceCode);
			XlSerializationSupport.packAttribute(serializer, "DeviceModelName", m_DeviceModelName);
			XlSerializationSupport.packAttribute(serializer, "DeviceName", m_DeviceName);
			XlSerializationSupport.packAttribute(serializer, "DevicePushNotificationToken", m_DevicePushNotificationToken);
			XlSerializationSupport.packAttribute(serializer, "DeviceType", m_DeviceType);

			// An empty list writes no Properties wrapper at all, so the receiver sees the element
			// as absent, not as an empty one.
			if (m_Properties.size() > 0)
			{
				serializer.startTag("", "Properties");

				for (Property property : m_Properties)
				{
					// Each entry is written as its own "Properties" element inside the
					// "Properties" wrapper. A receiver therefore sees elements of the same name
					// nested one level deep.
					property.pack(serializer, "Properties");
				}

				serializer.endTag("", "Properties");
			}

			// These User attributes follow the Properties block, as child elements like the others.
			XlSerializationSupport.packAttribute(serializer, "UserAddressCity", m_UserAddressCity);
			XlSerializationSupport.packAttribute(serializer, "UserAddressHouseNumber", m_UserAddressHouseNumber);
			XlSerializationSupport.packAttribute(serializer, "UserAddressPostalCode", m_UserAddressPostalCode);
			XlSerializationSupport.packAttribute(serializer, "UserAddressStreet", m_UserAddressStreet);
			XlSerializationSupport.packAttribute(serializer, "UserAssociationToken", m_UserAssociationToken);
			XlSerializationSupport.packAttribute(serializer, "UserBirthDate", m_UserBirthDate);
			XlSerializationSupport.packAttribute(serializer, "UserCode", m_UserCode);
			XlSerializationSupport.packAttribute(serializer, "UserDisplayName", m_UserDisplayName);
			XlSerializationSupport.packAttribute(serializer, "UserEMailAddress", m_UserEMailAddress);
			XlSerializationSupport.packAttribute(serializer, "UserFamilyName", m_UserFamilyName);
			XlSerializationSupport.packAttribute(serializer, "UserGender", m_UserGender);
			XlSerializationSupport.packAttribute(serializer, "UserGivenName", m_UserGivenName);
			XlSerializationSupport.packAttribute(serializer, "UserInitials", m_UserInitials);
			XlSerializationSupport.packAttribute(serializer, "UserInsertions", m_UserInsertions);
			// The password is written as a plain attribute value along with the others.
			XlSerializationSupport.packAttribute(serializer, "UserPassword", m_UserPassword);
			XlSerializationSupport.packAttribute(serializer, "UserPasswordMode", m_UserPasswordMode);
			XlSerializationSupport.packAttribute(serializer, "UserPicture", m_UserPicture);

					
			serializer.endTag("", "RegisterUser");
		}
		catch (Exception exception)
		{
			// Any failure is wrapped as PackingFailed with the original exception as cause.
			throw new XlException(exception, XlMessagingExceptions.PackingFailed);
		}
	}


	
	// Root element 'ApplicationCode'.

	/**
	 * Indicates whether root attribute 'ApplicationCode' is null.
	**/
	public boolean isNullApplicationCode()
	{
		return (m_ApplicationCode == null);
	}

	/**
	 * Gets root attribute 'ApplicationCode'.
	**/
	public String getApplicationCode() throws XlException
	{
		if (m_ApplicationCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ApplicationCode");
		}

		return m_ApplicationCode;
	}

	/**
	 * Sets root attribute 'ApplicationCode'.
	**/
	public void setApplicationCode(String value)
	{
		m_ApplicationCode = value;
	}

	/**
	 * Resets root attribute 'ApplicationCode' to null.
	**/
	public void resetApplicationCode()
	{
		m_ApplicationCode = null;
	}


		
	// Root element 'ConfigurationName'.

	/**
	 * Indicates whether root attribute 'ConfigurationName' is null.
	**/
	public boolean isNullConfigurationName()
	{
		return (m_ConfigurationName == null);
	}

	/**
	 * Gets root attribute 'ConfigurationName'.
	**/
	public String getConfigurationName() throws XlException
	{
		if (m_ConfigurationName == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "ConfigurationName");
		}

		return m_ConfigurationName;
	}

	/**
	 * Sets root attribute 'ConfigurationName'.
	**/
	public void setConfigurationName(String value)
	{
		m_ConfigurationName = value;
	}

	/**
	 * Resets root attribute 'ConfigurationName' to null.
	**/
	public void resetConfigurationName()
	{
		m_ConfigurationName = null;
	}


		
	// Root element 'CountryCode'.

	/**
	 * Indicates whether root attribute 'CountryCode' is null.
	**/
	public boolean isNullCountryCode()
	{
		return (m_CountryCode == null);
	}

	/**
	 * Gets root attribute 'CountryCode'.
	**/
	public String getCountryCode() throws XlException
	{
		if (m_CountryCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "CountryCode");
		}

		return m_CountryCode;
	}

	/**
	 * Sets root attribute 'CountryCode'.
	**/
	public void setCountryCode(String value)
	{
		m_CountryCode = value;
	}

	/**
	 * Resets root attribute 'CountryCode' to null.
	**/
	public void resetCountryCode()
	{
		m_CountryCode = null;
	}


		
	// Root element 'DeviceCode'.

	/**
	 * Indicates whether root attribute 'DeviceCode' is null.
	**/
	public boolean isNullDeviceCode()
	{
		return (m_DeviceCode == null);
	}

	/**
	 * Gets root attribute 'DeviceCode'.
	**/
	public String getDeviceCode() throws XlException
	{
		if (m_DeviceCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceCode");
		}

		return m_DeviceCode;
	}

	/**
	 * Sets root attribute 'DeviceCode'.
	**/
	public void setDeviceCode(String value)
	{
		m_DeviceCode = value;
	}

	/**
	 * Resets root attribute 'DeviceCode' to null.
	**/
	public void resetDeviceCode()
	{
		m_DeviceCode = null;
	}


		
	// Root element 'DeviceModelName'.

	/**
	 * Indicates whether root attribute 'DeviceModelName' is null.
	**/
	public boolean isNullDeviceModelName()
	{
		return (m_DeviceModelName == null);
	}

	/**
	 * Gets root attribute 'DeviceModelName'.
	**/
	public String getDeviceModelName() throws XlException
	{
		if (m_DeviceModelName == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceModelName");
		}

		return m_DeviceModelName;
	}

	/**
	 * Sets root attribute 'DeviceModelName'.
	**/
	public void setDeviceModelName(String value)
	{
		m_DeviceModelName = value;
	}

	/**
	 * Resets root attribute 'DeviceModelName' to null.
	**/
	public void resetDeviceModelName()
	{
		m_DeviceModelName = null;
	}


		
	// Root element 'DeviceName'.

	/**
	 * Indicates whether root attribute 'DeviceName' is null.
	**/
	public boolean isNullDeviceName()
	{
		return (m_DeviceName == null);
	}

	/**
	 * Gets root attribute 'DeviceName'.
	**/
	public String getDeviceName() throws XlException
	{
		if (m_DeviceName == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceName");
		}

		return m_DeviceName;
	}

	/**
	 * Sets root attribute 'DeviceName'.
	**/
	public void setDeviceName(String value)
	{
		m_DeviceName = value;
	}

	/**
	 * Resets root attribute 'DeviceName' to null.
	**/
	public void resetDeviceName()
	{
		m_DeviceName = null;
	}


		
	// Root element 'DevicePushNotificationToken'.

	/**
	 * Indicates whether root attribute 'DevicePushNotificationToken' is null.
	**/
	public boolean isNullDevicePushNotificationToken()
	{
		return (m_DevicePushNotificationToken == null);
	}

	/**
	 * Gets root attribute 'DevicePushNotificationToken'.
	**/
	public String getDevicePushNotificationToken() throws XlException
	{
		if (m_DevicePushNotificationToken == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DevicePushNotificationToken");
		}

		return m_DevicePushNotificationToken;
	}

	/**
	 * Sets root attribute 'DevicePushNotificationToken'.
	**/
	public void setDevicePushNotificationToken(String value)
	{
		m_DevicePushNotificationToken = value;
	}

	/**
	 * Resets root attribute 'DevicePushNotificationToken' to null.
	**/
	public void resetDevicePushNotificationToken()
	{
		m_DevicePushNotificationToken = null;
	}


		
	// Root element 'DeviceType'.

	/**
	 * Indicates whether root attribute 'DeviceType' is null.
	**/
	public boolean isNullDeviceType()
	{
		return (m_DeviceType == null);
	}

	/**
	 * Gets root attribute 'DeviceType' (converted to 'enum').
	**/
	public DeviceType getDeviceType() throws XlException
	{
		if (m_DeviceType == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "DeviceType");
		}

		// The stored text is turned back into the enum by DeviceType.fromString. What happens with
		// text that maps to no constant depends on that method.
		return DeviceType.fromString(m_DeviceType);
	}

	/**
	 * Sets root attribute 'DeviceType' (converted from 'enum').
	**/
	public void setDeviceType(DeviceType value)
	{
		// The enum is stored through getValue().toString(), so the wire text is the value's string
		// form and not the constant's name. Passing null throws a NullPointerException; use
		// resetDeviceType to clear the field instead.
		m_DeviceType = value.getValue().toString();
	}

	/**
	 * Resets root attribute 'DeviceType' to null.
	**/
	public void resetDeviceType()
	{
		m_DeviceType = null;
	}


		
	// List of elements 'Properties'.

	/**
	 * Gets the list of elements.
	**/
	public ArrayList<Property> getProperties()
	{
		// This returns the live list, not a copy. Entries added here are packed on send, and
		// reset() empties this same instance.
		return m_Properties;
	}


		
	// Root element 'UserAddressCity'.

	/**
	 * Indicates whether root attribute 'UserAddressCity' is null.
	**/
	public boolean isNullUserAddressCity()
	{
		return (m_UserAddressCity == null);
	}

	/**
	 * Gets root attribute 'UserAddressCity'.
	**/
	public String getUserAddressCity() throws XlException
	{
		if (m_UserAddressCity == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressCity");
		}

		return m_UserAddressCity;
	}

	/**
	 * Sets root attribute 'UserAddressCity'.
	**/
	public void setUserAddressCity(String value)
	{
		m_UserAddressCity = value;
	}

	/**
	 * Resets root attribute 'UserAddressCity' to null.
	**/
	public void resetUserAddressCity()
	{
		m_UserAddressCity = null;
	}


		
	// Root element 'UserAddressHouseNumber'.

	/**
	 * Indicates whether root attribute 'UserAddressHouseNumber' is null.
	**/
	public boolean isNullUserAddressHouseNumber()
	{
		return (m_UserAddressHouseNumber == null);
	}

	/**
	 * Gets root attribute 'UserAddressHouseNumber'.
	**/
	public String getUserAddressHouseNumber() throws XlException
	{
		if (m_UserAddressHouseNumber == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressHouseNumber");
		}

		return m_UserAddressHouseNumber;
	}

	/**
	 * Sets root attribute 'UserAddressHouseNumber'.
	**/
	public void setUserAddressHouseNumber(String value)
	{
		m_UserAddressHouseNumber = value;
	}

	/**
	 * Resets root attribute 'UserAddressHouseNumber' to null.
	**/
	public void resetUserAddressHouseNumber()
	{
		m_UserAddressHouseNumber = null;
	}


		
	// Root element 'UserAddressPostalCode'.

	/**
	 * Indicates whether root attribute 'UserAddressPostalCode' is null.
	**/
	public boolean isNullUserAddressPostalCode()
	{
		return (m_UserAddressPostalCode == null);
	}

	/**
	 * Gets root attribute 'UserAddressPostalCode'.
	**/
	public String getUserAddressPostalCode() throws XlException
	{
		if (m_UserAddressPostalCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressPostalCode");
		}

		return m_UserAddressPostalCode;
	}

	/**
	 * Sets root attribute 'UserAddressPostalCode'.
	**/
	public void setUserAddressPostalCode(String value)
	{
		m_UserAddressPostalCode = value;
	}

	/**
	 * Resets root attribute 'UserAddressPostalCode' to null.
	**/
	public void resetUserAddressPostalCode()
	{
		m_UserAddressPostalCode = null;
	}


		
	// Root element 'UserAddressStreet'.

	/**
	 * Indicates whether root attribute 'UserAddressStreet' is null.
	**/
	public boolean isNullUserAddressStreet()
	{
		return (m_UserAddressStreet == null);
	}

	/**
	 * Gets root attribute 'UserAddressStreet'.
	**/
	public String getUserAddressStreet() throws XlException
	{
		if (m_UserAddressStreet == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAddressStreet");
		}

		return m_UserAddressStreet;
	}

	/**
	 * Sets root attribute 'UserAddressStreet'.
	**/
	public void setUserAddressStreet(String value)
	{
		m_UserAddressStreet = value;
	}

	/**
	 * Resets root attribute 'UserAddressStreet' to null.
	**/
	public void resetUserAddressStreet()
	{
		m_UserAddressStreet = null;
	}


		
	// Root element 'UserAssociationToken'.

	/**
	 * Indicates whether root attribute 'UserAssociationToken' is null.
	**/
	public boolean isNullUserAssociationToken()
	{
		return (m_UserAssociationToken == null);
	}

	/**
	 * Gets root attribute 'UserAssociationToken'.
	**/
	public String getUserAssociationToken() throws XlException
	{
		if (m_UserAssociationToken == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserAssociationToken");
		}

		return m_UserAssociationToken;
	}

	/**
	 * Sets root attribute 'UserAssociationToken'.
	**/
	public void setUserAssociationToken(String value)
	{
		m_UserAssociationToken = value;
	}

	/**
	 * Resets root attribute 'UserAssociationToken' to null.
	**/
	public void resetUserAssociationToken()
	{
		m_UserAssociationToken = null;
	}


		
	// Root element 'UserBirthDate'.

	/**
	 * Indicates whether root attribute 'UserBirthDate' is null.
	**/
	public boolean isNullUserBirthDate()
	{
		return (m_UserBirthDate == null);
	}

	/**
	 * Gets root attribute 'UserBirthDate' (converted to 'Date').
	**/
	public Date getUserBirthDate() throws XlException
	{
		if (m_UserBirthDate == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserBirthDate");
		}

		try
		{
			// The format is built on each call, which keeps this getter free of shared
			// SimpleDateFormat state. Parsing uses the default time zone and lenient rules, so for
			// example "2001/02/30" parses to 2 March 2001.
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
			return format.parse(m_UserBirthDate);
		}
		catch (Exception exception)
		{
			// Unparseable text becomes InvalidDateTimeValue carrying the raw string. The original
			// parse exception is not attached.
			throw new XlException(XlGenericExceptions.InvalidDateTimeValue, m_UserBirthDate);
		}
	}

	/**
	 * Sets root attribute 'UserBirthDate' (converted from 'Date').
	**/
	public void setUserBirthDate(Date value)
	{
		// The pattern must match the one used in getUserBirthDate so that values round-trip. For
		// example, 5 March 1990 is stored as "1990/03/05". Only the date part is kept, in the
		// default time zone, and a null value throws from format.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		m_UserBirthDate = format.format(value);
	}

	/**
	 * Resets root attribute 'UserBirthDate' to null.
	**/
	public void resetUserBirthDate()
	{
		m_UserBirthDate = null;
	}


		
	// Root element 'UserCode'.

	/**
	 * Indicates whether root attribute 'UserCode' is null.
	**/
	public boolean isNullUserCode()
	{
		return (m_UserCode == null);
	}

	/**
	 * Gets root attribute 'UserCode'.
	**/
	public String getUserCode() throws XlException
	{
		if (m_UserCode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserCode");
		}

		return m_UserCode;
	}

	/**
	 * Sets root attribute 'UserCode'.
	**/
	public void setUserCode(String value)
	{
		m_UserCode = value;
	}

	/**
	 * Resets root attribute 'UserCode' to null.
	**/
	public void resetUserCode()
	{
		m_UserCode = null;
	}


		
	// Root element 'UserDisplayName'.

	/**
	 * Indicates whether root attribute 'UserDisplayName' is null.
	**/
	public boolean isNullUserDisplayName()
	{
		return (m_UserDisplayName == null);
	}

	/**
	 * Gets root attribute 'UserDisplayName'.
	**/
	public String getUserDisplayName() throws XlException
	{
		if (m_UserDisplayName == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserDisplayName");
		}

		return m_UserDisplayName;
	}

	/**
	 * Sets root attribute 'UserDisplayName'.
	**/
	public void setUserDisplayName(String value)
	{
		m_UserDisplayName = value;
	}

	/**
	 * Resets root attribute 'UserDisplayName' to null.
	**/
	public void resetUserDisplayName()
	{
		m_UserDisplayName = null;
	}


		
	// Root element 'UserEMailAddress'.

	/**
	 * Indicates whether root attribute 'UserEMailAddress' is null.
	**/
	public boolean isNullUserEMailAddress()
	{
		return (m_UserEMailAddress == null);
	}

	/**
	 * Gets root attribute 'UserEMailAddress'.
	**/
	public String getUserEMailAddress() throws XlException
	{
		if (m_UserEMailAddress == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserEMailAddress");
		}

		return m_UserEMailAddress;
	}

	/**
	 * Sets root attribute 'UserEMailAddress'.
	**/
	public void setUserEMailAddress(String value)
	{
		m_UserEMailAddress = value;
	}

	/**
	 * Resets root attribute 'UserEMailAddress' to null.
	**/
	public void resetUserEMailAddress()
	{
		m_UserEMailAddress = null;
	}


		
	// Root element 'UserFamilyName'.

	/**
	 * Indicates whether root attribute 'UserFamilyName' is null.
	**/
	public boolean isNullUserFamilyName()
	{
		return (m_UserFamilyName == null);
	}

	/**
	 * Gets root attribute 'UserFamilyName'.
	**/
	public String getUserFamilyName() throws XlException
	{
		if (m_UserFamilyName == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserFamilyName");
		}

		return m_UserFamilyName;
	}

	/**
	 * Sets root attribute 'UserFamilyName'.
	**/
	public void setUserFamilyName(String value)
	{
		m_UserFamilyName = value;
	}

	/**
	 * Resets root attribute 'UserFamilyName' to null.
	**/
	public void resetUserFamilyName()
	{
		m_UserFamilyName = null;
	}


		
	// Root element 'UserGender'.

	/**
	 * Indicates whether root attribute 'UserGender' is null.
	**/
	public boolean isNullUserGender()
	{
		return (m_UserGender == null);
	}

	/**
	 * Gets root attribute 'UserGender' (converted to 'enum').
	**/
	public UserGender getUserGender() throws XlException
	{
		if (m_UserGender == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserGender");
		}

		// The stored text is converted by UserGender.fromString. How unknown text is handled
		// depends on that method.
		return UserGender.fromString(m_UserGender);
	}

	/**
	 * Sets root attribute 'UserGender' (converted from 'enum').
	**/
	public void setUserGender(UserGender value)
	{
		// The value is stored as getValue().toString() of the enum. A null argument throws a
		// NullPointerException, so use resetUserGender to clear the field.
		m_UserGender = value.getValue().toString();
	}

	/**
	 * Resets root attribute 'UserGender' to null.
	**/
	public void resetUserGender()
	{
		m_UserGender = null;
	}


		
	// Root element 'UserGivenName'.

	/**
	 * Indicates whether root attribute 'UserGivenName' is null.
	**/
	public boolean isNullUserGivenName()
	{
		return (m_UserGivenName == null);
	}

	/**
	 * Gets root attribute 'UserGivenName'.
	**/
	public String getUserGivenName() throws XlException
	{
		if (m_UserGivenName == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserGivenName");
		}

		return m_UserGivenName;
	}

	/**
	 * Sets root attribute 'UserGivenName'.
	**/
	public void setUserGivenName(String value)
	{
		m_UserGivenName = value;
	}

	/**
	 * Resets root attribute 'UserGivenName' to null.
	**/
	public void resetUserGivenName()
	{
		m_UserGivenName = null;
	}


		
	// Root element 'UserInitials'.

	/**
	 * Indicates whether root attribute 'UserInitials' is null.
	**/
	public boolean isNullUserInitials()
	{
		return (m_UserInitials == null);
	}

	/**
	 * Gets root attribute 'UserInitials'.
	**/
	public String getUserInitials() throws XlException
	{
		if (m_UserInitials == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserInitials");
		}

		return m_UserInitials;
	}

	/**
	 * Sets root attribute 'UserInitials'.
	**/
	public void setUserInitials(String value)
	{
		m_UserInitials = value;
	}

	/**
	 * Resets root attribute 'UserInitials' to null.
	**/
	public void resetUserInitials()
	{
		m_UserInitials = null;
	}


		
	// Root element 'UserInsertions'.

	/**
	 * Indicates whether root attribute 'UserInsertions' is null.
	**/
	public boolean isNullUserInsertions()
	{
		return (m_UserInsertions == null);
	}

	/**
	 * Gets root attribute 'UserInsertions'.
	**/
	public String getUserInsertions() throws XlException
	{
		if (m_UserInsertions == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserInsertions");
		}

		return m_UserInsertions;
	}

	/**
	 * Sets root attribute 'UserInsertions'.
	**/
	public void setUserInsertions(String value)
	{
		m_UserInsertions = value;
	}

	/**
	 * Resets root attribute 'UserInsertions' to null.
	**/
	public void resetUserInsertions()
	{
		m_UserInsertions = null;
	}


		
	// Root element 'UserPassword'.

	/**
	 * Indicates whether root attribute 'UserPassword' is null.
	**/
	public boolean isNullUserPassword()
	{
		return (m_UserPassword == null);
	}

	/**
	 * Gets root attribute 'UserPassword'.
	**/
	public String getUserPassword() throws XlException
	{
		if (m_UserPassword == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPassword");
		}

		return m_UserPassword;
	}

	/**
	 * Sets root attribute 'UserPassword'.
	**/
	public void setUserPassword(String value)
	{
		m_UserPassword = value;
	}

	/**
	 * Resets root attribute 'UserPassword' to null.
	**/
	public void resetUserPassword()
	{
		m_UserPassword = null;
	}


		
	// Root element 'UserPasswordMode'.

	/**
	 * Indicates whether root attribute 'UserPasswordMode' is null.
	**/
	public boolean isNullUserPasswordMode()
	{
		return (m_UserPasswordMode == null);
	}

	/**
	 * Gets root attribute 'UserPasswordMode' (converted to 'enum').
	**/
	public UserPasswordMode getUserPasswordMode() throws XlException
	{
		if (m_UserPasswordMode == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPasswordMode");
		}

		// The stored text is converted by UserPasswordMode.fromString. How unknown text is handled
		// depends on that method.
		return UserPasswordMode.fromString(m_UserPasswordMode);
	}

	/**
	 * Sets root attribute 'UserPasswordMode' (converted from 'enum').
	**/
	public void setUserPasswordMode(UserPasswordMode value)
	{
		// The value is stored as getValue().toString() of the enum. A null argument throws a
		// NullPointerException, so use resetUserPasswordMode to clear the field.
		m_UserPasswordMode = value.getValue().toString();
	}

	/**
	 * Resets root attribute 'UserPasswordMode' to null.
	**/
	public void resetUserPasswordMode()
	{
		m_UserPasswordMode = null;
	}


		
	// Root element 'UserPicture'.

	/**
	 * Indicates whether root attribute 'UserPicture' is null.
	**/
	public boolean isNullUserPicture()
	{
		return (m_UserPicture == null);
	}

	/**
	 * Gets root attribute 'UserPicture'.
	**/
	public String getUserPicture() throws XlException
	{
		if (m_UserPicture == null)
		{
			throw new XlException(XlGenericExceptions.ElementIsNull, "UserPicture");
		}

		return m_UserPicture;
	}

	/**
	 * Sets root attribute 'UserPicture'.
	**/
	public void setUserPicture(String value)
	{
		m_UserPicture = value;
	}

	/**
	 * Resets root attribute 'UserPicture' to null.
	**/
	public void resetUserPicture()
	{
		m_UserPicture = null;
	}


		
}
