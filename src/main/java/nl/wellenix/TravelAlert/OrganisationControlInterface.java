package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

/**
 * This class gives access to the OrganisationControl interface.
 *
 */
public class OrganisationControlInterface extends XlInterface
{

 /**
  * The constructor.
  *
  * @param connection The connection for which this interface is constructed.
  */
 public OrganisationControlInterface(TravelAlertConnection connection)
 {
  // The path uses backslashes while the request classes post to slash-separated paths; both are
  // passed on unchanged to the base class.
  super(connection,"\\ProcessingArea\\ErpFx\\OrganisationControlMgr","ErpFx.Organisation.Generic.OrganisationControl");
 }

 /**
  * Creates a new instance of a typed request for operation ActivatePortalByToken.
  *
  * @return The new instance.
  */
	public OrganisationControl_ActivatePortalByTokenRequest createActivatePortalByTokenRequest()
	{
	 // Each factory passes the connection held by the base class, so every request from this
	 // interface posts through the same connection unless it is sent with a different one.
	 return new OrganisationControl_ActivatePortalByTokenRequest(getConnection());
	}

 /**
  * Creates a new instance of a typed request for operation LinkDevice.
  *
  * @return The new instance.
  */
	public OrganisationControl_LinkDeviceRequest createLinkDeviceRequest()
	{
	 return new OrganisationControl_LinkDeviceRequest(getConnection());
	}

 /**
  * Creates a new instance of a typed request for operation ObtainCategories.
  *
  * @return The new instance.
  */
	public OrganisationControl_ObtainCategoriesRequest createObtainCategoriesRequest()
	{
	 return new OrganisationControl_ObtainCategoriesRequest(getConnection());
	}

 /**
  * Creates a new instance of a typed request for operation ObtainProfile.
  *
  * @return The new instance.
  */
	public OrganisationControl_ObtainProfileRequest createObtainProfileRequest()
	{
	 return new OrganisationControl_ObtainProfileRequest(getConnection());
	}

 /**
  * Creates a new instance of a typed request for operation QuerySubscriptions.
  *
  * @return The new instance.
  */
	public OrganisationControl_QuerySubscriptionsRequest createQuerySubscriptionsRequest()
	{
	 return new OrganisationControl_QuerySubscriptionsRequest(getConnection());
	}

 /**
  * Creates a new instance of a typed request for operation ReadOrganisation.
  *
  * @return The new instance.
  */
	public OrganisationControl_ReadOrganisationRequest createReadOrganisationRequest()
	{
	 return new OrganisationControl_ReadOrganisationRequest(getConnection());
	}

 /**
  * Creates a new instance of a typed request for operation Subscribe.
  *
  * @return The new instance.
  */
	public OrganisationControl_SubscribeRequest createSubscribeRequest()
	{
	 return new OrganisationControl_SubscribeRequest(getConnection());
	}

 /**
  * Creates a new instance of a typed request for operation UnlinkDevice.
  *
  * @return The new instance.
  */
	public OrganisationControl_UnlinkDeviceRequest createUnlinkDeviceRequest()
	{
	 return new OrganisationControl_UnlinkDeviceRequest(getConnection());
	}

 /**
  * Creates a new instance of a typed request for operation Unsubscribe.
  *
  * @return The new instance.
  */
	public OrganisationControl_UnsubscribeRequest createUnsubscribeRequest()
	{
	 return new OrganisationControl_UnsubscribeRequest(getConnection());
	}

 /**
  * Creates a new instance of a typed request for operation ValidateOrganisationCode.
  *
  * @return The new instance.
  */
	public OrganisationControl_ValidateOrganisationCodeRequest createValidateOrganisationCodeRequest()
	{
	 return new OrganisationControl_ValidateOrganisationCodeRequest(getConnection());
	}

 // private stuff
 
 private TravelAlertConnection m_Connection;
}
