/*
 * Turns filled-in input documents into server requests and delivers them, either at once or
 * through an outbox kept as a private app file and retried. A caller first registers the service
 * and context through setMapLibraryService, because the other methods read those statics.
 * addInputDocumentToOutbox builds one request object per document and stores it on the upload. It
 * then either appends the upload to the serialized outbox and starts a drain pass, or hands it
 * straight to an UploadToServer task. Each task sends the request and then removes or marks the
 * matching outbox entry under the class lock, where failures raise a retry counter and arm a
 * five-minute alarm.
 */
package nl.wellenix.android.map.xldocuments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import nl.wellenix.TravelAlert.DocumentControl_PostRequest;
import nl.wellenix.TravelAlert.DocumentPropertyType;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_CreateRequest;
import nl.wellenix.TravelAlert.FolderDocumentObjectControl_SetRequest;
import nl.wellenix.TravelAlert.TravelAlertConnection;
import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.MapLibraryService;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static, so there is one outbox per process. Every read-modify-write of the
 * outbox file holds this class's monitor, including removeErrorsFromOutbox, which is static
 * synchronized and so locks the same monitor.
 */
public class XlDocumentUploadManager {

    /**
     * Names the app-private file that holds the serialized ArrayList of pending uploads; each
     * write replaces the whole list.
     */
    private static final String OUTBOXFILENAME = "XlInputDocumentsOutbox";
    /**
     * Used two ways: as the alarm delay in minutes (60 * 1000 * 5 = 300000 ms) and, plus one, as
     * the failure count at which an entry stops being sent. The drain loop's literal 6 matches 5 +
     * 1.
     */
    private static final int ALARMMANAGERTIMETRIGGER = 5;
    /**
     * Set by setMapLibraryService and read by nearly every method without a null check, so that
     * call must come before any upload, conversion or file access.
     */
    private static MapLibraryService _mapLibraryService;
    /**
     * Only read when converting DATE fields, to get the device's date display format.
     */
    private static Context _context;
    /**
     * Holds the input dates of uploads whose task is queued or running. Set.add returning false
     * keeps the same outbox entry from being queued twice before onPostExecute removes its date.
     * It is synchronized because callers add to it and onPostExecute removes from it.
     */
    private static final Set<Object> _queuedInputDates = Collections.synchronizedSet(new HashSet<Object>());

    /**
     * Both values are kept in statics until the next call and are shared by all later uploads and
     * conversions.
     */
    public static void setMapLibraryService(Context context, MapLibraryService mapLibraryService) {
        _mapLibraryService = mapLibraryService;
        _context = context;
    }

    public enum DocumentSubmitType{
        /**
         * Upload the document directly, without storing it in the outbox
         */
        DirectSend,

        /**
         * Add the message to the outbox, and let a background-thread upload the message. If sending fails, the upload will be retried periodically
         */
        Outbox
    }

    /**
     * Outbox submit with no extra properties and no listener.
     */
    public static void addInputDocumentToOutbox(InputDocumentUpload inputDocumentUpload){
        addInputDocumentToOutbox(inputDocumentUpload, DocumentSubmitType.Outbox, null);
    }

    public static void addInputDocumentToOutbox(InputDocumentUpload inputDocumentUpload, ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues){
        addInputDocumentToOutbox(inputDocumentUpload, DocumentSubmitType.Outbox, xlDocumentPropertyValues, null);
    }

    /**
     * Called from onPostExecute on the main thread, with null on success or with the failure as an
     * XlException.
     */
    public interface DocumentSentListener {
        void onDocumentSent(XlException exception);
    }

    public static void addInputDocumentToOutbox(InputDocumentUpload inputDocumentUpload, DocumentSubmitType submitType, DocumentSentListener documentSentListener){
        addInputDocumentToOutbox(inputDocumentUpload, submitType, null, documentSentListener);
    }

    /**
     * Builds the request once, so each later retry resends the same stored request rather than
     * reading the form views again.
     */
    public static void addInputDocumentToOutbox(InputDocumentUpload inputDocumentUpload, DocumentSubmitType submitType, ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues, DocumentSentListener documentSentListener){
        /*Prepare the object to get uploaded by creating the post request*/
        Object uploadMessage = XlDocumentUploadManager.createUploadMessage(inputDocumentUpload, xlDocumentPropertyValues);
        inputDocumentUpload.setPostRequest(uploadMessage);
        // Must stay after createUploadMessage, which is the only reader of these values in this
        // flow.
        inputDocumentUpload.setInputDocumentValues(null); /*the input values are no longer needed once the request is built*/

        /*Link the optional listener - so we can keep track if the message got sent successfully*/
        if(documentSentListener != null) inputDocumentUpload.setDocumentSentListener(documentSentListener);

        // Outbox path: the append happens under the class lock so that a running task's rewrite of
        // the file cannot drop the new entry.
        if(submitType.equals(DocumentSubmitType.Outbox)) {
            synchronized (XlDocumentUploadManager.class) {
                ArrayList<InputDocumentUpload> inputDocumentOutbox = getInputDocumentsOutbox();
                inputDocumentOutbox.add(inputDocumentUpload);
                writeToFile(OUTBOXFILENAME, inputDocumentOutbox);
            }

            // Runs outside the lock because it only reads the file. It resends every eligible
            // entry, not just this one, and the in-flight date set keeps already queued entries
            // from being queued again.
            uploadInputDocumentToServer();
        }else{
            /*Direct Send: upload right away on a background thread, without using the outbox*/
            new UploadToServer().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, inputDocumentUpload);
        }
    }

    /**
     * Returns a fresh list each time, so changes to it reach disk only through writeToFile. A
     * missing file gives an empty list. An unreadable file makes readFromFile return null,
     * addAll(null) then throws, and the catch also yields an empty list.
     */
    public static ArrayList<InputDocumentUpload> getInputDocumentsOutbox(){
        ArrayList<InputDocumentUpload> xlInputDocumentUploads = new ArrayList<>();
        try {
            if(fileExist(OUTBOXFILENAME)) xlInputDocumentUploads.addAll((Collection<InputDocumentUpload>) readFromFile(OUTBOXFILENAME));
        } catch (Exception ex) {
            xlInputDocumentUploads = new ArrayList<>();
            ex.printStackTrace();
        }
        return xlInputDocumentUploads;
    }

    /**
     * Drain pass. With entries and a network, it queues a task for each entry that has fewer than
     * 6 failures and is not already in flight. With entries but no network, it only arms the
     * alarm. With an empty outbox, it posts the empty-outbox event.
     */
    public static void uploadInputDocumentToServer(){
        ArrayList<InputDocumentUpload> xlInputDocumentUploads = getInputDocumentsOutbox();
        try {
            if(xlInputDocumentUploads.size() > 0){
                if (isOnline(_mapLibraryService.getApplicationContext())) {
                    for (InputDocumentUpload inputDocumentUpload : xlInputDocumentUploads) {
                        // Example: an entry with counter 5 is queued, while one with counter 6 is
                        // skipped until removeErrorsFromOutbox resets it. The counter test runs
                        // first, so a skipped entry never enters the in-flight set.
                        if (inputDocumentUpload.getUploadCounter() < 6 && _queuedInputDates.add(inputDocumentUpload.getInputDate())) {
                            // SERIAL_EXECUTOR runs these tasks one after another, so two sends
                            // never overlap.
                            new UploadToServer().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, inputDocumentUpload);
                        }
                    }
                } else {
                    // Offline: nothing is sent now, and the broadcast alarm becomes the retry
                    // path.
                    scheduleAlarmManager();
                }
            }else{
                checkOutboxEmpty();
            }
        }catch (Exception ex){}
    }

    /**
     * Gives entries that reached the retry limit (counter 6 or more, that is 5 + 1) a fresh start.
     * It resets the counter and clears the stored reason, saves the list, then drains again.
     */
    public static synchronized void removeErrorsFromOutbox(){
        ArrayList<InputDocumentUpload> xlInputDocumentUploads = getInputDocumentsOutbox();
        try {
            for (InputDocumentUpload inputDocument : xlInputDocumentUploads) {
                if(inputDocument.getUploadCounter() >= ALARMMANAGERTIMETRIGGER + 1){
                    inputDocument.resetUploadCounter();
                    inputDocument.setUploadFailureReason("");
                }
            }
        }catch (Exception ex){}
        // Runs even if the loop throws part-way, so whatever was reset up to that point is saved.
        writeToFile(OUTBOXFILENAME, xlInputDocumentUploads);
        uploadInputDocumentToServer();
    }

    /**
     * Rereads the file rather than taking a caller's list, so the event reflects what is on disk
     * after any task's write.
     */
    private static void checkOutboxEmpty() {
        ArrayList<InputDocumentUpload> xlInputDocumentUploads = getInputDocumentsOutbox();

        if (xlInputDocumentUploads.size() < 1) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.OutboxIsEmpty));
        }
    }

    /*PRIVATE METHODS*/

    private static class UploadToServer extends AsyncTask<InputDocumentUpload, Void, Bundle> {

        /**
         * Runs on a worker thread. The returned Bundle always carries the upload itself. It
         * carries an XlException only when a listener-linked upload failed, and onPostExecute
         * reads both keys.
         */
        @Override
        protected Bundle doInBackground(InputDocumentUpload... inputDocumentUploads) {
            InputDocumentUpload inputDocumentUpload = inputDocumentUploads[0];
            // When no request is stored, no send is tried and the bundle goes back holding only
            // the upload.
            Object uploadMessage = inputDocumentUpload.getPostRequest();

            Bundle data = new Bundle();
            // Passed through the bundle so that onPostExecute can clear the in-flight date and
            // find the listener.
            data.putSerializable("InputDocumentUpload", inputDocumentUpload);

            if (uploadMessage != null) {
                try {
                    /*There should be only be one message that gets created*/
                    if (uploadMessage instanceof DocumentControl_PostRequest) {
                        DocumentControl_PostRequest documentControlRequest = (DocumentControl_PostRequest) uploadMessage;
                        // Any exception thrown by a send skips the outbox removal below and goes
                        // to the catch. createUploadMessage builds exactly one of the three types,
                        // so only one of these branches sends.
                        documentControlRequest.send(_mapLibraryService.getConnection());
                    }
                    if (uploadMessage instanceof FolderDocumentObjectControl_SetRequest) {
                        FolderDocumentObjectControl_SetRequest folderDocumentObjectRequest = (FolderDocumentObjectControl_SetRequest) uploadMessage;
                        folderDocumentObjectRequest.send(_mapLibraryService.getConnection());
                    }
                    if (uploadMessage instanceof FolderDocumentObjectControl_CreateRequest) {
                        FolderDocumentObjectControl_CreateRequest folderDocumentObjectRequest = (FolderDocumentObjectControl_CreateRequest) uploadMessage;
                        folderDocumentObjectRequest.send(_mapLibraryService.getConnection());
                    }

                    /*If the Listener is linked to the DocumentUpload - do not remove it from the queue, but post the result - success = null XlException else the XlException specifc to the issue*/
                    if(inputDocumentUpload.getDocumentSentListener() != null){
                        // Listener-linked uploads return here and leave the outbox file untouched.
                        // onPostExecute then calls the listener with a null exception.
                        return data;
                    }

                    // Removes every entry with the same input date, which serves as the upload's
                    // identity. The file is reread inside the lock so that entries added in the
                    // meantime are kept.
                    synchronized (XlDocumentUploadManager.class) {
                        ArrayList<InputDocumentUpload> outboxUploads = getInputDocumentsOutbox();
                        // Iterator.remove is used because removing from the list inside a for-each
                        // loop would throw ConcurrentModificationException.
                        Iterator<InputDocumentUpload> checkTimeStampIterator = outboxUploads.iterator();
                        while (checkTimeStampIterator.hasNext()) {
                            InputDocumentUpload inputDocument = checkTimeStampIterator.next();
                            if (inputDocument.getInputDate().equals(inputDocumentUpload.getInputDate())) {
                                checkTimeStampIterator.remove();
                            }
                        }
                        writeToFile(OUTBOXFILENAME, outboxUploads);
                    }
                } catch (Exception ex) {
                    if(inputDocumentUpload.getDocumentSentListener() != null){
                        // Wraps non-XlException failures so that the listener always receives an
                        // XlException.
                        data.putSerializable("XlException", ex instanceof XlException ? ex : new XlException("UploadFailed", "XlDocumentUploadManager", ex.toString()));

                        Log.d("XL-INFO", "Outbox exception: " + ex.getLocalizedMessage());
                        // Returns before the outbox update and the alarm, so failures of
                        // listener-linked uploads are not counted or retried here.
                        return data;
                    }

                    // Marks the stored copy rather than the task's own copy. The counter and
                    // reason persist only through the file, which is where the drain loop's limit
                    // of 6 reads them on the next pass.
                    synchronized (XlDocumentUploadManager.class) {
                        ArrayList<InputDocumentUpload> outboxUploads = getInputDocumentsOutbox();
                        for (InputDocumentUpload inputDocument : outboxUploads) {
                            if (inputDocument.getInputDate().equals(inputDocumentUpload.getInputDate())) {
                                inputDocument.setUploadFailureReason(ex.getLocalizedMessage());
                                inputDocument.raiseUploadCounter();
                            }
                        }
                        writeToFile(OUTBOXFILENAME, outboxUploads);
                    }

                    ex.printStackTrace();
                    // Each failure re-arms the same single alarm, so a retry pass follows about
                    // five minutes after the latest failure.
                    scheduleAlarmManager();
                }
            }

            return data;
        }

        /**
         * Runs on the main thread after doInBackground, so listener calls and the EventBus post
         * happen there.
         */
        @Override
        protected void onPostExecute(Bundle data) {
            super.onPostExecute(data);
            // Clearing the input date first lets the next drain pass queue this entry again if it
            // is still in the outbox.
            _queuedInputDates.remove(((InputDocumentUpload) data.getSerializable("InputDocumentUpload")).getInputDate());

            XlException exception = null;
            DocumentSentListener listener = null;

            if(data.containsKey("XlException"))
                exception = (XlException)data.getSerializable("XlException");

            if(data.containsKey("InputDocumentUpload"))
                if(((InputDocumentUpload)data.getSerializable("InputDocumentUpload")).getDocumentSentListener() != null)
                    listener = ((InputDocumentUpload)data.getSerializable("InputDocumentUpload")).getDocumentSentListener();

            // A null exception signals success to the listener.
            if(listener != null)
                listener.onDocumentSent(exception);

            // Runs after every task, direct sends included, and posts the event whenever the file
            // holds no entries at that moment.
            checkOutboxEmpty();
        }
    }

    /*Create the upload message that matches the InputDocument*/
    private static Object createUploadMessage(InputDocumentUpload inputDocumentUpload, ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues){

        // Exactly one of these three ends up non-null, chosen from the upload's object id and rule
        // code.
        DocumentControl_PostRequest documentControlRequest = null;
        FolderDocumentObjectControl_SetRequest folderDocumentObjectRequest = null;
        FolderDocumentObjectControl_CreateRequest folderDocumentObjectCreateRequest = null;

        Object uploadMessage = null;

        // An object id means updating an existing object (Set). Without one, an empty rule code
        // means a plain document post (Post), and a rule code means creating an object under that
        // rule (Create). Example: an empty object id plus a rule code leads to Create.
        if(!TextUtils.isEmpty(inputDocumentUpload.getDocumentObjectId())){
            /*Use the FolderDocumentObjectControl/Set RequestPoint - updates an existing object*/
            TravelAlertConnection connection = _mapLibraryService.getConnection();

            folderDocumentObjectRequest = new FolderDocumentObjectControl_SetRequest(connection);
            folderDocumentObjectRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
            folderDocumentObjectRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
            folderDocumentObjectRequest.setFolderDocumentId(inputDocumentUpload.getActiveDocumentCode());
            folderDocumentObjectRequest.setFolderDocumentObjectId(inputDocumentUpload.getDocumentObjectId());
            folderDocumentObjectRequest.setDocumentVersionNumber(inputDocumentUpload.getActiveDocumentVersionNumber());
            // For Set, the rule code is optional and is copied only when present.
            if(!TextUtils.isEmpty(inputDocumentUpload.getRuleCode())) folderDocumentObjectRequest.setRuleCode(inputDocumentUpload.getRuleCode());
        }else {
            if (TextUtils.isEmpty(inputDocumentUpload.getRuleCode())) {
                /*Send a new message to the control-post request point*/
                TravelAlertConnection connection = _mapLibraryService.getConnection();

                documentControlRequest = new DocumentControl_PostRequest(connection);
                documentControlRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                documentControlRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                documentControlRequest.setFolderDocumentId(inputDocumentUpload.getActiveDocumentCode());
                documentControlRequest.setDocumentVersionNumber(inputDocumentUpload.getActiveDocumentVersionNumber());
                // Longitude is copied only together with latitude, and only when latitude is
                // non-null.
                if(inputDocumentUpload.getDocumentLatitude() != null) {
                    documentControlRequest.setLocationLatitude(inputDocumentUpload.getDocumentLatitude());
                    documentControlRequest.setLocationLongitude(inputDocumentUpload.getDocumentLongitude());
                }
                documentControlRequest.setFolderId(inputDocumentUpload.getActiveFolderId());
                // Of the three requests, only Post carries the object signature.
                documentControlRequest.setFolderDocumentObjectSignature(inputDocumentUpload.getObjectSignature());
            } else {
                /*Send a new message to the FolderDocumentObjectControl/Create request point*/
                TravelAlertConnection connection = _mapLibraryService.getConnection();

                folderDocumentObjectCreateRequest = new FolderDocumentObjectControl_CreateRequest(connection);
                folderDocumentObjectCreateRequest.setApplicationCode(_mapLibraryService.getCurrentApplicationCode());
                folderDocumentObjectCreateRequest.setDeviceCode(_mapLibraryService.getCurrentDeviceIdentifier());
                folderDocumentObjectCreateRequest.setFolderDocumentId(inputDocumentUpload.getActiveDocumentCode());
                folderDocumentObjectCreateRequest.setDocumentVersionNumber(inputDocumentUpload.getActiveDocumentVersionNumber());
                if(inputDocumentUpload.getDocumentLatitude() != null) {
                    folderDocumentObjectCreateRequest.setLocationLatitude(inputDocumentUpload.getDocumentLatitude());
                    folderDocumentObjectCreateRequest.setLocationLongitude(inputDocumentUpload.getDocumentLongitude());
                }
                folderDocumentObjectCreateRequest.setFolderId(inputDocumentUpload.getActiveFolderId());
                folderDocumentObjectCreateRequest.setRuleCode(inputDocumentUpload.getRuleCode());
            }
        }

        /*1.Loop through the model and add all inputDocumentValues, except for "Insert"*/
        Map<String, XlDocumentPropertyValue> propertyValues = new HashMap<>();

        /*If the FolderDocumentObjectParentId is set - make sure its added to the upload*/
        if (!XlString.isNullOrEmpty(inputDocumentUpload.getFolderDocumentObjectParentId())) {
            // Added first, so a form field or extra property with the same code replaces it in the
            // map.
            String folderDocumentObjectParentId = inputDocumentUpload.getFolderDocumentObjectParentId();
            propertyValues.put("FolderDocumentObjectParentId", new XlDocumentPropertyValue("FolderDocumentObjectParentId", folderDocumentObjectParentId));
        }

        // Values are keyed by property code, so a later field with the same code overwrites an
        // earlier one. Fields that convert to null are left out.
        if(inputDocumentUpload.getInputDocumentValues() != null) {
            for (InputDocumentValue inputDocumentValue : inputDocumentUpload.getInputDocumentValues().values()) {
                if (getDocumentPropertyValue(inputDocumentValue) != null)
                    propertyValues.put(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), getDocumentPropertyValue(inputDocumentValue));
            }
        }

        /*2.Add any extra properties*/
        if(xlDocumentPropertyValues != null){
            for(XlDocumentPropertyValue xlDocumentPropertyValue : xlDocumentPropertyValues){
                // An extra property needs a non-empty value or a child list. Extras go in last, so
                // they override form values with the same code.
                if(!XlString.isNullOrEmpty(xlDocumentPropertyValue.getDocumentPropertyValue()) || xlDocumentPropertyValue.getDocumentPropertyValues() != null)
                    propertyValues.put(xlDocumentPropertyValue.getDocumentPropertyCode(), xlDocumentPropertyValue);
            }
        }

        /*3.Transfer the propertyValues (which match the model, or are loaded from the inputDocumentUpload update) to the correct uploadMessage*/
        if(documentControlRequest != null){
            // HashMap iteration order is unspecified, so properties appear in the request in no
            // set order, not in the order of the form.
            for(Map.Entry documentPropertyElement : propertyValues.entrySet()){
                // Inner-class values are created through the request instance they belong to.
                DocumentControl_PostRequest.DocumentPropertyValue propertyValue = documentControlRequest.new DocumentPropertyValue();
                XlDocumentPropertyValue xlDocumentPropertyValue = (XlDocumentPropertyValue)documentPropertyElement.getValue();
                propertyValue.setDocumentPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());

                // An empty value is left unset rather than sent as an empty string. Input-list
                // entries have an empty value and carry their data in child values.
                if(!XlString.isNullOrEmpty(xlDocumentPropertyValue.getDocumentPropertyValue()))
                    propertyValue.setDocumentPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());

                if(xlDocumentPropertyValue.getDocumentPropertyValues() != null){
                    for(XlDocumentPropertyValue xlSubDocumentPropertyValue : xlDocumentPropertyValue.getDocumentPropertyValues()){
                        DocumentControl_PostRequest.DocumentPropertyValue subPropertyValue = documentControlRequest.new DocumentPropertyValue();
                        subPropertyValue.setDocumentPropertyCode(xlSubDocumentPropertyValue.getDocumentPropertyCode());
                        if(!XlString.isNullOrEmpty(xlSubDocumentPropertyValue.getDocumentPropertyValue())) subPropertyValue.setDocumentPropertyValue(xlSubDocumentPropertyValue.getDocumentPropertyValue());
                        propertyValue.getDocumentPropertyValues().add(subPropertyValue);
                    }
                }
                documentControlRequest.getDocumentPropertyValues().add(propertyValue);
            }
            uploadMessage = documentControlRequest;
        }else if(folderDocumentObjectCreateRequest != null) {
            // Unlike the Post branch, the value is copied even when empty, and child lists are not
            // copied.
            for(Map.Entry xlProperzyValue : propertyValues.entrySet()){
                FolderDocumentObjectControl_CreateRequest.DocumentPropertyValue propertyValue = folderDocumentObjectCreateRequest.new DocumentPropertyValue();
                XlDocumentPropertyValue xlDocumentPropertyValue = (XlDocumentPropertyValue)xlProperzyValue.getValue();
                propertyValue.setDocumentPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());
                propertyValue.setDocumentPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());
                folderDocumentObjectCreateRequest.getDocumentPropertyValues().add(propertyValue);
            }
            uploadMessage = folderDocumentObjectCreateRequest;
        }else {
            // Reached only when the Set request was built, that is, when the object id was
            // non-empty.
            for(Map.Entry xlProperzyValue : propertyValues.entrySet()){
                FolderDocumentObjectControl_SetRequest.DocumentPropertyValue propertyValue = folderDocumentObjectRequest.new DocumentPropertyValue();
                XlDocumentPropertyValue xlDocumentPropertyValue = (XlDocumentPropertyValue)xlProperzyValue.getValue();
                propertyValue.setDocumentPropertyCode(xlDocumentPropertyValue.getDocumentPropertyCode());
                propertyValue.setDocumentPropertyValue(xlDocumentPropertyValue.getDocumentPropertyValue());
                folderDocumentObjectRequest.getDocumentPropertyValues().add(propertyValue);
            }
            uploadMessage = folderDocumentObjectRequest;
        }


        return uploadMessage;
    }

    /**
     * Converts one form field into a property value by reading its live view. It returns null for
     * anything that is not sent: empty inputs, unsupported types, the Insert property, and any
     * conversion failure.
     */
    public static XlDocumentPropertyValue getDocumentPropertyValue(InputDocumentValue inputDocumentValue){
        // Input lists become a two-level tree: the list's ListCode value as the code, then one
        // child per row numbered from 1, each holding that row's converted fields. Example: a
        // two-row list whose ListCode is L yields L with children 1 and 2.
        if(inputDocumentValue.getDocumentElement() != null && inputDocumentValue.getDocumentElement().getdocumentElementType() == XlDocumentElementType.XlDocumentElementType_BeginInputList) {
            String inputListReference = "";
            for(XlDocumentProperty documentProperty : inputDocumentValue.getDocumentElement().getdocumentProperties()){
                if(documentProperty.getdocumentPropertyCode().equals("ListCode")){
                    inputListReference = documentProperty.getdocumentPropertyValue();
                    break;
                }
            }

            // Without a ListCode value, the whole list is dropped.
            if(XlString.isNullOrEmpty(inputListReference)) return null;
            ArrayList<XlDocumentPropertyValue> xlDocumentPropertyValues = new ArrayList<>();

            int count = 1;
            for(InputDocumentValue inputList : inputDocumentValue.getInputDocumentValues()){
                ArrayList<XlDocumentPropertyValue> xlSubDocumentPropertyValues = new ArrayList<>();

                for(InputDocumentValue subDocumentRow : inputList.getInputDocumentValues()){
                    // Invisible fields are skipped unless flagged as hidden properties. The call
                    // is recursive, so a list nested inside a row is converted the same way.
                    if(subDocumentRow.isVisible() || subDocumentRow.isHiddenProperty()) {
                        XlDocumentPropertyValue xlDocumentPropertyValue = getDocumentPropertyValue(subDocumentRow);
                        if(xlDocumentPropertyValue != null) xlSubDocumentPropertyValues.add(xlDocumentPropertyValue);
                    }
                }

                XlDocumentPropertyValue xlDocumentPropertyValue1 = new XlDocumentPropertyValue(Integer.toString(count), "", xlSubDocumentPropertyValues);
                xlDocumentPropertyValues.add(xlDocumentPropertyValue1);

                count++;
            }

            XlDocumentPropertyValue xlInputListPropertyValue = new XlDocumentPropertyValue(inputListReference, "", xlDocumentPropertyValues);

            return xlInputListPropertyValue;
        }else if(inputDocumentValue.getDocumentProperty() != null && !inputDocumentValue.getDocumentProperty().getdocumentPropertyCode().equals("Insert")){
            String propertyCode = inputDocumentValue.getDocumentProperty().getdocumentPropertyCode();
            try{
                // The view type is assumed from the property type. A mismatched cast throws
                // ClassCastException, which falls to the outer catch and returns null.
                switch (inputDocumentValue.getDocumentProperty().getDocumentPropertyType()) {
                    case BOOL:
                        CheckBox checkBox = (CheckBox)inputDocumentValue.getInputItem();
                        // Sent as the text true or false.
                        return new XlDocumentPropertyValue(propertyCode, String.valueOf(checkBox.isChecked()));
                    case DATETIME:
                    case TIME:
                    case DATE:
                        /*Stored as yyyy/MM/dd HH:mm:ss:SSS, dates as yyyy/MM/dd*/
                        try {
                            TextView dateValue = (TextView)inputDocumentValue.getInputItem();
                            // An empty date field is left out rather than sent.
                            if (dateValue.getText().toString().isEmpty()) return null;

                            // The text shown in the view is parsed with its display format and
                            // rewritten in the storage format. DATETIME keeps both defaults, DATE
                            // switches both formats, and TIME changes only the display format.
                            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS");
                            DateFormat textFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm");

                            if(inputDocumentValue.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.DATE)) {
                                dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                // DATE display text follows the device's date format, which is why
                                // _context is needed here.
                                textFormat = android.text.format.DateFormat.getDateFormat(_context);
                            }else if(inputDocumentValue.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.TIME)) {
                                textFormat = new SimpleDateFormat("HH:mm");
                            }

                            // Text that does not match the display format throws ParseException,
                            // and the field is dropped.
                            Date fullStartDate = textFormat.parse(dateValue.getText().toString());

                            return new XlDocumentPropertyValue(propertyCode, dateFormat.format(fullStartDate));
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                            return null;
                        }
                    case VIDEO:
                        // VIDEO and FILE both send the toString of whatever object is stored as
                        // the input item.
                        return new XlDocumentPropertyValue(propertyCode, inputDocumentValue.getInputItem().toString());
                    case FILE:
                        return new XlDocumentPropertyValue(propertyCode, inputDocumentValue.getInputItem().toString());
                    case FLOAT:
                    case STRING:
                    case TEXT:
                    case INTEGER:
                        // Other view types, and text that is empty after trimming, give null.
                        if(inputDocumentValue.getInputItem() instanceof EditText){
                        EditText editText = (EditText)inputDocumentValue.getInputItem();
                        String value = editText.getText().toString().trim();
                            if(!value.isEmpty()) {
                                /*Replace commas with dots in float input*/
                                if(inputDocumentValue.getDocumentProperty().getDocumentPropertyType().equals(DocumentPropertyType.FLOAT)){
                                    // Example: 3,5 becomes 3.5 before it is stored.
                                    value = value.replace(",", ".");
                                }
                                return new XlDocumentPropertyValue(propertyCode, value);
                            }
                        }
                        return null;
                    case IMAGE:
                        // Drawings are compressed to PNG and sent as hex text of the compressed
                        // bytes.
                        if(inputDocumentValue.getInputItem() instanceof XlDrawingView){
                            try {
                                XlDrawingView drawingView = (XlDrawingView) inputDocumentValue.getInputItem();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                drawingView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                                XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(propertyCode, XlConversion.byteArrayToHex(stream.toByteArray()));
                                stream.flush();
                                stream.close();
                                return xlDocumentPropertyValue;
                            }catch (Exception ex){
                                return null;
                            }
                        }else if(inputDocumentValue.getInputItem() instanceof ImageView) {
                            // An unchanged image sends its original stored value as is, without a
                            // decode and re-encode.
                            if (!inputDocumentValue.hasUpdatedValue())
                                return new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), inputDocumentValue.getOriginalDocumentPropertyValue());

                            try {
                                ImageView imageView = (ImageView) inputDocumentValue.getInputItem();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 80, stream);

                                XlDocumentPropertyValue xlDocumentPropertyValue = new XlDocumentPropertyValue(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode(), XlConversion.byteArrayToHex(stream.toByteArray()));
                                stream.flush();
                                stream.close();
                                return xlDocumentPropertyValue;
                            } catch (Exception ex) {
                                return null;
                            }
                        }
                        else return null;
                    case RANGE:
                        SeekBar seekBar = (SeekBar)inputDocumentValue.getInputItem();
                        // A progress of 0 counts as no value, so zero is never sent for a range.
                        return (seekBar.getProgress() > 0) ? new XlDocumentPropertyValue(propertyCode, String.valueOf(seekBar.getProgress())) : null;
                    case MULTIPLESELECT:
                        String values = "";
                        // Single-choice fields keep the chosen value in the view's tag, so no tag
                        // means no selection.
                        if(inputDocumentValue.getInputItem() instanceof TextView){
                            TextView selectedValueTextView = (TextView)inputDocumentValue.getInputItem();
                            if(selectedValueTextView.getTag() != null) {
                                return new XlDocumentPropertyValue(propertyCode, (String)selectedValueTextView.getTag());
                            }else{
                                return null;
                            }
                        }

                        /*This is a MULTISELECT*/
                        ArrayList<CheckBox> checkBoxesList = (ArrayList<CheckBox>)inputDocumentValue.getInputItem();
                        // Checked boxes contribute their view ids. Example: with ids 3 and 7
                        // checked the text builds as 3,7, and the final comma is cut, giving 3,7.
                        for(CheckBox cb : checkBoxesList){
                            if(cb.isChecked()){
                                values +=  cb.getId() + ",";
                            }
                        }

                        if(!values.isEmpty()) return new XlDocumentPropertyValue(propertyCode, values.substring(0, values.length() - 1));
                        return null;

                    default:
                        return null;
                }
            }catch (Exception ex){
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /*FILE STREAM METHODS*/
    private static void deleteFile(String fileName) {
        // Deletes through the same service file path that fileExist checks.
        if (fileExist(fileName))
            _mapLibraryService.getFileStreamPath(fileName).delete();
    }

    /**
     * Sets a one-shot wakeup alarm 300000 ms ahead that broadcasts to DocumentUploadAlarmManager.
     * Request code 0 and the same intent give a matching PendingIntent on each call, so a new call
     * replaces the pending alarm instead of adding another.
     */
    private static void scheduleAlarmManager(){
        AlarmManager alarmManager = (AlarmManager) _mapLibraryService.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(_mapLibraryService, DocumentUploadAlarmManager.class);

        PendingIntent pi = PendingIntent.getBroadcast(_mapLibraryService, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (60 * 1000 * ALARMMANAGERTIMETRIGGER), pi);
    }

    /**
     * Counts as online only when an active network exists and reports itself connected. It does
     * not test whether the server can be reached.
     */
    private static boolean isOnline(Context context) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) return true;
        }
        return false;
    }

    /**
     * Replaces the whole file with the serialized object. Failures are only logged, so callers get
     * no signal that the outbox was not saved.
     */
    private static void writeToFile(String fileName, Object object) {
        try {
            FileOutputStream fos = _mapLibraryService.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            oos.close();
        } catch (FileNotFoundException fileNotFound) {
            Log.w("XlError", "Error: File Not Found " + fileName);
        } catch (IOException ioException) {
            Log.w("XlError", "Error: IOException " + fileName);
        } catch (Exception ex) {
            Log.w("XlError", ex.getMessage());
        }
    }

    /**
     * Returns the deserialized object, or null on any failure. A missing or corrupt file quietly
     * gives null, while other IO errors are also logged.
     */
    private static Object readFromFile(String fileName) {

        Object ret = null;

        try {
            FileInputStream fis = _mapLibraryService.openFileInput(fileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            ret = ois.readObject();
            ois.close();
        } catch (FileNotFoundException | StreamCorruptedException fileNotFound) {
            // missing or unreadable outbox: return null
        } catch (IOException ioException) {
            Log.w("XlError", "Error: IOException " + fileName);
        } catch (Exception ex) {
            // any other read failure: return null
        }

        return ret;
    }

    /**
     * Looks in the service's private files directory, the same place that openFileInput and
     * openFileOutput use.
     */
    private static boolean fileExist(String fileName) {
        File file = _mapLibraryService.getFileStreamPath(fileName);
        return file.exists();
    }
}
