package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Messaging.XlInterface;

//!
//! \brief Interface to FolderDocumentObjectControlMgr services
//!
//! Provides factory methods for the requests of the FolderDocumentObjectControl services.
//!
public class FolderDocumentObjectControlInterface extends XlInterface
{

    //!
    //! \brief Construct interface
    //! \param connection the current connection
    public FolderDocumentObjectControlInterface (TravelAlertConnection connection)

    {
        // The backslash path and the dotted name passed here differ from the slash-separated path
        // each request posts to in send; the requests never read them back.
        super(connection,
              "\\ProcessingArea\\ErpFx\\FolderDocumentObjectControlMgr",
              "ErpFx.Document.Generic.FolderDocumentObjectControl");
    }

    //!
    //! \brief Create request for service CloneTimelineEvents
    //! \return request
    public FolderDocumentObjectControl_CloneTimelineEventsRequest createCloneTimelineEventsRequest ()
    {
        // Every factory method hands over the connection captured at construction, so all requests
        // made here share it until one is sent with a different connection.
        return new FolderDocumentObjectControl_CloneTimelineEventsRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service CompleteSurveyFormRequest
    //! \return request
    public FolderDocumentObjectControl_CompleteSurveyFormRequestRequest createCompleteSurveyFormRequestRequest ()
    {
        // A new request object is returned on each call; requests are never shared or cached by
        // this class.
        return new FolderDocumentObjectControl_CompleteSurveyFormRequestRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service Create
    //! \return request
    public FolderDocumentObjectControl_CreateRequest createCreateRequest ()
    {
        // Same pattern as every factory here: one fresh request bound to getConnection().
        return new FolderDocumentObjectControl_CreateRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service CreateSurvey
    //! \return request
    public FolderDocumentObjectControl_CreateSurveyRequest createCreateSurveyRequest ()
    {
        return new FolderDocumentObjectControl_CreateSurveyRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service CreateWorkflowNodeLink
    //! \return request
    public FolderDocumentObjectControl_CreateWorkflowNodeLinkRequest createCreateWorkflowNodeLinkRequest ()
    {
        return new FolderDocumentObjectControl_CreateWorkflowNodeLinkRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service Delete
    //! \return request
    public FolderDocumentObjectControl_DeleteRequest createDeleteRequest ()
    {
        return new FolderDocumentObjectControl_DeleteRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service DeleteAsync
    //! \return request
    public FolderDocumentObjectControl_DeleteAsyncRequest createDeleteAsyncRequest ()
    {
        return new FolderDocumentObjectControl_DeleteAsyncRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service DeleteWorkflowNodeLink
    //! \return request
    public FolderDocumentObjectControl_DeleteWorkflowNodeLinkRequest createDeleteWorkflowNodeLinkRequest ()
    {
        return new FolderDocumentObjectControl_DeleteWorkflowNodeLinkRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ExecuteAsync
    //! \return request
    public FolderDocumentObjectControl_ExecuteAsyncRequest createExecuteAsyncRequest ()
    {
        return new FolderDocumentObjectControl_ExecuteAsyncRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ExecuteRule
    //! \return request
    public FolderDocumentObjectControl_ExecuteRuleRequest createExecuteRuleRequest ()
    {
        return new FolderDocumentObjectControl_ExecuteRuleRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service Get
    //! \return request
    public FolderDocumentObjectControl_GetRequest createGetRequest ()
    {
        return new FolderDocumentObjectControl_GetRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service GetAssociatedFunction
    //! \return request
    public FolderDocumentObjectControl_GetAssociatedFunctionRequest createGetAssociatedFunctionRequest ()
    {
        return new FolderDocumentObjectControl_GetAssociatedFunctionRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service GetAssociatedFunctionForUrl
    //! \return request
    public FolderDocumentObjectControl_GetAssociatedFunctionForUrlRequest createGetAssociatedFunctionForUrlRequest ()
    {
        return new FolderDocumentObjectControl_GetAssociatedFunctionForUrlRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service GetBinaryInfo
    //! \return request
    public FolderDocumentObjectControl_GetBinaryInfoRequest createGetBinaryInfoRequest ()
    {
        return new FolderDocumentObjectControl_GetBinaryInfoRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service GetInfo
    //! \return request
    public FolderDocumentObjectControl_GetInfoRequest createGetInfoRequest ()
    {
        return new FolderDocumentObjectControl_GetInfoRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service GetListState
    //! \return request
    public FolderDocumentObjectControl_GetListStateRequest createGetListStateRequest ()
    {
        return new FolderDocumentObjectControl_GetListStateRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service GetNextSurveyFormRequest
    //! \return request
    public FolderDocumentObjectControl_GetNextSurveyFormRequestRequest createGetNextSurveyFormRequestRequest ()
    {
        return new FolderDocumentObjectControl_GetNextSurveyFormRequestRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service GetUserLanguage
    //! \return request
    public FolderDocumentObjectControl_GetUserLanguageRequest createGetUserLanguageRequest ()
    {
        return new FolderDocumentObjectControl_GetUserLanguageRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service GetUserPropertySheet
    //! \return request
    public FolderDocumentObjectControl_GetUserPropertySheetRequest createGetUserPropertySheetRequest ()
    {
        return new FolderDocumentObjectControl_GetUserPropertySheetRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service GetWizardState
    //! \return request
    public FolderDocumentObjectControl_GetWizardStateRequest createGetWizardStateRequest ()
    {
        return new FolderDocumentObjectControl_GetWizardStateRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service HasWizardState
    //! \return request
    public FolderDocumentObjectControl_HasWizardStateRequest createHasWizardStateRequest ()
    {
        return new FolderDocumentObjectControl_HasWizardStateRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service LoadWizardState
    //! \return request
    public FolderDocumentObjectControl_LoadWizardStateRequest createLoadWizardStateRequest ()
    {
        return new FolderDocumentObjectControl_LoadWizardStateRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ObtainDocumentClassProperties
    //! \return request
    public FolderDocumentObjectControl_ObtainDocumentClassPropertiesRequest createObtainDocumentClassPropertiesRequest ()
    {
        return new FolderDocumentObjectControl_ObtainDocumentClassPropertiesRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ObtainKanbanBoardInfo
    //! \return request
    public FolderDocumentObjectControl_ObtainKanbanBoardInfoRequest createObtainKanbanBoardInfoRequest ()
    {
        return new FolderDocumentObjectControl_ObtainKanbanBoardInfoRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ObtainListDisplayInfo
    //! \return request
    public FolderDocumentObjectControl_ObtainListDisplayInfoRequest createObtainListDisplayInfoRequest ()
    {
        return new FolderDocumentObjectControl_ObtainListDisplayInfoRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ObtainOrganisationInfo
    //! \return request
    public FolderDocumentObjectControl_ObtainOrganisationInfoRequest createObtainOrganisationInfoRequest ()
    {
        return new FolderDocumentObjectControl_ObtainOrganisationInfoRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ObtainTimelineEventId
    //! \return request
    public FolderDocumentObjectControl_ObtainTimelineEventIdRequest createObtainTimelineEventIdRequest ()
    {
        return new FolderDocumentObjectControl_ObtainTimelineEventIdRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ObtainTimelineInfo
    //! \return request
    public FolderDocumentObjectControl_ObtainTimelineInfoRequest createObtainTimelineInfoRequest ()
    {
        return new FolderDocumentObjectControl_ObtainTimelineInfoRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ObtainTimelinePeriodInfo
    //! \return request
    public FolderDocumentObjectControl_ObtainTimelinePeriodInfoRequest createObtainTimelinePeriodInfoRequest ()
    {
        return new FolderDocumentObjectControl_ObtainTimelinePeriodInfoRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ObtainUserDocumentObjects
    //! \return request
    public FolderDocumentObjectControl_ObtainUserDocumentObjectsRequest createObtainUserDocumentObjectsRequest ()
    {
        return new FolderDocumentObjectControl_ObtainUserDocumentObjectsRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ObtainWorkflowInfo
    //! \return request
    public FolderDocumentObjectControl_ObtainWorkflowInfoRequest createObtainWorkflowInfoRequest ()
    {
        return new FolderDocumentObjectControl_ObtainWorkflowInfoRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service Query
    //! \return request
    public FolderDocumentObjectControl_QueryRequest createQueryRequest ()
    {
        return new FolderDocumentObjectControl_QueryRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QueryByRule
    //! \return request
    public FolderDocumentObjectControl_QueryByRuleRequest createQueryByRuleRequest ()
    {
        return new FolderDocumentObjectControl_QueryByRuleRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QueryFilesByRule
    //! \return request
    public FolderDocumentObjectControl_QueryFilesByRuleRequest createQueryFilesByRuleRequest ()
    {
        return new FolderDocumentObjectControl_QueryFilesByRuleRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QueryFunctionsByRule
    //! \return request
    public FolderDocumentObjectControl_QueryFunctionsByRuleRequest createQueryFunctionsByRuleRequest ()
    {
        return new FolderDocumentObjectControl_QueryFunctionsByRuleRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QueryKanbanBoardItems
    //! \return request
    public FolderDocumentObjectControl_QueryKanbanBoardItemsRequest createQueryKanbanBoardItemsRequest ()
    {
        return new FolderDocumentObjectControl_QueryKanbanBoardItemsRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QuerySearchItemsByRule
    //! \return request
    public FolderDocumentObjectControl_QuerySearchItemsByRuleRequest createQuerySearchItemsByRuleRequest ()
    {
        return new FolderDocumentObjectControl_QuerySearchItemsByRuleRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QuerySearchValuesByRule
    //! \return request
    public FolderDocumentObjectControl_QuerySearchValuesByRuleRequest createQuerySearchValuesByRuleRequest ()
    {
        return new FolderDocumentObjectControl_QuerySearchValuesByRuleRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QuerySearchWordsByRule
    //! \return request
    public FolderDocumentObjectControl_QuerySearchWordsByRuleRequest createQuerySearchWordsByRuleRequest ()
    {
        return new FolderDocumentObjectControl_QuerySearchWordsByRuleRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QueryTimelineEvents
    //! \return request
    public FolderDocumentObjectControl_QueryTimelineEventsRequest createQueryTimelineEventsRequest ()
    {
        return new FolderDocumentObjectControl_QueryTimelineEventsRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QueryTimelineItems
    //! \return request
    public FolderDocumentObjectControl_QueryTimelineItemsRequest createQueryTimelineItemsRequest ()
    {
        return new FolderDocumentObjectControl_QueryTimelineItemsRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QueryTimelineResources
    //! \return request
    public FolderDocumentObjectControl_QueryTimelineResourcesRequest createQueryTimelineResourcesRequest ()
    {
        return new FolderDocumentObjectControl_QueryTimelineResourcesRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service QueryWorkflowNodes
    //! \return request
    public FolderDocumentObjectControl_QueryWorkflowNodesRequest createQueryWorkflowNodesRequest ()
    {
        return new FolderDocumentObjectControl_QueryWorkflowNodesRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ReadSearchItemByRule
    //! \return request
    public FolderDocumentObjectControl_ReadSearchItemByRuleRequest createReadSearchItemByRuleRequest ()
    {
        return new FolderDocumentObjectControl_ReadSearchItemByRuleRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ReadSearchItemsByRule
    //! \return request
    public FolderDocumentObjectControl_ReadSearchItemsByRuleRequest createReadSearchItemsByRuleRequest ()
    {
        return new FolderDocumentObjectControl_ReadSearchItemsByRuleRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ReadSearchItemsDefault
    //! \return request
    public FolderDocumentObjectControl_ReadSearchItemsDefaultRequest createReadSearchItemsDefaultRequest ()
    {
        return new FolderDocumentObjectControl_ReadSearchItemsDefaultRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ReadSearchItemsDefaults
    //! \return request
    public FolderDocumentObjectControl_ReadSearchItemsDefaultsRequest createReadSearchItemsDefaultsRequest ()
    {
        return new FolderDocumentObjectControl_ReadSearchItemsDefaultsRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service Refresh
    //! \return request
    public FolderDocumentObjectControl_RefreshRequest createRefreshRequest ()
    {
        return new FolderDocumentObjectControl_RefreshRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service ResolveGeographicFilter
    //! \return request
    public FolderDocumentObjectControl_ResolveGeographicFilterRequest createResolveGeographicFilterRequest ()
    {
        return new FolderDocumentObjectControl_ResolveGeographicFilterRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service Set
    //! \return request
    public FolderDocumentObjectControl_SetRequest createSetRequest ()
    {
        return new FolderDocumentObjectControl_SetRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service SetKanbanBoardItemPosition
    //! \return request
    public FolderDocumentObjectControl_SetKanbanBoardItemPositionRequest createSetKanbanBoardItemPositionRequest ()
    {
        return new FolderDocumentObjectControl_SetKanbanBoardItemPositionRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service SetUserLanguage
    //! \return request
    public FolderDocumentObjectControl_SetUserLanguageRequest createSetUserLanguageRequest ()
    {
        return new FolderDocumentObjectControl_SetUserLanguageRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service SetUserPropertySheet
    //! \return request
    public FolderDocumentObjectControl_SetUserPropertySheetRequest createSetUserPropertySheetRequest ()
    {
        return new FolderDocumentObjectControl_SetUserPropertySheetRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service SetWorkflowNodePosition
    //! \return request
    public FolderDocumentObjectControl_SetWorkflowNodePositionRequest createSetWorkflowNodePositionRequest ()
    {
        return new FolderDocumentObjectControl_SetWorkflowNodePositionRequest(getConnection());
    }
    
    //!
    //! \brief Create request for service StoreWizardState
    //! \return request
    public FolderDocumentObjectControl_StoreWizardStateRequest createStoreWizardStateRequest ()
    {
        return new FolderDocumentObjectControl_StoreWizardStateRequest(getConnection());
    }
    


    /**
     * This field is never assigned or read in this class; the connection in use is the one passed
     * to the base constructor and returned by getConnection().
     */
    private TravelAlertConnection m_Connection;



}
