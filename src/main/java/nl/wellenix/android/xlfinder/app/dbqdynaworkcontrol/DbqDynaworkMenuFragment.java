package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.wellenix.TravelAlert.FolderTypeListImageFormat;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xlorganisation.XlOrganisationManager;
import nl.wellenix.android.map.xlorganisation.XlSecurityFunction;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqContextSwitch;
import nl.wellenix.android.xlfinder.app.dbqcontrols.dbqdashboards.DbqDashboardItem;
import nl.wellenix.android.xlfinder.app.fragments.DocumentListFragment;
import nl.wellenix.android.xlfinder.app.fragments.SettingsFragment;
import nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlsharingcontrol.XlSharingFragment;

public class DbqDynaworkMenuFragment extends Fragment {

    /* PRIVATE FIELDS */
    private View rootView;
    private ImageView headerImageView;
    private View headerOverlayView;
    private ImageView logoImageView;
    private ScrollView dashboardItemsScrollView;
    private LinearLayout dashboardItemsLinearLayout;
    private ConstraintLayout dashboardItemsConstraintLayout;
    private FragmentManager fragmentManager;
    private ArrayList<DbqDashboardItem> dashboardItems = new ArrayList<>();
    private ArrayList<DbqDynaworkDashboardItemView> dashboardItemViews = new ArrayList<>();
    private float density;
    private XlFolderDocumentManager folderDocumentManager;
    private XlDocumentObjectManager documentObjectManager;
    private XlOrganisationManager organisationManager;
    private DbqContextSwitch contextSwitch;
    private String parentApplicationCode;
    private String parentDeviceCode;
    private DbqDynaworkMenuType menuType;
    private boolean shouldUseParentApplication = false;

    public DbqDynaworkMenuFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynawork_menu, container, false);

        headerImageView = (ImageView) rootView.findViewById(R.id.headerImageView);
        headerOverlayView = rootView.findViewById(R.id.headerOverlayView);
        logoImageView = (ImageView) rootView.findViewById(R.id.logoImageView);
        dashboardItemsScrollView = (ScrollView) rootView.findViewById(R.id.dashboardItemsScrollView);
        dashboardItemsLinearLayout = (LinearLayout) rootView.findViewById(R.id.dashboardItemsLinearLayout);
        fragmentManager = this.getActivity().getSupportFragmentManager();
        folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), getActivity());
        documentObjectManager = new XlDocumentObjectManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
        organisationManager = new XlOrganisationManager(getActivity(), XlFinderApp.getApplicationCode(), XlFinderApp.getMapLibraryManager().getMapLibraryService());
        initContextSwitch();

        Bundle args = this.getArguments();
        if(args != null && args.containsKey("DbqDynaworkMenuType")) {
            this.menuType = DbqDynaworkMenuType.values()[args.getInt("DbqDynaworkMenuType")];
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        if (density < 2) {
            density = 2;
        }

        updateHeaderSize();

        if (this.menuType == DbqDynaworkMenuType.CONSULTANT) {
            organisationManager.obtainProfile((xlSecurityFunctions) -> reloadView());
        } else {
            reloadView();
        }

        if(((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(contextSwitch != null && isVisible()) {
            resetParentApplicationCodeAndParentDeviceIdentifier();
            checkParentDeviceLinks();
        }

        if(getActivity() != null && ((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        if(dashboardItemViews.size() > 0) {
            updateUnreadCountBadges();
        }
    }

    private void initContextSwitch() {
        if(contextSwitch == null) {
            this.contextSwitch = new DbqContextSwitch(getActivity());

            resetParentApplicationCodeAndParentDeviceIdentifier();
            checkParentDeviceLinks();
        }
    }

    private void updateHeaderSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        int logoSize = 280;

        int headerImageHeight = (int) (height / 3 / density);
        if(headerImageHeight >= logoSize) { headerImageHeight = logoSize; }

        if(headerImageHeight != logoSize) {
            headerImageView.getLayoutParams().height = Math.round(density * headerImageHeight);
            headerOverlayView.getLayoutParams().height = Math.round(density * headerImageHeight);
        }
    }

    private void reloadView() {
        dashboardItemsLinearLayout.removeAllViews();
        addDashboardItemsToView();
    }

    private void addDashboardItemsToView() {
        int padding = Math.round(15 * density);
        boolean isRightColumn = false;
        LinearLayout layout = null;
        dashboardItems = getDashboardItems();
        for(int i = 0; i < dashboardItems.size(); i++) {
            isRightColumn = i % 2 == 1;
            DbqDashboardItem dashboardItem = dashboardItems.get(i);
            DbqDynaworkDashboardItemView dashboardItemView = new DbqDynaworkDashboardItemView(dashboardItem, (item) -> didSelectDashboardItem(item));
            if (!isRightColumn) {
                layout = new LinearLayout(getActivity());
                dashboardItemsLinearLayout.addView(layout);
            }

            View view = dashboardItemView.getView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(isRightColumn ? 0 : padding, 0, padding, padding);
            view.setLayoutParams(params);

            dashboardItemViews.add(dashboardItemView);
            layout.addView(view);
        }

        // An invisible filler keeps the last item of an odd count at half width
        boolean needsEmptyView = dashboardItems.size() % 2 == 1;
        if(needsEmptyView){
            DbqDashboardItem item = dashboardItems.get(dashboardItems.size() - 1);
            DbqDynaworkDashboardItemView dashboardItemView = new DbqDynaworkDashboardItemView(item, null);
            View view = dashboardItemView.getView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(0, 0, padding, padding);
            view.setLayoutParams(params);
            view.setVisibility(View.INVISIBLE);
            layout.addView(view);
        }

        updateUnreadCountBadges();
    }

    private void didSelectDashboardItem(DbqDashboardItem item) {
        Bundle args = new Bundle();
        DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType dashboardItemType = DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.values()[item.getDashboardItemType()];
        FragmentTransaction transition;
        switch (dashboardItemType) {
            case VACANCIES:
                transition = fragmentManager.beginTransaction();
                transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transition.replace(R.id.container, new DbqDynaworkVacanciesHostFragment()).addToBackStack("stack").commit();
                break;
            case GATHERINGS:
                args.putString("QueryByRule", "QueryCalendar");
                args.putString("DocumentObjectFields", "BijeenkomstTitel");
                args.putBoolean("ShowSearchBar", false);
                args.putString("Title", getMeetingsDescription());

                DbqDynaworkMeetingsFragment meetingsFragment = new DbqDynaworkMeetingsFragment();
                meetingsFragment.setArguments(args);
                transition = fragmentManager.beginTransaction();
                transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transition.replace(R.id.container, meetingsFragment).addToBackStack("stack").commit();
                break;
            case GATHERINGS_FOR_PROFESSIONALS:
                args.putString("QueryByRule", "QueryPrivateCalendar");
                args.putString("DocumentObjectFields", "BijeenkomstTitel");
                args.putBoolean("ShowSearchBar", false);
                args.putString("Title", getMeetingsDescription());

                DbqDynaworkMeetingsFragment privateMeetingsFragment = new DbqDynaworkMeetingsFragment();
                privateMeetingsFragment.setArguments(args);
                transition = fragmentManager.beginTransaction();
                transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transition.replace(R.id.container, privateMeetingsFragment).addToBackStack("stack").commit();
                break;
            case TEAMS: openFolderDocument("Root", "Teams"); break;
            case SERVICES: openFolder("Services", getResources().getString(R.string.main_menu_services)); break;
            case MESSAGES: openQueryByRule(item.getDashboardItemTitle(), "QueryInbox", "DocumentName,CreationDate,HeaderFolderDocumentId"); break;
            case MESSAGES_FOR_PROFESSIONALS: openQueryByRule(item.getDashboardItemTitle(), "QueryPrivateInbox", "DocumentName,CreationDate,HeaderFolderDocumentId"); break;
            case PAYMENTS: openFolderDocument("Root", "Payments"); break;
            case APPLICATION_TIPS: openFolder("ApplicationTips", getResources().getString(R.string.main_menu_application_tips)); break;
            case TIPS: openFolder("Tips", getResources().getString(R.string.main_menu_tips)); break;
            case FAQ: openFolder("FAQ", getResources().getString(R.string.main_menu_faq)); break;
            case CONTACT: openFolderDocument("Root", "Contact"); break;
            case CONTACT_PERSONS: {
                updateParentApplicationCodeAndParentDeviceIdentifier();
                openContactPersons();
                break;
            }
            case KNOWLEDGE_BASE: {
                updateParentApplicationCodeAndParentDeviceIdentifier();
                openFolder("Library", getResources().getString(R.string.main_menu_advice), "", "",  "", null, null);
                break;
            }
            case FILES: {
                updateParentApplicationCodeAndParentDeviceIdentifier();
                openFileSharing("FileSharing");
                break;
            }
            case CONSULTANT_ALL_VACANCY_RESPONSES: {
                openChat(DbqDynaworkChatOverviewFragment.DbqDynaworkChatType.ALL_CONSULTANT_RESPONSES);
                break;
            }
            case CONSULTANT_VACANCY_RESPONSES: {
                openChat(DbqDynaworkChatOverviewFragment.DbqDynaworkChatType.CONSULTANT_RESPONSES);
                break;
            }
            case SETTINGS: {
                openUserPropertySheet();
                break;
            }
            case WORK_OBLIGATIONS:
                openFolderDocument("Root", "WorkObligations"); break;
            case USEFUL_LINKS:
                openFolderDocument("Root", "Links"); break;
            case VOLUNTEER_WORK:
                openFolderDocument("Root", "VolunteerWork"); break;
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void updateUnreadCountBadges() {
        if(dashboardItemViews == null || dashboardItemViews.size() < 1) { return; }

        for(DbqDynaworkDashboardItemView dashboardItemView: dashboardItemViews) {
            if(!dashboardItemView.dashboardItem.isShowUnreadItemIndicator()) { continue; }

            DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType dashboardItemType = DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.values()[dashboardItemView.dashboardItem.getDashboardItemType()];
            switch (dashboardItemType) {
                case VACANCIES:
                    String folderId = folderDocumentManager.getRootSubFolderId("Vacatures");
                    ArrayList<String> folderIds = new ArrayList<>();
                    folderIds.add(folderId);

                    folderDocumentManager.getAggregatedUnreadDocumentCount(folderIds, (count) -> {
                        dashboardItemView.updateUnreadCount(count);
                    });
                    break;
                case GATHERINGS:
                    documentObjectManager.getUnreadDocumentCount("QueryCalendar", (count) -> dashboardItemView.updateUnreadCount(count));
                    break;
                case GATHERINGS_FOR_PROFESSIONALS:
                    documentObjectManager.getUnreadDocumentCount("QueryPrivateCalendar", (count) -> dashboardItemView.updateUnreadCount(count));
                    break;
                case MESSAGES:
                    documentObjectManager.getUnreadDocumentCount("QueryInbox", (count) -> dashboardItemView.updateUnreadCount(count));
                    break;
                case MESSAGES_FOR_PROFESSIONALS:
                    documentObjectManager.getUnreadDocumentCount("QueryPrivateInbox", (count) -> dashboardItemView.updateUnreadCount(count));
                    break;
                case CONSULTANT_VACANCY_RESPONSES:
                    getActivity().runOnUiThread(() -> DbqDynaworkChatOverviewFragment.getUnreadItemCount(getActivity(), DbqDynaworkChatOverviewFragment.DbqDynaworkChatType.CONSULTANT_RESPONSES, (count) -> dashboardItemView.updateUnreadCount((int) count)));
                    break;
                case CONSULTANT_ALL_VACANCY_RESPONSES:
                    getActivity().runOnUiThread(() -> DbqDynaworkChatOverviewFragment.getUnreadItemCount(getActivity(), DbqDynaworkChatOverviewFragment.DbqDynaworkChatType.ALL_CONSULTANT_RESPONSES, (count) -> dashboardItemView.updateUnreadCount((int) count)));
                    break;
            }
        }
    }

    private void openChat(DbqDynaworkChatOverviewFragment.DbqDynaworkChatType dynaworkChatType) {
        Bundle args = new Bundle();
        args.putInt("DbqDynaworkChatType", dynaworkChatType.getValue());
        DbqDynaworkChatOverviewFragment chatFragment = new DbqDynaworkChatOverviewFragment();
        chatFragment.setArguments(args);
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transition.replace(R.id.container, chatFragment).addToBackStack("stack").commit();
    }

    private void openContactPersons() {
        Bundle args = new Bundle();
        args.putString("FolderTypeCode", "ContactPersons");
        args.putString("Title", getResources().getString(R.string.main_menu_contact_persons));
        args.putBoolean("ShowListViewImage", false);
        args.putString(DocumentListFragment.KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE, "ContactPerson");

        DbqDynaworkContactsFragment contactsFragment = new DbqDynaworkContactsFragment();
        contactsFragment.setArguments(args);
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transition.replace(R.id.container, contactsFragment).addToBackStack("stack").commit();
    }

    private void openFolder(String folderTypeCode, String title) {
        openFolder(folderTypeCode, title, null, null, null, null, null);
    }

    private void openFolder(String folderTypeCode, String title, String filterDocumentTypeCode, String documentLabelsDocumentTypeCode,  String documentTagsDocumentTypeCode, String folderSectionTitle, String documentSectionTitle) {
        String folderId = getFolderId(folderTypeCode);

        Bundle args = new Bundle();
        args.putString("Title", title);
        args.putBoolean("ShowListViewImage", false);
        if(!XlString.isNullOrEmpty(folderId)) {
            args.putString("FolderId", folderId);
        } else {
            args.putString("FolderTypeCode", folderTypeCode);
        }

        if(!XlString.isNullOrEmpty(documentTagsDocumentTypeCode)) { args.putString(DocumentListFragment.KEY_DOCUMENT_TAGS_DOCUMENT_TYPE_CODE, documentTagsDocumentTypeCode); }
        if(!XlString.isNullOrEmpty(filterDocumentTypeCode)) { args.putString(DocumentListFragment.KEY_FILTER_DOCUMENT_TYPE_CODE, filterDocumentTypeCode); }
        if(!XlString.isNullOrEmpty(documentLabelsDocumentTypeCode)) { args.putString(DocumentListFragment.KEY_DOCUMENT_LABELS_DOCUMENT_TYPE_CODE, documentLabelsDocumentTypeCode); }
        if(!XlString.isNullOrEmpty(folderSectionTitle)) { args.putString(DocumentListFragment.KEY_FOLDER_SECTION_TITLE, folderSectionTitle); }
        if(!XlString.isNullOrEmpty(documentSectionTitle)) { args.putString(DocumentListFragment.KEY_DOCUMENT_SECTION_TITLE, documentSectionTitle); }

        DocumentListFragment folderFragment = new DocumentListFragment();
        folderFragment.setArguments(args);
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transition.replace(R.id.container, folderFragment).addToBackStack("stack").commit();
    }

    private void openQueryByRule(String title, String queryByRule, String documentObjectFields) {
        Bundle args = new Bundle();
        args.putString("QueryByRule", queryByRule);
        args.putString("DocumentObjectFields", documentObjectFields);
        args.putBoolean("ShowSearchBar", false);
        args.putString("Title", title);
        args.putString(DocumentListFragment.KEY_FOLDER_TYPE_LIST_IMAGE_FORMAT, FolderTypeListImageFormat.CIRCLE.getValue().toString());

        DocumentListFragment folderFragment = new DocumentListFragment();
        folderFragment.setArguments(args);
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transition.replace(R.id.container, folderFragment).addToBackStack("stack").commit();
    }

    private void openFileSharing(String folderName) {
        if(XlString.isNullOrEmpty(folderName)) { return; }

        String folderDocumentId = folderDocumentManager.getFolderId(folderName);
        if(!XlString.isNullOrEmpty(folderDocumentId)) {
            openFileSharingFragment(folderDocumentId);
        } else {
            folderDocumentManager.obtainFolder(folderName, (folder, exception) -> {
                if(folder == null) {
                    return;
                }
                openFileSharingFragment(folder.getFolderId());
            });
        }
    }

    private void openFileSharingFragment(String folderDocumentObjectId) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.main_menu_files));

        Bundle args = new Bundle();
        args.putString("FOLDER_DOCUMENT_OBJECT_ID", folderDocumentObjectId);

        XlSharingFragment fileSharingFragment = new XlSharingFragment();
        fileSharingFragment.setArguments(args);
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transition.replace(R.id.container, fileSharingFragment).addToBackStack("stack").commit();
    }

    private void openFolderDocument(String folderName, String documentCode) {
        Bundle args = new Bundle();
        args.putString("FolderName", folderName);
        args.putString("DocumentCode", documentCode);

        XlDocumentFragment documentFragment = new XlDocumentFragment();
        documentFragment.setArguments(args);
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transition.replace(R.id.container, documentFragment).addToBackStack("stack").commit();
    }

    private void openUserPropertySheet() {
        SettingsFragment userPropertySheetFragment = new SettingsFragment();
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transition.replace(R.id.container, userPropertySheetFragment).addToBackStack("stack").commit();
    }

    private ArrayList<DbqDashboardItem> getDashboardItems() {
        if(this.menuType == DbqDynaworkMenuType.CONSULTANT) {
            if(XlFinderApp.getApplicationCode().equals("DBQW")) { return getConsultantDashboardItems(); }
            else if(XlFinderApp.getApplicationCode().equals("AMG")) { return getMiddenGelderlandConsultantDashboardItems(); }
            else if(XlFinderApp.getApplicationCode().equals("ARN")
                    || XlFinderApp.getApplicationCode().equals("RSD")
                    || XlFinderApp.getApplicationCode().equals("DSB")
                    || XlFinderApp.getApplicationCode().equals("OBE")
                    || XlFinderApp.getApplicationCode().equals("LNG")
                    || XlFinderApp.getApplicationCode().equals("RHE")
            ) { return getArnhemConsultantDashboardItems(); }
            else { return getBasicConsultantDashboardItems(); }
        } else {
            if(XlFinderApp.getApplicationCode().equals("ARN")) { return getArnhemDashboardItems(); }
            else if(XlFinderApp.getApplicationCode().equals("MTP")) { return getMetaParDashboardItems(); }
            else if(XlFinderApp.getApplicationCode().equals("KON")) { return getKonnectedDashboardItems(); }
            else if(XlFinderApp.getApplicationCode().equals("LWRD")) { return getLeeuwardenDashboardItems(); }
            else if(XlFinderApp.getApplicationCode().equals("LNG")) { return getLingewaardDashboardItems(); }
            else if(XlFinderApp.getApplicationCode().equals("AMG")) { return getMiddenGelderlandDashboardItems(); }
            else { return getDefaultDashboardItems(); }
        }
    }

    private ArrayList<DbqDashboardItem> getConsultantDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_my_vacancy_replies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONSULTANT_VACANCY_RESPONSES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_all_replies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONSULTANT_ALL_VACANCY_RESPONSES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getMeetingsDescription(), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS_FOR_PROFESSIONALS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_messages), R.drawable.icon_berichten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES_FOR_PROFESSIONALS.getValue(), true, true));

        if (!XlString.isNullOrEmpty(this.parentApplicationCode) && !XlString.isNullOrEmpty(parentDeviceCode)) {
            items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_advice), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.KNOWLEDGE_BASE.getValue()));
            items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact_persons), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT_PERSONS.getValue()));
            items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_files), R.drawable.icon_files, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FILES.getValue()));
        }

        return items;
    }

    private ArrayList<DbqDashboardItem> getMiddenGelderlandConsultantDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getMeetingsDescription(), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS_FOR_PROFESSIONALS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_news), R.drawable.icon_news, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES_FOR_PROFESSIONALS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_advice), R.drawable.baseline_menu_book_black_24, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.KNOWLEDGE_BASE.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact_persons), R.drawable.icon_teams, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT_PERSONS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_files), R.drawable.folder_icon, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FILES.getValue()));
        return items;
    }

    private ArrayList<DbqDashboardItem> getArnhemConsultantDashboardItems() {
        XlOrganisationManager organisationManager = new XlOrganisationManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService());
        boolean canManageOwnVacancyReactions = false;
        boolean canManageAllVacancyReactions = false;
        List<XlSecurityFunction> securityFunctions = organisationManager.getProfileSecurityFunctions();
        for(XlSecurityFunction securityFunction: securityFunctions) {
            if(securityFunction.getSecurityFunctionCode().equals("Work.ManageOwnVacancyReactions")) {
                canManageOwnVacancyReactions = true;
            } else if(securityFunction.getSecurityFunctionCode().equals("Work.ManageAllVacancyReactions")) {
                canManageAllVacancyReactions = true;
            }
        }

        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        if(canManageOwnVacancyReactions) {
            items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_my_vacancy_replies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONSULTANT_VACANCY_RESPONSES.getValue()));
        }
        if(canManageAllVacancyReactions) {
            items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_all_replies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONSULTANT_ALL_VACANCY_RESPONSES.getValue()));
        }

        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_meetings), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS_FOR_PROFESSIONALS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_news), R.drawable.icon_news, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES_FOR_PROFESSIONALS.getValue()));

        if (!XlString.isNullOrEmpty(this.parentApplicationCode) && !XlString.isNullOrEmpty(this.parentDeviceCode)) {
            items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_advice), R.drawable.baseline_menu_book_black_24, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.KNOWLEDGE_BASE.getValue()));
            items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact_persons), R.drawable.icon_teams, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT_PERSONS.getValue()));
            items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_files), R.drawable.folder_icon, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FILES.getValue()));
        }

        return items;
    }

    private ArrayList<DbqDashboardItem> getDefaultDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_vacancies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.VACANCIES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getMeetingsDescription(), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_teams), R.drawable.icon_teams, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.TEAMS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_messages), R.drawable.icon_berichten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_payments), R.drawable.icon_betalingen, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.PAYMENTS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_faq), R.drawable.icon_faq, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FAQ.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact), R.drawable.icon_contact, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT.getValue()));

        return items;
    }

    private ArrayList<DbqDashboardItem> getArnhemDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_vacancies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.VACANCIES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_application_tips), R.drawable.icon_lightbulb_stars, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.APPLICATION_TIPS.getValue(), true, false));
        items.add(new DbqDashboardItem(XlString.createGUID(), getMeetingsDescription(), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_teams), R.drawable.icon_teams, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.TEAMS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_news), R.drawable.icon_news, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_payments), R.drawable.icon_betalingen, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.PAYMENTS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_faq), R.drawable.icon_faq, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FAQ.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact), R.drawable.icon_contact, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT.getValue()));

        return items;
    }

    private ArrayList<DbqDashboardItem> getMetaParDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_vacancies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.VACANCIES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getMeetingsDescription(), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_teams), R.drawable.icon_teams, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.TEAMS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_messages), R.drawable.icon_berichten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_faq), R.drawable.icon_faq, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FAQ.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact), R.drawable.icon_contact, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT.getValue()));
        return items;
    }

    private ArrayList<DbqDashboardItem> getKonnectedDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_vacancies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.VACANCIES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getMeetingsDescription(), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_messages), R.drawable.icon_berichten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_payments), R.drawable.icon_betalingen, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.PAYMENTS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_work_appointments), R.drawable.icon_work_appointments, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.WORK_OBLIGATIONS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_useful_links), R.drawable.icon_useful_links, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.USEFUL_LINKS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_faq), R.drawable.icon_faq, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FAQ.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact), R.drawable.icon_contact, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT.getValue()));
        return items;
    }

    private ArrayList<DbqDashboardItem> getLeeuwardenDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_on_the_way_to_work), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.VACANCIES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getMeetingsDescription(), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_messages), R.drawable.icon_berichten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_faq), R.drawable.icon_faq, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FAQ.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_services), R.drawable.ic_supervisor_216pixels, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.SERVICES.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_application_tips), R.drawable.icon_lightbulb_stars, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.APPLICATION_TIPS.getValue(), true, false));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact), R.drawable.icon_contact, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT.getValue()));
        return items;
    }

    private ArrayList<DbqDashboardItem> getLingewaardDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_vacancies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.VACANCIES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_application_tips), R.drawable.icon_lightbulb_stars, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.APPLICATION_TIPS.getValue(), true, false));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_volunteer_work), R.drawable.iconen_hoofdmenu_0000_tips, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.VOLUNTEER_WORK.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getMeetingsDescription(), R.drawable.ic_today_216pixels, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_news), R.drawable.icon_news, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_faq), R.drawable.icon_faq, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FAQ.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact), R.drawable.icon_contact, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT.getValue()));
        return items;
    }

    private ArrayList<DbqDashboardItem> getMiddenGelderlandDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getMeetingsDescription(), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_teams), R.drawable.icon_teams, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.TEAMS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_news), R.drawable.icon_news, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES.getValue(), true, true));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_faq), R.drawable.icon_faq, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.FAQ.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_contact), R.drawable.icon_contact, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONTACT.getValue()));
        return items;
    }

    private ArrayList<DbqDashboardItem> getBasicConsultantDashboardItems() {
        ArrayList<DbqDashboardItem> items = new ArrayList<>();
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_my_vacancy_replies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONSULTANT_VACANCY_RESPONSES.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_all_replies), R.drawable.icon_vacatures, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.CONSULTANT_ALL_VACANCY_RESPONSES.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_meetings), R.drawable.icon_bijeenkomsten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.GATHERINGS_FOR_PROFESSIONALS.getValue()));
        items.add(new DbqDashboardItem(XlString.createGUID(), getString(R.string.main_menu_messages), R.drawable.icon_berichten, DbqDynaworkDashboardItemView.DbqDynaworkDashboardItemType.MESSAGES_FOR_PROFESSIONALS.getValue()));
        return items;
    }

    private void checkParentDeviceLinks() {

        if (XlFinderApp.getMapLibraryManager() != null && XlFinderApp.getMapLibraryManager().getState() == MapLibraryState.Account) {
            // A stored parent link stays valid for one hour
            Date d = contextSwitch.getLinkParentDeviceLastUpdateTime();
            if (d != null) {
                d.setTime(d.getTime() + 3600000);
            }

            if (d != null && d.after(new Date())) {
                parentApplicationCode = contextSwitch.getLinkedParentApplicationCode();
                parentDeviceCode = contextSwitch.getLinkedParentDeviceIdentifier();
                reloadView();
            } else {
                XlFinderApp.getMapLibraryManager().linkParentDevice((parentApplicationCode, parentDeviceIdentifier, exception) -> {
                    if (exception != null) {
                        Log.d("XL-INFO", String.format("[DbqDynaworkMenuFragment] checkParentDeviceLinks - FINISHED with exception: %s", exception.getLocalizedMessage()));
                    } else {
                        if (!XlString.isNullOrEmpty(parentApplicationCode) || !XlString.isNullOrEmpty(parentDeviceIdentifier)) {
                            contextSwitch.setLinkParentDeviceLastUpdateTime(new Date());
                            contextSwitch.setLinkedParentApplicationCode(parentApplicationCode);
                            contextSwitch.setLinkedParentDeviceIdentifier(parentDeviceIdentifier);
                        }

                        //  Register the existing push token for the linked parent as well
                        if (!XlString.isNullOrEmpty(XlFinderApp.getMapLibraryManager().getMapLibraryService().getPushNotificationToken())) {
                            XlFinderApp.getMapLibraryManager().getMapLibraryService().updatePushNotificationToken(XlFinderApp.getMapLibraryManager().getMapLibraryService().getPushNotificationToken(), parentApplicationCode, parentDeviceIdentifier);
                        }

                        this.parentApplicationCode = parentApplicationCode;
                        this.parentDeviceCode = parentDeviceIdentifier;
                        if (!XlString.isNullOrEmpty(parentApplicationCode) && !XlString.isNullOrEmpty(parentDeviceIdentifier)) {
                            obtainParentFolders();
                        }
                    }

                });
            }
        }
    }

    private void obtainParentFolders() {
        //  Haal de mappen op waartoe de app toegang heeft
        ArrayList<String> folderIds = new ArrayList<>();
        folderDocumentManager.queryFolders(folderIds, 999L, true, false, parentApplicationCode, parentDeviceCode, (xlFolders -> {
            if (xlFolders != null) {
                //  Één toplevelmap
                if (xlFolders.size() >= 1) {
                    XlFolder topFolder = xlFolders.get(0);
                    contextSwitch.setParentFolder(topFolder);

                    if (getDashboardItems().size() != dashboardItems.size()) {
                        reloadView();
                    }
                }
            }
        }));
    }

    private String getFolderId(String folderTypeCode) {
        String folderId = "";
        if (shouldUseParentApplication) {
            folderId = getParentFolderId(folderTypeCode);
        } else {
            folderId = folderDocumentManager.getFolderId(folderTypeCode);
        }

        return folderId;
    }

    private String getParentFolderId(String folderTypeCode) {
        XlFolder parentFolder = (XlFolder) contextSwitch.getParentFolder();
        if (parentFolder == null) {
            return "";
        }

        List<XlFolder> allChildren = parentFolder.getFolders();
        for(XlFolder folder: allChildren) {
            if(folder.getFolderTypeCode().equals(folderTypeCode)) {
                return folder.getFolderId();
            }
        }

        return "";
    }

    private void updateParentApplicationCodeAndParentDeviceIdentifier() {
        if(XlString.isNullOrEmpty(this.parentApplicationCode) || XlString.isNullOrEmpty(parentDeviceCode)) { return; }

        shouldUseParentApplication = true;

        setParentApplicationCodeAndDeviceIdentifier(this.parentApplicationCode, this.parentDeviceCode);
    }

    private void resetParentApplicationCodeAndParentDeviceIdentifier() {
        shouldUseParentApplication = false;

        contextSwitch.setParentApplicationCode("");
        contextSwitch.setParentDeviceIdentifier("");
        if(XlFinderApp.getMapLibraryManager() != null && XlFinderApp.getMapLibraryManager().getMapLibraryService() != null) {
            XlFinderApp.getMapLibraryManager().getMapLibraryService().resetParentApplicationCodeAndDeviceIdentifier();
        }
    }

    private void setParentApplicationCodeAndDeviceIdentifier(String parentApplicationCode, String parentDeviceCode) {
        this.contextSwitch.setParentApplicationCode(parentApplicationCode);
        this.contextSwitch.setParentDeviceIdentifier(parentDeviceCode);
        if(XlFinderApp.getMapLibraryManager() != null && XlFinderApp.getMapLibraryManager().getMapLibraryService() != null) {
            XlFinderApp.getMapLibraryManager().getMapLibraryService().setParentApplicationCodeAndDeviceIdentifier(parentApplicationCode, parentDeviceCode);
        }
    }

    private String getMeetingsDescription() {
        if(XlFinderApp.getApplicationCode().equals("LNG")) { return getString(R.string.main_menu_activities); }
        if(XlFinderApp.getApplicationCode().equals("LWRD")) { return getString(R.string.main_menu_gatherings_and_events); }

        return getString(R.string.main_menu_meetings);
    }

    public enum DbqDynaworkMenuType {
        MAIN_MENU(0),
        CONSULTANT(1);

        private final int value;

        private DbqDynaworkMenuType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
