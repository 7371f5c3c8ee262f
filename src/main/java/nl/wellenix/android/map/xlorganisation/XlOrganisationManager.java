/*
 * Manages a device's organisation data. It sends requests over the map library service's
 * TravelAlert connection on background AsyncTasks and hands the replies to registered listeners on
 * the main thread. Local state is kept in Java-serialized files in app-private storage: a history
 * list of organisations, a message store keyed by organisation code, an inbox of documents, and
 * one cached message list per map area, each read and rewritten whole through writeToFile and
 * readFromFile. Security functions from the profile are kept in a separate folder through
 * XlHelper. Geofence replies are merged into the message store, and that store is also the
 * fallback when the device is offline or a geofence request fails.
 */
package nl.wellenix.android.map.xlorganisation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import nl.wellenix.TravelAlert.GeofenceType;
import nl.wellenix.TravelAlert.LocationMessageControl_LoadLocationMapReply;
import nl.wellenix.TravelAlert.LocationMessageControl_LoadLocationMapRequest;
import nl.wellenix.TravelAlert.LocationMessageControl_ObtainLocationMessagesForAreaReply;
import nl.wellenix.TravelAlert.LocationMessageControl_ObtainLocationMessagesForAreaRequest;
import nl.wellenix.TravelAlert.LocationMessageControl_ObtainLocationMessagesForGeofenceReply;
import nl.wellenix.TravelAlert.LocationMessageControl_ObtainLocationMessagesForGeofenceRequest;
import nl.wellenix.TravelAlert.OrganisationControl_ObtainProfileReply;
import nl.wellenix.TravelAlert.OrganisationControl_ObtainProfileRequest;
import nl.wellenix.TravelAlert.OrganisationControl_ReadOrganisationReply;
import nl.wellenix.TravelAlert.OrganisationControl_ReadOrganisationRequest;
import nl.wellenix.TravelAlert.OrganisationControl_ValidateOrganisationCodeRequest;
import nl.wellenix.TravelAlert.TravelAlertConnection;
import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.XlDocument;

/**
 * Holds two listener lists as plain ArrayLists. Register and unregister calls change them, and the
 * onPostExecute callbacks read them on the main thread. The location-message callbacks iterate
 * over a copy of their list, so a listener can unregister itself from inside its callback.
 */
public class XlOrganisationManager {
    /**
     * Used for file access only when _mapLibraryService is null. The network methods and isOnline
     * use the service directly.
     */
    private Context _context;
    /**
     * Fallback returned by getApplicationCode when the service has no non-empty code. It stays
     * null when the two-argument constructor is used.
     */
    private String _applicationCode;
    /**
     * Supplies the connection, the device identifier, the application code, system services and
     * file streams. The network methods and isOnline dereference it without a null check, so it
     * must be set before they run.
     */
    private MapLibraryService _mapLibraryService;
    private ArrayList<XlOrganisationManagerListener> _listenersOrgManager;
    private ArrayList<XlOrganisationObtainLocationMessagesListener> _listenersObtainMessages;

    /**
     * Name of the file holding an ArrayList<XlOrganisation> in insertion order, read and rewritten
     * by the history methods.
     */
    private final String MY_ORGANISATIONS_FILENAME = "XL-MyOrganisations";
    /**
     * Name of the file holding a HashMap from organisation code to that organisation's
     * ArrayList<XlLocationMessage>.
     */
    private final String LOCAL_MESSAGES_STORE = "XL-OrganisationMessages";
    /**
     * Name of the file holding the inbox as an ArrayList<XlDocument>.
     */
    private final String FILENAME_INBOX = "XL-HITBEACONS";
    /**
     * Prefix for per-area cache files. obtainLocationMessagesForArea appends the four corner
     * coordinates and then strips every dot from the whole name.
     */
    private final String OBTAINLOCATIONMESSAGESAREA_FILENAME = "LOCATIONMESSAGESAREA-";
    /**
     * Folder name handed to XlHelper for the stored XlSecurityFunction objects. It is static,
     * unlike the other names, and is not used with the local file helpers below.
     */
    private final static String FOLDER_NAME_SECURITY_FUNCTIONS_STORE = "XlSecurityFunctionsStore";

    /**
     * Callback for obtainProfile. It runs on the main thread and receives an empty list when the
     * request failed.
     */
    public interface ObtainProfileListener{
        void onDidObtainProfile(ArrayList<XlSecurityFunction> obtainedSecurityFunction);
    }

    /**
     * Keeps applicationCode only as the fallback for getApplicationCode. A non-empty code from the
     * service takes precedence over it.
     */
    public XlOrganisationManager(Context context, String applicationCode, MapLibraryService mapLibraryService)
    {
        // Both lists are created first so that register calls made right after construction find
        // them non-null.
        this._listenersOrgManager = new ArrayList<>();
        this._listenersObtainMessages = new ArrayList<>();

        this._context = context;
        this._applicationCode = applicationCode;
        this._mapLibraryService = mapLibraryService;
    }

    /**
     * Leaves _applicationCode null, so getApplicationCode returns null unless the service reports
     * a non-empty code.
     */
    public XlOrganisationManager(Context context, MapLibraryService mapLibraryService)
    {
        this._listenersOrgManager = new ArrayList<>();
        this._listenersObtainMessages = new ArrayList<>();

        _mapLibraryService = mapLibraryService;
        this._context = context;
    }

    /**
     * Takes Object so that a caller can pass itself without casting. The object must implement
     * XlOrganisationManagerListener, or a ClassCastException with a readable message is thrown.
     */
    public void registerOrganisationListener(Object listener){
        XlOrganisationManagerListener listenerOrgManager;
        try{
            listenerOrgManager = (XlOrganisationManagerListener) listener;
        }catch (ClassCastException e){
            // Rethrows with a message that names the required interface. The original exception is
            // not attached as a cause.
            throw new ClassCastException(listener.toString()+ " must implement xlOrganisationManagerListener");
        }
        // The duplicate check uses equals, so registering the same listener twice keeps a single
        // entry and it is notified once.
        if(!_listenersOrgManager.contains(listener)){ _listenersOrgManager.add(listenerOrgManager); }
    }

    /**
     * Runs the same type check as registration, so an object of the wrong type throws instead of
     * being ignored. An object that was never registered leaves the list unchanged.
     */
    public void unregisterOrganisationListener(Object listener){
        XlOrganisationManagerListener listenerOrgManager;
        try{
            listenerOrgManager = (XlOrganisationManagerListener) listener;
        }catch (ClassCastException e){
            throw new ClassCastException(listener.toString()+ " must implement xlOrganisationManagerListener");
        }
        _listenersOrgManager.remove(listenerOrgManager);
    }

    /**
     * Counterpart of registerOrganisationListener for the list that receives area, geofence and
     * location-map results.
     */
    public void registerLocationMessagesListener(Object listener){
        XlOrganisationObtainLocationMessagesListener listenerOrgManager;
        try{
            listenerOrgManager = (XlOrganisationObtainLocationMessagesListener) listener;
        }catch (ClassCastException e){
            throw new ClassCastException(listener.toString()+ " must implement onXlOrganisationObtainLocationMessagesListener");
        }
        // The duplicate check uses equals, so a second registration of the same object is ignored.
        if(!_listenersObtainMessages.contains(listener)){ _listenersObtainMessages.add(listenerOrgManager); }
    }

    /**
     * Removes the first entry equal to the given object after the type check. An object that is
     * not in the list is ignored.
     */
    public void unregisterLocationMessagesListener(Object listener){
        XlOrganisationObtainLocationMessagesListener listenerObtainLocationMessages;
        try{
            listenerObtainLocationMessages = (XlOrganisationObtainLocationMessagesListener) listener;
        }catch (ClassCastException e){
            throw new ClassCastException(listener.toString()+ " must implement onXlOrganisationObtainLocationMessagesListener");
        }
        // Any exception from the removal is printed and swallowed, so a caller does not see a
        // failure here.
        try{
            _listenersObtainMessages.remove(listenerObtainLocationMessages);
         }catch (Exception e){
            e.printStackTrace();
        }
     }

    /**
     * Asks the server whether organisationCode is valid for this application and device. Every
     * organisation listener then receives the code and the boolean on the main thread.
     */
    public void validateOrganisationCode(final String organisationCode){
        new AsyncTask<Void, Void, Boolean>(){
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    OrganisationControl_ValidateOrganisationCodeRequest organisationControl_validateOrganisationCodeRequest = new OrganisationControl_ValidateOrganisationCodeRequest(_mapLibraryService.getConnection());
                    organisationControl_validateOrganisationCodeRequest.setApplicationCode(getApplicationCode());
                    organisationControl_validateOrganisationCodeRequest.setDeviceCode(_mapLibraryService.getDeviceIdentifier());
                    organisationControl_validateOrganisationCodeRequest.setOrganisationCode(organisationCode);

                    // send() blocks on the pool thread. Only the validity flag is kept from the
                    // reply.
                    return organisationControl_validateOrganisationCodeRequest.send().getOrganisationIsValid();
                } catch (XlException e) {
                    e.printStackTrace();
                    // A failed request reports false, so listeners receive the same value for an
                    // invalid code and for a network or server error.
                    return false;
                }
            }
            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // Runs on the main thread. The live list is iterated, and each listener gets the
                // original code back so it can match the answer to its question.
                for (XlOrganisationManagerListener listener : _listenersOrgManager) {
                    listener.onOrganisationCodeValidityChecked(organisationCode, aBoolean);
                }
                super.onPostExecute(aBoolean);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    /**
     * Fetches a single organisation by code and passes it, or null on failure, to every
     * organisation listener.
     */
    public void readOrganisation(final String organisationCode){
        new AsyncTask<Void, Void, XlOrganisation>(){
            @Override
            protected XlOrganisation doInBackground(Void... params) {
                OrganisationControl_ReadOrganisationRequest readOrganisationRequest = new OrganisationControl_ReadOrganisationRequest(_mapLibraryService.getConnection());
                readOrganisationRequest.setApplicationCode(getApplicationCode());
                readOrganisationRequest.setDeviceCode(_mapLibraryService.getDeviceIdentifier());
                readOrganisationRequest.setOrganisationCode(organisationCode);
                // Stays null if send throws. In that case listeners receive null rather than an
                // exception.
                XlOrganisation organisation = null;
                try{
                    OrganisationControl_ReadOrganisationReply readOrganisationReply = readOrganisationRequest.send();
                    // The logo arrives as a hex string and is turned into bytes. A null-flagged
                    // logo becomes a null byte array, not an empty one.
                    organisation = new XlOrganisation(readOrganisationReply.getOrganisation().getOrganisationCode(), readOrganisationReply.getOrganisation().getOrganisationName(), readOrganisationReply.getOrganisation().isNullOrganisationLogo() ? null : XlConversion.hexToByteArray(readOrganisationReply.getOrganisation().getOrganisationLogo()), readOrganisationReply.getOrganisation().getCategoryCode());
                 }catch (XlException e){
                    e.printStackTrace();
                }
                return organisation;
            }

            @Override
            protected void onPostExecute(XlOrganisation xlOrganisation) {
                for (XlOrganisationManagerListener listener : _listenersOrgManager) {
                    listener.onOrganisationWithCodeReceived(xlOrganisation);
                }
                super.onPostExecute(xlOrganisation);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    /**
     * Fetches the device's security-function profile, replaces the stored copy, and reports the
     * list to the single given listener. A Bundle carries either the list or the exception from
     * the pool thread to onPostExecute.
     */
    public void obtainProfile(final ObtainProfileListener obtainProfileListener){
        new AsyncTask<Void, Void, Bundle>(){
            @Override
            protected Bundle doInBackground(Void... params) {

                Bundle result = new Bundle();
                OrganisationControl_ObtainProfileRequest obtainProfileRequest = new OrganisationControl_ObtainProfileRequest(_mapLibraryService.getConnection());
                obtainProfileRequest.setApplicationCode(getApplicationCode());
                obtainProfileRequest.setDeviceCode(_mapLibraryService.getDeviceIdentifier());
                try{
                    OrganisationControl_ObtainProfileReply obtainProfileReply = obtainProfileRequest.send();

                    // Clearing runs only after send has returned. A failed request therefore
                    // leaves the previously stored functions in place for
                    // getProfileSecurityFunctions.
                    XlHelper.deleteAllObjectsFromFolder(FOLDER_NAME_SECURITY_FUNCTIONS_STORE, _context);

                    ArrayList<XlSecurityFunction> obtainedSecurityFunctions = new ArrayList<>();
                    for(OrganisationControl_ObtainProfileReply.SecurityFunctionInfo securityFunctionInfo : obtainProfileReply.getSecurityFunctions()){
                        XlSecurityFunction xlSecurityFunction = new XlSecurityFunction(securityFunctionInfo.getSecurityFunctionCode(), securityFunctionInfo.getSecurityFunctionName());
                        obtainedSecurityFunctions.add(xlSecurityFunction);
                        // Each function is written into the folder under its own security function
                        // code, alongside the in-memory list that goes to the listener.
                        XlHelper.writeToFolder(FOLDER_NAME_SECURITY_FUNCTIONS_STORE, xlSecurityFunction.getSecurityFunctionCode(), xlSecurityFunction, _context);
                    }
                    // Set only when the whole loop finishes. onPostExecute uses the presence of
                    // this key to decide between the obtained list and an empty one.
                    result.putSerializable("XlSecurityFunctions", obtainedSecurityFunctions);
                }catch (XlException e){
                    // On XlException the list key is absent and this key is set instead.
                    result.putSerializable("XlException", e);
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(Bundle bundle) {
                // Starts empty, so the listener receives an empty list rather than null when the
                // request failed.
                ArrayList<XlSecurityFunction> securityFunctions = new ArrayList<>();
                if(bundle.containsKey("XlSecurityFunctions")) {
                    securityFunctions = (ArrayList<XlSecurityFunction>) bundle.getSerializable("XlSecurityFunctions");
                }
                if(bundle.containsKey("XlException")) {
                    XlException xlException = (XlException) bundle.getSerializable("XlException");
                }

                // A null listener is allowed. The request still runs and the stored folder is
                // still refreshed.
                if(obtainProfileListener != null){
                    obtainProfileListener.onDidObtainProfile(securityFunctions);
                }

                super.onPostExecute(bundle);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    /**
     * Reads the stored folder synchronously on the calling thread. It reflects the last
     * obtainProfile that got a reply and is empty before one has.
     */
    public ArrayList<XlSecurityFunction> getProfileSecurityFunctions(){
        ArrayList<Object> storedSecurityFunctions = XlHelper.getFolderObjects(FOLDER_NAME_SECURITY_FUNCTIONS_STORE, _context);

        ArrayList<XlSecurityFunction> returnSecurityFunctions = new ArrayList<>();
        for(Object object : storedSecurityFunctions){
            // The folder is expected to hold only XlSecurityFunction objects. Any other type would
            // make this cast throw.
            XlSecurityFunction securityFunction = (XlSecurityFunction) object;
            returnSecurityFunctions.add(securityFunction);
        }
        return returnSecurityFunctions;
    }

    /**
     * Reads storage on every call and compares codes with case-sensitive equals. Example: with
     * stored codes "A" and "B", "B" returns true and "b" returns false.
     */
    public boolean hasProfileSecurityFunction(String securityFunctionCode){
        ArrayList<XlSecurityFunction> securityFunctions = this.getProfileSecurityFunctions();
        for(XlSecurityFunction securityFunction : securityFunctions){
            if(securityFunction.getSecurityFunctionCode().equals(securityFunctionCode)){
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the organisation to the history unless an entry with the same organisation code is
     * already there. An existing entry keeps its position and data and is not replaced by the new
     * object.
     */
    public void addOrganisationToHistory(XlOrganisation organisation){
        ArrayList<XlOrganisation> organisations;

        if(fileExist(MY_ORGANISATIONS_FILENAME)){
            // Copies the deserialized list into a fresh ArrayList before it is modified and
            // written back.
            organisations = new ArrayList<XlOrganisation>((ArrayList<XlOrganisation>) readFromFile(MY_ORGANISATIONS_FILENAME));
        }else{
            organisations = new ArrayList<>();
        }

        // Stays true unless some entry shares the organisation code. The loop does not stop early,
        // but one match is enough to skip the add.
        boolean organisationAdded = true;
        for(XlOrganisation historyOrganisation : organisations){
            if(historyOrganisation.getOrganisationCode().equals(organisation.getOrganisationCode())){
                organisationAdded = false;
            }
        }
        if(organisationAdded){
            organisations.add(organisation);
            // The file is rewritten only when something was added.
            writeToFile(MY_ORGANISATIONS_FILENAME, organisations);
        }
    }

    public void removeOrganisationFromHistory(XlOrganisation organisation){
        // Without a history file there is nothing to remove.
        if(!fileExist(MY_ORGANISATIONS_FILENAME)){ return; }
        ArrayList<XlOrganisation> organisations = new ArrayList<XlOrganisation>((ArrayList<XlOrganisation>) readFromFile(MY_ORGANISATIONS_FILENAME));
        // Matching here uses XlOrganisation.equals on the stored objects, not the
        // organisation-code comparison that addOrganisationToHistory uses.
        if(organisations.contains(organisation)){
            organisations.remove(organisation);
        }
        // Rewrites the file even when nothing was removed.
        writeToFile(MY_ORGANISATIONS_FILENAME, organisations);
    }

    /**
     * Returns a fresh list each call, or an empty list when no history file exists.
     */
    public ArrayList<XlOrganisation> getOrganisationHistory(){
        ArrayList<XlOrganisation> organisations;

        if(fileExist(MY_ORGANISATIONS_FILENAME)){
            organisations = new ArrayList<XlOrganisation>((ArrayList<XlOrganisation>) readFromFile(MY_ORGANISATIONS_FILENAME));
        }else{
            organisations = new ArrayList<>();
        }
        // Reverses so the most recently added organisation comes first. Example: adding A, then B,
        // then C gives C, B, A.
        Collections.reverse(organisations);
        return organisations;
    }

    /**
     * Works in two phases. A cached result for the same box is delivered at once on the calling
     * thread. Then, when the device is online, a fresh result is fetched and delivered on the main
     * thread. Listeners can therefore be called twice, once, or not at all when offline with no
     * cache. The request uses the applicationCode argument rather than getApplicationCode.
     */
    public void obtainLocationMessagesForArea(final String applicationCode, final LatLng soutWest, final LatLng northEast){
        String fileName = OBTAINLOCATIONMESSAGESAREA_FILENAME+soutWest.latitude+soutWest.longitude+northEast.latitude+northEast.longitude;
        fileName = fileName.replace(".", "");
        if(fileExist(fileName)){
            ArrayList<XlLocationMessage> cachedLocationMessages = null;
            try {
                // Any read or cast failure leaves the value null, and then no cached callback is
                // made.
                cachedLocationMessages = (ArrayList<XlLocationMessage>) readFromFile(fileName);
            } catch (Exception e) {
                e.printStackTrace();

            }
            if(cachedLocationMessages != null){
                obtainLocationMessagesForAreaReady(cachedLocationMessages);
            }
        }

        // When offline, the method ends after the cached delivery, if there was one.
        if(isOnline()){
            // Final copy of the file name so the anonymous task can write the fetched list under
            // the same cache key.
            final String applicationFileName = fileName;
            new AsyncTask<Void, Void, ArrayList<XlLocationMessage>>(){
                @Override
                protected ArrayList<XlLocationMessage> doInBackground(Void... params) {
                    TravelAlertConnection connection = _mapLibraryService.getConnection();
                    LocationMessageControl_ObtainLocationMessagesForAreaRequest request = new LocationMessageControl_ObtainLocationMessagesForAreaRequest(connection);
                    // The box is sent as minimum and maximum latitude and longitude taken from the
                    // south-west and north-east corners.
                    request.getArea().setMaximumLatitude(northEast.latitude);
                    request.getArea().setMaximumLongitude(northEast.longitude);
                    request.getArea().setMinimumLatitude(soutWest.latitude);
                    request.getArea().setMinimumLongitude(soutWest.longitude);
                    request.setDeviceCode(_mapLibraryService.getDeviceIdentifier());
                    request.setApplicationCode(applicationCode);
                    try {
                        LocationMessageControl_ObtainLocationMessagesForAreaReply reply = request.send();
                        // The list built here is written to the area's cache file before it is
                        // returned. This replaces the previous cache for that box on each
                        // successful fetch.
                        ArrayList<XlLocationMessage> locationMessages = new ArrayList<>();
                        for(LocationMessageControl_ObtainLocationMessagesForAreaReply.LocationMessage locationMessage : reply.getLocationMessages()){

                            // The id joins the message code with the organisation code, so one
                            // message code used by two organisations stays distinct in the message
                            // store. Example: "M1" and "ORG7" give "M1ORG7". A null code gets a
                            // random UUID, so that message gets a new id on every fetch.
                            String messageId = locationMessage.isNullLocationMessageCode() ? UUID.randomUUID().toString() : locationMessage.getLocationMessageCode()+locationMessage.getOrganisation().getOrganisationCode();
                            // Null-flagged text fields become empty strings. Later comparisons,
                            // such as geofence code matching, then call equals on non-null values.
                            String documentCode = locationMessage.isNullDocumentCode() ? "" : locationMessage.getDocumentCode();
                            // Null-flagged numbers default to 0.
                            Long documentVersionNumber = 0L;
                            if (!locationMessage.isNullDocumentVersionNumber()){
                                documentVersionNumber = (locationMessage.getDocumentVersionNumber());
                            }
                            String folderDocumentId = locationMessage.isNullFolderDocumentId() ? "" : locationMessage.getFolderDocumentId();
                            String locationMapCode = locationMessage.isNullLocationMapCode() ? "" : locationMessage.getLocationMapCode();
                            String locationMessageCode = locationMessage.isNullLocationMessageCode() ? "" : locationMessage.getLocationMessageCode();
                            String locationMessageDescription = locationMessage.isNullLocationMessageDescription() ? "" : locationMessage.getLocationMessageDescription();
                            String locationMessageName = locationMessage.isNullLocationMessageName() ? "" : locationMessage.getLocationMessageName();
                            String folderId = locationMessage.isNullFolderId() ? "" : locationMessage.getFolderId();
                            String geoFencecode = locationMessage.isNullGeofenceCode() ? "" : locationMessage.getGeofenceCode();
                            Long messageDelayDuration = 0L;
                            if (!locationMessage.isNullLocationMessageDelayDuration()){
                                messageDelayDuration = locationMessage.getLocationMessageDelayDuration();
                            }

                            XlLocationMessage xlLocationMessage = new XlLocationMessage(messageId, documentCode, documentVersionNumber, folderDocumentId, locationMapCode, locationMessageCode, locationMessageDescription, locationMessageName, folderId, geoFencecode, messageDelayDuration);
                            String organisationCategoryCode = locationMessage.getOrganisation().isNullCategoryCode() ? "" : locationMessage.getOrganisation().getCategoryCode();
                            String organisationAddress = locationMessage.getOrganisation().isNullOrganisationAddress() ? "" : locationMessage.getOrganisation().getOrganisationAddress();
                            String organisationAddressName = locationMessage.getOrganisation().isNullOrganisationAddressName() ? "" : locationMessage.getOrganisation().getOrganisationAddressName();
                            String organisationCity = locationMessage.getOrganisation().isNullOrganisationCity() ? "" : locationMessage.getOrganisation().getOrganisationCity();
                            String organisationAddressPostalCode = locationMessage.getOrganisation().isNullOrganisationAddressPostalCode() ? "" : locationMessage.getOrganisation().getOrganisationAddressPostalCode();
                            String organisationCode = locationMessage.getOrganisation().isNullOrganisationCode() ? "" : locationMessage.getOrganisation().getOrganisationCode();
                            String organisationName = locationMessage.getOrganisation().isNullOrganisationName() ? "" : locationMessage.getOrganisation().getOrganisationName();
                            String organisationWebsiteUrl = "";
                            if(!locationMessage.getOrganisation().isNullOrganisationWebsiteUrl()){
                                organisationWebsiteUrl = locationMessage.getOrganisation().getOrganisationWebsiteUrl();
                            }
                            // A missing organisation coordinate defaults to 0.0 rather than being
                            // left unset.
                            double organisationLatitude = locationMessage.getOrganisation().isNullOrganisationAddressLatitude() ? 0.0 : locationMessage.getOrganisation().getOrganisationAddressLatitude();
                            double organisationLongitude = locationMessage.getOrganisation().isNullOrganisationAddressLongitude() ? 0.0 : locationMessage.getOrganisation().getOrganisationAddressLongitude();
                            XlMessageOrganisation xlMessageOrganisation = new XlMessageOrganisation(organisationCategoryCode, organisationAddress, organisationAddressName, organisationCity, organisationAddressPostalCode, organisationCode, organisationName, organisationWebsiteUrl, organisationLatitude, organisationLongitude);
                            xlLocationMessage.setOrganisation(xlMessageOrganisation);
                            locationMessages.add(xlLocationMessage);
                        }

                        //save
                        writeToFile(applicationFileName, locationMessages);

                        return locationMessages;
                    } catch (XlException e) {
                        e.printStackTrace();
                        // On failure the task yields null, and listeners receive null after any
                        // cached list they already got.
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(ArrayList<XlLocationMessage> xlLocationMessages) {
                    super.onPostExecute(xlLocationMessages);
                    // Passes the fetched list, or null after a failed request, to the same fan-out
                    // used for the cached delivery.
                    obtainLocationMessagesForAreaReady(xlLocationMessages);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
        }
    }

    /**
     * Notifies every location-message listener of an area result. It is called on the caller's
     * thread for cached data and on the main thread for fetched data.
     */
    private void obtainLocationMessagesForAreaReady(ArrayList<XlLocationMessage> locationMessages){
        // Iterates over a copy and catches each listener's exception, so one failing or
        // unregistering listener does not stop the rest.
        for(XlOrganisationObtainLocationMessagesListener listener : new ArrayList<>(_listenersObtainMessages)){
            try{
                listener.onLocationMessagesForAreaObtained(locationMessages);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the messages for the given geofences and reports them along with the geofences to
     * every location-message listener. Unlike the other tasks it uses execute(), which runs on
     * AsyncTask's default executor rather than the thread pool.
     */
    public void obtainLocationMessagesForGeofence(final ArrayList<Geofence> geofences){
        new AsyncTask<Void, Void, ArrayList<XlLocationMessage>>(){
            @Override
            protected ArrayList<XlLocationMessage> doInBackground(Void... params) {
                ArrayList<XlLocationMessage> locationMessages = new ArrayList<>();

                // Offline, the local store is tried first. Only a non-empty local match skips the
                // network. With no local match, the request below is still attempted.
                if(!isOnline()){
                    HashMap<String, ArrayList<XlLocationMessage>> messageStore = getMessageStore();

                    // Walks every organisation, then every geofence, then every message. A message
                    // matches when its geofence code equals a geofence's code. If the same
                    // geofence code is listed twice, a matching message is added twice.
                    for(HashMap.Entry<String, ArrayList<XlLocationMessage>> organisationCodeSet : messageStore.entrySet()){
                        ArrayList<XlLocationMessage> locationMessagesForOrganisation = organisationCodeSet.getValue();

                        for(Geofence geofence : geofences){
                            for(XlLocationMessage locationMessage : locationMessagesForOrganisation){
                                if(locationMessage.getGeoFenceCode().equals(geofence.getGeofenceCode())){
                                    locationMessages.add(locationMessage);
                                }
                            }
                        }
                    }

                    if(locationMessages.size() > 0){
                        return locationMessages;
                    }
                }

                TravelAlertConnection connection = _mapLibraryService.getConnection();
                LocationMessageControl_ObtainLocationMessagesForGeofenceRequest request = new LocationMessageControl_ObtainLocationMessagesForGeofenceRequest(connection);
                request.setDeviceCode(_mapLibraryService.getDeviceIdentifier());
                request.setApplicationCode(getApplicationCode());
                // Each geofence is sent with its code and its trigger type, as an inner object
                // created on this request instance.
                for (Geofence geofence : geofences) {
                    LocationMessageControl_ObtainLocationMessagesForGeofenceRequest.Geofence geofenceRequest = request.new Geofence();
                    geofenceRequest.setGeofenceCode(geofence.getGeofenceCode());
                    geofenceRequest.setGeofenceTriggerType(geofence.getGeofenceTriggerType());
                    request.getGeofences().add(geofenceRequest);
                }
                try {
                    LocationMessageControl_ObtainLocationMessagesForGeofenceReply reply = request.send();
                    for(LocationMessageControl_ObtainLocationMessagesForGeofenceReply.LocationMessage locationMessage : reply.getLocationMessages()){

                        // Here the id is the message code alone, unlike the area path, which
                        // appends the organisation code. A null code gets a random UUID.
                        String messageId = locationMessage.isNullLocationMessageCode() ? UUID.randomUUID().toString() : locationMessage.getLocationMessageCode();
                        String documentCode = locationMessage.isNullDocumentCode() ? "" : locationMessage.getDocumentCode();
                        Long documentVersionNumber = 0L;
                        if (!locationMessage.isNullDocumentVersionNumber()){
                            documentVersionNumber = (locationMessage.getDocumentVersionNumber());
                        }
                        String folderDocumentId = locationMessage.isNullFolderDocumentId() ? "" : locationMessage.getFolderDocumentId();
                        String locationMapCode = locationMessage.isNullLocationMapCode() ? "" : locationMessage.getLocationMapCode();
                        String locationMessageCode = locationMessage.isNullLocationMessageCode() ? "" : locationMessage.getLocationMessageCode();
                        String locationMessageDescription = locationMessage.isNullLocationMessageDescription() ? "" : locationMessage.getLocationMessageDescription();
                        String locationMessageName = locationMessage.isNullLocationMessageName() ? "" : locationMessage.getLocationMessageName();
                        String folderId = locationMessage.isNullFolderId() ? "" : locationMessage.getFolderId();
                        String geoFencecode = locationMessage.isNullGeofenceCode() ? "" : locationMessage.getGeofenceCode();
                        Long messageDelayDuration = 0L;
                        if (!locationMessage.isNullLocationMessageDelayDuration()){
                            messageDelayDuration = locationMessage.getLocationMessageDelayDuration();
                        }

                        XlLocationMessage xlLocationMessage = new XlLocationMessage(messageId, documentCode, documentVersionNumber, folderDocumentId, locationMapCode, locationMessageCode, locationMessageDescription, locationMessageName, folderId, geoFencecode, messageDelayDuration);
                        String organisationCategoryCode = locationMessage.getOrganisation().isNullCategoryCode() ? "" : locationMessage.getOrganisation().getCategoryCode();
                        String organisationAddress = locationMessage.getOrganisation().isNullOrganisationAddress() ? "" : locationMessage.getOrganisation().getOrganisationAddress();
                        String organisationAddressName = locationMessage.getOrganisation().isNullOrganisationAddressName() ? "" : locationMessage.getOrganisation().getOrganisationAddressName();
                        String organisationCity = locationMessage.getOrganisation().isNullOrganisationCity() ? "" : locationMessage.getOrganisation().getOrganisationCity();
                        String organisationAddressPostalCode = locationMessage.getOrganisation().isNullOrganisationAddressPostalCode() ? "" : locationMessage.getOrganisation().getOrganisationAddressPostalCode();
                        String organisationCode = locationMessage.getOrganisation().isNullOrganisationCode() ? "" : locationMessage.getOrganisation().getOrganisationCode();
                        String organisationName = locationMessage.getOrganisation().isNullOrganisationName() ? "" : locationMessage.getOrganisation().getOrganisationName();
                        String organisationWebsiteUrl = "";
                        if(!locationMessage.getOrganisation().isNullOrganisationWebsiteUrl()){
                            organisationWebsiteUrl = locationMessage.getOrganisation().getOrganisationWebsiteUrl();
                        }
                        double organisationLatitude = locationMessage.getOrganisation().isNullOrganisationAddressLatitude() ? 0.0 : locationMessage.getOrganisation().getOrganisationAddressLatitude();
                        double organisationLongitude = locationMessage.getOrganisation().isNullOrganisationAddressLongitude() ? 0.0 : locationMessage.getOrganisation().getOrganisationAddressLongitude();
                        XlMessageOrganisation xlMessageOrganisation = new XlMessageOrganisation(organisationCategoryCode, organisationAddress, organisationAddressName, organisationCity, organisationAddressPostalCode, organisationCode, organisationName, organisationWebsiteUrl, organisationLatitude, organisationLongitude);
                        xlLocationMessage.setOrganisation(xlMessageOrganisation);

                        locationMessages.add(xlLocationMessage);
                    }
                } catch (XlException e) {
                    e.printStackTrace();
                    // On failure the task yields null, and onPostExecute falls back to the local
                    // store.
                    return null;
                }
                return locationMessages;
            }

            @Override
            protected void onPostExecute(ArrayList<XlLocationMessage> locationMessages) {
                super.onPostExecute(locationMessages);
                // A non-empty reply is merged into the message store. An empty reply is not saved,
                // and listeners receive the empty list.
                if(locationMessages != null){
                    if(locationMessages.size() > 0) {
                        saveMessages(locationMessages);
                    }
                }else{
                    // Failure fallback. Listeners get whatever the local store holds for these
                    // geofences, using the same matching as the offline path.
                    locationMessages = new ArrayList<>();
                    HashMap<String, ArrayList<XlLocationMessage>> messageStore = getMessageStore();

                    for(HashMap.Entry<String, ArrayList<XlLocationMessage>> organisationCodeSet : messageStore.entrySet()){
                        ArrayList<XlLocationMessage> locationMessagesForOrganisation = organisationCodeSet.getValue();

                        for(Geofence geofence : geofences){
                            for(XlLocationMessage locationMessage : locationMessagesForOrganisation){
                                if(locationMessage.getGeoFenceCode().equals(geofence.getGeofenceCode())){
                                    locationMessages.add(locationMessage);
                                }
                            }
                        }
                    }
                }

                // Iterates over a copy with per-listener exception handling, passing both the
                // messages and the original geofence list.
                for(XlOrganisationObtainLocationMessagesListener listener : new ArrayList<>(_listenersObtainMessages)) {
                    try{
                        listener.onLocationMessagesForGeofenceObtained(locationMessages, geofences);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    /**
     * Loads the segments of a location map and passes them, or null on failure, to every
     * location-message listener. organisationCode must not be null, because isEmpty is called on
     * it.
     */
    public void loadLocationMap(final String locationMapCode, final String organisationCode){
        new AsyncTask<Void, Void, ArrayList<LocationMapSegment>>(){
            @Override
            protected ArrayList<LocationMapSegment> doInBackground(Void... params) {
                LocationMessageControl_LoadLocationMapRequest locationMessageControl_loadLocationMapRequest = new LocationMessageControl_LoadLocationMapRequest(_mapLibraryService.getConnection());
                locationMessageControl_loadLocationMapRequest.setApplicationCode(getApplicationCode());
                locationMessageControl_loadLocationMapRequest.setDeviceCode(_mapLibraryService.getDeviceIdentifier());
                // An empty organisation code is left out of the request rather than sent as an
                // empty string.
                if(!organisationCode.isEmpty()){
                    locationMessageControl_loadLocationMapRequest.setOrganisationCode(organisationCode);
                }
                locationMessageControl_loadLocationMapRequest.setLocationMapCode(locationMapCode);
                try {
                    LocationMessageControl_LoadLocationMapReply reply = locationMessageControl_loadLocationMapRequest.send();                                 
                    ArrayList<LocationMapSegment> result = new ArrayList<>();
                    for(LocationMessageControl_LoadLocationMapReply.LocationMapSegment locationMapSegment : reply.getLocationMap().getLocationMapSegments()){
                        ArrayList<LocationMapMessage> locationMapMessages = new ArrayList<>();
                        for(LocationMessageControl_LoadLocationMapReply.LocationMapMessage locationMapMessage : locationMapSegment.getLocationMapMessages()){
                            // Maps the server geofence type: CIRCLE becomes Circle, RECTANGLE
                            // becomes Rectangle, and any other value becomes Beacon.
                            MapGeofenceType mapGeofenceType = locationMapMessage.getGeofenceType() == GeofenceType.CIRCLE ? MapGeofenceType.Circle :
                                                                                                                            locationMapMessage.getGeofenceType() == GeofenceType.RECTANGLE ? MapGeofenceType.Rectangle :
                                                                                                                                                                                             MapGeofenceType.Beacon;
                            // A null description becomes an empty string and each null zone edge
                            // becomes 0. The document code, geofence code, message code, name and
                            // X/Y position are passed through as they come.
                            locationMapMessages.add( new LocationMapMessage(locationMapMessage.getDocumentCode(), locationMapMessage.getGeofenceCode(),
                                                                            mapGeofenceType,
                                                                            locationMapMessage.getLocationMessageCode(), locationMapMessage.isNullLocationMessageDescription() ? "" : locationMapMessage.getLocationMessageDescription(), locationMapMessage.getLocationMessageName(),
                                                                            locationMapMessage.getLocationMessageX(), locationMapMessage.getLocationMessageY(),
                                                                            locationMapMessage.isNullLocationMessageZoneXLeft() ? 0 : locationMapMessage.getLocationMessageZoneXLeft(),
                                                                            locationMapMessage.isNullLocationMessageZoneXRight() ? 0 : locationMapMessage.getLocationMessageZoneXRight(),
                                                                            locationMapMessage.isNullLocationMessageZoneYBottom() ? 0 : locationMapMessage.getLocationMessageZoneYBottom(),
                                                                            locationMapMessage.isNullLocationMessageZoneYTop() ? 0 : locationMapMessage.getLocationMessageZoneYTop()));
                        }

                        // Each segment's image arrives as a hex string and is turned into bytes,
                        // together with that segment's messages.
                        result.add(new LocationMapSegment(locationMapSegment.getLocationMapSegmentName(), XlConversion.hexToByteArray(locationMapSegment.getLocationMapSegmentImage()), locationMapMessages ));
                    }
                    return result;
                } catch (XlException e) {
                    e.printStackTrace();
                    // Listeners receive null on failure, which they must tell apart from an empty
                    // map.
                    return null;
                }

            }

            @Override
            protected void onPostExecute(ArrayList<LocationMapSegment> locationMapSegments) {
                super.onPostExecute(locationMapSegments);
                // Iterates over a copy and catches each listener's exception, as the other
                // location-message callbacks do.
                for(XlOrganisationObtainLocationMessagesListener listener : new ArrayList<>(_listenersObtainMessages)) {
                    try{
                        listener.onLocationMapLoaded(locationMapSegments);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    //============================================================================================================================================
    //REGION MESSAGE STORE
    //============================================================================================================================================

    private void saveMessages(ArrayList<XlLocationMessage> locationMessages){
        // Merges the messages into the store file by organisation code, replacing any stored
        // message with the same id and adding new ones. Example: if ORG7 holds ids X and Y and a
        // new Y arrives, the list becomes X followed by the new Y.
        HashMap<String, ArrayList<XlLocationMessage>> messageStore = getMessageStore();
        for(XlLocationMessage locationMessage : locationMessages){
            // The organisation code is the map key, so messages whose organisation code is empty
            // are grouped under "".
            if(messageStore.containsKey(locationMessage.getOrganisation().getOrganisationCode())){
                ArrayList<XlLocationMessage> locationMessagesForOrganisation = messageStore.get(locationMessage.getOrganisation().getOrganisationCode());

                XlLocationMessage messageToRemove = null;
                for(XlLocationMessage organisationLocationMessage : locationMessagesForOrganisation){
                    if(organisationLocationMessage.getMessageId().equals(locationMessage.getMessageId())){
                        messageToRemove = organisationLocationMessage;
                    }
                }
                // Only one earlier entry with the same id is removed before the new one is
                // appended at the end of that organisation's list.
                if(messageToRemove != null){ locationMessagesForOrganisation.remove(messageToRemove); }

                locationMessagesForOrganisation.add(locationMessage);
                messageStore.put(locationMessage.getOrganisation().getOrganisationCode(), locationMessagesForOrganisation);
            }else{
                ArrayList<XlLocationMessage> locationMessagesForOrganisation = new ArrayList<>();
                locationMessagesForOrganisation.add(locationMessage);
                messageStore.put(locationMessage.getOrganisation().getOrganisationCode(), locationMessagesForOrganisation);
            }
        }
        // The whole map is rewritten in one write, including organisations untouched by this call.
        writeToFile(LOCAL_MESSAGES_STORE, messageStore);
    }

    /**
     * Writes an empty map instead of deleting the file. getMessageStore then reads it back as
     * empty.
     */
    public void removeAllMessages(){
        writeToFile(LOCAL_MESSAGES_STORE, new HashMap<String, ArrayList<XlLocationMessage>>());
    }

    /**
     * Drops all messages for one organisation. An unknown code leaves the map unchanged, but the
     * file is still rewritten.
     */
    public void removeOrganisationFromMessages(String organisationCode){
        HashMap<String, ArrayList<XlLocationMessage>> messageStore = getMessageStore();
        messageStore.remove(organisationCode);
        writeToFile(LOCAL_MESSAGES_STORE, messageStore);
    }

    /**
     * Removes one message, matched by its id, from one organisation's list. The file is written
     * only when a matching message was found.
     */
    public void removeMessageFromOrganisation(String organisationCode, String messageId){
        HashMap<String, ArrayList<XlLocationMessage>> messageStore = getMessageStore();
        for(HashMap.Entry<String, ArrayList<XlLocationMessage>> organisationCodeSet : messageStore.entrySet()){
            if(organisationCodeSet.getKey().equals(organisationCode)){
                ArrayList<XlLocationMessage> locationMessages = organisationCodeSet.getValue();
                XlLocationMessage messageToRemove = null;

                for(XlLocationMessage locationMessage : locationMessages){
                    if(locationMessage.getMessageId().equals(messageId)){
                        messageToRemove = locationMessage;
                    }
                }
                if(messageToRemove != null){
                    locationMessages.remove(messageToRemove);
                    messageStore.put(organisationCode, locationMessages);
                    writeToFile(LOCAL_MESSAGES_STORE, messageStore);

                }
            }
        }
    }

    /**
     * Flattens every organisation's list into one list. The order follows HashMap iteration, which
     * is not defined.
     */
    public ArrayList<XlLocationMessage> getAllMessages(){
        HashMap<String, ArrayList<XlLocationMessage>> messageStore = getMessageStore();
        ArrayList<XlLocationMessage> locationMessages = new ArrayList<>();
        for(HashMap.Entry<String, ArrayList<XlLocationMessage>> organisationCodeSet : messageStore.entrySet()){
            locationMessages.addAll(organisationCodeSet.getValue());
        }
        return locationMessages;
    }

    /**
     * Returns the list as read from the file, or a new empty list for an unknown code. Changes to
     * the returned list are not saved unless written back through the store methods.
     */
    public ArrayList<XlLocationMessage> getMessagesForOrganisation(String organisationCode){
        HashMap<String, ArrayList<XlLocationMessage>> messageStore = getMessageStore();
        for(HashMap.Entry<String, ArrayList<XlLocationMessage>> organisationCodeSet : messageStore.entrySet()){
            if(organisationCodeSet.getKey().equals(organisationCode)){
                return organisationCodeSet.getValue();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns a fresh map copy of the store file. A missing file or any read failure gives an
     * empty map.
     */
    private HashMap<String, ArrayList<XlLocationMessage>> getMessageStore(){
        HashMap<String, ArrayList<XlLocationMessage>> messageStore;
        if(fileExist(LOCAL_MESSAGES_STORE)){
            try{
                // If readFromFile returns null, the HashMap copy constructor throws a
                // NullPointerException. That exception, and a failed cast, are caught below and
                // produce an empty map.
                messageStore = new HashMap<String, ArrayList<XlLocationMessage>>((HashMap<String, ArrayList<XlLocationMessage>>) readFromFile(LOCAL_MESSAGES_STORE));
            }catch (Exception e){
                messageStore = new HashMap<>();
            }
        }else{
            messageStore = new HashMap<>();
        }
        return messageStore;
    }

    //============================================================================================================================================
    //END REGION MESSAGE STORE
    //============================================================================================================================================

    //============================================================================================================================================
    //REGION INBOX
    //============================================================================================================================================

    public ArrayList<XlDocument> getInbox(){
        // Every inbox read first calls processRemoteNotification(null, true) on the service.
        // addToInbox and both removeFromInbox overloads go through getInbox, so they make this
        // call too.
        _mapLibraryService.processRemoteNotification(null, true);
        ArrayList<XlDocument> documents;
        try{
            if(fileExist(FILENAME_INBOX)){
                // Any exception while reading or casting falls to the catch below and yields an
                // empty list.
                documents = (ArrayList<XlDocument>) readFromFile(FILENAME_INBOX);
            }else{
                documents = new ArrayList<XlDocument>();
            }
        }catch (Exception e){
            documents = new ArrayList<>();
        }
        return documents;
    }

    /**
     * A document counts as a duplicate only when both its folder document id and its folder
     * document object id match an existing entry.
     */
    public void addToInbox(XlDocument document){
        ArrayList<XlDocument> documents = getInbox();
        boolean documentExists = false;

        for(XlDocument xlDocument : documents)
        {
            if(xlDocument.getFolderDocumentId().equals(document.getFolderDocumentId()) && xlDocument.getFolderDocumentObjectId().equals(document.getFolderDocumentObjectId())){
                documentExists = true;
            }
        }
        // The inbox file is written only when the document was actually added.
        if(!documentExists){
            documents.add(document);
            writeToFile(FILENAME_INBOX, documents);
        }
    }

    /**
     * Removes every entry whose folder document id matches, not just the first one. The iterator
     * is needed to remove entries while looping.
     */
    public void removeFromInbox(String folderDocumentId){
        ArrayList<XlDocument> documents = getInbox();
        boolean documentRemoved = false;

        Iterator<XlDocument> iterator = documents.iterator();
        while(iterator.hasNext()){
            XlDocument document = iterator.next();
            // This overload compares the given id with the folder document id only.
            if(document.getFolderDocumentId().equals(folderDocumentId)){
                iterator.remove();
                documentRemoved = true;
            }
        }

        // The file is written only when at least one entry was removed.
        if(documentRemoved){
            writeToFile(FILENAME_INBOX, documents);
        }
    }

    /**
     * Matches by folder document id only. Entries that share that id but have a different object
     * id are removed too, although addToInbox keeps them as separate documents.
     */
    public void removeFromInbox(XlDocument document){
        ArrayList<XlDocument> documents = getInbox();
        boolean documentRemoved = false;

        Iterator<XlDocument> iterator = documents.iterator();
        while(iterator.hasNext()){
            XlDocument currentDocument = iterator.next();
            if(currentDocument.getFolderDocumentId().equals(document.getFolderDocumentId())){
                iterator.remove();
                documentRemoved = true;
            }
        }
        if(documentRemoved){
            writeToFile(FILENAME_INBOX, documents);
        }
    }

    //============================================================================================================================================
    //REGION END INBOX
    //============================================================================================================================================

    //============================================================================================================================================
    //REGION FILES
    //============================================================================================================================================
    private void writeToFile(String filename, Object object){
        // Serializes the object into the named private file through the service when present,
        // otherwise through the context. Mode 0 is MODE_PRIVATE, which replaces any existing
        // content.
        try{
            FileOutputStream fileOutputStream;
            if(_mapLibraryService != null){
                fileOutputStream = _mapLibraryService.openFileOutput(filename, 0);
            }else{
                fileOutputStream = _context.openFileOutput(filename, 0);
            }
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(object);
            objectOutputStream.close();
        } catch (FileNotFoundException e) {
            // Failures are logged under the "XlError" tag and not rethrown, so callers cannot tell
            // whether the write happened.
            SentryLogcatAdapter.w("XlError", "Error: File Not Found " + filename);
        } catch (IOException e) {
            SentryLogcatAdapter.w("XlError", "Error: IOException " + filename);
        }  catch (Exception localException) {
            SentryLogcatAdapter.w("XlError", localException.getMessage());
        }
    }

    /**
     * Deserializes and returns the object in the named file. It returns null when the file is
     * missing, when the stream is not valid serialized data, or on any other failure. Only an
     * IOException is logged.
     */
    private Object readFromFile(String filename){
        Object object = null;
        try{
            FileInputStream fileInputStream;
            // Uses the same service-or-context choice as writeToFile and fileExist, so all three
            // resolve names in the same directory.
            if(_mapLibraryService != null){
                fileInputStream = _mapLibraryService.openFileInput(filename);
            }else{
                fileInputStream = _context.openFileInput(filename);
            }
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
            object = objectInputStream.readObject();
            objectInputStream.close();
        }catch (FileNotFoundException | StreamCorruptedException e){

        }catch (IOException e){
            SentryLogcatAdapter.w("XlError", "Error: IOException " + filename);
        }catch (Exception e){

        }
        return object;
    }

    /**
     * Deletes the named file only if it exists. The result of File.delete is not checked.
     */
    private void deleteFile(String filename){
        if(fileExist(filename)){
            File file;
            if(_mapLibraryService != null){
                file = _mapLibraryService.getFileStreamPath(filename);
            }else{
                file = _context.getFileStreamPath(filename);
            }
            file.delete();
        }
    }

    /**
     * getFileStreamPath resolves the name in the app's private files directory, the same place
     * openFileOutput writes to.
     */
    private boolean fileExist(String filename){
        File file;
        if(_mapLibraryService != null){
            file = _mapLibraryService.getFileStreamPath(filename);
        }else{
            file = _context.getFileStreamPath(filename);
        }
        return file.exists();
    }

    //============================================================================================================================================
    //REGION END FILES
    //============================================================================================================================================



    private boolean isOnline() {
        // Uses the service unconditionally, with no fallback to _context.
        ConnectivityManager cm = (ConnectivityManager) _mapLibraryService.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means there is an active network that reports itself connected. No active network
        // counts as offline.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * The service's application code wins when it is non-empty. Otherwise the constructor value is
     * returned. Example: service code "APP1" with constructor code "APP2" gives "APP1", and a
     * service code of "" gives "APP2".
     */
    private String getApplicationCode(){
        if(_mapLibraryService != null && !XlString.isNullOrEmpty(_mapLibraryService.getApplicationCode())){
            return _mapLibraryService.getApplicationCode();
        }
        return _applicationCode;
    }
}
