/*
 * Keeps the device's narrowcast messages in step with the server and with push payloads, and
 * reports changes to registered handlers. The message list, handler list, loading flag and trace
 * manager are static, so every instance shares them, while the pending-deletion ids belong to each
 * instance. The constructor restores both lists from private files. refreshNarrowcasts queries on
 * a worker thread and waits while processNarrowcasts swaps in the new list. Local removals are
 * queued, persisted and sent by uploadDeletedMessages, whose workers drop each confirmed id
 * through processReply; processException gates retries of failed refreshes and uploads.
 */
package nl.wellenix.android.map;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import nl.wellenix.TravelAlert.MessageControl_DeleteMessageRequest;
import nl.wellenix.TravelAlert.MessageControl_QueryMessagesReply;
import nl.wellenix.TravelAlert.MessageControl_QueryMessagesRequest;
import nl.wellenix.TravelAlert.TraceType;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.android.map.enums.MapMessageLevel;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public final class MapNarrowcastManager {

    /**
     * Server connection; when null, refreshNarrowcasts skips the query and returns the current
     * list.
     */
    private MapConnectionManager connection;

    /**
     * Shared across instances; registerUpdateHandler keeps out nulls and duplicates. Every notify
     * loop below stops at the first handler that throws, so later handlers miss that event.
     */
    private static ArrayList<MapNarrowcastUpdateHandler> m_UpdateHandlers = new ArrayList<MapNarrowcastUpdateHandler>();
    /**
     * Private app file holding the serialized pending-deletion ids, rewritten on every local
     * removal and every confirmed delete.
     */
    private String DELETED_NARROWCAST_MESSAGES_FILENAME = "deletednarrowcastids.dat";
    /**
     * Private app file that the constructor and getNarrowcasts read the message list from.
     */
    private String NARROWCAST_FILENAME = "narrowcasts.dat";

    private Context context;
    /**
     * Ids removed on the device whose server delete is not yet confirmed. removeMessage,
     * processReply and the snapshot in uploadDeletedMessages hold this instance's monitor while
     * changing or copying it.
     */
    ArrayList<String> messageIDsToRemove = null;
    /**
     * Static, so each new instance's constructor overwrites the list that earlier instances
     * shared; processNarrowcasts replaces it, while addMessage and removeMessage edit it in place.
     */
    private static ArrayList<MapNarrowcast> narrowcasts = null;
    private String applicationCode;
    private String deviceCode;
    /**
     * Volatile so the wait loop in refreshNarrowcasts sees the worker's write; the worker clears
     * it once the reply is processed or the query fails.
     */
    private static volatile boolean loadingNarrowcasts = false;
    /**
     * Static: each constructor replaces it, and the static processNarrowcasts logs through
     * whichever instance set it last.
     */
    private static MapTraceManager traceManager;
    /**
     * Earliest time processException will retry again; null until the first failure.
     */
    private Calendar nextUploadTime = null;

    /**
     * Restores the pending ids and the messages from their files; a missing or unreadable file, or
     * one that does not hold an ArrayList, leaves an empty list instead.
     */
    protected MapNarrowcastManager(Context i_Context, MapConnectionManager i_Connection, MapTraceManager i_TraceManager) {
        connection = i_Connection;
        traceManager = i_TraceManager;
        context = i_Context;

        // Both codes are captured once here, and every request this instance sends uses these
        // values even if the config changes later.
        applicationCode = MapLibraryConfig.getApplicationCode();
        Object object = readRequestFromFile(DELETED_NARROWCAST_MESSAGES_FILENAME);
        deviceCode = MapLibraryConfig.getDeviceCode();
        if (object instanceof ArrayList<?>)
            messageIDsToRemove = (ArrayList<String>) object;
        if (messageIDsToRemove == null)
            messageIDsToRemove = new ArrayList<String>();

        object = readRequestFromFile(NARROWCAST_FILENAME);
        if (object instanceof ArrayList<?>)
            narrowcasts = (ArrayList<MapNarrowcast>) object;
        if (narrowcasts == null)
            narrowcasts = new ArrayList<MapNarrowcast>();
    }

    /**
     * Starts a background query and then spins until the worker clears loadingNarrowcasts. With a
     * null connection the flag is not set, so the current list is returned at once.
     */
    public ArrayList<MapNarrowcast> refreshNarrowcasts() {
        if (connection != null) {
            // Set before the thread starts, so the wait loop below cannot pass before the worker
            // has begun.
            loadingNarrowcasts = true;
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {

                        // Checks the live config, while the request is filled from the codes
                        // captured at construction; an empty code lands in the generic catch as a
                        // failure.
                        if (MapLibraryConfig.getApplicationCode() == null || MapLibraryConfig.getApplicationCode().isEmpty())
                            throw new Exception("Empty application code");
                        MessageControl_QueryMessagesRequest request = connection.getConnection().getMessageControlInterface().createQueryMessagesRequest();

                        request.setApplicationCode(applicationCode);
                        request.setDeviceCode(deviceCode);

                        // send runs on this worker thread; the reply then becomes the shared list
                        // and handlers are notified.
                        MessageControl_QueryMessagesReply reply = request.send();
                        processNarrowcasts(reply);
                    } catch (XlException ex) {
                        Log.d("XL-MapNarrowCastManager", String.valueOf(ex.getMessage()));
                        loadingNarrowcasts = false;
                        traceManager.logException(ex, "MapNarrowcastManager", TraceType.ERROR);
                        try {

                            for (MapNarrowcastUpdateHandler handler : m_UpdateHandlers) {
                                handler.onError("Error in refreshing Traffic Jams", ex);
                            }
                        } catch (Exception ex1) {
                            traceManager.logException(ex1, "MapNarrowcastManager.refreshTrafficJams");
                        }
                        processException("refreshNarrowcasts", ex);
                    } catch (Exception ex) {
                        Log.d("XL-MapNarrowCastManager", String.valueOf(ex.getMessage()));
                        loadingNarrowcasts = false;
                        traceManager.logException(ex, "MapNarrowcastManager", TraceType.ERROR);
                        try {

                            for (MapNarrowcastUpdateHandler handler : m_UpdateHandlers) {
                                handler.onError("Error in refreshing Traffic Jams", ex);
                            }
                        } catch (Exception ex1) {
                            traceManager.logException(ex1, "MapNarrowcastManager.refreshTrafficJams");
                        }
                        processException("refreshNarrowcasts", ex);
                    }
                }
            });

            t.start();
        }

        while (loadingNarrowcasts == true) ;

        // Sorts newest first in place and returns the shared list itself, so the caller sees later
        // changes made by other methods.
        Collections.sort(narrowcasts);
        return narrowcasts;
    }

    /**
     * Serves the cached list, sorted newest first, without contacting the server; the file is read
     * only if the list is still null.
     */
    public ArrayList<MapNarrowcast> getNarrowcasts() {

        if (narrowcasts == null) {
            Object object = readRequestFromFile(NARROWCAST_FILENAME);
            if (object instanceof ArrayList<?>)
                narrowcasts = (ArrayList<MapNarrowcast>) object;
            if (narrowcasts == null)
                narrowcasts = new ArrayList<MapNarrowcast>();
        }
        Collections.sort(narrowcasts);
        return narrowcasts;
    }

    /**
     * Builds a fresh list from the reply and replaces the shared one, so push-added messages
     * missing from the reply disappear. A null reply gives an empty list. A message that throws
     * XlException is skipped and reported to handlers; any other exception escapes to the refresh
     * worker's catch.
     */
    private static void processNarrowcasts(MessageControl_QueryMessagesReply i_QueryMessagesReply) {
        ArrayList<MapNarrowcast> narrowcasts = new ArrayList<MapNarrowcast>();
        if (i_QueryMessagesReply != null) {
            for ( MessageControl_QueryMessagesReply.Message msg : i_QueryMessagesReply.getMessages()) {
                try {

                    String messageId = msg.getMessageId();
                    String messageName = msg.getMessageName();
                    String messageText = msg.getMessageText();

                    Date messageCreateTime = msg.getMessageCreateTime();
                    Calendar messageCreateTimeCal = Calendar.getInstance();
                    messageCreateTimeCal.setTime(messageCreateTime);

                    // Maps the reply's level constant to MapMessageLevel by its name.
                    MapMessageLevel level = MapMessageLevel.fromString(msg.getMessageLevel().name());

                    MapNarrowcast currentNarrowcast = new MapNarrowcast(messageId, messageCreateTimeCal, messageName, messageText, level);


                    narrowcasts.add(currentNarrowcast);
                } catch (XlException ex) {
                    Log.d("XL-MapNarrowCastManager", String.valueOf(ex.getMessage()));
                    loadingNarrowcasts = false;
                    traceManager.logException(ex, "MapNarrowcastManager", TraceType.ERROR);

                    try {

                        for (MapNarrowcastUpdateHandler handler : m_UpdateHandlers) {
                            handler.onError("Error in processing Traffic Jams", ex);
                        }
                    } catch (Exception ex1) {
                        traceManager.logException(ex1, "MapNarrowcastManager.processTrafficJams");
                    }
                }
            }
        }


        // Assigned before the flag is cleared, so the waiting refresh sorts and returns this new
        // list.
        MapNarrowcastManager.narrowcasts = narrowcasts;

        loadingNarrowcasts = false;
        try {
            for (MapNarrowcastUpdateHandler handler : m_UpdateHandlers) {
                handler.onNarrowcastRefresh(narrowcasts);
            }
        } catch (Exception ex) {
            traceManager.logException(ex, "MapTrafficManager.processTrafficJams");
        }
    }

    /**
     * Ignores null and any handler already registered, as judged by equals.
     */
    public void registerUpdateHandler(MapNarrowcastUpdateHandler i_Handler) {
        if (i_Handler != null && i_Handler instanceof MapNarrowcastUpdateHandler) {
            if (!m_UpdateHandlers.contains(i_Handler))
                m_UpdateHandlers.add(i_Handler);
        }
    }

    /**
     * Does nothing for null or for a handler that is not registered.
     */
    public void unregisterUpdateHandler(MapNarrowcastUpdateHandler i_Handler) {
        if (i_Handler != null && i_Handler instanceof MapNarrowcastUpdateHandler) {
            if (m_UpdateHandlers.contains(i_Handler))
                m_UpdateHandlers.remove(i_Handler);
        }
    }

    /**
     * Sends one delete request per pending id, each on its own thread. An id leaves the queue only
     * after its send succeeds and processReply runs, so failed ids stay queued and go out again on
     * the next call.
     */
    protected void uploadDeletedMessages() {

        if (messageIDsToRemove == null) {
            Object object = readRequestFromFile(DELETED_NARROWCAST_MESSAGES_FILENAME);
            if (object instanceof ArrayList<?>)
                messageIDsToRemove = (ArrayList<String>) object;
        }

        if (messageIDsToRemove != null && !messageIDsToRemove.isEmpty()) {
            // The worker threads call processReply, which removes from the shared list, so the
            // loop iterates over a snapshot taken under the same lock.
            ArrayList<String> pendingIds;
            synchronized (this) {
                pendingIds = new ArrayList<String>(messageIDsToRemove);
            }
            for (String messageId : pendingIds) {


                // The request is built on the calling thread; only send runs on the worker.
                final MessageControl_DeleteMessageRequest request = connection.getConnection().getMessageControlInterface().createDeleteMessageRequest();
                request.setApplicationCode(applicationCode);
                request.setDeviceCode(deviceCode);
                request.setMessageId(messageId);

                Thread t = new Thread(new Runnable() {

                    public void run() {
                        try {
                            request.send();
                            // Removes the confirmed id from the queue and rewrites the file.
                            processReply(request.getMessageId());
                        } catch (Exception ex) {
                            // The id stays queued; processException may retry the whole upload.
                            processException("uploadDeletedMessages", ex);

                        }
                    }
                });

                t.start();
            }
        }
    }

    /**
     * Removal started on the device: the message is dropped locally and its id is queued for a
     * server delete.
     */
    public void removeMessage(String i_MessageId) {
        removeMessage(i_MessageId, false);
    }

    /**
     * Drops the first message whose id matches. Push-driven removals only notify handlers with the
     * new list; local ones queue the id, persist the queue and start an upload. Nothing happens if
     * the list is empty or the id is null, and in the local case an id not found in the list is
     * still queued.
     */
    private void removeMessage(String i_MessageId, boolean byPushNotification) {
        if (narrowcasts != null && !narrowcasts.isEmpty() && i_MessageId != null) {
            for (MapNarrowcast narrowcast : narrowcasts) {
                if (i_MessageId.equals(narrowcast.getMessageId())) {
                    narrowcasts.remove(narrowcast);
                    // Leaving right after remove keeps the for-each iterator from throwing
                    // ConcurrentModificationException on its next step.
                    break;
                }
            }

            if (byPushNotification) {
                try {
                    for (MapNarrowcastUpdateHandler handler : m_UpdateHandlers) {
                        handler.onNarrowcastRefresh(narrowcasts);
                    }
                } catch (Exception ex) {
                    traceManager.logException(ex, "MapTrafficManager.processTrafficJams");
                }
            } else {
                // Add and write share the monitor with processReply, so the file is written from a
                // list that no worker is changing at that moment.
                synchronized (this) {
                    messageIDsToRemove.add(i_MessageId);
                    writeRequestToFile(DELETED_NARROWCAST_MESSAGES_FILENAME, messageIDsToRemove);
                }
                uploadDeletedMessages();
            }
        }
    }

    /**
     * Retry gate: on the first failure, or once the stored time has passed, it sets the next
     * allowed time from now and at once calls the failed operation again on the failing thread;
     * failures before that time are only logged.
     */
    private void processException(String i_MethodName, Exception i_Exception) {
        Log.d("XL-MapNarrowCastManager", String.valueOf(i_Exception.getMessage()));
        if (nextUploadTime == null) {
            nextUploadTime = Calendar.getInstance();
            if (MapLibraryConfig.getIntervalUnit().equals("M")) {
                // The threshold is in milliseconds, and dividing by 60000 gives whole minutes, so
                // 300000 gives 5. add() carries into the hour field.
                nextUploadTime.add(Calendar.MINUTE, MapLibraryConfig.getCommunicationThreshold() / 60000);
            } else {
                nextUploadTime.add(Calendar.SECOND, MapLibraryConfig.getCommunicationThreshold() / 60000);
            }

            // Only these two method names are retried; any other name is just logged.
            if ("uploadDeletedMessages".equals(i_MethodName))
                uploadDeletedMessages();
            else if ("refreshNarrowcasts".equals(i_MethodName))
                refreshNarrowcasts();

        } else if (nextUploadTime.before(Calendar.getInstance())) {
            nextUploadTime = Calendar.getInstance();
            if (MapLibraryConfig.getIntervalUnit().equals("M")) {
                nextUploadTime.add(Calendar.MINUTE, MapLibraryConfig.getCommunicationThreshold() / 60000);
            } else {
                nextUploadTime.add(Calendar.SECOND, MapLibraryConfig.getCommunicationThreshold() / 60000);
            }

            if ("uploadDeletedMessages".equals(i_MethodName))
                uploadDeletedMessages();
            else if ("refreshNarrowcasts".equals(i_MethodName))
                refreshNarrowcasts();
        }
    }

    /**
     * Reads a serialized object from a private file
     */
    private Object readRequestFromFile(String location) {
        Object returnObject = null;
        try {
            // openFileInput reads from the app's private files directory, so location is a bare
            // file name.
            FileInputStream saveFile = context.openFileInput(location);
            ObjectInputStream restore = new ObjectInputStream(saveFile);
            returnObject = restore.readObject();
            restore.close();
        } catch (Exception e) {

            // Missing or unreadable file yields null

        }
        return returnObject;
    }

    /**
     * Writes an object to a private file in serialized format
     */
    private void writeRequestToFile(String location, Object locationRequest) {
        try {
            // MODE_PRIVATE replaces any earlier content, so each call stores the whole object
            // afresh.
            FileOutputStream saveFile = context.openFileOutput(location, Context.MODE_PRIVATE);
            ObjectOutputStream save = new ObjectOutputStream(saveFile);
            save.writeObject(locationRequest);
            save.close();
        } catch (IOException ex) {

            // Write failures are ignored
        }
    }

    /**
     * Holds the same monitor as removeMessage and the upload snapshot, so removals by workers do
     * not interleave with adds or copies. The file is rewritten even when the id was already gone.
     */
    private synchronized void processReply(String messageId) {
        if (messageIDsToRemove != null && messageIDsToRemove.contains(messageId))
            messageIDsToRemove.remove(messageId);

        writeRequestToFile(DELETED_NARROWCAST_MESSAGES_FILENAME, messageIDsToRemove);
    }

    /**
     * Parses a pushed XML payload: the first child of the document's first node is taken as the
     * notification, and its child elements are matched by their Name attribute, not their tag
     * name, so an element with Name="MessageId" and text 42 sets messageId to "42". The new
     * message is appended without a duplicate check and handlers get onNarrowcastReceived; any
     * failure is printed and the message dropped.
     */
    protected void addMessage(String i_PushNotification) {
        try {

            Document document = getDocument(i_PushNotification);
            NodeList mapPushNotificationsNodeList = document.getChildNodes();

            NodeList notificationsNodeList = mapPushNotificationsNodeList.item(0).getChildNodes();

            Node notificationNode = notificationsNodeList.item(0);
            NodeList notificationNodes = notificationNode.getChildNodes();


            String messageId = null;
            Calendar messageCreateTimeCal = null;
            String messageName = null;
            String messageText = null;
            String messageLevel = null;

            for (int i = 0; i < notificationNodes.getLength(); i++) {
                // Whitespace text nodes between the elements are skipped.
                if (!(notificationNodes.item(i) instanceof Element))
                    continue;
                Element nodeToCheck = (Element) notificationNodes.item(i);
                String nodeName = nodeToCheck.getAttribute("Name");
                if (nodeName.equals("MessageId")) {
                    messageId = getCharacterDataFromElement(nodeToCheck);
                } else if (nodeName.equals("MessageName")) {
                    messageName = getCharacterDataFromElement(nodeToCheck);
                } else if (nodeName.equals("MessageText")) {
                    messageText = getCharacterDataFromElement(nodeToCheck);
                } else if (nodeName.equals("MessageLevel")) {
                    messageLevel = getCharacterDataFromElement(nodeToCheck);
                } else if (nodeName.equals("MessageCreateTime")) {
                    String createTime = getCharacterDataFromElement(nodeToCheck);
                    // Seconds and milliseconds are separated by a colon; a string in any other
                    // shape throws ParseException, which drops the whole message. The device's
                    // default time zone applies.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
                    messageCreateTimeCal = Calendar.getInstance();
                    messageCreateTimeCal.setTime(sdf.parse(createTime));
                }
            }

            MapMessageLevel messageLevelEnum = MapMessageLevel.fromString(messageLevel);

            MapNarrowcast currentNarrowcast = new MapNarrowcast(messageId, messageCreateTimeCal, messageName, messageText, messageLevelEnum);

            // Appended unsorted; getNarrowcasts and refreshNarrowcasts sort before returning.
            narrowcasts.add(currentNarrowcast);
            try {
                for (MapNarrowcastUpdateHandler handler : m_UpdateHandlers) {
                    handler.onNarrowcastReceived(currentNarrowcast);
                }
            } catch (Exception ex) {
                traceManager.logException(ex, "MapTrafficManager.processTrafficJams");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Reads the MessageId from a pushed payload laid out as in addMessage and removes that message
     * locally without queuing a server delete; failures are printed and ignored.
     */
    protected void deleteMessage(String i_PushNotification) {
        try {

            Document document = getDocument(i_PushNotification);
            NodeList mapPushNotificationsNodeList = document.getChildNodes();

            NodeList notificationsNodeList = mapPushNotificationsNodeList.item(0).getChildNodes();

            Node notificationNode = notificationsNodeList.item(0);
            NodeList notificationNodes = notificationNode.getChildNodes();


            String messageId = null;

            for (int i = 0; i < notificationNodes.getLength(); i++) {
                Element nodeToCheck = (Element) notificationNodes.item(i);
                String nodeName = nodeToCheck.getAttribute("Name");
                if (nodeName.equals("MessageId"))
                    messageId = getCharacterDataFromElement(nodeToCheck);
            }

            // true marks the removal as push-driven, so handlers get the new list and nothing is
            // uploaded. A null id makes removeMessage do nothing.
            removeMessage(messageId, true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Parses the string with a fresh default DOM builder. Any parse or setup error is printed and
     * null is returned, which the callers' catch-all blocks then absorb when they navigate the
     * result.
     */
    private static Document getDocument(String i_XMLString) {
        // Create the builder and parse the file
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            // External entities in pushed content are never resolved
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });

            InputSource is = new InputSource();
            // A character stream hands the parser text that is already decoded, so no byte
            // encoding is detected.
            is.setCharacterStream(new StringReader(i_XMLString));

            Document doc = builder.parse(is);
            return doc;
        } catch (SAXParseException err) {
            System.out.println("** Parsing error" + ", line "
                    + err.getLineNumber() + ", uri " + err.getSystemId());
            System.out.println(" " + err.getMessage());

        } catch (SAXException e) {
            Exception x = e.getException();
            ((x == null) ? e : x).printStackTrace();

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    /**
     * Joins the data of every CharacterData child, which covers text, CDATA and comment nodes;
     * text inside nested elements is left out. For <F>ab<![CDATA[c]]></F> it returns "abc". An
     * element with no children gives "?", and one with only element children gives an empty
     * string.
     */
    private static String getCharacterDataFromElement(Element e) {
        NodeList childNodes = e.getChildNodes();
        String charData = "";

        if (childNodes.getLength() > 0) {
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node child = childNodes.item(i);
                if (child instanceof CharacterData) {
                    CharacterData cd = (CharacterData) child;
                    charData += cd.getData();
                }
            }
        } else
            charData = "?";

        return charData;
    }
}
