/*
 * Acts as a factory for request objects that all work over one connection. The constructor hands
 * the connection and two fixed identifier strings to the XlInterface base class. Each create
 * method then wraps whatever getConnection() returns in a new request of one specific type.
 * Nothing is cached here, so every create call returns a separate request object. Construction
 * must finish before any create method is used, because the requests take their connection from
 * the base class state set up there.
 */
package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

/**
 * Extends XlInterface, which supplies the getConnection() used by every factory method below.
 */
public class FolderDocumentControlInterface extends XlInterface {
    private TravelAlertConnection m_Connection;

    public FolderDocumentControlInterface(TravelAlertConnection connection) {
        // Java escaping turns each doubled backslash into a single one, so the base class receives
        // a backslash-separated path. Both strings are constants, so every instance passes the
        // same two strings and differs only in its connection.
        super(connection, "\\ProcessingArea\\ErpFx\\FolderDocumentControlMgr", "ErpFx.Document.Generic.FolderDocumentControl");
    }

    /**
     * Every factory method follows this pattern: it reads the connection from the base class at
     * call time and passes it to the request's constructor. A request built later therefore gets
     * whatever getConnection() returns at that moment.
     */
    public FolderDocumentControl_CheckFolderDocumentsRequest createCheckFolderDocumentsRequest() {
        return new FolderDocumentControl_CheckFolderDocumentsRequest(getConnection());
    }

    public FolderDocumentControl_GetDocumentPropertyInfoRequest createGetDocumentPropertyInfoRequest() {
        return new FolderDocumentControl_GetDocumentPropertyInfoRequest(getConnection());
    }

    public FolderDocumentControl_GetFolderRequest createGetFolderRequest() {
        return new FolderDocumentControl_GetFolderRequest(getConnection());
    }

    public FolderDocumentControl_GetGraphSeriesRequest createGetGraphSeriesRequest() {
        return new FolderDocumentControl_GetGraphSeriesRequest(getConnection());
    }

    public FolderDocumentControl_GetLibraryRootRequest createGetLibraryRootRequest() {
        return new FolderDocumentControl_GetLibraryRootRequest(getConnection());
    }

    public FolderDocumentControl_GetMapLocationsRequest createGetMapLocationsRequest() {
        return new FolderDocumentControl_GetMapLocationsRequest(getConnection());
    }

    public FolderDocumentControl_GetRootRequest createGetRootRequest() {
        return new FolderDocumentControl_GetRootRequest(getConnection());
    }

    public FolderDocumentControl_GetSiteRoutesRequest createGetSiteRoutesRequest() {
        return new FolderDocumentControl_GetSiteRoutesRequest(getConnection());
    }

    public FolderDocumentControl_LoadFolderDocumentTagsRequest createLoadFolderDocumentTagsRequest() {
        return new FolderDocumentControl_LoadFolderDocumentTagsRequest(getConnection());
    }

    public FolderDocumentControl_ObtainFolderDocumentInfoRequest createObtainFolderDocumentInfoRequest() {
        return new FolderDocumentControl_ObtainFolderDocumentInfoRequest(getConnection());
    }

    public FolderDocumentControl_ObtainFolderInfoRequest createObtainFolderInfoRequest() {
        return new FolderDocumentControl_ObtainFolderInfoRequest(getConnection());
    }

    public FolderDocumentControl_ObtainNextDocumentInCycleRequest createObtainNextDocumentInCycleRequest() {
        return new FolderDocumentControl_ObtainNextDocumentInCycleRequest(getConnection());
    }

    public FolderDocumentControl_QueryDocumentSearchWordsRequest createQueryDocumentSearchWordsRequest() {
        return new FolderDocumentControl_QueryDocumentSearchWordsRequest(getConnection());
    }

    public FolderDocumentControl_QueryDocumentTagCategoriesRequest createQueryDocumentTagCategoriesRequest() {
        return new FolderDocumentControl_QueryDocumentTagCategoriesRequest(getConnection());
    }

    public FolderDocumentControl_QueryDocumentTagsRequest createQueryDocumentTagsRequest() {
        return new FolderDocumentControl_QueryDocumentTagsRequest(getConnection());
    }

    public FolderDocumentControl_QueryDocumentVersionsRequest createQueryDocumentVersionsRequest() {
        return new FolderDocumentControl_QueryDocumentVersionsRequest(getConnection());
    }

    public FolderDocumentControl_QueryDocumentsRequest createQueryDocumentsRequest() {
        return new FolderDocumentControl_QueryDocumentsRequest(getConnection());
    }

    public FolderDocumentControl_QueryExtendedDocumentClassFunctionsRequest createQueryExtendedDocumentClassFunctionsRequest() {
        return new FolderDocumentControl_QueryExtendedDocumentClassFunctionsRequest(getConnection());
    }

    public FolderDocumentControl_QueryExtendedFolderDocumentClassListsRequest createQueryExtendedFolderDocumentClassListsRequest() {
        return new FolderDocumentControl_QueryExtendedFolderDocumentClassListsRequest(getConnection());
    }

    public FolderDocumentControl_QueryFolderDocumentClassListsRequest createQueryFolderDocumentClassListsRequest() {
        return new FolderDocumentControl_QueryFolderDocumentClassListsRequest(getConnection());
    }

    public FolderDocumentControl_QueryFolderDocumentWizardsRequest createQueryFolderDocumentWizardsRequest() {
        return new FolderDocumentControl_QueryFolderDocumentWizardsRequest(getConnection());
    }

    public FolderDocumentControl_QueryFoldersRequest createQueryFoldersRequest() {
        return new FolderDocumentControl_QueryFoldersRequest(getConnection());
    }

    public FolderDocumentControl_QueryInheritedDocumentsRequest createQueryInheritedDocumentsRequest() {
        return new FolderDocumentControl_QueryInheritedDocumentsRequest(getConnection());
    }

    public FolderDocumentControl_QueryInheritedFolderDocumentWizardsRequest createQueryInheritedFolderDocumentWizardsRequest() {
        return new FolderDocumentControl_QueryInheritedFolderDocumentWizardsRequest(getConnection());
    }

    public FolderDocumentControl_RegisterAllItemsAsReadRequest createRegisterAllItemsAsReadRequest() {
        return new FolderDocumentControl_RegisterAllItemsAsReadRequest(getConnection());
    }

    public FolderDocumentControl_RegisterItemReadsRequest createRegisterItemReadsRequest() {
        return new FolderDocumentControl_RegisterItemReadsRequest(getConnection());
    }
}
