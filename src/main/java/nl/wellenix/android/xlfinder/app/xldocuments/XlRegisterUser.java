/*
 * Signs a user in to the XL Map library from a social or email identity, creating or updating the
 * server account first if needed. startRegistration looks up a user code in the background by
 * association token, falling back to the email address. Its result decides whether registerUser
 * creates a new account or reconciles the associations of an existing one. On success loginUser
 * makes this object the library's update handler and either logs off first or logs on directly.
 * onLogon or onError then reports to the listener. _userCode and _errorMessage carry results from
 * each background step to the main-thread callback and on to the next stage.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nl.wellenix.TravelAlert.ApplicationControl_CheckUserAssociationTokenReply;
import nl.wellenix.TravelAlert.ApplicationControl_CheckUserAssociationTokenRequest;
import nl.wellenix.TravelAlert.ApplicationControl_CheckUserCodeReply;
import nl.wellenix.TravelAlert.ApplicationControl_CheckUserCodeRequest;
import nl.wellenix.TravelAlert.ApplicationControl_ModifyUserAssociationsRequest;
import nl.wellenix.TravelAlert.ApplicationControl_ObtainUserAssociationsReply;
import nl.wellenix.TravelAlert.ApplicationControl_ObtainUserAssociationsRequest;
import nl.wellenix.TravelAlert.ApplicationControl_RegisterUserReply;
import nl.wellenix.TravelAlert.ApplicationControl_RegisterUserRequest;
import nl.wellenix.TravelAlert.DeviceType;
import nl.wellenix.TravelAlert.UserAssociationType;
import nl.wellenix.TravelAlert.UserCodeState;
import nl.wellenix.TravelAlert.UserPasswordMode;
import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryManager;
import nl.wellenix.android.map.MapUpdateHandler;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.enums.MapTraceType;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * Registers and logs on a user through the XL Map library API.
 */
public class XlRegisterUser implements MapUpdateHandler {

    /**
     * May be null; every call site checks it first, so without a listener the flow still runs but
     * reports nothing.
     */
    private UserRegistrationListener _userRegistrationListener;
    /**
     * Supplies the connection and application code for most requests, though some steps call the
     * static XlFinderApp.getMapLibraryManager() instead of this field.
     */
    private MapLibraryManager _mapLibraryManager;
    /**
     * Used only to resolve string resources for the messages handed to the listener.
     */
    private Context _context;

    /**
     * Null or empty means no account was found, which makes registerUser create one; otherwise it
     * holds the code found, created or preset through setUserCode.
     */
    private String _userCode = "";
    /**
     * Set by failing background steps and read in onPostExecute; in registerUser a non-empty value
     * also stops the association update from being sent.
     */
    private String _errorMessage = "";
    private XlUser _user;

    /**
     * Called with true and an empty message from onLogon, or false with a resource string,
     * exception text or the stored _errorMessage.
     */
    public interface UserRegistrationListener {
        void onUserRegistrationFinished(boolean success, String errorMessage);
    }

    /**
     * Creates a new instance of XlRegisterUser.
     */
    public XlRegisterUser(Context context, XlUser user, UserRegistrationListener userRegistrationListener, MapLibraryManager mapLibraryManager) {
        // Only stores its arguments; no request is made until startRegistration is called.
        this._user = user;
        this._userRegistrationListener = userRegistrationListener;
        this._mapLibraryManager = mapLibraryManager;
        this._context = context;
    }

    /**
     * Get the UserCode through social user id.
     */
    public void startRegistration() {
        // Most of the work is performed in an async task.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            // Returns a small string protocol read by onPostExecute: a user code, null when no
            // account matches, "-1" when the code's state is NOTAVAILABLE or UNKNOWN, and "-2"
            // after an XlException, with its text in _errorMessage.
            @Override
            protected String doInBackground(Void... params) {
                try {
                    // Set the user association type.
                    XlFinderApp.getMapLibraryManager().setUserAssociationType(_user.getUserAssociationType());

                    // First check for a user account using the unique user id.
                    ApplicationControl_CheckUserAssociationTokenRequest checkUserAssociationTokenRequest =
                            new ApplicationControl_CheckUserAssociationTokenRequest(_mapLibraryManager.getConnection());
                    // The same request object is reused for the email retry below, so the
                    // application code and password set here carry over to it.
                    checkUserAssociationTokenRequest.setApplicationCode(_mapLibraryManager.getApplicationCode());
                    checkUserAssociationTokenRequest.setUserAssociationToken(_user.getId());
                    checkUserAssociationTokenRequest.setUserAssociationType(_user.getUserAssociationType());
                    // The password is sent only when non-empty, and XlUser starts with an empty
                    // one, so it is included only after setUserPassword.
                    if (!XlString.isNullOrEmpty(_user.getUserPassword())) {
                        checkUserAssociationTokenRequest.setUserPassword(_user.getUserPassword());
                    }

                    ApplicationControl_CheckUserAssociationTokenReply checkUserAssociationTokenReply = checkUserAssociationTokenRequest.send();
                    // When the social token matches no account, the request is sent again with the
                    // email address as token and EMAILADDRESS as type; this retry's code is not
                    // passed through the state check in the else branch.
                    if (checkUserAssociationTokenReply.isNullUserCode()) {
                        // Now try to login by using the user email address.
                        checkUserAssociationTokenRequest.setUserAssociationToken(_user.getEmailAddress());
                        checkUserAssociationTokenRequest.setUserAssociationType(UserAssociationType.EMAILADDRESS);
                        checkUserAssociationTokenReply = checkUserAssociationTokenRequest.send();
                        
                    } else {
                        // A code found by token is checked for its state before it is used, so a
                        // NOTAVAILABLE or UNKNOWN account stops the flow with "-1".
                        ApplicationControl_CheckUserCodeRequest checkUserCodeRequest = new ApplicationControl_CheckUserCodeRequest(XlFinderApp.getMapLibraryManager().getConnection());
                        checkUserCodeRequest.setApplicationCode(XlFinderApp.getMapLibraryManager().getApplicationCode());
                        checkUserCodeRequest.setUserCode(checkUserAssociationTokenReply.getUserCode());
                        ApplicationControl_CheckUserCodeReply checkUserCodeReply = checkUserCodeRequest.send();
                        if (checkUserCodeReply.getUserCodeState().equals(UserCodeState.NOTAVAILABLE) || checkUserCodeReply.getUserCodeState().equals(UserCodeState.UNKNOWN)) {
                            return "-1";
                        }
                    }

                    // Still null here means neither the token nor the email address matched, which
                    // registerUser treats as a new user.
                    if (checkUserAssociationTokenReply.isNullUserCode()) {
                        // The user is not registered as user anymore.
                        return null;
                    } else {
                        return checkUserAssociationTokenReply.getUserCode();
                    }

                } catch (XlException lxe) {
                    // Only XlException is caught here; its text becomes the listener's message
                    // through the "-2" path.
                    lxe.printStackTrace();
                    _errorMessage = lxe.toString();
                    return "-2";
                }
            }

            @Override
            protected void onPostExecute(String userCode) {
                // "-1" is tested with a null guard and "-2" with a constant-first equals, so a
                // null result safely reaches the else branch and starts a new registration.
                if(userCode != null && userCode.equals("-1")) {
                    if (_userRegistrationListener != null) {
                        _userRegistrationListener.onUserRegistrationFinished(false, _context.getResources().getString(R.string.login_account_blocked));
                    }
                } else if ("-2".equals(userCode)) {
                    if (_userRegistrationListener != null) {
                        _userRegistrationListener.onUserRegistrationFinished(false, _errorMessage);
                    }
                } else {
                    _userCode = userCode;
                    // Register the user.
                    registerUser();
                }
                // Called after the branches, so registerUser has already been started when the
                // base method runs.
                super.onPostExecute(userCode);
            }
        };

        // Runs on the default AsyncTask executor, so startRegistration returns at once and the
        // outcome arrives only through the listener.
        task.execute();
    }

    /**
     * Start the user registration.
     */
    private void registerUser() {
        // Most of the work is performed in an async task.
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            // Returns true when the account is ready for logon and false on a conflict or any
            // exception; both end up in onPostExecute below.
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // A missing code selects a fresh registration; a present code selects
                    // reconciling the existing account's associations.
                    if(_userCode == null || _userCode.isEmpty()) {
                        _userCode = "00000000";

                        // Register the user as a new user.
                        ApplicationControl_RegisterUserRequest regRequest = new ApplicationControl_RegisterUserRequest(_mapLibraryManager.getConnection());
                        // An empty picture string skips the image; a null one throws here, and the
                        // catch below turns that into a false result.
                        if (!_user.getUserPicture().isEmpty()) {
                            // Get the picture.
                            Bitmap image = BitmapFactory.decodeStream((InputStream) new URL(_user.getUserPicture()).getContent());
                            // Copy the bitmap data into a buffer.
                            ByteBuffer byteBuffer = ByteBuffer.allocate(image.getRowBytes() * image.getHeight());
                            image.copyPixelsToBuffer(byteBuffer);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The image is re-encoded as JPEG at quality 60 and sent as hex, two
                            // characters per byte, so a 10,000-byte JPEG becomes a
                            // 20,000-character field.
                            image.compress(Bitmap.CompressFormat.JPEG, 60, stream);

                            regRequest.setUserPicture(XlConversion.byteArrayToHex(stream.toByteArray()));
                        }
                        regRequest.setApplicationCode(XlFinderApp.getMapLibraryManager().getApplicationCode());
                        // The device is always described as an Android phone with the model name
                        // from Build.MODEL.
                        regRequest.setDeviceModelName(android.os.Build.MODEL);
                        regRequest.setDeviceType(DeviceType.ANDROIDPHONE);
                        // Given and family names are sent only when present; the email address and
                        // password are always set.
                        if (_user.getFirstName() != null) {
                            regRequest.setUserGivenName(_user.getFirstName());
                        }

                        if (_user.getLastName() != null) {
                            regRequest.setUserFamilyName(_user.getLastName());
                        }
                        regRequest.setUserEMailAddress(_user.getEmailAddress());
                        regRequest.setUserCode(_userCode);
                        regRequest.setUserPassword(_user.getUserPassword());
                        regRequest.setUserPasswordMode(UserPasswordMode.PLAINTEXT);

                        // Entries with an empty key or value are skipped, so {"a": "1", "b": ""}
                        // sends only property a.
                        if(_user.getUserProperties() != null && _user.getUserProperties().size() > 0) {
                            for(Map.Entry<String, String> entry : _user.getUserProperties().entrySet()) {
                                if(!(entry.getKey().toString().isEmpty() || entry.getValue().toString().isEmpty())) {
                                    ApplicationControl_RegisterUserRequest.Property property = regRequest.new Property();
                                    property.setPropertyCode(entry.getKey().toString());
                                    property.setPropertyValue(entry.getValue().toString());
                                    regRequest.getProperties().add(property);
                                }
                            }
                        }

                        ApplicationControl_RegisterUserReply regReply = regRequest.send();
                        // The server's code replaces the value sent in the request, so the
                        // association and the later logon use the code the server assigned.
                        _userCode = regReply.getUserCode();

                        // A new account gets exactly one association, the current type with the
                        // user's id as its token.
                        ApplicationControl_ModifyUserAssociationsRequest associationsRequest = new ApplicationControl_ModifyUserAssociationsRequest(_mapLibraryManager.getConnection());
                        associationsRequest.setApplicationCode(_mapLibraryManager.getApplicationCode());
                        associationsRequest.setUserCode(_userCode);
                        ApplicationControl_ModifyUserAssociationsRequest.UserAssociation association = associationsRequest.new UserAssociation();
                        association.setUserAssociationType(_user.getUserAssociationType());
                        association.setUserAssociationToken(_user.getId());
                        associationsRequest.getUserAssociations().add(association);
                        associationsRequest.send();
                        return true;
                    } else {
                        // An existing account has its current associations fetched so conflicts
                        // can be detected and the list rebuilt.
                        ApplicationControl_ObtainUserAssociationsRequest getUserAssociationsRequest =
                                new ApplicationControl_ObtainUserAssociationsRequest(_mapLibraryManager.getConnection());
                        getUserAssociationsRequest.setUserCode(_userCode);
                        getUserAssociationsRequest.setApplicationCode(_mapLibraryManager.getApplicationCode());
                        ApplicationControl_ObtainUserAssociationsReply getUserAssociationsReply = getUserAssociationsRequest.send();
                        // An email login is refused when the account already has a Facebook or
                        // LinkedIn association; if both exist, the message for the later one in
                        // the reply is kept.
                        if (_user.getUserAssociationType().equals(UserAssociationType.EMAILADDRESS)) {
                            for (ApplicationControl_ObtainUserAssociationsReply.UserAssociation association : getUserAssociationsReply.getUserAssociations()) {
                                if (association.getUserAssociationType().equals(UserAssociationType.FACEBOOK)) {
                                    _errorMessage = _context.getResources().getString(R.string.login_error_facebook_exists);
                                } else if (association.getUserAssociationType().equals(UserAssociationType.LINKEDIN)) {
                                    _errorMessage = _context.getResources().getString(R.string.login_error_linkedin_exists);
                                }
                            }
                        } else if (_user.getUserAssociationType().equals(UserAssociationType.FACEBOOK) || _user.getUserAssociationType().equals(UserAssociationType.LINKEDIN)) {
                            for (ApplicationControl_ObtainUserAssociationsReply.UserAssociation association : getUserAssociationsReply.getUserAssociations()) {
                                if (association.getUserAssociationType().equals(UserAssociationType.EMAILADDRESS)) {
                                    _errorMessage = _context.getResources().getString(R.string.login_error_email_exists);
                                }
                            }
                        }
                        // A conflict ends the task here with false, before any association is
                        // changed, and onPostExecute passes this message on.
                        if (!_errorMessage.isEmpty()) {
                            return false;
                        }

                        ApplicationControl_ModifyUserAssociationsRequest modifyUserAssociationsRequest =
                                new ApplicationControl_ModifyUserAssociationsRequest(_mapLibraryManager.getConnection());
                        modifyUserAssociationsRequest.setApplicationCode(_mapLibraryManager.getApplicationCode());
                        modifyUserAssociationsRequest.setUserCode(_userCode);

                        // First bring in the original of all valid associations.
                        if (getUserAssociationsReply != null) {
                            for (ApplicationControl_ObtainUserAssociationsReply.UserAssociation userAssociation : getUserAssociationsReply.getUserAssociations()) {
                                if (!userAssociation.getUserAssociationToken().equals(_user.getId())) {
                                    ApplicationControl_ModifyUserAssociationsRequest.UserAssociation modifyUserAssociation =
                                            modifyUserAssociationsRequest.new UserAssociation();
                                    modifyUserAssociation.setUserAssociationType(userAssociation.getUserAssociationType());
                                    modifyUserAssociation.setUserAssociationToken(userAssociation.getUserAssociationToken());
                                    modifyUserAssociationsRequest.getUserAssociations().add(modifyUserAssociation);
                                }
                            }
                        }

                        // Remove all the old associations in case the current association type already exists.
                        for(Iterator<ApplicationControl_ModifyUserAssociationsRequest.UserAssociation> i = modifyUserAssociationsRequest.getUserAssociations().iterator(); i.hasNext(); ) {
                            ApplicationControl_ModifyUserAssociationsRequest.UserAssociation item = i.next();
                            if(item.getUserAssociationType().equals(_user.getUserAssociationType())) {
                                i.remove();
                            }
                        }

                        // Add the new authentication token.
                        if(!_user.getUserAssociationType().equals(UserAssociationType.EMAILADDRESS)) {
                            ApplicationControl_ModifyUserAssociationsRequest.UserAssociation newUserAssociation = modifyUserAssociationsRequest.new UserAssociation();
                            newUserAssociation.setUserAssociationType(_user.getUserAssociationType());
                            newUserAssociation.setUserAssociationToken(_user.getId());
                            modifyUserAssociationsRequest.getUserAssociations().add(newUserAssociation);
                        }

                        modifyUserAssociationsRequest.send();
                    }

                } catch (Exception e) {
                    // Any failure lands here, including network, decoding and null errors;
                    // _errorMessage is not set, so the listener gets whatever value it already
                    // holds.
                    e.printStackTrace();
                    return false;
                }

                // Reached after the existing-account branch finishes without a conflict or
                // exception.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                // Runs on the main thread, so loginUser starts the library logon from there.
                if (success) {
                    // The user was successfully registered. Perform a login using the user code.
                    loginUser();
                } else if (_userRegistrationListener != null) {
                    _userRegistrationListener.onUserRegistrationFinished(false, _errorMessage);
                }
            }
        };

        task.execute();
    }

    /**
     * Start logging-in this user.
     */
    public void loginUser() {
        // The handler is registered before logOff or logon is started, so the following onLogoff,
        // onLogon or onError callbacks reach this object.
        XlFinderApp.getMapLibraryManager().registerUpdateHandler(this);
        // An active library is logged off first, and onLogoff then logs on with the new code; an
        // Inactive one logs on directly with the same arguments.
        if (XlFinderApp.getMapLibraryManager().getState() != MapLibraryState.Inactive) {
            XlFinderApp.getMapLibraryManager().logOff(false);
        } else {
            // Logs on with the user code from the earlier steps, or one preset through
            // setUserCode, plus the email address, password and properties; the single sign-on
            // choice comes from the HasSingleSignOn build flag.
            XlFinderApp.getMapLibraryManager().logonWithAccount(
                    _userCode,
                    _user.getEmailAddress(),
                    _user.getUserPassword(),
                    BuildConfig.HasSingleSignOn,
                    this._user.getUserProperties());
        }
    }

    /**
     * The boolean argument is ignored, so every logon event is reported to the listener as success
     * with an empty message.
     */
    @Override
    public void onLogon(boolean b) {
        // Unregister the event handler again.
        XlFinderApp.getMapLibraryManager().unregisterUpdateHandler(this);
        // The handler is unregistered before the listener runs, so a later logon through the
        // manager does not call back into this object.
        if (_userRegistrationListener != null) {
            _userRegistrationListener.onUserRegistrationFinished(true, "");
        }
    }

    @Override
    public void onLogoff() {
        // Logs on with the same arguments as loginUser; the handler stays registered so the
        // following onLogon or onError still arrives here.
        XlFinderApp.getMapLibraryManager().logonWithAccount(
                _userCode,
                _user.getEmailAddress(),
                _user.getUserPassword(),
                BuildConfig.HasSingleSignOn,
                this._user.getUserProperties());
    }

    /**
     * Trace output is ignored.
     */
    @Override
    public void onTraceLog(String category, String field, String message, MapTraceType traceType) {
    }

    /**
     * Profile loading is not part of this flow.
     */
    @Override
    public void onProfileLoaded() {
    }

    @Override
    public void onError(String category, Exception e) {
        // Unregister the event handler again.
        XlFinderApp.getMapLibraryManager().unregisterUpdateHandler(this);
        // The exception's message is passed unchanged and may be null.
        if (_userRegistrationListener != null) {
            _userRegistrationListener.onUserRegistrationFinished(false, e.getMessage());
        }
    }

    /**
     * Library start events are not used by this flow.
     */
    @Override
    public void onLibraryStarted() {} //Ignore this event.

    /**
     * Carries the identity being signed in: id and association type for the token lookup, and the
     * name, email address, picture URL and properties for registration.
     */
    public static class XlUser {

        private String _id;
        private String _firstName;
        private String _lastName;
        private String _emailAddress;
        /**
         * Starts false and is not read anywhere in this class.
         */
        private boolean _registerNew = false;
        private String _userPicture;
        private HashMap<String, String> _userProperties;
        private UserAssociationType _userAssociationType;
        private String _userPassword;

        /**
         * The password starts empty and must be set through setUserPassword before it is sent in
         * the token lookup or at logon.
         */
        public XlUser(String id, String firstName, String lastName, String emailAddress, String userPicture, HashMap<String, String> userProperties, UserAssociationType userAssociationType) {
            this._id = id;
            this._firstName = firstName;
            this._lastName = lastName;
            this._emailAddress = emailAddress;
            this._userPicture = userPicture;
            this._userAssociationType = userAssociationType;
            this._userProperties = userProperties;
            this._userPassword = "";
        }

        /**
         * Used as the association token in the lookup and in the associations written for this
         * user.
         */
        public String getId() {
            return _id;
        }

        public String getFirstName() {
            return _firstName;
        }

        public String getLastName() {
            return _lastName;
        }

        public String getEmailAddress() {
            return _emailAddress;
        }

        public String getUserPicture() {
            return _userPicture;
        }

        public String getUserPassword() { return _userPassword; }

        public void setUserPassword(String userPassword) { _userPassword = userPassword; }

        /**
         * Returns the stored map itself; registerUser filters it, while the logon calls receive it
         * unfiltered.
         */
        public HashMap<String, String> getUserProperties() {
            return _userProperties;
        }

        public UserAssociationType getUserAssociationType() {
            return this._userAssociationType;
        }

        /**
         * Exposes the flag set by setRegisterNew.
         */
        public boolean isRegisterNew() { return _registerNew; }

        public void setRegisterNew(boolean value) {
            _registerNew = value;
        }
    }

    /**
     * Lets a caller give a known code before calling loginUser directly; startRegistration
     * overwrites it with the lookup result.
     */
    public void setUserCode(String code) {
        this._userCode = code;
    }
}
