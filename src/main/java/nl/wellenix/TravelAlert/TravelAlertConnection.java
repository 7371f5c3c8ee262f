/*
 * Extends XlConnection with one object per service interface. Each object is built in a field
 * initializer that passes this connection, so every interface sends its requests over the same
 * host, application code and encryption key. Java runs the XlConnection constructor first and only
 * then runs these initializers, in the order they are declared. No field is ever reassigned, so
 * each getter returns the same interface object for the life of the connection. Callers reach a
 * service by fetching its interface and creating requests from it.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlConnection;

/**

 Connection to the server that gives access to all service interfaces.

 */

public class TravelAlertConnection extends XlConnection
{
    /**
     * This is the first initializer to run. By then super(hostAddress, applicationCode,
     * encryptionKey) has completed, so the interface receives a connection whose base state is
     * already set.
     */
    private ApplicationControlInterface m_ApplicationControlInterface = new ApplicationControlInterface(this);
    /**
     * Returns the single instance made at construction rather than a new one per call; each getter
     * below behaves the same way.
     */
    public ApplicationControlInterface getApplicationControlInterface() { return m_ApplicationControlInterface; }

    private NotificationControlInterface m_NotificationControlInterface = new NotificationControlInterface(this);
    public NotificationControlInterface getNotificationControlInterface() { return m_NotificationControlInterface; }

    private GeocodingControlInterface m_GeocodingControlInterface = new GeocodingControlInterface(this);
    public GeocodingControlInterface getGeocodingControlInterface() { return m_GeocodingControlInterface; }

    private GeofenceControlInterface m_GeofenceControlInterface = new GeofenceControlInterface(this);
    public GeofenceControlInterface getGeofenceControlInterface() { return m_GeofenceControlInterface; }

    private GoAboutInterface m_GoAboutInterface = new GoAboutInterface(this);
    public GoAboutInterface getGoAboutInterface() { return m_GoAboutInterface; }

    private LocationControlInterface m_LocationControlInterface = new LocationControlInterface(this);
    public LocationControlInterface getLocationControlInterface() { return m_LocationControlInterface; }

    private MessageControlInterface m_MessageControlInterface = new MessageControlInterface(this);
    public MessageControlInterface getMessageControlInterface() { return m_MessageControlInterface; }

    private PoiControlInterface m_PoiControlInterface = new PoiControlInterface(this);
    public PoiControlInterface getPoiControlInterface() { return m_PoiControlInterface; }

    /**
     * Trace-control requests such as TraceControl_QueryTracesRequest take an XlConnection and post
     * to the AppFx TraceControl service path.
     */
    private TraceControlInterface m_TraceControlInterface = new TraceControlInterface(this);
    public TraceControlInterface getTraceControlInterface() { return m_TraceControlInterface; }

    /**
     * WebParserControlInterface registers its service path and name with its base class and hands
     * getConnection() to each parse request it creates.
     */
    private WebParserControlInterface m_WebParserControlInterface = new WebParserControlInterface(this);
    public WebParserControlInterface getWebParserControlInterface() { return m_WebParserControlInterface; }

    private DocumentControlInterface m_DocumentControlInterface = new DocumentControlInterface(this);
    public DocumentControlInterface getDocumentControlInterface() { return m_DocumentControlInterface; }

    private ExperienceControlInterface m_ExperienceControlInterface = new ExperienceControlInterface(this);
    public ExperienceControlInterface getExperienceControlInterface() { return m_ExperienceControlInterface; }

    private FileControlInterface m_FileControlInterface = new FileControlInterface(this);
    public FileControlInterface getFileControlInterface() { return m_FileControlInterface; }

    private FolderDocumentControlInterface m_FolderDocumentControlInterface = new FolderDocumentControlInterface(this);
    public FolderDocumentControlInterface getFolderDocumentControlInterface() { return m_FolderDocumentControlInterface; }

    private FolderDocumentObjectControlInterface m_FolderDocumentObjectControlInterface = new FolderDocumentObjectControlInterface(this);
    public FolderDocumentObjectControlInterface getFolderDocumentObjectControlInterface() { return m_FolderDocumentObjectControlInterface; }

    private FolderMeasurementControlInterface m_FolderMeasurementControlInterface = new FolderMeasurementControlInterface(this);
    public FolderMeasurementControlInterface getFolderMeasurementControlInterface() { return m_FolderMeasurementControlInterface; }

    private GuestListControlInterface m_GuestListControlInterface = new GuestListControlInterface(this);
    public GuestListControlInterface getGuestListControlInterface() { return m_GuestListControlInterface; }

    private LocationMessageControlInterface m_LocationMessageControlInterface = new LocationMessageControlInterface(this);
    public LocationMessageControlInterface getLocationMessageControlInterface() { return m_LocationMessageControlInterface; }

    private NewsFeedControlInterface m_NewsFeedControlInterface = new NewsFeedControlInterface(this);
    public NewsFeedControlInterface getNewsFeedControlInterface() { return m_NewsFeedControlInterface; }

    private OrganisationControlInterface m_OrganisationControlInterface = new OrganisationControlInterface(this);
    public OrganisationControlInterface getOrganisationControlInterface() { return m_OrganisationControlInterface; }

    private FolderControlInterface m_FolderControlInterface = new FolderControlInterface(this);
    public FolderControlInterface getFolderControlInterface() { return m_FolderControlInterface; }

    /**
     * This is the last initializer. Because fields are set in declaration order, an interface
     * constructor must not expect a field declared after its own to be set yet.
     */
    private ThreadControlInterface m_ThreadControlInterface = new ThreadControlInterface(this);
    public ThreadControlInterface getThreadControlInterface() { return m_ThreadControlInterface; }

    /**

    Create a connection to the specified server for the given application.

    @param hostAddress The server's host address (host:port) to connect to.

    @param applicationCode The code of the application whose services are called.

    @param encryptionKey The key the messages are encrypted with; null sends them unencrypted.

    */

    public TravelAlertConnection(String hostAddress, String applicationCode, String encryptionKey)

    {

        // The base connection is set up with the given address, application and key; the interface
        // objects above already hold a reference to this instance.
        super(hostAddress, applicationCode, encryptionKey);

        }

};
