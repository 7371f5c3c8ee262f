/*
 * Hands out request objects for the application-control service, one factory method per operation.
 * Each method builds a new request and binds it to whatever connection getConnection() reports at
 * that moment. The constructor passes the given connection to the base class along with a service
 * path and a service type name, so every request created here shares that one connection. Nothing
 * is cached: each call returns a fresh, empty object that the caller fills through its setters and
 * then sends.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

public class ApplicationControlInterface extends XlInterface {
	
	private TravelAlertConnection m_Connection; 
	
	/**
	 * Both strings go to the base class unchanged. The path uses backslash separators and the type
	 * name is dotted. The requests built here carry their own slash-separated service path for
	 * posting; the ActivatePortalUser request's path, for one, ends in this same type name.
	 */
	public ApplicationControlInterface(TravelAlertConnection connection) {
		super(connection, "\\ProcessingArea\\AppFx\\ApplicationControlMgr", "AppFx.Application.Generic.ApplicationControl");
	}
	
	/**
	 * Returns a new ActivatePortalUser request on every call, so two calls give independent
	 * objects and fields set on one never show on the other. The request stores the connection it
	 * is given here, and its send() parses the service answer into an ActivatePortalUserReply.
	 */
	public ApplicationControl_ActivatePortalUserRequest createActivatePortalUserRequest() {
		return new ApplicationControl_ActivatePortalUserRequest(getConnection());
	}
	
	public ApplicationControl_ActivateUserRequest createActivateUserRequest() {
		return new ApplicationControl_ActivateUserRequest(getConnection());
	}
	
	public ApplicationControl_ChangeUserPasswordRequest createChangeUserPasswordRequest() {
		return new ApplicationControl_ChangeUserPasswordRequest(getConnection());
	}
	
	public ApplicationControl_CheckDevicePushNotificationRequest createCheckDevicePushNotificationRequest() {
		return new ApplicationControl_CheckDevicePushNotificationRequest(getConnection());
	}
	
	public ApplicationControl_CheckUserAssociationTokenRequest createCheckUserAssociationTokenRequest() {
		return new ApplicationControl_CheckUserAssociationTokenRequest(getConnection());
	}
	
	public ApplicationControl_CheckUserCodeRequest createCheckUserCodeRequest() {
		return new ApplicationControl_CheckUserCodeRequest(getConnection());
	}
	
	public ApplicationControl_CheckUserEMailAddressRequest createCheckUserEMailAddressRequest() {
		return new ApplicationControl_CheckUserEMailAddressRequest(getConnection());
	}
	
	public ApplicationControl_ClearEventBatchRequest createClearEventBatchRequest() {
		return new ApplicationControl_ClearEventBatchRequest(getConnection());
	}
	
	public ApplicationControl_GetCredentialsByTokenRequest createGetCredentialsByTokenRequest() {
		return new ApplicationControl_GetCredentialsByTokenRequest(getConnection());
	}
	
	public ApplicationControl_GetCredentialsTokenRequest createGetCredentialsTokenRequest() {
		return new ApplicationControl_GetCredentialsTokenRequest(getConnection());
	}
	
	public ApplicationControl_GetUserPropertiesRequest createGetUserPropertiesRequest() {
		return new ApplicationControl_GetUserPropertiesRequest(getConnection());
	}
	
	public ApplicationControl_GetUserPropertyRequest createGetUserPropertyRequest() {
		return new ApplicationControl_GetUserPropertyRequest(getConnection());
	}
	
	public ApplicationControl_LinkDeviceRequest createLinkDeviceRequest() {
		return new ApplicationControl_LinkDeviceRequest(getConnection());
	}
	
	public ApplicationControl_LinkParentDeviceRequest createLinkParentDeviceRequest() {
		return new ApplicationControl_LinkParentDeviceRequest(getConnection());
	}
	
	public ApplicationControl_LinkPortalDeviceRequest createLinkPortalDeviceRequest() {
		return new ApplicationControl_LinkPortalDeviceRequest(getConnection());
	}
	
	/**
	 * Like the other factories, this passes the connection current at call time. If the base class
	 * later holds a different connection, requests created earlier are not affected by that.
	 */
	public ApplicationControl_ModifyUserRequest createModifyUserRequest() {
		return new ApplicationControl_ModifyUserRequest(getConnection());
	}
	
	public ApplicationControl_ModifyUserAssociationsRequest createModifyUserAssociationsRequest() {
		return new ApplicationControl_ModifyUserAssociationsRequest(getConnection());
	}
	
	public ApplicationControl_ModifyUserConfigurationRequest createModifyUserConfigurationRequest() {
		return new ApplicationControl_ModifyUserConfigurationRequest(getConnection());
	}
	
	public ApplicationControl_ModifyUserDisplayNameRequest createModifyUserDisplayNameRequest() {
		return new ApplicationControl_ModifyUserDisplayNameRequest(getConnection());
	}
	
	public ApplicationControl_ModifyUserEMailAddressRequest createModifyUserEMailAddressRequest() {
		return new ApplicationControl_ModifyUserEMailAddressRequest(getConnection());
	}
	
	public ApplicationControl_ModifyUserPictureRequest createModifyUserPictureRequest() {
		return new ApplicationControl_ModifyUserPictureRequest(getConnection());
	}
	
	public ApplicationControl_ObtainApplicationForAssociationCodeRequest createObtainApplicationForAssociationCodeRequest() {
		return new ApplicationControl_ObtainApplicationForAssociationCodeRequest(getConnection());
	}
	
	public ApplicationControl_ObtainApplicationForSubDomainRequest createObtainApplicationForSubDomainRequest() {
		return new ApplicationControl_ObtainApplicationForSubDomainRequest(getConnection());
	}
	
	public ApplicationControl_ObtainEventDataRequest createObtainEventDataRequest() {
		return new ApplicationControl_ObtainEventDataRequest(getConnection());
	}
	
	public ApplicationControl_ObtainGatewaysRequest createObtainGatewaysRequest() {
		return new ApplicationControl_ObtainGatewaysRequest(getConnection());
	}
	
	public ApplicationControl_ObtainProfileRequest createObtainProfileRequest() {
		return new ApplicationControl_ObtainProfileRequest(getConnection());
	}
	
	public ApplicationControl_ObtainUserRequest createObtainUserRequest() {
		return new ApplicationControl_ObtainUserRequest(getConnection());
	}
	
	public ApplicationControl_ObtainUserAssociationsRequest createObtainUserAssociationsRequest() {
		return new ApplicationControl_ObtainUserAssociationsRequest(getConnection());
	}
	
	public ApplicationControl_ObtainUserPictureRequest createObtainUserPictureRequest() {
		return new ApplicationControl_ObtainUserPictureRequest(getConnection());
	}
	
	public ApplicationControl_RegisterAnonymousUserRequest createRegisterAnonymousUserRequest() {
		return new ApplicationControl_RegisterAnonymousUserRequest(getConnection());
	}
	
	public ApplicationControl_RegisterUserRequest createRegisterUserRequest() {
		return new ApplicationControl_RegisterUserRequest(getConnection());
	}
	
	public ApplicationControl_ResetUserPasswordRequest createResetUserPasswordRequest() {
		return new ApplicationControl_ResetUserPasswordRequest(getConnection());
	}
	
	public ApplicationControl_SetDevicePushNotificationTokenRequest createSetDevicePushNotificationTokenRequest() {
		return new ApplicationControl_SetDevicePushNotificationTokenRequest(getConnection());
	}
	
	public ApplicationControl_SetUserPropertyRequest createSetUserPropertyRequest() {
		return new ApplicationControl_SetUserPropertyRequest(getConnection());
	}
	
	public ApplicationControl_TouchDeviceRequest createTouchDeviceRequest() {
		return new ApplicationControl_TouchDeviceRequest(getConnection());
	}
	
	public ApplicationControl_UnlinkDeviceRequest createUnlinkDeviceRequest() {
		return new ApplicationControl_UnlinkDeviceRequest(getConnection());
	}
	
	public ApplicationControl_UnlinkUserRequest createUnlinkUserRequest() {
		return new ApplicationControl_UnlinkUserRequest(getConnection());
	}
	
	public ApplicationControl_VerifyUserRequest createVerifyUserRequest() {
		return new ApplicationControl_VerifyUserRequest(getConnection());
	}
	
}
