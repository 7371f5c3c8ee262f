/*
 * A base screen for showing one document. onCreate reads launch arguments into fields and wires a
 * document manager, a UI manager, an archive manager and a folder document manager. onCreateView
 * builds the view tree once and then picks a source for the document. The source is a passed
 * document, one fetched by id, or one found by querying folders and their documents. showDocument
 * is the hub: it fills a viewer config, has the UI manager render into _infoRoot, then queries
 * server versions and loads again if a newer one exists. Loaded documents return through
 * loadDocumentsReady. The UI manager's busy callbacks toggle the overlay, and the options menu
 * offers chat, archive and unarchive.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import nl.wellenix.TravelAlert.DocumentLanguage;
import nl.wellenix.TravelAlert.FolderItemType;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocuments.InputDocumentValue;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.map.xldocuments.onXlDocumentManagerUpdateListener;
import nl.wellenix.android.map.xlorganisation.XlLocationMessage;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.fragments.ChatFragment;
import nl.wellenix.android.xlfinder.app.fragments.MapsFragment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolder;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentListener;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentVersion;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlSearchProperty;
import nl.wellenix.android.xlfinder.app.xlsharingcontrol.XlSharingItem;
import nl.wellenix.android.xlfinder.app.xlsharingcontrol.XlSharingManager;

public abstract class XlDocumentFragment extends Fragment
		implements onXlDocumentManagerUpdateListener, XlDocumentUIManager.UIManagerBusyListener, XlActionButton.CustomButtonActionListener, XlDocumentUIManager.inputFieldKeyPressedListener, Toolbar.OnMenuItemClickListener {

	// Bundle keys
	public static String KEY_DOCUMENT_VIEWER_CONFIG ="DocumentViewerConfig";
	public static String KEY_DOCUMENT_BACKGROUND_COLOR ="DocumentBackgroundColor";
	public static String KEY_IS_USER_PROPERTY_SHEET ="IsUserPropertySheet";
	public static String KEY_IS_SCROLLABLE ="IsScrollable";
	public static String KEY_REFRESH_RULE_DOCUMENT_PROPERTY_VALUES ="RefreshRuleDocumentPropertyValues";
	public static String KEY_EXPERIENCE_ENGINE_RUN_TYPE ="ExperienceEngineRunType";
	public static String KEY_FILE_SHARING_OBJECT_ID ="FileSharingObjectId";

	/**
	 * These keys, like the plain string keys used in onCreate, are read only from the fragment
	 * arguments; a missing key falls back to the default chosen there.
	 */
	public static String KEY_DOCUMENT_IS_EXPIRED = "DocumentIsExpired";
	public static String KEY_DOCUMENT_IS_EXPIRED_DESCRIPTION = "DocumentIsExpiredDescription";
	public static String KEY_DOCUMENT_IS_READ_ONLY = "DocumentIsReadOnly";
	public static String KEY_PREVENT_OPTIONS_MENU_UPDATE = "PreventOptionsMenuUpdate";

	private final Integer RESOLVE_CONNECTION_REQUEST_CODE = 1;
	protected AppCompatActivity _activity;
	protected float _density;
	/**
	 * Kept so anonymous listeners, where this would mean the listener itself, can still remove,
	 * detach or attach the fragment.
	 */
	protected Fragment _fragment = this;

	protected XlDocumentObject _documentObject;
	protected XlDocumentViewerConfig _documentViewerConfig;
	protected XlDocumentUIManager _documentUIManager;
	protected XlDocumentManager _documentManager;
	protected XlDocument _document;
	protected XlFolderDocument _folderDocument;
	protected XlDocumentUIManager.DbqExperienceEngineRunType _experienceEngineRunType;
	protected FragmentInteractionListener _fragmentInteractionListener;
	/*
		Members to uniquely identify a document
	 */
	protected String _folderDocumentId;
	protected String _documentCode;
	protected String _documentTypeCode;
	protected String _folderName;
	protected String _folderTypeCode;
	protected String _folderId = "";
	protected String _folderDocumentObjectId;
	protected String _folderDocumentObjectParentId;
	protected String _fileSharingObjectId;
	protected String _folderDocumentObjectGetRuleCode = "";
	protected String _draftId;
	protected String _title;
	protected boolean _disallowFolderDocumentObjectGet = false;
	protected boolean _isUserPropertySheet = false;
	protected boolean _isScrollable = false;
	/**
	 * Holds a color resource id rather than a color value; showDocument resolves it with
	 * getResources().getColor before painting _mainRoot.
	 */
	protected int _documentBackgroundColor = R.color.white;
	protected String _targetFolderId = "";
	protected String _FolderHeaderDocumentCode = "";
	protected boolean _documentIsExpired = false;
	protected String _documentIsExpiredDescription = "";
	protected boolean _documentIsReadOnly = false;

	protected boolean _setTitle = true;
	/**
	 * Set to true by showDocument just before rendering. loadDocumentsReady uses it to choose
	 * between rebuilding the whole fragment and showing the loaded document directly.
	 */
	protected boolean _documentIsVisible = false;
	protected boolean _documentIsFullScreen = true;
	protected boolean _queryFoldersForceRefresh = false;
	protected boolean _documentSetWithoutAsking = false;
	/**
	 * Name/value pairs handed to the viewer config. onCreateView appends VersionNumber, OS,
	 * Platform and State each time it builds the view tree.
	 */
	protected ArrayList<XlDocumentUIManager.insertProperty> _insertProperties = new ArrayList<>();
	/**
	 * Countdown length in whole seconds. updateCountdownCounter takes one off per tick and pops
	 * the fragment once it drops below zero.
	 */
	protected int _timer = 0;
	protected boolean _showAdvertisement = false;
	protected boolean _documentHasChat = false;
	protected boolean _documentHasArchiving = false;
	protected boolean _preventOptionsMenuUpdate = false;
	protected XlFolderDocumentManager _folderDocumentManager;
	protected XlDocumentArchiveManager _documentArchiveManager;
	/**
	 * When true, the UI manager is told in onCreate to show its busy screen while a document set
	 * is in progress.
	 */
	protected boolean _ShowBusyScreenDuringDocumentSet = false;

	protected HashMap<String,String> _customText;
	protected XlLocationMessage _xlLocationMessage;
	protected ArrayList<XlDocumentPropertyValue> _refreshRuleDocumentPropertyValues;
	//Views;
	protected LinearLayout _mainRoot;
	/**
	 * Root view returned by onCreateView. While it is non-null, later onCreateView calls reuse it;
	 * loadDocumentsReady sets it to null to force a full rebuild on the next attach.
	 */
	protected RelativeLayout _mainView;
	/**
	 * Dark overlay with _busyText, stacked over the document; its visibility is driven by
	 * onShowBusyScreen and onHideBusyScreen.
	 */
	protected RelativeLayout _mainBusy;
	protected LinearLayout _infoRoot;
	protected Button _refreshButton;
	protected TextView _busyText;
	protected TextView _countdownTimer;

	/**
	 * Replaced with a new Handler on every showDocument call; the countdown runnable reposts
	 * itself on whichever handler is current.
	 */
	protected Handler _countdownHandler;
	/**
	 * Created only when BuildConfig.ShowDocumentLoadingScreen is false and handed to the UI
	 * manager, so in that build _mainBusy stays hidden and this spinner is used instead.
	 */
	protected RelativeLayout _loadingView;

	/**
	 * The host activity must implement this; onAttach casts the activity to it and reports attach
	 * and detach to it.
	 */
	public interface FragmentInteractionListener{
		public void onDocumentFragmentAttached(XlDocumentFragment documentFragment);
		public void onDocumentFragmentDetached();
	}

	/**
	 * Example: with _timer at 3, the first tick shows 2, the next ones show 1 and 0, and the
	 * fourth tick drops it to -1 and pops the back stack. Started with _timer at 0 and no delay,
	 * the first tick pops at once.
	 */
	protected Runnable updateCountdownCounter = new Runnable()
	{
		@Override
		public void run()
		{
			_timer--;
			long additionalSec = _timer;
			try
			{
				if (additionalSec >= 0)
				{
					_countdownTimer.setText(String.valueOf(_timer));
					_countdownHandler.postDelayed(updateCountdownCounter, 1000);
				}
				else
				{
					// Drops any pending post of this runnable so the countdown stops for good
					// before the pop.
					_countdownHandler.removeCallbacks(updateCountdownCounter);
					// This pops the fragment manager that hosts this fragment. Exceptions are
					// swallowed, so a tick that arrives after the activity is gone does nothing.
					getParentFragmentManager().popBackStackImmediate();
				}
			}
			catch (Exception e)
			{
			}
		}
	};

	/**
	 * Copies every launch argument into a field before building the managers, because the managers
	 * are given several of those flags right away.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The host must be an AppCompatActivity; the cast throws otherwise. The field is reused
		// later for views, toasts and the keyboard.
		_activity = (AppCompatActivity)getActivity();

		Bundle bundle = getArguments();
		if (bundle != null) {
			// If any read fails, the remaining reads are skipped and those fields keep their
			// declared defaults; the stack trace is printed and creation goes on.
			try
			{
				if (bundle.containsKey("DocumentObject"))
					_documentObject = (XlDocumentObject) bundle.getSerializable("DocumentObject");

				if (bundle.containsKey(KEY_DOCUMENT_VIEWER_CONFIG))
					_documentViewerConfig = (XlDocumentViewerConfig) bundle.getSerializable(KEY_DOCUMENT_VIEWER_CONFIG);

				// String arguments that are missing or null become empty strings, so later isEmpty
				// checks need no null test.
				_documentTypeCode = bundle.getString("DocumentTypeCode") != null ? bundle.getString("DocumentTypeCode") : "";
				_documentCode = bundle.getString("DocumentCode") != null ? bundle.getString("DocumentCode") : "";
				_folderName = bundle.getString("FolderName") != null ? bundle.getString("FolderName") : "";
				_folderTypeCode = bundle.getString("FolderTypeCode") != null ? bundle.getString("FolderTypeCode") : "";
				_folderDocumentObjectId = bundle.getString("FolderDocumentObjectId") != null ? bundle.getString("FolderDocumentObjectId") : "";
				_folderDocumentObjectParentId = bundle.getString("FolderDocumentObjectParentId") != null ? bundle.getString("FolderDocumentObjectParentId") : "";
				_fileSharingObjectId = bundle.getString(KEY_FILE_SHARING_OBJECT_ID) != null ? bundle.getString(KEY_FILE_SHARING_OBJECT_ID) : "";
				_folderDocumentObjectGetRuleCode = bundle.getString("FolderDocumentObjectGetRuleCode") != null ? bundle.getString("FolderDocumentObjectGetRuleCode") : "";
				_disallowFolderDocumentObjectGet = bundle.containsKey("DisallowFolderDocumentObjectGet") ? bundle.getBoolean("DisallowFolderDocumentObjectGet") : false;
				_isUserPropertySheet = bundle.containsKey(KEY_IS_USER_PROPERTY_SHEET) ? bundle.getBoolean(KEY_IS_USER_PROPERTY_SHEET) : false;
				// A missing IsScrollable argument means scrollable, even though the field itself
				// starts out false.
				_isScrollable = bundle.containsKey(KEY_IS_SCROLLABLE) ? bundle.getBoolean(KEY_IS_SCROLLABLE) : true;
				_setTitle = bundle.containsKey("SetTitle") ? bundle.getBoolean("SetTitle") : true;
				_documentIsExpired = bundle.containsKey(KEY_DOCUMENT_IS_EXPIRED) ? bundle.getBoolean(KEY_DOCUMENT_IS_EXPIRED) : false;
				_documentIsExpiredDescription = bundle.containsKey(KEY_DOCUMENT_IS_EXPIRED_DESCRIPTION) ? bundle.getString(KEY_DOCUMENT_IS_EXPIRED_DESCRIPTION) : "";
				_documentIsReadOnly = bundle.containsKey(KEY_DOCUMENT_IS_READ_ONLY) ? bundle.getBoolean(KEY_DOCUMENT_IS_READ_ONLY) : false;
				_queryFoldersForceRefresh = bundle.containsKey("QueryFoldersForceRefresh") ? bundle.getBoolean("QueryFoldersForceRefresh") : false;
				_documentSetWithoutAsking = bundle.containsKey("DocumentSetWithoutAsking") ? bundle.getBoolean("DocumentSetWithoutAsking") : false;
				_documentHasChat = bundle.containsKey("DocumentChatAllowed") ? bundle.getBoolean("DocumentChatAllowed") : false;
				_documentHasArchiving = bundle.containsKey("DocumentArchiveAllowed") ? bundle.getBoolean("DocumentArchiveAllowed") : false;
				// The argument must be a color resource id, since showDocument passes it to
				// getResources().getColor.
				_documentBackgroundColor = bundle.containsKey(KEY_DOCUMENT_BACKGROUND_COLOR) ? bundle.getInt(KEY_DOCUMENT_BACKGROUND_COLOR) : R.color.white;
				_customText = bundle.containsKey("CustomText") ? (HashMap<String,String>)bundle.getSerializable("CustomText") : new HashMap();
				_ShowBusyScreenDuringDocumentSet = bundle.containsKey("ShowBusyScreenDuringDocumentSet") ? bundle.getBoolean("ShowBusyScreenDuringDocumentSet") :false;
				_documentIsFullScreen = bundle.containsKey("DocumentIsFullScreen") ? bundle.getBoolean("DocumentIsFullScreen") : true;
				_insertProperties = bundle.containsKey("InsertProperties") ? (ArrayList<XlDocumentUIManager.insertProperty>)bundle.getSerializable("InsertProperties") : new ArrayList();
				_title = bundle.getString("Title") != null ? bundle.getString("Title") : "";
				_folderId = bundle.getString("FolderId") != null ? bundle.getString("FolderId") : "";
				_folderDocumentId = bundle.getString("FolderDocumentId") != null ? bundle.getString("FolderDocumentId") : "";
				_targetFolderId = bundle.getString("TargetFolderId") != null ? bundle.getString("TargetFolderId") : "";
				_draftId = bundle.getString("DraftId") != null ? bundle.getString("DraftId") : "";
				_timer = bundle.containsKey("Timer") ? bundle.getInt("Timer") : 0;
				_showAdvertisement = bundle.containsKey("Advertisement") ? bundle.getBoolean("Advertisement") : false;
				_preventOptionsMenuUpdate = bundle.containsKey(KEY_PREVENT_OPTIONS_MENU_UPDATE) ? bundle.getBoolean(KEY_PREVENT_OPTIONS_MENU_UPDATE) : false;

				// Advertisements never set the action bar title, and onCreateView also skips
				// showing the action bar for them.
				if (_showAdvertisement)
					_setTitle = false;
				_xlLocationMessage = (XlLocationMessage) bundle.getSerializable("LocationMessage");
				_document = (XlDocument) bundle.getSerializable("Document");
				_folderDocument = (XlFolderDocument) bundle.getSerializable("FolderDocument");
				// A passed folder document wins over the FolderDocumentId argument for identifying
				// the document.
				if( _folderDocument != null)
					_folderDocumentId = _folderDocument.getFolderDocumentId();
				// The stored int is mapped back through getByValue; without the key the run type
				// is ProductionRun.
				_experienceEngineRunType = bundle.containsKey(KEY_EXPERIENCE_ENGINE_RUN_TYPE) ? XlDocumentUIManager.DbqExperienceEngineRunType.getByValue(bundle.getInt(KEY_EXPERIENCE_ENGINE_RUN_TYPE)) : XlDocumentUIManager.DbqExperienceEngineRunType.ProductionRun;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		// Built after the arguments are read, so the UI manager below can receive the
		// document-set, property-sheet, document-object and custom-text settings.
		_documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
		// Registers this fragment so finished loads come back through loadDocumentsReady.
		_documentManager.registerLoadDocumentsListener(this);
		// The UI manager reports busy state, custom button actions and input key presses back to
		// this fragment through the three listeners set next.
		_documentUIManager = new XlDocumentUIManager(_documentManager, getActivity().getApplicationContext());
		_documentUIManager.setUIManagerBusyListener(this);
		_documentUIManager.setCustomButtonActionListener(this);
		_documentUIManager.setInputFieldKeyListener(this);
		_documentUIManager.setDocumentSetWithoutAsking(_documentSetWithoutAsking);
		_documentUIManager.setIsUserPropertySheet(_isUserPropertySheet);
		_documentUIManager.setDocumentObject(_documentObject);
		_documentArchiveManager = new XlDocumentArchiveManager(getActivity().getBaseContext(), _documentManager);
		if (_customText != null)
			_documentUIManager.setCustomText(_customText);
		if (_ShowBusyScreenDuringDocumentSet)
			_documentUIManager.setShowBusyScreenDuringDocumentSet(true);
		// Runs the folder and folder-document queries used when no document is cached, and marks
		// items as read.
		_folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(), XlFinderApp.getOrganisationCode(), _activity);
		// Custom fragment specific code
		((MainActivity)getActivity()).getToolbar().setOnMenuItemClickListener(this);

	}

	/**
	 * On the first call, builds the view tree and chooses how to find the document. On later
	 * calls, detaches the cached _mainView from its old parent and marks the state DocumentReload,
	 * which onStart turns into DocumentCreationFinished.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		// Only full-screen documents close the soft keyboard on entry, and only they install the
		// hide-on-touch handlers.
		if (_documentIsFullScreen) {
			// Close soft keyboard
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
		}

		_density = Resources.getSystem().getDisplayMetrics().density;
		if (_mainView == null){
			float density = Resources.getSystem().getDisplayMetrics().density;
			_countdownTimer = (TextView) getActivity().findViewById(R.id.countdown_timer);
			ViewGroup.LayoutParams l = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Embedded, non-full-screen documents take only the height of their content.
			if (!_documentIsFullScreen)
				l.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			_mainRoot = new LinearLayout(_activity);
			_mainRoot.setLayoutParams(l);
			_mainRoot.setOrientation(LinearLayout.VERTICAL);
			_mainRoot.setLayoutTransition(new LayoutTransition());
			// An expired document gets a description banner instead of the refresh button, so
			// _refreshButton stays null in that case.
			if (_documentIsExpired)
			{
				LinearLayout documentExpiredLayout = getDocumentExpiredLinearLayout();
				_mainRoot.addView(documentExpiredLayout);
			}
			else
			{
				// Created hidden (GONE); nothing in this class makes it visible.
				_refreshButton = new Button(_activity);
				_refreshButton.setVisibility(View.GONE);
				_refreshButton.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				_refreshButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_refresh, 0, 0, 0);
				_refreshButton.setCompoundDrawablePadding((int)(density * 15));
				_refreshButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.AXIS_PULL_AFTER);
				_refreshButton.setText(R.string.refesh_for_new_document);
				_refreshButton.setPadding((int)(density * 35), (int)(density * 8), (int)(density * 35), (int)(density * 8));
				_refreshButton.setTextColor(Color.WHITE);
				_refreshButton.setBackgroundColor(Color.parseColor("#959595"));
				_mainRoot.addView(_refreshButton);
			}
			// Container the UI manager renders the document into. It is kept apart from the banner
			// or refresh button so a reload can clear it with removeAllViews.
			_infoRoot = new LinearLayout(_activity);
			_infoRoot.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			_infoRoot.setOrientation(LinearLayout.VERTICAL);
			_mainRoot.addView(_infoRoot);

			// A RelativeLayout stacks its children, so the busy overlay, loading view and any map
			// button added later all draw above _mainRoot.
			_mainView = new RelativeLayout(_activity);
			_mainView.addView(_mainRoot);

			_mainBusy = new RelativeLayout(_activity);
			_mainBusy.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			_mainBusy.setBackgroundColor(Color.parseColor("#f0000000"));
			_mainBusy.setGravity(Gravity.CENTER);
			// Setting a click listener, even a null one, makes the view clickable, so the overlay
			// takes the touches meant for the document under it.
			_mainBusy.setOnClickListener(null);
			// When the build flag is set, the overlay starts visible and stays up until the
			// document reports it is created or loaded.
			_mainBusy.setVisibility(BuildConfig.ShowDocumentLoadingScreen ? View.VISIBLE : View.GONE);

			_busyText = new TextView(_activity);
			_busyText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			_busyText.setText(getResources().getString(R.string.document_load_progress));
			_busyText.setGravity(Gravity.CENTER);
			_busyText.setPadding((int)(density * 16), 0, (int)(density * 16), 0);
			_busyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			_busyText.setTextColor(Color.parseColor("#ffffff"));
			_mainBusy.addView(_busyText);

			_mainView.addView(_mainBusy);

			// Set the loading while build/reload document
			if(!BuildConfig.ShowDocumentLoadingScreen){
				_loadingView = new RelativeLayout(_activity);
				_loadingView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				_loadingView.setBackgroundColor(getResources().getColor(R.color.default_background_color));
				_loadingView.setGravity(Gravity.CENTER);
				_loadingView.setOnClickListener(null);
				_loadingView.setVisibility(View.GONE);
				ProgressBar _busySpinner = new ProgressBar(getActivity());
				_busySpinner.setIndeterminate(true);
				_loadingView.addView(_busySpinner);
				_mainView.addView(_loadingView);
				_documentUIManager.setLoadingView(_loadingView);
			}

			// Adds four fixed properties that the viewer config later passes on. They include the
			// app version name read from the package manager; if the package cannot be found, none
			// of the four is added.
			try {
				String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
				XlDocumentUIManager.insertProperty insertProperty1 = _documentUIManager.new insertProperty("VersionNumber", versionName);
				XlDocumentUIManager.insertProperty insertProperty2 = _documentUIManager.new insertProperty("OS", "Android");
				XlDocumentUIManager.insertProperty insertProperty3 = _documentUIManager.new insertProperty("Platform", "Android");
				XlDocumentUIManager.insertProperty insertProperty4 = _documentUIManager.new insertProperty("State", XlFinderApp.getMapLibraryManager().getState().toString());
				_insertProperties.add(insertProperty1);
				_insertProperties.add(insertProperty2);
				_insertProperties.add(insertProperty3);
				_insertProperties.add(insertProperty4);

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			// A location message with a folder document id overrides both the id and the folder id
			// taken from the arguments.
			if (_xlLocationMessage != null && !_xlLocationMessage.getFolderDocumentId().isEmpty() )
			{
				_folderDocumentId = _xlLocationMessage.getFolderDocumentId();
				_folderId = _xlLocationMessage.getFolderId();
			}

			// The advertisement path shows the startup advertisement document when it is
			// available. Otherwise it sets up a zero-length countdown so the fragment closes
			// itself.
			if (_showAdvertisement)
			{
				_folderDocumentId = XlAdvertisements.getStartupAdvertisementDocumentId(_activity);
				XlDocument doc = _documentManager.getDocument(_folderDocumentId);
				if (doc != null)
				{
					_documentUIManager.setRequestImageWithScreenSize(true);
					showDocument(null, doc);
				}
				else
				{
					// With _timer at 0 and no delay, the first tick takes it to -1 and pops the
					// fragment at once.
					_timer = 0;
					_countdownHandler = new Handler();
					//Start the countdown counter
					_countdownHandler.postDelayed(updateCountdownCounter, 0);
				}
			}
			else
			{
				// Source order: a passed document comes first. After that, a document fetched by
				// the folder document's id or by _folderDocumentId, and last a folder query
				// through getFolderId.
				if (_document != null)
				{
					// With a file-sharing id, rendering waits until the sharing items are counted.
					if(!XlString.isNullOrEmpty(_fileSharingObjectId)){
						loadSharingItems(_fileSharingObjectId, _document, null);
					}
					else {
						showDocument(null, _document);
					}
				}
				else
				{
					XlDocument doc = null;
					if( _folderDocument != null)
						doc = _documentManager.getDocument(_folderDocument.getFolderDocumentId());
					else if( !_folderDocumentId.isEmpty())
						doc = _documentManager.getDocument(_folderDocumentId);
					// No document under the known id, or no id at all, so the folder tree is
					// queried to locate it.
					if (doc == null)
						getFolderId();
					else
					{
						if(!XlString.isNullOrEmpty(_fileSharingObjectId)){
							loadSharingItems(_fileSharingObjectId, null, _folderDocument);
						}
						else {
							// showDocument looks the document up again by id, so passing null for
							// the document here is enough.
							showDocument(_folderDocument, null);
						}
					}
				}
			}

			// A caller can keep this fragment from taking over the options menu by setting
			// PreventOptionsMenuUpdate.
			if (!_preventOptionsMenuUpdate)
				setHasOptionsMenu(true);
			if (_documentIsFullScreen)
				initializeSoftKeyboardHiding(_mainView);
		}else{
			// A view can have only one parent, so the cached tree is removed from its previous
			// container before being returned again.
			if (_mainView.getParent() != null)
				((ViewGroup)_mainView.getParent()).removeView(_mainView);
			_documentUIManager.setDocumentState(XlDocumentUIManager.state.DocumentReload);
		}

		// Brings back an action bar that a previous screen hid; advertisements are left without
		// it.
		if (!_showAdvertisement && ((AppCompatActivity)getActivity()).getSupportActionBar() != null)
		{
			if (!((AppCompatActivity)getActivity()).getSupportActionBar().isShowing())
				((AppCompatActivity)getActivity()).getSupportActionBar().show();
		}
		return _mainView;
	}

	/**
	 * All items under the file sharing object are queried with offset 0 and limit -1.
	 */
	private void loadSharingItems(String fileSharingObjectId, final XlDocument document, final XlFolderDocument folderDocument){
		XlSharingManager sharingManager = new XlSharingManager(this.getActivity());
		// Offset 0 and limit -1 as documented above. On error, the document is shown without
		// counts. Otherwise only Folder and File items are counted. Example: 2 folders, 3 files
		// and 1 other item give showDocument(…, 2, 3).
		sharingManager.querySharingItems("", fileSharingObjectId, 0, -1, (items, error) -> {
			if (error != null) {
				showDocument(folderDocument, document);
			} else {
				int folderItemCount = 0;
				int fileItemCount = 0;
				for (XlSharingItem item : items) {
					if(item.getItemType() == XlSharingItem.XlSharingItemType.Folder){
						folderItemCount++;
					}
					else if( item.getItemType() == XlSharingItem.XlSharingItemType.File){
						fileItemCount++;
					}
				}

				showDocument(folderDocument, document, folderItemCount, fileItemCount);
			}
		});
	}

	/**
	 * Builds the banner shown instead of the refresh button for expired documents: a full-width
	 * block with 8dp margins around bold, centered 14sp text holding
	 * _documentIsExpiredDescription.
	 */
	private LinearLayout getDocumentExpiredLinearLayout()
	{
		float density = Resources.getSystem().getDisplayMetrics().density;
		LinearLayout documentExpiredLayout = new LinearLayout(_activity);
		documentExpiredLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		documentExpiredLayout.setOrientation(LinearLayout.VERTICAL);
		documentExpiredLayout.setBackgroundResource(R.color.document_expired_background_color);

		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayoutParams.setMargins((int)(density * 8), (int)(density * 8), (int)(density * 8), (int)(density * 8));

		TextView _documentExpiredText = new TextView(_activity);
		_documentExpiredText.setLayoutParams(linearLayoutParams);
		_documentExpiredText.setText(_documentIsExpiredDescription);
		_documentExpiredText.setGravity(Gravity.CENTER);
		_documentExpiredText.setTextSize(14);
		_documentExpiredText.setTypeface(_documentExpiredText.getTypeface(), Typeface.BOLD);
		_documentExpiredText.setTextColor(_activity.getResources().getColor(R.color.document_expired_text_color));
		documentExpiredLayout.addView(_documentExpiredText);
		return documentExpiredLayout;
	}

	/**
	 * Skips setup unless some XlDocumentFragment in the activity is visible. The menu is cleared
	 * first so items from other screens do not remain, and the document menu is inflated only when
	 * chat or archiving is allowed.
	 */
	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {

		if(!isVisibleFragment())
			return;

		menu.clear();
		if(_documentHasChat || _documentHasArchiving)
		{
			menuInflater.inflate(R.menu.menu_folder_document, menu);
			for (int menuItemIndex = 0; menuItemIndex < menu.size(); menuItemIndex++) {
				MenuItem item = menu.getItem(menuItemIndex);
				Drawable drawable = item.getIcon();
				// Mutating first keeps the tint from changing the shared drawable used by other
				// copies of the same icon.
				drawable.mutate();
				drawable.setColorFilter(getResources().getColor(R.color.actionbar_titlecolor), PorterDuff.Mode.SRC_ATOP);
			}
		}
		super.onCreateOptionsMenu(menu, menuInflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Archive and unarchive are exclusive for one id and version number. Example: when version
		// 4 has no archived copy, only Archive shows; after archiving and invalidating the menu,
		// only Unarchive shows.
		for (int menuItemIndex = 0; menuItemIndex < menu.size(); menuItemIndex++) {
			MenuItem item = menu.getItem(menuItemIndex);
			if (item.getItemId() == R.id.action_chat) {
				item.setVisible(_documentHasChat);
			} else if (item.getItemId() == R.id.action_archive) {
				item.setVisible(_documentHasArchiving && _folderDocument != null && !_documentArchiveManager.isThereAnArchivedVersion(_folderDocument.getFolderDocumentId(), String.valueOf(_folderDocument.getDocumentVersionNumber())));
			} else if (item.getItemId() == R.id.action_unarchive) {
				item.setVisible(_documentHasArchiving && _folderDocument != null && _documentArchiveManager.isThereAnArchivedVersion(_folderDocument.getFolderDocumentId(), String.valueOf(_folderDocument.getDocumentVersionNumber())));
			}
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true when a document item was handled; otherwise the framework's default
        // handling runs.
        if(onMenuItemSelected(item))
            return true;

		return super.onOptionsItemSelected(item);
	}

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Toolbar clicks, registered in onCreate, share the same handling as options menu
        // selections.
        if(onMenuItemSelected(item))
            return true;

        return false;
    }

    /**
     * Both archive items are handled without checking _folderDocument, which the two archive
     * methods dereference. Chat requires a folder document; without one it falls through and
     * returns false.
     */
    private boolean onMenuItemSelected(MenuItem item){

        if (item.getItemId() == R.id.action_archive) {
            archiveDocument();
            return true;
        }
        else if (item.getItemId() == R.id.action_unarchive) {
            unarchiveDocument();
            return true;
        }
        else if (item.getItemId() == R.id.action_chat && _folderDocument != null)
        {
            // The chat screen gets the folder document id as thread id and the current action bar
            // title, so it can show the same title.
            final ArrayList<XlDocumentPropertyValue> values = new ArrayList<>();
            Bundle args = new Bundle();
            ChatFragment chatFragment = new ChatFragment();
            values.add(new XlDocumentPropertyValue("ThreadId", _folderDocument.getFolderDocumentId()));
            values.add(new XlDocumentPropertyValue("ActionBarTitle", (String)((AppCompatActivity)getActivity()).getSupportActionBar().getTitle()));
            args.putSerializable("ChatType", ChatFragment.ChatType.document);
            args.putSerializable("PropertyValues", values);
            chatFragment.setArguments(args);
            // Replaces the shared container and adds the change to the back stack, so Back returns
            // to this document.
            getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                    replace(R.id.container, chatFragment).addToBackStack("stack").commit();
            return true;
        }

        return false;
    }

	/**
	 * Returns true when any visible XlDocumentFragment exists in the activity's fragment manager,
	 * not only when this one is visible.
	 */
	private boolean isVisibleFragment(){

		if(getActivity()!=null) {
			List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
			if (fragments != null){

				for (Fragment fragment : fragments) {
					if (fragment != null && fragment.isVisible() && fragment instanceof XlDocumentFragment){
						return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	public void onStart()
	{
		// A reused view tree skips the creation step, so the state is moved straight to creation
		// finished.
		if (_documentUIManager.getDocumentState().equals(XlDocumentUIManager.state.DocumentReload))
		{
			_documentUIManager.setDocumentState(XlDocumentUIManager.state.DocumentCreationFinished);
		}

		super.onStart();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Passes the lifecycle on to the UI manager, which owns the rendered document views.
		_documentUIManager.resume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		_documentUIManager.pause();
	}

	@Override
	public void onDestroy()
	{
		// The UI manager is torn down before the fragment's own destroy.
		_documentUIManager.destroy();
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	/**
	 * Registers a listener before querying so the result is not missed. With a known folder id,
	 * the folder tree query is skipped and the documents of that folder are queried directly.
	 */
	protected void getFolderId()
	{
		// Query all folders.
		_folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
			@Override
			public void onQueryFoldersReady(ArrayList<XlFolder> folders) {
				// Searches the whole tree, starting with no match.
				XlFolder documentFolder = getDocumentFolder(folders, null);

				if (documentFolder != null)
				{
					queryFolderDocuments(documentFolder.getFolderId());

				}
				else
				{
					// No matching folder: showDocument with nothing falls back to loading by
					// whatever id the fields hold.
					showDocument(null, null);
				}
			}

			@Override
			public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> listFolderDocumentVersions) {

			}

			@Override
			public void onQueryDocumentsReady(ArrayList<XlFolderDocument> listFolderDocuments,
					ArrayList<XlSearchProperty> listSearchProperties){

			}
		});

		if (_folderId != null && !_folderId.isEmpty())
		{
			queryFolderDocuments(_folderId);
		}
		else
		{
			// Passes the force-refresh flag read from the QueryFoldersForceRefresh argument.
			_folderDocumentManager.queryFolders(new ArrayList<>(), 999, _queryFoldersForceRefresh, false);
		}
	}

	/**
	 * Asks for the documents of one folder; the listener hands them to findDocumentToShow.
	 */
	private void queryFolderDocuments(String folderId){
		// Query all folder documents.
		_folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
			@Override
			public void onQueryFoldersReady(ArrayList<XlFolder> listFolders) {

			}

			@Override
			public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> listFolderDocumentVersions) {

			}

			@Override
			public void onQueryDocumentsReady(
					ArrayList<XlFolderDocument> folderDocuments,
					ArrayList<XlSearchProperty> listSearchProperties) {

				findDocumentToShow(folderDocuments);
			}
		});

		ArrayList<String> arr = new ArrayList<>();
		arr.add(folderId);
		_folderDocumentManager.queryDocuments(arr, false);
	}

	/**
	 * Walks the tree depth first and carries the best match through recursion, so the last match
	 * visited wins. Example: if folder A and its child B both match, B is returned. Criteria in
	 * order: folder name; the passed folder document's folder id; the folder type code; the folder
	 * id when both folder id and folder document id are set.
	 */
	private XlFolder getDocumentFolder(ArrayList<XlFolder> folders, XlFolder folder)
	{
		for (XlFolder eachFolder : folders)
		{
			if (!_folderName.isEmpty())
			{
				if (eachFolder.getFolderName().equals(_folderName))
					folder = eachFolder;
			}
			else if (_folderDocument != null ? _folderDocument.getFolderId().equals(eachFolder.getFolderId()) : !_folderTypeCode.isEmpty() ? eachFolder.getFolderTypeCode().equals(_folderTypeCode) : !_folderId.isEmpty() && !_folderDocumentId.isEmpty() ? eachFolder.getFolderId().equals(_folderId) : false)
			{
				folder = eachFolder;
			}
			if (eachFolder.getFolders().size() > 0)
				folder = getDocumentFolder(eachFolder.getFolders(), folder);
		}
		return folder;
	}

	/**
	 * A null list leaves the screen as it is. In the first pass, the last match wins. A
	 * language-prefixed code such as "en-CODE" counts when an app document language is set.
	 * Otherwise the type code, document code or id must match and the language must fit. Failing
	 * all that, an exact id match counts.
	 */
	private void findDocumentToShow(ArrayList<XlFolderDocument> folderDocuments)
	{
		if (folderDocuments == null) {
			return;
		}

		String docLanguage = XlFinderApp.getDocumentLanguage();
		XlFolderDocument documentToShow = null;
		for(XlFolderDocument folderDocument : folderDocuments){
			if (!XlString.isNullOrEmpty(XlFinderApp.getDocumentLanguage())
					&& folderDocument.getDocumentCode().equals(docLanguage + "-"+ _documentCode))
			{
				documentToShow = folderDocument;
			}
			else if (folderDocument.getDocumentTypeCode().equals(_documentTypeCode) || folderDocument.getDocumentCode().equals(_documentCode) || folderDocument.getFolderDocumentId().equals(_folderDocumentId))
			{
				// The language check accepts a match when the device language is empty, or when it
				// matches the document's language. Dutch-Belgian, English-GB, English-USA and
				// Brazilian Portuguese documents are accepted whatever the device language.
				if (Locale.getDefault().getLanguage().isEmpty()
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.DUTCH) && Locale.getDefault().getLanguage().equals(new Locale("nl").getLanguage()))
						|| folderDocument.getDocumentLanguage().equals(DocumentLanguage.DUTCHBELGIAN)
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.ENGLISH) && Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage()))
						|| folderDocument.getDocumentLanguage().equals(DocumentLanguage.ENGLISHGB)
						|| folderDocument.getDocumentLanguage().equals(DocumentLanguage.ENGLISHUSA)
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESE) && Locale.getDefault().getLanguage().equals(new Locale("pt").getLanguage()))
						|| folderDocument.getDocumentLanguage().equals(DocumentLanguage.PORTUGUESEBRAZILIAN)
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.FRENCH) && Locale.getDefault().getLanguage().equals(new Locale("fr").getLanguage()))
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.GERMAN) && Locale.getDefault().getLanguage().equals(new Locale("de").getLanguage()))
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.ITALIAN) && Locale.getDefault().getLanguage().equals(new Locale("it").getLanguage()))
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.RUSSIAN) && Locale.getDefault().getLanguage().equals(new Locale("ru").getLanguage()))
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.SPANISH) && Locale.getDefault().getLanguage().equals(new Locale("es").getLanguage()))
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.POLISH) && Locale.getDefault().getLanguage().equals(new Locale("pl").getLanguage()))
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.BULGARIAN) && Locale.getDefault().getLanguage().equals(new Locale("bg").getLanguage()))
						|| (folderDocument.getDocumentLanguage().equals(DocumentLanguage.ROMANIAN) && Locale.getDefault().getLanguage().equals(new Locale("ro").getLanguage())))
				{
					documentToShow = folderDocument;
				}
			}
			else if (_folderDocument != null ? _folderDocument.getFolderDocumentId().equals(folderDocument.getFolderDocumentId()) : !_folderId.isEmpty() && !_folderDocumentId.isEmpty() ? folderDocument.getFolderDocumentId().equals(_folderDocumentId) : false)
			{
				documentToShow = folderDocument;
			}
		}

		// Fallback pass: the first document with a matching type code, code or id and NEUTRAL
		// language is used.
		if (documentToShow == null)
		{
			for(XlFolderDocument folderDocument : folderDocuments){
				if ((folderDocument.getDocumentTypeCode().equals(_documentTypeCode) || folderDocument.getDocumentCode().equals(docLanguage + "-"+ _documentCode) || folderDocument.getDocumentCode().equals(_documentCode) || folderDocument.getFolderDocumentId().equals(_folderDocumentId)) && folderDocument.getDocumentLanguage().equals(DocumentLanguage.NEUTRAL))
				{
					documentToShow = folderDocument;
					break;
				}
			}
		}

		if (documentToShow != null ) {
			showDocument(documentToShow, null);
		}
		else {
			// With no match, the overlay is hidden and its text changed. showDocument(null, null)
			// then tries loading by the id held in the fields.
			_mainBusy.setVisibility(View.GONE);
			_busyText.setText(getResources().getString(R.string.document_save_progress));
			showDocument(null, null);
		}
	}

	/**
	 * Same as the four-argument form with zero folder and file item counts.
	 */
	public void showDocument( final XlFolderDocument folderDocument,  XlDocument  document){
		showDocument(folderDocument, document, 0,0);
	}

	/**
	 * Works out which document to show. If none is at hand, it asks for a load and returns;
	 * loadDocumentsReady later calls back in. Otherwise it renders into _infoRoot and queries the
	 * server for newer versions.
	 */
	public void showDocument( final XlFolderDocument folderDocument,  XlDocument  document, int folderItemsCount, int fileItemsCount)
	{
		// Renders into the target folder when one is given, else into the source folder.
		String targetFolderId = _targetFolderId.isEmpty() ? _folderId : _targetFolderId;
		_countdownHandler = new Handler();
		// The field _folderDocument wins over the folderDocument parameter. Without either,
		// _folderDocumentId is used first.
		if (document == null && _folderDocument != null)
		{
			document = _documentManager.getDocument(_folderDocument.getFolderDocumentId());
			if (!_folderDocument.isFolderDocumentIsRead())
				_folderDocumentManager.registerItemread(_folderDocument.getFolderDocumentId(), FolderItemType.DOCUMENT);
		}
		else if (document == null) {
			if (!_folderDocumentId.isEmpty())
				document = _documentManager.getDocument(_folderDocumentId);
			else if (folderDocument != null)
				document = _documentManager.getDocument(folderDocument.getFolderDocumentId());
			else
				document = null;
		}

		// Reports the document as read only when it is not marked read yet.
		if(document != null && !document.getIsDocumentRead())
			_folderDocumentManager.registerItemread(document.getFolderDocumentId(), FolderItemType.DOCUMENT);

		// The id search follows the same order as above. When nothing gives an id, an empty string
		// is requested.
		if (document == null) {
			String code = "";
			if (!_folderDocumentId.isEmpty())
				code = _folderDocumentId;
			else if (_folderDocument != null)
				code = _folderDocument.getFolderDocumentId();
			else if (folderDocument != null)
				code = folderDocument.getFolderDocumentId();

			loadDocument(code);
		} else {
			try {
				// Runs when the UI manager has built the document. The busy overlay is hidden here
				// only without a folder document object id; otherwise the loaded listener below
				// hides it. A draft id is restored first; failing that, an input document is
				// restored from its folder document id.
				_documentUIManager.setDocumentCreatedListener(new XlDocumentUIManager.DocumentCreatedListener() {
					@Override
					public void onDocumentCreated(ConcurrentHashMap<String, InputDocumentValue> documentValues) {
						if (isAdded()) {
							if (_folderDocumentObjectId.isEmpty())
								onHideBusyScreen(false);

							if(!_draftId.isEmpty())
								_documentUIManager.restoreInputFormFromDraftId(_draftId);
							else if(_documentUIManager.isInputDoc() && !_folderDocumentId.isEmpty()){
								_documentUIManager.restoreInputFormFromFolderDocumentId(_folderDocumentId);
							}

							// The countdown view is looked up from the activity in onCreateView;
							// when it exists, it shows the full count and the first tick follows
							// one second later.
							if (_countdownTimer != null) {
								_countdownTimer.setText(String.valueOf(_timer));
								_countdownHandler.postDelayed(updateCountdownCounter, 1000);
							}

							// Hook for subclasses, called only while the fragment is still added.
							codeExecutionAfterDocumentCreation();
						}
					}

				});

				_documentUIManager.setDocumentLoadedListener(new XlDocumentUIManager.DocumentLoadedListener() {
					@Override
					public void onDocumentLoaded(ConcurrentHashMap<String, InputDocumentValue> documentValues) {

						if (isAdded()) {
							onHideBusyScreen(false);
						}
					}

				});

				setDocumentActionsListener();

				if(!XlString.isNullOrEmpty(_fileSharingObjectId)){
					_documentUIManager.setFileSharingValues(_fileSharingObjectId, fileItemsCount, folderItemsCount);
				}

				// A viewer config passed in the arguments is updated in place. Otherwise a fresh
				// one is built; either way the document is loaded by its folder document id.
				XlDocumentViewerConfig viewerConfig = _documentViewerConfig != null ? _documentViewerConfig : new XlDocumentViewerConfig();
				viewerConfig.setDocumentCode(document.getFolderDocumentId());
				if (!XlString.isNullOrEmpty(targetFolderId))
				{
					viewerConfig.setFolderId(targetFolderId);
				}
				viewerConfig.setPadding(16);
				if (_insertProperties != null)
				{
					viewerConfig.setInsertProperties(_insertProperties);
				}
				viewerConfig.setLoadById(true);
				// Optional ids and the get-rule code are set only when non-empty, leaving the
				// config's own values otherwise.
				if (!XlString.isNullOrEmpty(_folderDocumentObjectId))
				{
					viewerConfig.setFolderDocumentObjectId(_folderDocumentObjectId);
				}
				if (!XlString.isNullOrEmpty(_folderDocumentObjectParentId))
				{
					viewerConfig.setFolderDocumentObjectParentId(_folderDocumentObjectParentId);
				}
				viewerConfig.setForOffScreen(false);
				viewerConfig.setDisallowFolderDocumentObjectGet(_disallowFolderDocumentObjectGet);
				if (!XlString.isNullOrEmpty(_folderDocumentObjectGetRuleCode))
				{
					viewerConfig.setFolderDocumentObjectGetRuleCode(_folderDocumentObjectGetRuleCode);
				}
				viewerConfig.setIsReadOnly(_documentIsReadOnly);
				viewerConfig.setIsScrollable(_isScrollable);
				viewerConfig.setExperienceEngineRunType(_experienceEngineRunType);

				// Takes values set through setRefreshRuleDocumentPropertyValues; they must be set
				// before this call to take effect.
				if (_refreshRuleDocumentPropertyValues != null)
				{
					viewerConfig.setRefreshRuleDocumentPropertyValues(_refreshRuleDocumentPropertyValues);
				}

				_documentIsVisible = true;
				_mainRoot.setBackgroundColor(getResources().getColor(_documentBackgroundColor));
				// Renders into _infoRoot, then sets the title and adds the route map button if the
				// document carries a route.
				_documentUIManager.createDocumentLayout(_infoRoot, getActivity(), viewerConfig);
				setTitle(document);
				checkForKML(document);
				if (_documentIsFullScreen)
					initializeSoftKeyboardHiding(_infoRoot);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// After the document is shown, the server's versions are queried. The first listed
			// version newer than the displayed one triggers a single new load of the document.
			final XlDocument finalDocument = document;
			_folderDocumentManager.registerFolderManagerListener(new XlFolderDocumentListener() {
				@Override
				public void onQueryFoldersReady(ArrayList<XlFolder> listFolders) {

				}

				@Override
				public void onQueryDocumentVersionsReady(ArrayList<XlFolderDocumentVersion> listFolderDocumentVersions) {

					for (XlFolderDocumentVersion folderDocumentVersion : listFolderDocumentVersions)
					{
						// Example: with version 3 on screen and a list of 2, 4, 5, version 4
						// triggers one load by id and the loop stops.
						if (folderDocumentVersion.getDocumentVersionNumber() > finalDocument.getDocumentVersionNumber())
						{
							loadDocument(finalDocument.getFolderDocumentId());
							break;
						}
					}
				}

				@Override
				public void onQueryDocumentsReady(
						ArrayList<XlFolderDocument> listFolderDocuments,
						ArrayList<XlSearchProperty> listSearchProperties){

				}
			});

			// Uses the same id order as the load path; the list may hold an empty string when no
			// id is known.
			String code = "";
			ArrayList<String> folderDocumentIds = new ArrayList<>();
			if (!_folderDocumentId.isEmpty())
				code = _folderDocumentId;
			else if (_folderDocument != null)
				code = _folderDocument.getFolderDocumentId();
			else if (folderDocument != null)
				code = folderDocument.getFolderDocumentId();
			folderDocumentIds.add(code);
			_folderDocumentManager.queryFolderDocumentVersions(folderDocumentIds);

		}
	}

	/**
	 * Subclasses can override this to react to other document actions. The base version only
	 * handles closing.
	 */
	protected void setDocumentActionsListener()
	{
		_documentUIManager.setDocumentActionsListener(new XlDocumentUIManager.DocumentActionsListener() {
			@Override
			public void onDocumentClosed(boolean usesBackButton) {

				// Hides the keyboard, removes this fragment and pops one back stack entry if any.
				// commitAllowingStateLoss lets the removal go through even after state is saved.
				if (isAdded()) {
					if(_activity.getCurrentFocus()!= null){
						InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(_activity.getCurrentFocus().getWindowToken(), 0);
					}
					FragmentManager fragmentManager = getParentFragmentManager();
					fragmentManager.beginTransaction().remove(_fragment).commitAllowingStateLoss();
					if (fragmentManager.getBackStackEntryCount() > 0)
						fragmentManager.popBackStack();
				}
			}
			@Override
			public void onUserRegistered(boolean light, String userCode) {
			}
			@Override
			public void setViewVisibility(int visibility) {
			}

			@Override
			public void onDocumentConfigChanged()
			{

			}
		});
	}

	/**
	 * Requests one document by code; the result arrives in loadDocumentsReady.
	 */
	protected void loadDocument(String code)
	{
		ArrayList<String> codes = new ArrayList<String>();
		codes.add(code);
		_documentManager.LoadDocuments(codes, "", null, false, true);
	}

	/**
	 * An explicit Title argument beats the document name; SetTitle false or an advertisement
	 * leaves the title alone. Failures such as a missing action bar are printed, not thrown.
	 */
	protected void setTitle(XlDocument document)
	{
		if (_setTitle)
		{
			try
			{
				if (!_title.isEmpty())
					((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(_title);
				else if (document != null)
					((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(document.getDocumentName());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public boolean isInputDocument()
	{
		return _documentUIManager.isInputDoc();
	}

	public void showInputDocOnLeaveOptions(XlDocumentUIManager.dialogDismissedListener listener)
	{
		_documentUIManager.showInputDocOnLeaveOptions(listener);
	}

	/**
	 * Returning false lets the touch carry on to normal handling after the keyboard is hidden.
	 */
	private void initializeSoftKeyboardHiding(ViewGroup documentLayout){

		if (documentLayout == null)
			return;

		documentLayout.setOnTouchListener((view, motionEvent) -> {
			XlFinderApp.hideSoftKeyboard(_activity);
			return false;
		});
	}

	@Override
	public void queryDocumentsReady(boolean success)
	{

	}

	@Override
	public void updateDocumentsReady(boolean success)
	{

	}

	@Override
	public void queryDocumentTypesReady(boolean success)
	{

	}

	/**
	 * Custom text replaces the label for now, and the old label is kept in the view's tag so
	 * onHideBusyScreen can restore it. The AsyncTask does no background work; its onPreExecute
	 * only posts the change to the overlay.
	 */
	@Override
	public void onShowBusyScreen(String customText)
	{
		Log.d(DbqAppConfig.logTag, "[XlDocumentUIManager] onShowBusyScreen - Custom text: " + customText);
		if(!customText.isEmpty()){
			_busyText.setTag(_busyText.getText());
			_busyText.setText(customText);
		}

		new AsyncTask<Void, Void, Void>()
		{
			@Override
			protected void onPreExecute()
			{
				_mainBusy.post(new Runnable()
				{
					public void run()
					{
						if(BuildConfig.ShowDocumentLoadingScreen)
							_mainBusy.setVisibility(View.VISIBLE);
					}
				});
				super.onPreExecute();
			}

			@Override
			protected Void doInBackground(Void... arg0)
			{
				return null;
			}
		}.execute();

	}

	/**
	 * Restores the saved label first. With reload set, the document is looked up again. If
	 * missing, the view is cleared and the folders are queried again. If found with a folder
	 * document passed, it is rebuilt. If found without one, nothing else happens.
	 */
	@Override
	public void onHideBusyScreen(boolean reload)
	{
		if (_busyText.getTag() != null){
			_busyText.setText((String) _busyText.getTag());
			_busyText.setTag(null);
		}
		if (reload)
		{
			XlDocument document = null;
			if( _folderDocument != null)
				document = _documentManager.getDocument(_folderDocument.getFolderDocumentId());
			else if( !_folderDocumentId.isEmpty())
				document = _documentManager.getDocument(_folderDocumentId);

			if (document == null)
			{
				_infoRoot.removeAllViews();
				getFolderId();
			}
			else if (_folderDocument != null)
			{
				_infoRoot.removeAllViews();
				showDocument(_folderDocument, null);
			}
		}
		else
		{
			// Without reload, the overlay is simply hidden, posted to the view like the show path.
			new AsyncTask<Void, Void, Void>()
			{
				@Override
				protected void onPreExecute()
				{

					_mainBusy.post(new Runnable()
					{
						public void run()
						{
							_mainBusy.setVisibility(View.GONE);
						}
					});
					super.onPreExecute();
				}

				@Override
				protected Void doInBackground(Void... arg0)
				{
					return null;
				}
			}.execute();

		}
	}

	@Override
	public void buttonPressed(XlActionButton button)
	{

	}

	/**
	 * Ignores empty results. A visible document is rebuilt by clearing _mainView and detaching and
	 * attaching the fragment, so onCreateView starts from scratch. Otherwise the first code's
	 * document is shown if it can be fetched.
	 */
	@Override
	public void loadDocumentsReady(boolean success, View v, ArrayList<String> codes)
	{
		_targetFolderId.isEmpty();

		if (codes.size() > 0)
		{
			if (isAdded())
			{
				if (_documentIsVisible)
				{
					try
					{
						//refresh the document if it is visible;
						_mainView = null;
						getFragmentManager().beginTransaction().detach(_fragment).attach(_fragment).commit();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					try
					{
						XlDocument loadedDocument = _documentManager.getDocument(codes.get(0));
						if (loadedDocument != null)
							showDocument(null, loadedDocument);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void loadDocumentsReady(boolean success, View v, RecyclerView.ViewHolder holder, ArrayList<String> codes)
	{

	}

	/**
	 * Scans only topics of type "List". The last property whose code is "routekml" in any letter
	 * case supplies the route. A non-empty route adds a floating button 16dp from the bottom-right
	 * corner of _mainView.
	 */
	protected void checkForKML(final XlDocument document)
	{
		String kml = "";

		for (XlDocumentTopic topic : document.getDocumentTopics())
		{
			if (topic.getdocumentTopicTypeCode().equals("List"))
			{
				for (XlDocumentElement element : topic.getdocumentElements())
				{
					for (XlDocumentProperty property : element.getdocumentProperties())
					{
						if (property.getdocumentPropertyCode().toLowerCase().equals("routekml"))
						{
							kml = property.getdocumentPropertyValue();
						}
					}
				}
			}
		}

		if (!kml.isEmpty())
		{
			final String finalKML = kml;
			FloatingActionButton fab = new FloatingActionButton(_activity);
			fab.setBackgroundTintList(ColorStateList.valueOf(_activity.getResources().getColor(R.color.fab_color)));
			fab.setImageResource(R.drawable.iconfabpedestrian);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, (int)(_density * 16), (int)(_density * 16));
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_END);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			_mainView.addView(fab, params);
			// Opens the map screen in the shared container with the route and the document code,
			// and adds it to the back stack.
			fab.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v)
				{
					MapsFragment fragment = new MapsFragment();
					Bundle args = new Bundle();
					args.putString("KML", finalKML);
					args.putString("DocumentCode", document.getDocumentCode());
					fragment.setArguments(args);
					getActivity().getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
							replace(R.id.container, fragment).addToBackStack("stack").commit();
				}

			});
		}
	}
	@Override
	public void customButtonActionRequest(XlActionButton button)
	{

	}

	/**
	 * Lets the host ask whether the document consumed the Back press before the host handles it.
	 */
	public boolean actionButtonBackHandled()
	{
		return _documentUIManager.actionButtonBackHandled();
	}

	/**
	 * Empty hook run after each document creation; subclasses override it.
	 */
	protected void codeExecutionAfterDocumentCreation()
	{

	}

	/**
	 * Needs _folderDocument to be set; the menu shows the archive item only in that case. On
	 * success, the callback goes to the UI thread, which rebuilds the menu so Unarchive replaces
	 * Archive and shows a toast.
	 */
	protected void archiveDocument()
	{
		_documentArchiveManager.archiveDocument(_folderDocument.getFolderDocumentId(), String.valueOf(_folderDocument.getDocumentVersionNumber()), new XlDocumentArchiveManager.DocumentArchivedListener() {

			@Override
			public void onDocumentArchived(boolean success) {
				if (success && isAdded())
				{
					_activity.runOnUiThread(new Runnable() {
						@Override
					    public void run()
						{
							getActivity().invalidateOptionsMenu();
							Toast.makeText(_activity, R.string.archive_successful, Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
	}

	protected void unarchiveDocument()
	{
		// Uses the same id and version number as archiving, so invalidating the menu brings
		// Archive back.
		_documentArchiveManager.unarchiveDocument(_folderDocument.getFolderDocumentId(), String.valueOf(_folderDocument.getDocumentVersionNumber()), new XlDocumentArchiveManager.DocumentUnarchivedListener() {

			@Override
			public void onDocumentUnarchived(boolean success) {
				if( !success || getActivity() == null )
					return;

				// A callback that comes after detach finds no activity and is ignored.
				getActivity().invalidateOptionsMenu();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are passed to the UI manager first, for actions started from inside the
		// document.
		_documentUIManager.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onkeyPressed(String value)
	{

	}

	/**
	 * Fails fast with a ClassCastException naming the activity when the host does not implement
	 * FragmentInteractionListener, then tells the host this fragment is attached.
	 */
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			_fragmentInteractionListener = (FragmentInteractionListener)activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement FragmentInteractionListener");
		}
		_fragmentInteractionListener.onDocumentFragmentAttached(this);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Uses the listener cached in onAttach to report the detach.
		_fragmentInteractionListener.onDocumentFragmentDetached();
	}

	@Override
	public void onDestroyView()
	{
		// The document's web views are shut down before the view hierarchy goes away.
		_documentUIManager.killDocumentWebviews(_infoRoot);
		super.onDestroyView();
	}

	/**
	 * Stores values for the next showDocument call, which passes them to the viewer config.
	 */
	public void setRefreshRuleDocumentPropertyValues(ArrayList<XlDocumentPropertyValue> values)
	{
		_refreshRuleDocumentPropertyValues = values;
	}
}
