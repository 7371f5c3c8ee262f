/*
 * Holds all state of one shown document. createDocumentLayout clears that state, builds every
 * topic page at once and then fills the controls, first from a given document object or the user's
 * defaults and later from an asynchronous object load. The InputDocumentValue map is the single
 * source for visibility, validation and saving. It is handed to listeners as it is, and action
 * buttons and uploads get copies. Every fill made by code sets the state to DocumentCreation, so
 * control listeners fired by it do not count as user edits. The host must forward
 * onActivityResult, resume, pause and destroy, and input lists call back to add and remove rows of
 * their value.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import nl.wellenix.TravelAlert.DocumentElementLocation;
import nl.wellenix.TravelAlert.DocumentPropertyDisplayMode;
import nl.wellenix.TravelAlert.DocumentPropertyLabelPosition;
import nl.wellenix.TravelAlert.DocumentPropertyRequirementType;
import nl.wellenix.TravelAlert.DocumentPropertyType;
import nl.wellenix.TravelAlert.DocumentTypeDirection;
import nl.wellenix.TravelAlert.DocumentTypeTopicHeaderViewMode;
import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocuments.InputDocumentUpload;
import nl.wellenix.android.map.xldocuments.InputDocumentValue;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentDraftManager;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentLink;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.map.xldocuments.XlDocumentUploadManager;
import nl.wellenix.android.map.xldocuments.XlExpression;
import nl.wellenix.android.map.xldocuments.onXlDocumentManagerUpdateListener;
import nl.wellenix.android.xlfinder.BuildConfig;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.expressions.ExpressionAnd;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlsharingcontrol.XlSharingFragment;

/**
 * Renders an XlDocument into views and keeps the values of its input controls.
 * <p>
 * Each topic becomes a page (several topics go into a ViewPager) with a fixed header, a body and a
 * fixed footer for the elements by their location; "Config" topics are not shown but feed the app's
 * document config. Begin/End elements open and close columns, blocks and input lists
 * (XlDocumentColumnLayout). Input properties become controls whose InputDocumentValues are keyed by
 * property code; visibility expressions are evaluated against them and the insert properties. A
 * filled input document is handed to XlDocumentUploadManager.
 * <p>
 * Element property codes read: "Text" (text, header, url and button title), "ElementId" (image and
 * media), "Url", "Html", "ListCode", "MinCount", "MaxCount", "ColumnCount", "ColumnWidthRatios",
 * and for buttons "ButtonAction", "ButtonPropertyCode", "ButtonPropertyValue", "RuleCode",
 * "FolderDocumentId", "BackgroundColor", "CornerRadius". Element styles are "key:value;" pairs:
 * "StringConstraint", "MinLength", "MaxLength", "MinSelectCount", "MaxSelectCount", "RangeMaximum",
 * "Circle".
 */
public class XlDocumentUIManager implements XlActionButton.ButtonActionListener {

    /**
     * Request code of the image picker opened by an IMAGE input. onActivityResult only puts an
     * image into a control for results with this code; all results still go to the file controls.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 4711;
    /**
     * Prefix of the key under which an input list's own value is stored in the value map, so it
     * cannot collide with a property of the same code; list code Items is stored under
     * InputList:Items.
     */
    private static final String INPUT_LIST_KEY = "InputList:";
    /**
     * Group 1 takes everything between the colon and the first semicolon. In "Total:
     * $InsertProperty:Count;!" it is Count. A marker with no closing semicolon does not match and
     * stays as plain text.
     */
    private static final Pattern INSERT_PROPERTY_PATTERN = Pattern.compile("\\$InsertProperty:([^;]*);");

    public enum DbqExperienceEngineRunType {
        ProductionRun(0);

        private int _value;

        DbqExperienceEngineRunType(int value) {
            _value = value;
        }

        /**
         * Unknown values give ProductionRun.
         */
        public static DbqExperienceEngineRunType getByValue(int value) {
            for (DbqExperienceEngineRunType runType : values()) {
                if (runType._value == value)
                    return runType;
            }
            return ProductionRun;
        }
    }

    /**
     * DocumentCreation while the views are built: input changes in that state are not user edits.
     */
    public enum state {
        DocumentCreation,
        DocumentCreationFinished,
        DocumentReload
    }

    /**
     * onHideBusyScreen is always called with false by this class. It is also called when showing
     * was suppressed by the busy screen setting, so the host must accept a hide without a show.
     */
    public interface UIManagerBusyListener {
        void onShowBusyScreen(String customText);
        void onHideBusyScreen(boolean reload);
    }

    public interface inputFieldKeyPressedListener {
        void onkeyPressed(String value);
    }

    /**
     * Called at the end of createDocumentLayout with the live value map, after any given object or
     * user default values are filled but before an asynchronous object load returns.
     */
    public interface DocumentCreatedListener {
        void onDocumentCreated(ConcurrentHashMap<String, InputDocumentValue> documentValues);
    }

    /**
     * Called only when an asynchronous document object or user property sheet load ends, whether
     * it succeeded or failed. It is never called when no such load was started.
     */
    public interface DocumentLoadedListener {
        void onDocumentLoaded(ConcurrentHashMap<String, InputDocumentValue> documentValues);
    }

    public interface DocumentActionsListener {
        void onDocumentClosed(boolean usesBackButton);
        void onUserRegistered(boolean succeeded, String message);
        void setViewVisibility(int visibility);
        void onDocumentConfigChanged();
    }

    public interface dialogDismissedListener {
        void onDialogDismissed();
    }

    /**
     * Receives the values built for one input list item, which live in their own map and not in
     * the document's main map, together with the shared object manager.
     */
    public interface InputListItemElementViewsListener {
        void onInputListItemElementViews(ConcurrentHashMap<String, InputDocumentValue> elementEditDocumentValues, XlDocumentObjectManager documentObjectManager);
    }

    /**
     * A key and value offered to the document: it fills "$InsertProperty:Key;" in texts and can be
     * compared by visibility expressions.
     */
    public class insertProperty implements Serializable {
        private String _key;
        private String _value;

        /**
         * Keys are matched exactly, case included, against the code inside a marker and by the
         * value lookups that read insert properties.
         */
        public insertProperty(String key, String value) {
            _key = key;
            _value = value;
        }

        public String getKey() {
            return _key;
        }

        public String getValue() {
            return _value;
        }
    }

    /**
     * The topic pages. All pages are built up front, so every input exists before it is shown;
     * topics whose visibility expressions fail are left out of the shown list.
     */
    public class FragmentPagerAdapter extends PagerAdapter {
        /**
         * The full topic list in document order. Each value's page position is an index into this
         * list, so it never changes after construction.
         */
        private ArrayList<XlDocumentTopic> _originalDocumentTopics;
        /**
         * The currently shown subset of topics, which updateVisibleTopics replaces.
         */
        private ArrayList<XlDocumentTopic> _documentTopics;
        /**
         * One prebuilt page view per topic, filled by createDocumentLayout before the adapter is
         * attached to a pager.
         */
        private HashMap<XlDocumentTopic, View> _topicViews = new HashMap<>();

        FragmentPagerAdapter(ArrayList<XlDocumentTopic> documentTopics) {
            _originalDocumentTopics = documentTopics;
            // A copy, so filtering the shown list never changes the original one.
            _documentTopics = new ArrayList<>(documentTopics);
        }

        public ArrayList<XlDocumentTopic> getDocumentTopics() {
            return _documentTopics;
        }

        public ArrayList<XlDocumentTopic> getOriginalDocumentTopics() {
            return _originalDocumentTopics;
        }

        void updateVisibleTopics(ConcurrentHashMap<String, InputDocumentValue> values) {
            ArrayList<XlDocumentTopic> documentTopics = new ArrayList<>();
            for (XlDocumentTopic topic : _originalDocumentTopics) {
                if (isVisible(topic.getVisibilityExpressions(), values))
                    documentTopics.add(topic);
            }
            // ArrayList.equals compares element by element. The pager is therefore only refreshed
            // when the set or order of shown topics really changes, not on every input change that
            // calls this.
            if (!documentTopics.equals(_documentTopics)) {
                _documentTopics = documentTopics;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return _documentTopics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are never built here; the view prepared up front is reused. A view can have
            // only one parent, so it is first detached from any earlier container before it is
            // added.
            View view = _topicViews.get(_documentTopics.get(position));
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in _topicViews with its inputs and their values.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-add every page. This is needed
            // because hiding a topic shifts the positions of all topics after it.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return _documentTopics.get(position).getdocumentTopicName();
        }
    }

    private XlDocumentManager _documentManager;
    private Context _context;
    private Activity _activity;
    /**
     * Created on first use by getDocumentObjectManager.
     */
    private XlDocumentObjectManager _documentObjectManager;

    private XlDocument _document;
    private XlDocumentViewerConfig _config;
    private XlDocumentObject _documentObject;
    /**
     * Id of the stored object the form edits; empty means a new object. It decides whether saving
     * asks for confirmation and is sent as the upload's object id.
     */
    private String _folderDocumentObjectId = "";
    private ArrayList<insertProperty> _insertProperties = new ArrayList<>();
    /**
     * The last loaded document object values by property code. Insert markers and the buttons'
     * user properties read them.
     */
    private HashMap<String, String> _objectValues = new HashMap<>();
    /**
     * Every value of the document by key. The key is the property code, with #2, #3 for repeats,
     * or InputList: plus the list code for a list's own value. Values of input list items live
     * inside their list's value, not here.
     */
    private ConcurrentHashMap<String, InputDocumentValue> _inputDocumentValues = new ConcurrentHashMap<>();
    /**
     * Input list layouts by list code, so loaded values of that code can be handed to the list as
     * a whole.
     */
    private HashMap<String, XlDocumentColumnLayout> _inputLists = new HashMap<>();
    /**
     * Views whose element has visibility expressions, keyed by view. One element can appear under
     * several views when its value key repeats.
     */
    private HashMap<View, XlDocumentElement> _visibilityElements = new HashMap<>();
    /**
     * Text views that hold insert markers, with their raw text, so the markers can be replaced
     * again when values change. A view leaves the map once a document object value is written into
     * it.
     */
    private HashMap<TextView, String> _insertTexts = new HashMap<>();
    private ArrayList<XlActionButton> _actionButtons = new ArrayList<>();
    private ArrayList<XlFileControl> _fileControls = new ArrayList<>();
    private ArrayList<XlVideoControl> _videoControls = new ArrayList<>();
    private ArrayList<WebView> _webViews = new ArrayList<>();
    /**
     * Pages left by page changes, newest last, used as a back stack by actionButtonBackHandled.
     */
    private ArrayList<Integer> _pageHistory = new ArrayList<>();
    private ViewPager _viewPager;
    private FragmentPagerAdapter _pagerAdapter;
    /**
     * The value whose image picker is open; onActivityResult puts the picked image into its
     * control.
     */
    private InputDocumentValue _pickImageValue;
    /**
     * DocumentCreationFinished outside a fill. While it is DocumentCreation, onInputChanged
     * ignores every change.
     */
    private state _documentState = state.DocumentCreationFinished;
    /**
     * Set by user edits and cleared by a build, a successful save, or leaving on purpose. Only
     * while it is set does leaving ask first.
     */
    private boolean _documentChanged = false;
    /**
     * Set during a back navigation so that the page listener does not push the page being left
     * onto the history.
     */
    private boolean _navigatingBack = false;

    private UIManagerBusyListener _uiManagerBusyListener;
    private inputFieldKeyPressedListener _inputFieldKeyPressedListener;
    private XlActionButton.CustomButtonActionListener _customButtonActionListener;
    private DocumentCreatedListener _documentCreatedListener;
    private DocumentLoadedListener _documentLoadedListener;
    private DocumentActionsListener _documentActionsListener;

    private HashMap<String, String> _customText = new HashMap<>();
    private boolean _documentSetWithoutAsking = false;
    private boolean _isUserPropertySheet = false;
    private boolean _showBusyScreenDuringDocumentSet = false;
    private boolean _requestImageWithScreenSize = false;
    private View _loadingView;
    private String _fileSharingObjectId;
    private int _fileSharingFileCount;
    private int _fileSharingFolderCount;

    /**
     * Only stores the manager and context. No views, config or activity exist until
     * createDocumentLayout runs.
     */
    public XlDocumentUIManager(XlDocumentManager documentManager, Context context) {
        _documentManager = documentManager;
        _context = context;
    }

    //region Settings

    public void setUIManagerBusyListener(UIManagerBusyListener listener) {
        _uiManagerBusyListener = listener;
    }

    public void setCustomButtonActionListener(XlActionButton.CustomButtonActionListener listener) {
        _customButtonActionListener = listener;
    }

    public void setInputFieldKeyListener(inputFieldKeyPressedListener listener) {
        _inputFieldKeyPressedListener = listener;
    }

    public void setDocumentCreatedListener(DocumentCreatedListener listener) {
        _documentCreatedListener = listener;
    }

    public void setDocumentLoadedListener(DocumentLoadedListener listener) {
        _documentLoadedListener = listener;
    }

    public void setDocumentActionsListener(DocumentActionsListener listener) {
        _documentActionsListener = listener;
    }

    /**
     * Without it, saving over an existing document object asks for confirmation first.
     */
    public void setDocumentSetWithoutAsking(boolean value) {
        _documentSetWithoutAsking = value;
    }

    /**
     * A user property sheet is read from and saved to the user's own properties.
     */
    public void setIsUserPropertySheet(boolean value) {
        _isUserPropertySheet = value;
    }

    /**
     * Values of this object fill the inputs once the document is created.
     */
    public void setDocumentObject(XlDocumentObject documentObject) {
        _documentObject = documentObject;
    }

    /**
     * Texts that replace defaults, by key: "DocumentSavedSuccessFul", "inputform_save_message".
     */
    public void setCustomText(HashMap<String, String> customText) {
        _customText = customText;
    }

    /**
     * Shows the busy screen while a document is sent.
     */
    public void setShowBusyScreenDuringDocumentSet(boolean value) {
        _showBusyScreenDuringDocumentSet = value;
    }

    public void setLoadingView(View loadingView) {
        _loadingView = loadingView;
    }

    /**
     * Document images are then requested in the size of the screen.
     */
    public void setRequestImageWithScreenSize(boolean value) {
        _requestImageWithScreenSize = value;
    }

    /**
     * The document then starts with a card that opens the shared files of that object.
     */
    public void setFileSharingValues(String fileSharingObjectId, int fileItemsCount, int folderItemsCount) {
        _fileSharingObjectId = fileSharingObjectId;
        _fileSharingFileCount = fileItemsCount;
        _fileSharingFolderCount = folderItemsCount;
    }

    public state getDocumentState() {
        return _documentState;
    }

    public void setDocumentState(state documentState) {
        _documentState = documentState;
    }

    public boolean isInputDoc() {
        return _document != null && _document.getDocumentTypeDirection() == DocumentTypeDirection.INPUT;
    }

    public void updateInsertProperties(ArrayList<insertProperty> insertProperties) {
        _insertProperties = insertProperties;
        // Markers are rewritten before the visibility check, so both see the same new insert
        // properties.
        refreshInsertTexts();
        calculateElementVisibilities(_inputDocumentValues);
    }

    //endregion

    //region Document layout

    public void createDocumentLayout(LinearLayout root, Activity activity, String documentCode, String folderId, int padding, ArrayList<insertProperty> insertProperties) {
        createDocumentLayout(root, activity, documentCode, folderId, padding, insertProperties, false);
    }

    public void createDocumentLayout(LinearLayout root, Activity activity, String documentCode, String folderId, int padding, ArrayList<insertProperty> insertProperties, boolean loadById) {
        // Builds a viewer config from the separate arguments; every other config setting keeps
        // whatever XlDocumentViewerConfig starts with.
        XlDocumentViewerConfig config = new XlDocumentViewerConfig();
        config.setDocumentCode(documentCode);
        config.setFolderId(folderId);
        config.setPadding(padding);
        config.setInsertProperties(insertProperties);
        config.setLoadById(loadById);
        createDocumentLayout(root, activity, config);
    }

    /**
     * Builds the document into root. A document that is not stored yet is loaded first and built
     * when it arrives.
     */
    public void createDocumentLayout(LinearLayout root, Activity activity, XlDocumentViewerConfig config) {
        // A null document means it is not stored locally yet. loadDocument asks the manager for it
        // and calls this method again with the same arguments once it arrives.
        XlDocument document = getDocument(config);
        if (document == null) {
            loadDocument(root, activity, config);
            return;
        }

        // Stored before any view is built, because the builder helpers read the activity, config
        // and document from these fields.
        _activity = activity;
        _config = config;
        _document = document;
        // The upload manager reads values and sends documents through the library service.
        if (XlFinderApp.getMapLibraryManager() != null)
            XlDocumentUploadManager.setMapLibraryService(_context, XlFinderApp.getMapLibraryManager().getMapLibraryService());
        // A null list of insert properties or a null object id is replaced by an empty one, so
        // later code never checks for null.
        _insertProperties = config.getInsertProperties() != null ? config.getInsertProperties() : new ArrayList<>();
        _folderDocumentObjectId = config.getFolderDocumentObjectId() != null ? config.getFolderDocumentObjectId() : "";
        // Every map and list is cleared, so a rebuilt document keeps no values, views or buttons
        // of the previous one.
        _objectValues.clear();
        _inputDocumentValues.clear();
        _inputLists.clear();
        _visibilityElements.clear();
        _insertTexts.clear();
        _actionButtons.clear();
        _fileControls.clear();
        _videoControls.clear();
        _pageHistory.clear();
        _documentChanged = false;
        // From here until the pages exist, control listeners fired by initial values are not
        // counted as user edits.
        _documentState = state.DocumentCreation;
        if (_loadingView != null)
            _loadingView.setVisibility(View.VISIBLE);

        root.removeAllViews();
        if (config.hasCustomBackgroundColor())
            root.setBackgroundColor(config.getCustomBackgroundColor());
        // The image bytes from the config are decoded on the main thread at their full size.
        if (config.hasCustomBackgroundImage() && !config.shouldIgnoreCustomBackgroundImage())
            root.setBackground(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeByteArray(config.getCustomBackgroundImage(), 0, config.getCustomBackgroundImage().length)));

        // The file sharing card is added first, so it sits above the topic title and the pages.
        if (!XlString.isNullOrEmpty(_fileSharingObjectId))
            root.addView(new XlDocumentFileSharingView(_fileSharingFolderCount, _fileSharingFileCount, view -> openFileSharing()).getView(activity));

        ArrayList<XlDocumentTopic> topics = new ArrayList<>();
        // Topics of type config, in any letter case, go to the app's document config and never
        // become pages. A null topic list counts as empty.
        for (XlDocumentTopic topic : document.getDocumentTopics() != null ? document.getDocumentTopics() : new ArrayList<XlDocumentTopic>()) {
            if (topic.getdocumentTopicTypeCode() != null && topic.getdocumentTopicTypeCode().equalsIgnoreCase("config"))
                XlFinderApp.getDocumentConfig().addDocumentTopicConfig(topic);
            else
                topics.add(topic);
        }

        // A ViewPager is only used for two or more shown topics. A single topic's page goes
        // straight into root, and without topics only the title rules apply.
        _viewPager = topics.size() > 1 ? new ViewPager(activity) : null;
        _pagerAdapter = new FragmentPagerAdapter(topics);
        // All pages are built before the adapter is attached, so every input value exists even on
        // pages never visited. The loop index becomes each value's page position.
        for (int position = 0; position < topics.size(); position++)
            _pagerAdapter._topicViews.put(topics.get(position), createTopicView(topics.get(position), position));

        // The topic name is shown above the pages, unless the document hides topic headers or has one
        // unnamed topic.
        final TextView topicTitle = document.getDocumentTypeTopicHeaderViewMode() == DocumentTypeTopicHeaderViewMode.HIDDEN || topics.isEmpty()
                || (topics.size() == 1 && XlString.isNullOrEmpty(topics.get(0).getdocumentTopicName())) ? null : createTextView(topics.get(0).getdocumentTopicName(), true);
        if (topicTitle != null)
            root.addView(topicTitle);
        if (_viewPager != null) {
            // A ViewPager needs an id of its own for its state to be saved and restored with the
            // view hierarchy.
            _viewPager.setId(View.generateViewId());
            _viewPager.setAdapter(_pagerAdapter);
            _viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                // Remembers the page being left. Example: moving from page 0 to page 2 pushes 0,
                // and a later back returns to page 0.
                private int _position = 0;

                @Override
                public void onPageSelected(int position) {
                    if (!_navigatingBack)
                        _pageHistory.add(_position);
                    _position = position;
                    if (topicTitle != null)
                        topicTitle.setText(_pagerAdapter.getPageTitle(position));
                }
            });
            root.addView(_viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        } else if (topics.size() == 1) {
            // A scrollable config gives the page the remaining height with weight 1, so its inner
            // ScrollView has a bounded height. Otherwise the page wraps its content.
            root.addView(_pagerAdapter._topicViews.get(topics.get(0)), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, config.isScrollable() ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT, config.isScrollable() ? 1 : 0));
        }

        // Creation ends before the values are filled; setDocumentObjectValues sets its own
        // creation state around its fill.
        _documentState = state.DocumentCreationFinished;
        // A given document object wins. Otherwise only a new input document, one with no object
        // id, is prefilled from the user's stored defaults.
        if (_documentObject != null) {
            _folderDocumentObjectId = _documentObject.getFolderDocumentObjectId() != null ? _documentObject.getFolderDocumentObjectId() : "";
            setDocumentObjectValues(_documentObject.getDocumentPropertyValues());
        } else if (isInputDoc() && _folderDocumentObjectId.isEmpty()) {
            XlDocumentObject userDefaults = XlDocumentManager.getUserDefaults(_context);
            if (userDefaults != null)
                setDocumentObjectValues(userDefaults.getDocumentPropertyValues());
        }
        // Buttons get the values only now, after the fill, because they hold copies of the map.
        updateActionButtons();
        calculateElementVisibilities(_inputDocumentValues);
        if (_loadingView != null)
            _loadingView.setVisibility(View.GONE);
        if (_documentCreatedListener != null)
            _documentCreatedListener.onDocumentCreated(_inputDocumentValues);
        // Called last, so a load started here fills the finished layout. Its values arrive later
        // through onDocumentObjectLoaded.
        loadDocumentObject(config);
    }

    private XlDocument getDocument(XlDocumentViewerConfig config) {
        // With loadById the code is used as a document id and the folder is ignored.
        return config.isLoadById() ? _documentManager.getDocument(config.getDocumentCode()) : _documentManager.getDocument(config.getDocumentCode(), config.getFolderId());
    }

    private void loadDocument(final LinearLayout root, final Activity activity, final XlDocumentViewerConfig config) {
        // The listener is registered before LoadDocuments starts, so a reply that comes quickly is
        // still seen.
        _documentManager.registerLoadDocumentsListener(new onXlDocumentManagerUpdateListener() {
            private boolean _done = false;

            @Override
            public void loadDocumentsReady(boolean success, View view, ArrayList<String> documentCodes) {
                // Other loads on the same manager pass other views; only this one builds the layout.
                if (_done || view != root)
                    return;
                // _done makes the rebuild happen once, even if the manager reports the same root
                // again.
                _done = true;
                // If the document is still missing after the load, nothing is built and root stays
                // as it was.
                if (getDocument(config) != null)
                    createDocumentLayout(root, activity, config);
            }

            @Override
            public void loadDocumentsReady(boolean success, View view, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, ArrayList<String> documentCodes) {
            }

            @Override
            public void queryDocumentTypesReady(boolean success) {
            }

            @Override
            public void queryDocumentsReady(boolean success) {
            }

            @Override
            public void updateDocumentsReady(boolean success) {
            }
        });
        ArrayList<String> documentCodes = new ArrayList<>();
        documentCodes.add(config.getDocumentCode());
        // With loadById no folder is sent. The root view goes along so that the reply can be
        // matched to this call.
        _documentManager.LoadDocuments(documentCodes, config.isLoadById() ? "" : config.getFolderId(), root, false, config.isLoadById());
    }

    /**
     * The values of a document object, or of the user's property sheet, fill the inputs once they
     * arrive; the loaded listener is told then.
     */
    private void loadDocumentObject(XlDocumentViewerConfig config) {
        // Read from the config, not from the field, because the field may already hold the id of a
        // given document object.
        final String folderDocumentObjectId = config.getFolderDocumentObjectId();
        // A user property sheet takes precedence over a folder object id. When neither applies
        // nothing is loaded and the loaded listener is never called.
        if (_isUserPropertySheet) {
            showBusyScreen(_context.getString(R.string.document_load_progress));
            getDocumentObjectManager().getUserPropertySheet((documentObjectId, versionNumber, documentPropertyValues, exception) -> {
                if (documentPropertyValues != null) {
                    // The id is stored before the values, so a later save targets the loaded
                    // sheet; a null id becomes empty.
                    _folderDocumentObjectId = documentObjectId != null ? documentObjectId : "";
                    setDocumentObjectValues(documentPropertyValues);
                }
                onDocumentObjectLoaded(exception);
            });
        } else if (!XlString.isNullOrEmpty(folderDocumentObjectId) && !config.isDisallowFolderDocumentObjectGet()) {
            getDocumentObjectManager().getFolderDocumentValues(folderDocumentObjectId, config.getFolderDocumentObjectGetRuleCode(), config.getRefreshRuleDocumentPropertyValues(), false, (documentObject, exception) -> {
                if (documentObject != null) {
                    _folderDocumentObjectId = folderDocumentObjectId;
                    setDocumentObjectValues(documentObject.getDocumentPropertyValues());
                }
                onDocumentObjectLoaded(exception);
            });
        }
    }

    /**
     * Runs after either load, successful or not. An error becomes a long toast, and the buttons
     * and visibilities are refreshed with whatever values arrived.
     */
    private void onDocumentObjectLoaded(XlException exception) {
        hideBusyScreen();
        if (exception != null)
            Toast.makeText(_context, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        updateActionButtons();
        calculateElementVisibilities(_inputDocumentValues);
        if (_documentLoadedListener != null)
            _documentLoadedListener.onDocumentLoaded(_inputDocumentValues);
    }

    private void setDocumentObjectValues(ArrayList<XlDocumentPropertyValue> documentPropertyValues) {
        if (documentPropertyValues == null)
            return;
        // Writing values into controls fires their change listeners; the creation state keeps
        // those calls from marking the document changed.
        _documentState = state.DocumentCreation;
        for (XlDocumentPropertyValue propertyValue : documentPropertyValues) {
            _objectValues.put(propertyValue.getDocumentPropertyCode(), propertyValue.getDocumentPropertyValue());
            // A code that names an input list hands the whole value to the list, which lays out
            // its items from it. It is not also matched against single inputs.
            XlDocumentColumnLayout inputList = _inputLists.get(propertyValue.getDocumentPropertyCode());
            if (inputList != null) {
                inputList.setInputListDocumentPropertyValue(propertyValue);
                continue;
            }
            // Inputs take the value; output and insert properties show it.
            for (InputDocumentValue value : _inputDocumentValues.values()) {
                // Every value with a matching property code is filled, so an input repeated under
                // keys like Code#2 gets the same value. Values without an element are skipped.
                if (value.getDocumentElement() == null || !value.getDocumentPropertyCode().equals(propertyValue.getDocumentPropertyCode()))
                    continue;
                if (value.getInputItem() instanceof XlVideoControl) {
                    ((XlVideoControl) value.getInputItem()).setVideo(value.getDocumentPropertyCode(), propertyValue.getDocumentPropertyValue());
                } else if (value.getDocumentElement().getdocumentElementType() == XlDocumentElementType.XlDocumentElementType_InputProperty) {
                    getDocumentObjectManager().setValueInInputDocumentItem(value, propertyValue);
                } else if (value.getInputItem() instanceof TextView) {
                    // Removing the view from the marker map stops refreshInsertTexts from later
                    // overwriting the object value with the element's marker text.
                    _insertTexts.remove(value.getInputItem());
                    setText((TextView) value.getInputItem(), propertyValue.getDocumentPropertyValue());
                }
            }
        }
        // Markers are refreshed after the loop because _objectValues now holds the new values they
        // may refer to.
        refreshInsertTexts();
        _documentState = state.DocumentCreationFinished;
    }

    private View createTopicView(XlDocumentTopic topic, int position) {
        LinearLayout page = new LinearLayout(_activity);
        page.setOrientation(LinearLayout.VERTICAL);
        if (topic.getDocumentTopicBackgroundColor() != null)
            page.setBackgroundColor(toColor(topic.getDocumentTopicBackgroundColor()));
        // Topic background images are read from the file the image loader caches as XlImage- plus
        // the id, without a size suffix. If the file is not there, the page gets no background
        // image.
        File backgroundImage = XlString.isNullOrEmpty(topic.getDocumentTopicBackGroundImageId()) ? null : _context.getFileStreamPath("XlImage-" + topic.getDocumentTopicBackGroundImageId());
        if (backgroundImage != null && backgroundImage.exists())
            page.setBackground(Drawable.createFromPath(backgroundImage.getPath()));

        // Padding is given in dp and applied only to the body, so header and footer run edge to
        // edge.
        int padding = dp(_config.getPadding());
        LinearLayout header = createLinearLayout(LinearLayout.VERTICAL);
        LinearLayout body = createLinearLayout(LinearLayout.VERTICAL);
        LinearLayout footer = createLinearLayout(LinearLayout.VERTICAL);
        body.setPadding(padding, padding, padding, padding);
        page.addView(header);
        // Only the body scrolls; the header and footer stay fixed above and below it.
        if (_config.isScrollable()) {
            ScrollView scrollView = new ScrollView(_activity);
            scrollView.addView(body);
            page.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            page.addView(body);
        }
        page.addView(footer);

        addElements(topic.getdocumentElements(), header, body, footer, position, _inputDocumentValues);

        // Links to other documents come after all elements, at the end of the body.
        if (topic.getXlDocumentLinks() != null) {
            for (final XlDocumentLink link : topic.getXlDocumentLinks()) {
                TextView linkView = createTextView(link.getDocumentLinkName(), false);
                linkView.setTextColor(Color.parseColor("#1E88E5"));
                linkView.setPadding(0, dp(8), 0, dp(8));
                linkView.setOnClickListener(view -> openDocument(link.getFolderDocumentId(), link.getDocumentFolderId()));
                body.addView(linkView);
            }
        }
        // The foreground color is applied after all children exist, so it reaches every text view
        // on the page except edit fields and action buttons.
        if (topic.getDocumentTopicForeGroundColor() != null)
            setTextColor(page, toColor(topic.getDocumentTopicForeGroundColor()));
        return page;
    }

    /**
     * Adds the elements in order. Begin elements push a column, block or list layout that receives
     * the following body elements until the matching End element; the elements between
     * BeginInputList and EndInputList form the input list's item.
     */
    private void addElements(ArrayList<XlDocumentElement> elements, LinearLayout header, LinearLayout body, LinearLayout footer, int position, ConcurrentHashMap<String, InputDocumentValue> values) {
        // Stack of open column, block and list layouts; the innermost one receives the body
        // elements.
        ArrayDeque<XlDocumentColumnLayout> columnLayouts = new ArrayDeque<>();
        // Non-null between BeginInputList and EndInputList. Those elements are collected as the
        // item template instead of being built, and Begin elements among them are only collected
        // too.
        XlDocumentColumnLayout inputList = null;
        ArrayList<XlDocumentElement> inputListItemElements = null;

        for (XlDocumentElement element : elements) {
            XlDocumentElementType elementType = element.getdocumentElementType();
            if (inputList != null) {
                if (elementType == XlDocumentElementType.XlDocumentElementType_EndInputList) {
                    inputList.setInputListItemElements(inputListItemElements);
                    // The list gets its whole template first and only then lays out its items.
                    inputList.layoutInputListItems(false);
                    inputList = null;
                } else if (elementType != XlDocumentElementType.XlDocumentElementType_InputListItem) {
                    inputListItemElements.add(element);
                }
                continue;
            }

            // Header and footer elements ignore open columns and blocks. Only body elements go
            // into the innermost open layout.
            LinearLayout parent = element.getDocumentElementLocation() == DocumentElementLocation.HEADER ? header
                    : element.getDocumentElementLocation() == DocumentElementLocation.FOOTER ? footer
                    : columnLayouts.isEmpty() ? body : columnLayouts.peek().getCurrentColumnLayout();

            switch (elementType) {
                case XlDocumentElementType_BeginColumns: {
                    // Column count defaults to 2 when ColumnCount is missing or not a number. The
                    // first column is added at once, so elements can follow without a ColumnBreak.
                    XlDocumentColumnLayout columnLayout = new XlDocumentColumnLayout(XlDocumentColumnLayout.DocumentColumnLayoutType.COLUMN, parseInt(getPropertyValue(element, "ColumnCount"), 2), getPropertyValue(element, "ColumnWidthRatios"), Gravity.TOP);
                    columnLayout.setRootColumnLayout(createLinearLayout(LinearLayout.HORIZONTAL));
                    parent.addView(columnLayout.getRootColumnLayout());
                    addColumn(columnLayout);
                    columnLayouts.push(columnLayout);
                    addVisibilityElement(columnLayout.getRootColumnLayout(), element);
                    break;
                }
                case XlDocumentElementType_ColumnBreak:
                    // A break outside columns, or inside a block opened within columns, does
                    // nothing.
                    if (!columnLayouts.isEmpty() && columnLayouts.peek().getColumnLayoutType() == XlDocumentColumnLayout.DocumentColumnLayoutType.COLUMN)
                        addColumn(columnLayouts.peek());
                    break;
                case XlDocumentElementType_BeginBlock:
                case XlDocumentElementType_BeginAlertBlock:
                case XlDocumentElementType_BeginList: {
                    boolean alert = elementType == XlDocumentElementType.XlDocumentElementType_BeginAlertBlock;
                    XlDocumentColumnLayout blockLayout = new XlDocumentColumnLayout(alert ? XlDocumentColumnLayout.DocumentColumnLayoutType.ALERT_BLOCK : XlDocumentColumnLayout.DocumentColumnLayoutType.BLOCK);
                    LinearLayout block = createLinearLayout(LinearLayout.VERTICAL);
                    // Lists get a wider left indent of 16 dp; blocks get 8 dp on every side.
                    block.setPadding(dp(elementType == XlDocumentElementType.XlDocumentElementType_BeginList ? 16 : 8), dp(8), dp(8), dp(8));
                    if (alert)
                        block.setBackgroundColor(Color.parseColor("#FFF3CD"));
                    blockLayout.setRootColumnLayout(block);
                    blockLayout.setCurrentColumnLayout(block);
                    parent.addView(block);
                    columnLayouts.push(blockLayout);
                    addVisibilityElement(block, element);
                    break;
                }
                case XlDocumentElementType_EndColumns:
                case XlDocumentElementType_EndBlock:
                case XlDocumentElementType_EndAlertBlock:
                case XlDocumentElementType_EndList:
                    // End elements pop whatever layout is innermost without checking its kind, and
                    // an End with nothing open is ignored.
                    if (!columnLayouts.isEmpty())
                        columnLayouts.pop();
                    break;
                case XlDocumentElementType_BeginInputList: {
                    String listCode = getPropertyValue(element, "ListCode");
                    // MinCount defaults to 1 and MaxCount to 10 when missing or not numbers.
                    inputList = new XlDocumentColumnLayout(XlDocumentColumnLayout.DocumentColumnLayoutType.INPUT_LIST, listCode,
                            parseInt(getPropertyValue(element, "MinCount"), 1), parseInt(getPropertyValue(element, "MaxCount"), 10), 0, 0, "", _activity);
                    inputList.setCurrentColumnLayout(createLinearLayout(LinearLayout.VERTICAL));
                    inputList.setDocumentUIManager(this);
                    inputListItemElements = new ArrayList<>();
                    parent.addView(inputList.getCurrentColumnLayout());

                    // The list's own value holds one row per item, each with that item's values.
                    // Rows are added by getInputListItemElementViews and removed by
                    // didRemoveInputListItem.
                    InputDocumentValue listValue = new InputDocumentValue();
                    listValue.setDocumentElement(element);
                    listValue.setElementView(inputList.getCurrentColumnLayout());
                    listValue.setViewPagerPosition(position);
                    _inputDocumentValues.put(INPUT_LIST_KEY + listCode, listValue);
                    _inputLists.put(listCode, inputList);
                    addVisibilityElement(inputList.getCurrentColumnLayout(), element);
                    break;
                }
                default: {
                    View view = createElementView(element, position, values);
                    if (view != null) {
                        parent.addView(view);
                        addVisibilityElement(view, element);
                    }
                }
            }
        }
    }

    private void addColumn(XlDocumentColumnLayout columnLayout) {
        LinearLayout root = columnLayout.getRootColumnLayout();
        // Ratios are split on anything other than digits and dots, so "1:2", "1,2" and "1 2" all
        // give 1 and 2, as long as the text does not start with a separator.
        String[] ratios = columnLayout.getColumnWidthRatios().split("[^0-9.]+");
        // The new column's index is the number of columns already in the row, so the ratios are
        // used in order.
        int index = root.getChildCount();
        LinearLayout column = createLinearLayout(LinearLayout.VERTICAL);
        float weight = 1;
        try {
            // Example: ratios "1:2" give weights 1 and 2, so the second column is twice as wide. A
            // third column has no ratio, which throws here and leaves weight 1.
            weight = Float.parseFloat(ratios[index]);
        } catch (Exception e) {
            // no ratio for this column: equal width
        }
        // Width 0 with a weight makes the columns share the row's width in proportion to their
        // weights.
        root.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        columnLayout.setCurrentColumnLayout(column);
    }

    private void addVisibilityElement(View view, XlDocumentElement element) {
        // Only elements with expressions are tracked; every other view simply stays visible.
        if (element.getVisibilityExpressions() != null && !element.getVisibilityExpressions().isEmpty())
            _visibilityElements.put(view, element);
    }

    private View createElementView(XlDocumentElement element, int position, ConcurrentHashMap<String, InputDocumentValue> values) {
        switch (element.getdocumentElementType()) {
            case XlDocumentElementType_Header:
                return createInsertTextView(getPropertyValue(element, "Text"), true);
            case XlDocumentElementType_Text:
                return createInsertTextView(getPropertyValue(element, "Text"), false);
            case XlDocumentElementType_Image:
                return createImageElementView(getPropertyValue(element, "ElementId"));
            case XlDocumentElementType_Spacer: {
                View spacer = new View(_activity);
                spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(16)));
                return spacer;
            }
            case XlDocumentElementType_Line: {
                View line = new View(_activity);
                // Math.max keeps the line at least 1 pixel high on screens where 1 dp truncates to
                // 0.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, dp(1)));
                params.setMargins(0, dp(8), 0, dp(8));
                line.setLayoutParams(params);
                line.setBackgroundColor(Color.parseColor("#d0d0d0"));
                return line;
            }
            case XlDocumentElementType_Url:
            case XlDocumentElementType_YouTubeVideo:
                // YouTube videos are shown as plain links that any app handling the Url can open.
                return createLinkView(getPropertyValue(element, "Text"), getPropertyValue(element, "Url"), null);
            case XlDocumentElementType_Audio:
                // Audio and video become links to the documents service with a MIME type, so a
                // player app is chosen. Without a connection the url is empty and tapping does
                // nothing.
                return createLinkView(getPropertyValue(element, "Text"), getDocumentsUrl("DocumentElementAudioId", getPropertyValue(element, "ElementId")), "audio/*");
            case XlDocumentElementType_Video:
                return createLinkView(getPropertyValue(element, "Text"), getDocumentsUrl("DocumentElementVideoId", getPropertyValue(element, "ElementId")), "video/*");
            case XlDocumentElementType_Html: {
                WebView webView = new WebView(_activity);
                webView.loadDataWithBaseURL(null, getPropertyValue(element, "Html"), "text/html", "utf-8", null);
                // Kept in _webViews so that resume, pause and destroy reach it.
                _webViews.add(webView);
                return webView;
            }
            case XlDocumentElementType_InputProperty:
                return createInputView(element, position, values);
            case XlDocumentElementType_InsertProperty:
            case XlDocumentElementType_OutputProperty: {
                // Insert and output properties share one text view. With several properties each
                // text replaces the one before, so the view shows the last property's text while
                // every property still gets its own value.
                TextView textView = createTextView("", false);
                for (XlDocumentProperty property : element.getdocumentProperties()) {
                    InputDocumentValue value = new InputDocumentValue();
                    value.setDocumentElement(element);
                    value.setDocumentProperty(property);
                    value.setInputItem(textView);
                    value.setElementView(textView);
                    value.setViewPagerPosition(position);
                    // getValueKey keeps a second element with the same property code from
                    // replacing the first value.
                    values.put(getValueKey(values, property.getdocumentPropertyCode()), value);
                    setInsertText(textView, property.getdocumentPropertyValue());
                }
                return textView;
            }
            case XlDocumentElementType_Button:
                return createActionButton(element);
            default:
                String text = getPropertyValue(element, "Text");
                // Other element types are shown only if they carry a Text property; otherwise
                // nothing is added.
                return text.isEmpty() ? null : createInsertTextView(text, false);
        }
    }

    private View createInputView(XlDocumentElement element, int position, ConcurrentHashMap<String, InputDocumentValue> values) {
        LinearLayout layout = createLinearLayout(LinearLayout.VERTICAL);
        layout.setPadding(0, dp(4), 0, dp(4));
        // Each property of the element becomes its own row. All rows share the element's styles
        // and one layout, which is also each value's element view.
        for (XlDocumentProperty property : element.getdocumentProperties()) {
            InputDocumentValue value = new InputDocumentValue();
            value.setDocumentElement(element);
            value.setDocumentProperty(property);
            value.setViewPagerPosition(position);
            value.setElementView(layout);
            value.setMandatory(property.getDocumentPropertyRequirementType() == DocumentPropertyRequirementType.MANDATORY);
            // Styles that are missing or not numbers give 0. For MaxLength that means no length
            // filter, and for MinLength no minimum.
            value.setStringConstraint(parseInt(getStyle(element, "StringConstraint"), 0));
            value.setMinLength(parseInt(getStyle(element, "MinLength"), 0));
            value.setMaxLength(parseInt(getStyle(element, "MaxLength"), 0));
            value.setMinSelectCount(parseInt(getStyle(element, "MinSelectCount"), 0));
            value.setMaxSelectCount(parseInt(getStyle(element, "MaxSelectCount"), 0));
            // Only the exact text "true" turns on circle images.
            value.setImageAsCircle(getStyle(element, "Circle").equals("true"));
            View control = createInputControl(property, value, values);

            boolean left = property.getDocumentPropertyLabelPosition() == DocumentPropertyLabelPosition.LEFT;
            LinearLayout row = createLinearLayout(left ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            // Checkboxes show their own name, so bool properties get no separate label. Mandatory
            // labels end in " *".
            if (property.getDocumentPropertyLabelPosition() != DocumentPropertyLabelPosition.NONE && property.getDocumentPropertyType() != DocumentPropertyType.BOOL
                    && !XlString.isNullOrEmpty(property.getDocumentPropertyName()))
                row.addView(createTextView(property.getDocumentPropertyName() + (value.isMandatory() ? " *" : ""), false));
            // With a left label, the control takes the rest of the row by weight; otherwise it is
            // full width under the label.
            row.addView(control, new LinearLayout.LayoutParams(left ? 0 : LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, left ? 1 : 0));
            layout.addView(row);
            if (!XlString.isNullOrEmpty(property.getDocumentPropertyInfoText())) {
                TextView infoText = createTextView(property.getDocumentPropertyInfoText(), false);
                infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                layout.addView(infoText);
            }
            if (property.getDocumentPropertyDisplayMode() == DocumentPropertyDisplayMode.HIDDEN)
                row.setVisibility(View.GONE);
            values.put(getValueKey(values, property.getdocumentPropertyCode()), value);

            // A multiple select carries its options in the property value, so only its default
            // is a value.
            String initialValue = property.getDocumentPropertyType() == DocumentPropertyType.MULTIPLESELECT || XlString.isNullOrEmpty(property.getdocumentPropertyValue())
                    ? property.getDocumentPropertyDefaultValue() : property.getdocumentPropertyValue();
            // This runs while the state is DocumentCreation, so writing the initial value into the
            // control is not counted as a user edit.
            if (!XlString.isNullOrEmpty(initialValue))
                getDocumentObjectManager().setValueInInputDocumentItem(value, new XlDocumentPropertyValue(property.getdocumentPropertyCode(), initialValue));
            // Read-only configs and output properties disable the control, and for groups all of
            // its children too.
            if (_config.isReadOnly() || property.getDocumentPropertyDisplayMode() == DocumentPropertyDisplayMode.OUTPUT)
                setEnabled(control, false);
        }
        return layout;
    }

    private View createInputControl(XlDocumentProperty property, final InputDocumentValue value, final ConcurrentHashMap<String, InputDocumentValue> values) {
        switch (property.getDocumentPropertyType()) {
            case BOOL: {
                CheckBox checkBox = new CheckBox(_activity);
                checkBox.setText(property.getDocumentPropertyName());
                // The checked state goes to the key listener as the text "true" or "false".
                checkBox.setOnCheckedChangeListener((button, checked) -> onInputChanged(values, String.valueOf(checked)));
                value.setInputItem(checkBox);
                return checkBox;
            }
            case DATE:
            case TIME:
            case DATETIME: {
                final TextView dateView = createTextView("", false);
                dateView.setHint(property.getDocumentPropertyHint());
                dateView.setPadding(0, dp(12), 0, dp(12));
                // The text is only set by the pickers, so a date input can be filled only by
                // tapping it.
                dateView.setOnClickListener(view -> pickDate(value, dateView, values));
                value.setInputItem(dateView);
                return dateView;
            }
            case RANGE: {
                SeekBar seekBar = new SeekBar(_activity);
                // RangeMaximum defaults to 10. Progress runs from 0 to that maximum and is
                // reported as text.
                seekBar.setMax(parseInt(getStyle(value.getDocumentElement(), "RangeMaximum"), 10));
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        // Also called for progress set by code; onInputChanged ignores those calls
                        // during creation.
                        onInputChanged(values, String.valueOf(progress));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }
                });
                value.setInputItem(seekBar);
                return seekBar;
            }
            case MULTIPLESELECT: {
                LinearLayout options = createLinearLayout(LinearLayout.VERTICAL);
                ArrayList<CheckBox> checkBoxes = new ArrayList<>();
                // The options keep the XML order. Each checkbox gets the option value as its id
                // when it is a whole number, and a generated id otherwise.
                for (Map.Entry<String, String> option : getSelectOptions(property.getdocumentPropertyValue()).entrySet()) {
                    CheckBox checkBox = new CheckBox(_activity);
                    checkBox.setId(parseInt(option.getKey(), View.generateViewId()));
                    checkBox.setText(option.getValue());
                    // The key listener gets the value's current text from getValue, not just the
                    // tapped option.
                    checkBox.setOnCheckedChangeListener((button, checked) -> onInputChanged(values, value.getValue(_context)));
                    checkBoxes.add(checkBox);
                    options.addView(checkBox);
                }
                value.setInputItem(checkBoxes);
                return options;
            }
            case IMAGE: {
                ImageView imageView = new ImageView(_activity);
                imageView.setAdjustViewBounds(true);
                imageView.setMinimumHeight(dp(120));
                imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
                imageView.setOnClickListener(view -> {
                    // Only one picker can be pending; opening another one replaces the target
                    // value.
                    _pickImageValue = value;
                    // The result goes to the activity, which must pass it to onActivityResult here
                    // for the image to appear.
                    _activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PICK_IMAGE);
                });
                value.setInputItem(imageView);
                return imageView;
            }
            case FILE: {
                XlFileControl fileControl = new XlFileControl(_activity, _activity, property.getdocumentPropertyCode(), (long) value.getMaxLength(), "");
                // Kept so that onActivityResult can pass every result on to the file controls.
                _fileControls.add(fileControl);
                value.setInputItem(fileControl);
                return fileControl;
            }
            case VIDEO: {
                XlVideoControl videoControl = new XlVideoControl(_activity, _activity, 0, (long) value.getMaxLength(), 0);
                // Kept so that pause can stop playback.
                _videoControls.add(videoControl);
                value.setInputItem(videoControl);
                return videoControl;
            }
            default: {
                EditText editText = new EditText(_activity);
                editText.setHint(property.getDocumentPropertyHint());
                int stringConstraint = value.getStringConstraint();
                // Integer, float and text types choose their own keyboard; only other types let
                // the string constraint pick an email keyboard for 5 or a password field for 10.
                // Text properties are multi-line.
                editText.setInputType(property.getDocumentPropertyType() == DocumentPropertyType.INTEGER ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        : property.getDocumentPropertyType() == DocumentPropertyType.FLOAT ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
                        : property.getDocumentPropertyType() == DocumentPropertyType.TEXT ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        : stringConstraint == 5 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        : stringConstraint == 10 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                        : InputType.TYPE_CLASS_TEXT);
                // A MaxLength above 0 caps typing with a length filter; setFilters replaces any
                // filters set before.
                if (value.getMaxLength() > 0)
                    editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(value.getMaxLength())});
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable text) {
                        // Also fires when a value is set from code; the creation state check in
                        // onInputChanged filters those calls.
                        onInputChanged(values, text.toString());
                    }
                });
                value.setInputItem(editText);
                return editText;
            }
        }
    }

    private void onInputChanged(ConcurrentHashMap<String, InputDocumentValue> values, String text) {
        // Fills made by code during creation are ignored entirely: no change flag, no key listener
        // call and no visibility update. Callers recalculate visibilities themselves afterwards.
        if (_documentState == state.DocumentCreation)
            return;
        _documentChanged = true;
        if (_inputFieldKeyPressedListener != null)
            _inputFieldKeyPressedListener.onkeyPressed(text);
        // Visibility is computed with the map the control belongs to, so a change in an input list
        // item is evaluated with that item's values laid over the document values.
        calculateElementVisibilities(values);
    }

    private void pickDate(final InputDocumentValue value, final TextView dateView, final ConcurrentHashMap<String, InputDocumentValue> values) {
        final DocumentPropertyType propertyType = value.getDocumentProperty().getDocumentPropertyType();
        final Calendar calendar = Calendar.getInstance();
        // Shared by TIME and DATETIME. Only hour and minute are taken from the picked time; the
        // date comes from the calendar, which the date dialog sets first for DATETIME.
        final TimePickerFragment.TimeSetListener timeSetListener = date -> {
            Calendar time = Calendar.getInstance();
            time.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            // Time only is shown as hours and minutes; date and time as day, full month name,
            // year, hours and minutes in the default locale.
            dateView.setText(new SimpleDateFormat(propertyType == DocumentPropertyType.TIME ? "HH:mm" : "dd MMMM yyyy HH:mm").format(calendar.getTime()));
            onInputChanged(values, dateView.getText().toString());
        };
        if (propertyType == DocumentPropertyType.TIME) {
            new TimePickerFragment(timeSetListener).show(_activity.getFragmentManager(), "TimePicker");
            return;
        }
        // The date dialog opens on today. For DATETIME the time picker follows and writes the
        // text; for DATE the locale's short date format is written at once.
        new DatePickerDialog(_activity, (view, year, month, day) -> {
            calendar.set(year, month, day);
            if (propertyType == DocumentPropertyType.DATETIME) {
                new TimePickerFragment(timeSetListener).show(_activity.getFragmentManager(), "TimePicker");
            } else {
                dateView.setText(android.text.format.DateFormat.getDateFormat(_activity).format(calendar.getTime()));
                onInputChanged(values, dateView.getText().toString());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Options of a multiple select from its "SelectType" XML: value to name, in order.
     */
    private LinkedHashMap<String, String> getSelectOptions(String selectTypeXml) {
        LinkedHashMap<String, String> options = new LinkedHashMap<>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // A document with a DOCTYPE declaration makes the parser throw, which ends in the
            // catch and gives no options.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(selectTypeXml.getBytes("UTF-8")));
            NodeList optionValues = document.getElementsByTagName("SelectTypeValue");
            NodeList optionNames = document.getElementsByTagName("SelectTypeName");
            // Values and names are paired by position, and extra entries on either side are
            // dropped. A repeated value keeps its first position and takes the last name.
            for (int i = 0; i < optionValues.getLength() && i < optionNames.getLength(); i++)
                options.put(optionValues.item(i).getTextContent(), optionNames.item(i).getTextContent());
        } catch (Exception e) {
            // no options
        }
        return options;
    }

    private XlActionButton createActionButton(XlDocumentElement element) {
        XlDocumentConfig documentConfig = XlFinderApp.getDocumentConfig();
        // The button gets the pager, which is null for single-topic documents, the actions
        // listener, and this object as the listener it asks to save.
        final XlActionButton button = new XlActionButton(_activity, documentConfig, documentConfig.getConfigurationValues(),
                getPropertyValue(element, "ButtonPropertyCode"), getPropertyValue(element, "ButtonPropertyValue"), _viewPager,
                getPropertyValue(element, "FolderDocumentId"), _documentActionsListener, this, _customButtonActionListener, null);
        // A missing or non-numeric ButtonAction means CloseDocument, and a number with no matching
        // action falls back to CloseDocument as well.
        XlActionButton.ButtonAction buttonAction = XlActionButton.ButtonAction.fromInteger(parseInt(getPropertyValue(element, "ButtonAction"), XlActionButton.ButtonAction.CloseDocument.getValue()));
        button.setButtonAction(buttonAction != null ? buttonAction : XlActionButton.ButtonAction.CloseDocument);
        button.setText(getPropertyValue(element, "Text"));
        button.setUrl(getPropertyValue(element, "Url"));
        button.setRuleCode(getPropertyValue(element, "RuleCode"));
        button.setDocumentObject(_documentObject);
        // A color that does not parse as an int becomes -1; the corner radius is given in dp.
        if (!getPropertyValue(element, "BackgroundColor").isEmpty())
            button.setBackground(parseInt(getPropertyValue(element, "BackgroundColor"), -1), dp(parseInt(getPropertyValue(element, "CornerRadius"), 0)));
        button.setOnClickListener(view -> button.startAction());
        _actionButtons.add(button);
        return button;
    }

    /**
     * Buttons read the values, the document and object ids and the user properties when pressed.
     */
    private void updateActionButtons() {
        // Later sources override earlier ones: first the document output properties, then the
        // object values, then the insert properties.
        HashMap<String, String> userProperties = new HashMap<>(_document.getOutputPropertiesAsDictionary());
        userProperties.putAll(_objectValues);
        for (insertProperty property : _insertProperties)
            userProperties.put(property.getKey(), property.getValue());
        for (XlActionButton button : _actionButtons) {
            // Each button gets a shallow copy of the map. Values edited in place are the same
            // objects it holds, but keys added after this call are not seen.
            button.setInputDocumentValues(new HashMap<>(_inputDocumentValues));
            button.setUserProperties(userProperties);
            button.setCurrentDocumentFolderDocumentId(_document.getFolderDocumentId());
            button.setCurrentDocumentFolderDocumentObjectId(_folderDocumentObjectId);
        }
    }

    //endregion

    //region Input lists

    public void resetInputListInputDocumentValue(String listCode) {
        InputDocumentValue listValue = _inputDocumentValues.get(INPUT_LIST_KEY + listCode);
        // Clears only the rows of the list's value; the item views are left to the caller.
        if (listValue != null)
            listValue.getInputDocumentValues().clear();
    }

    /**
     * Builds one item of an input list into inputListItem; the item's values become a row of the
     * list's value. The listener is called before this returns.
     */
    public void getInputListItemElementViews(LinearLayout inputListItem, String listCode, int inputListIndex, ArrayList<XlDocumentElement> inputListItemElements, InputListItemElementViewsListener listener) {
        ConcurrentHashMap<String, InputDocumentValue> itemValues = new ConcurrentHashMap<>();
        InputDocumentValue listValue = _inputDocumentValues.get(INPUT_LIST_KEY + listCode);
        // The previous state is saved and restored, so an item built during a fill stays inside
        // that fill, and an item added by the user leaves the state as it was.
        state documentState = _documentState;
        _documentState = state.DocumentCreation;
        // All three locations point at the item layout, so header and footer elements land inside
        // the item too. Item values go into their own map, with the list's page position.
        addElements(inputListItemElements != null ? inputListItemElements : new ArrayList<>(), inputListItem, inputListItem, inputListItem, listValue != null ? listValue.getViewPagerPosition() : 0, itemValues);
        _documentState = documentState;

        if (listValue != null) {
            InputDocumentValue row = new InputDocumentValue();
            row.setInputDocumentValues(new ArrayList<>(itemValues.values()));
            // The index is clamped, so an index past the end appends. Example: with 2 rows, index
            // 5 inserts at 2.
            listValue.getInputDocumentValues().add(Math.min(inputListIndex, listValue.getInputDocumentValues().size()), row);
        }
        // Called synchronously, after the row is in the list's value.
        listener.onInputListItemElementViews(itemValues, getDocumentObjectManager());
    }

    public void didRemoveInputListItem(String listCode, int inputListIndex) {
        InputDocumentValue listValue = _inputDocumentValues.get(INPUT_LIST_KEY + listCode);
        // An index past the last row is ignored.
        if (listValue != null && inputListIndex < listValue.getInputDocumentValues().size())
            listValue.getInputDocumentValues().remove(inputListIndex);
        // Removals made during a fill do not mark the document changed.
        if (_documentState != state.DocumentCreation)
            _documentChanged = true;
    }

    //endregion

    //region Visibility and insert properties

    /**
     * Shows or hides the elements and topics with visibility expressions, evaluated against the
     * document's values together with the given ones (those of an input list item).
     */
    public void calculateElementVisibilities(ConcurrentHashMap<String, InputDocumentValue> elementEditDocumentValues) {
        // A copy of the document values with the given ones laid over it; an item value with the
        // same key as a document value wins.
        ConcurrentHashMap<String, InputDocumentValue> values = new ConcurrentHashMap<>(_inputDocumentValues);
        values.putAll(elementEditDocumentValues);
        // Every tracked view in the document is evaluated, not only the views of the item whose
        // values were passed.
        for (Map.Entry<View, XlDocumentElement> entry : _visibilityElements.entrySet())
            entry.getKey().setVisibility(isVisible(entry.getValue().getVisibilityExpressions(), values) ? View.VISIBLE : View.GONE);
        // Topics are only filtered when there is a pager; a single page is always shown.
        if (_pagerAdapter != null && _viewPager != null)
            _pagerAdapter.updateVisibleTopics(values);
    }

    private boolean isVisible(ArrayList<XlExpression> expressions, ConcurrentHashMap<String, InputDocumentValue> values) {
        if (expressions == null || expressions.isEmpty())
            return true;
        try {
            // All expressions must hold, and they see both the insert properties and the values.
            return new ExpressionAnd(expressions).Execute(_insertProperties, values);
        } catch (Exception e) {
            e.printStackTrace();
            // An expression that throws counts as visible, so a failing rule never hides content.
            return true;
        }
    }

    private void setInsertText(TextView textView, String text) {
        _insertTexts.put(textView, text);
        setText(textView, replaceInsertProperties(text));
    }

    private void refreshInsertTexts() {
        for (Map.Entry<TextView, String> entry : _insertTexts.entrySet())
            setText(entry.getKey(), replaceInsertProperties(entry.getValue()));
    }

    /**
     * "$InsertProperty:Code;" becomes the insert property or document object value of Code, or
     * nothing when there is none.
     */
    private String replaceInsertProperties(String text) {
        if (text == null)
            return "";
        // Insert properties override document object values with the same code.
        HashMap<String, String> insertValues = new HashMap<>(_objectValues);
        for (insertProperty property : _insertProperties)
            insertValues.put(property.getKey(), property.getValue());
        Matcher matcher = INSERT_PROPERTY_PATTERN.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String value = insertValues.get(matcher.group(1));
            // quoteReplacement keeps a $ or backslash in a value from being read as a group
            // reference. Example: with Count=3, "Total: $InsertProperty:Count;" becomes "Total:
            // 3", and an unknown code becomes empty.
            matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : ""));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    //endregion

    //region Saving

    @Override
    public void saveDocumentRequested(final XlActionButton.ButtonAction buttonAction, boolean validate, final boolean keepOpen, final XlActionButton.validationDoneListener listener) {
        // A validation failure reports false to the button and stops; nothing is sent.
        if (validate && !validateInput()) {
            listener.validationDone(false);
            return;
        }
        // Asks only when an existing object is edited and neither setting skips the question. No
        // reports false to the button.
        if (!_documentSetWithoutAsking && !_isUserPropertySheet && !XlString.isNullOrEmpty(_folderDocumentObjectId)) {
            new AlertDialog.Builder(_activity)
                    .setMessage("Save the changes to this document?")
                    .setPositiveButton(R.string.general_yes, (dialog, which) -> sendDocument(buttonAction, keepOpen, listener))
                    .setNegativeButton(R.string.general_no, (dialog, which) -> listener.validationDone(false))
                    .setCancelable(false)
                    .show();
        } else {
            sendDocument(buttonAction, keepOpen, listener);
        }
    }

    /**
     * Mandatory visible inputs must have a value and texts their minimum length; the first page
     * with a fault is shown.
     */
    private boolean validateInput() {
        ArrayList<InputDocumentValue> values = new ArrayList<>();
        for (InputDocumentValue value : _inputDocumentValues.values()) {
            // An input list value is replaced by the values of all its rows, so each item input is
            // checked on its own.
            if (value.getDocumentElement() != null && value.isInputList()) {
                for (InputDocumentValue row : value.getInputDocumentValues())
                    values.addAll(row.getInputDocumentValues());
            } else {
                values.add(value);
            }
        }
        InputDocumentValue firstFault = null;
        for (InputDocumentValue value : values) {
            // Values without a property, such as a list's own value, and values that report
            // themselves not visible are skipped.
            if (value.getDocumentProperty() == null || !value.isVisible())
                continue;
            String text = value.getValue(_context);
            // Example: MinLength 3 with the text "ab" is a fault. An empty text is a fault only
            // when the input is mandatory.
            boolean fault = (value.isMandatory() && text.isEmpty()) || (!text.isEmpty() && text.length() < value.getMinLength());
            // The error mark only goes on controls that are TextViews: edit fields, date texts and
            // checkboxes.
            if (fault && value.getInputItem() instanceof TextView)
                ((TextView) value.getInputItem()).setError(_context.getString(R.string.error_field_required));
            if (fault && firstFault == null)
                firstFault = value;
        }
        if (firstFault == null)
            return true;
        if (_viewPager != null)
            _viewPager.setCurrentItem(Math.max(0, _pagerAdapter.getDocumentTopics().indexOf(_pagerAdapter.getOriginalDocumentTopics().get(firstFault.getViewPagerPosition()))));
        Toast.makeText(_context, R.string.error_field_required, Toast.LENGTH_SHORT).show();
        return false;
    }

    private void sendDocument(XlActionButton.ButtonAction buttonAction, final boolean keepOpen, final XlActionButton.validationDoneListener listener) {
        // A user property sheet is saved as a list of property values, skipping values the upload
        // manager turns into null. It does not go through the outbox.
        if (_isUserPropertySheet) {
            ArrayList<XlDocumentPropertyValue> propertyValues = new ArrayList<>();
            for (InputDocumentValue value : _inputDocumentValues.values()) {
                XlDocumentPropertyValue propertyValue = XlDocumentUploadManager.getDocumentPropertyValue(value);
                if (propertyValue != null)
                    propertyValues.add(propertyValue);
            }
            showBusyScreen(_context.getString(R.string.document_save_progress));
            getDocumentObjectManager().setUserPropertySheet(propertyValues, exception -> onDocumentSent(exception, keepOpen, listener));
            return;
        }

        // The upload gets a copy of the value map, so edits made after this point do not change
        // what is sent.
        InputDocumentUpload upload = new InputDocumentUpload(_document.getDocumentName(), new ConcurrentHashMap<>(_inputDocumentValues),
                _document.getFolderDocumentId(), _document.getDocumentVersionNumber(), "");
        // The config's folder wins over the document's own folder.
        upload.setActiveFolderId(!XlString.isNullOrEmpty(_config.getFolderId()) ? _config.getFolderId() : _document.getFolderId());
        upload.setOrganisationCode(_documentManager.getOrganisationCode());
        upload.setDocumentObjectId(_folderDocumentObjectId);
        upload.setFolderDocumentObjectParentId(_config.getFolderDocumentObjectParentId());
        upload.setRuleCode(_document.getConfigDocumentPropertyValue("RuleCode"));
        upload.setInputDate(new Date());
        // A recorded video goes up by itself; the form carries its binary id.
        for (InputDocumentValue value : _inputDocumentValues.values())
            if (value.getInputItem() instanceof XlVideoControl)
                ((XlVideoControl) value.getInputItem()).saveVideo(_document.getFolderDocumentId(), value.getDocumentPropertyCode());

        // An asynchronous save goes through the outbox, which retries until the server has it.
        if (buttonAction == XlActionButton.ButtonAction.SaveAsyncAndCloseDocument) {
            // The document is handed to the outbox and success is reported at once, with no busy
            // screen and no waiting for the server.
            XlDocumentUploadManager.addInputDocumentToOutbox(upload);
            onDocumentSent(null, keepOpen, listener);
            return;
        }
        showBusyScreen(_context.getString(R.string.document_save_progress));
        // DirectSend waits for the callback, and onDocumentSent shows the result.
        XlDocumentUploadManager.addInputDocumentToOutbox(upload, XlDocumentUploadManager.DocumentSubmitType.DirectSend, exception -> onDocumentSent(exception, keepOpen, listener));
    }

    private void onDocumentSent(XlException exception, boolean keepOpen, XlActionButton.validationDoneListener listener) {
        hideBusyScreen();
        if (exception != null) {
            Toast.makeText(_context, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            listener.validationDone(false);
            return;
        }
        // Only a success clears the change flag; a failure keeps the document open with its
        // changes.
        _documentChanged = false;
        // DocumentSavedSuccessFul wins over inputform_save_message. With neither set, no toast is
        // shown.
        String message = _customText.containsKey("DocumentSavedSuccessFul") ? _customText.get("DocumentSavedSuccessFul") : _customText.get("inputform_save_message");
        if (!XlString.isNullOrEmpty(message))
            Toast.makeText(_context, message, Toast.LENGTH_LONG).show();
        listener.validationDone(true);
        // keepOpen leaves the document on screen; otherwise the host is told to close it, with
        // false as usesBackButton.
        if (!keepOpen && _documentActionsListener != null)
            _documentActionsListener.onDocumentClosed(false);
    }

    @Override
    public void documentCompletionTypesRefreshNeeded() {
        // Buttons compute completion from the live value map and the current page, which is 0
        // without a pager.
        for (XlActionButton button : _actionButtons)
            button.calculateFlatButtonModeCompletion(_inputDocumentValues, _viewPager != null ? _viewPager.getCurrentItem() : 0);
    }

    private void showBusyScreen(String text) {
        // The busy screen only appears with the setting on, while hiding is always forwarded.
        if (_uiManagerBusyListener != null && _showBusyScreenDuringDocumentSet)
            _uiManagerBusyListener.onShowBusyScreen(text);
    }

    private void hideBusyScreen() {
        if (_uiManagerBusyListener != null)
            _uiManagerBusyListener.onHideBusyScreen(false);
    }

    //endregion

    //region Drafts and leaving

    public void restoreInputFormFromDraftId(String draftId) {
        // The creation state keeps the restored values from marking the document changed.
        // Visibilities are recalculated afterwards because onInputChanged skipped them.
        _documentState = state.DocumentCreation;
        getDraftManager().restoreInputFormFromDraftId(_inputDocumentValues, draftId);
        _documentState = state.DocumentCreationFinished;
        calculateElementVisibilities(_inputDocumentValues);
    }

    public void restoreInputFormFromFolderDocumentId(String folderDocumentId) {
        _documentState = state.DocumentCreation;
        // Same order as the draft restore: fill in creation state, then recalculate visibilities.
        getDraftManager().restoreInputFormFromFolderDocumentId(_inputDocumentValues, folderDocumentId);
        _documentState = state.DocumentCreationFinished;
        calculateElementVisibilities(_inputDocumentValues);
    }

    /**
     * Leaving an input document with changes asks first; with drafts allowed the changes can be
     * kept as a draft. The listener is called when the document may be left.
     */
    public void showInputDocOnLeaveOptions(final dialogDismissedListener listener) {
        // Nothing changed, or the layout was destroyed: leaving is allowed at once.
        if (!_documentChanged || _activity == null) {
            listener.onDialogDismissed();
            return;
        }
        // No only closes the dialog without calling the listener, so the user stays in the
        // document.
        AlertDialog.Builder builder = new AlertDialog.Builder(_activity)
                .setMessage("Leave this document without saving?")
                .setPositiveButton(R.string.general_yes, (dialog, which) -> {
                    _documentChanged = false;
                    listener.onDialogDismissed();
                })
                .setNegativeButton(R.string.general_no, null);
        // Save as draft appears only in builds that allow drafts. It stores the live values and
        // then allows leaving.
        if (BuildConfig.AllowDocumentDrafts) {
            builder.setNeutralButton("Save as draft", (dialog, which) -> {
                getDraftManager().saveDocumentAsDraft(_document.getDocumentName(), new Date(), _document.getFolderId(), _document.getFolderDocumentId(), _inputDocumentValues, "");
                _documentChanged = false;
                listener.onDialogDismissed();
            });
        }
        builder.show();
    }

    /**
     * Back goes to the topic shown before, if any.
     */
    public boolean actionButtonBackHandled() {
        // Returns false without a pager or history, so the caller handles back itself.
        if (_viewPager == null || _pageHistory.isEmpty())
            return false;
        _navigatingBack = true;
        // The popped page is clamped to the last shown page because topics may have been hidden
        // since. Example: history [0, 3] with 3 pages shown goes to page 2.
        _viewPager.setCurrentItem(Math.min(_pageHistory.remove(_pageHistory.size() - 1), _pagerAdapter.getCount() - 1));
        _navigatingBack = false;
        return true;
    }

    //endregion

    //region Lifecycle

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to every file control first, whatever its request code.
        for (XlFileControl fileControl : _fileControls)
            fileControl.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || _pickImageValue == null)
            return;
        try (InputStream stream = _context.getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            ImageView imageView = (ImageView) _pickImageValue.getInputItem();
            // The picked image is shown at its full decoded size, as a circle when the input's
            // Circle style is set.
            imageView.setImageBitmap(_pickImageValue.isImageAsCircle() ? XlHelper.getCircleBitmap(bitmap) : bitmap);
            _pickImageValue.setHasUpdatedValue(true);
            _pickImageValue.setHasValue(true);
            _documentChanged = true;
        } catch (Exception e) {
            // A failed read leaves the control and the value unchanged.
            e.printStackTrace();
        }
    }

    public void resume() {
        for (WebView webView : _webViews)
            webView.onResume();
    }

    public void pause() {
        for (WebView webView : _webViews)
            webView.onPause();
        for (XlVideoControl videoControl : _videoControls)
            videoControl.stop();
    }

    public void destroy() {
        // pause runs first, so the web views and videos stop before the web views are destroyed.
        pause();
        for (WebView webView : _webViews)
            webView.destroy();
        _webViews.clear();
        _visibilityElements.clear();
        _insertTexts.clear();
        _actionButtons.clear();
        _documentCreatedListener = null;
        _documentLoadedListener = null;
        // Without an activity, showInputDocOnLeaveOptions allows leaving without asking.
        _activity = null;
    }

    /**
     * Stops and destroys the web views under root, taking them out of the view tree first.
     */
    public void killDocumentWebviews(ViewGroup root) {
        if (root == null)
            return;
        // Goes backwards because children are removed while looping.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (child instanceof WebView) {
                WebView webView = (WebView) child;
                webView.stopLoading();
                root.removeView(webView);
                webView.destroy();
                _webViews.remove(webView);
            } else if (child instanceof ViewGroup) {
                killDocumentWebviews((ViewGroup) child);
            }
        }
    }

    //endregion

    //region Images

    public void addDocumentImageToImageView(Context context, String imageId, View progressView, ImageView imageView, int placeholderResource, View.OnClickListener clickListener, String imageIdType, int cornerRadius, boolean asCircle) {
        // With width and height 0, no size is requested unless screen size requests are on.
        addDocumentImageToImageView(context, imageId, progressView, imageView, placeholderResource, clickListener, imageIdType, cornerRadius, asCircle, 0, 0);
    }

    /**
     * Shows the image with that id from the documents service, of the given kind ("DocumentElementId",
     * "UserPictureId", ...). Document images are cached in the app's files, as the load chain
     * stores them; user pictures are fetched again each time, as they change.
     */
    public void addDocumentImageToImageView(final Context context, String imageId, final View progressView, final ImageView imageView, int placeholderResource, View.OnClickListener clickListener, String imageIdType, final int cornerRadius, final boolean asCircle, int width, int height) {
        if (placeholderResource > 0)
            imageView.setImageResource(placeholderResource);
        if (clickListener != null)
            imageView.setOnClickListener(clickListener);
        if (XlString.isNullOrEmpty(imageId))
            return;
        // The screen size is used only when no width is given.
        if (_requestImageWithScreenSize && width <= 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        }
        boolean userPicture = "UserPictureId".equals(imageIdType);
        // Example: width 1080 and height 1920 add "&ImageWidth=1080&ImageHeight=1920", and the
        // cache file name ends in -1080x1920, so each size is cached separately.
        String sizeParameters = width > 0 ? "&ImageWidth=" + width + "&ImageHeight=" + height : "";
        final File file = context.getFileStreamPath((userPicture ? "XlUserPicture-" : "XlImage-") + imageId + (width > 0 ? "-" + width + "x" + height : ""));
        // A cached document image is shown and nothing is requested. A cached user picture is
        // shown at once and then downloaded again.
        if (file.exists()) {
            setImageFromFile(context, file, progressView, imageView, cornerRadius, asCircle);
            if (!userPicture)
                return;
        }
        final String url = getDocumentsUrl(imageIdType, imageId) + sizeParameters;
        if (url.isEmpty())
            return;
        // The download runs on a new thread because Android does not allow network access on the
        // main thread.
        new Thread(() -> {
            // Writing into a separate .download file and renaming it at the end keeps a
            // half-written file from being read as the cached image.
            File download = new File(file.getPath() + ".download");
            try (InputStream input = new URL(url).openStream(); FileOutputStream output = new FileOutputStream(download)) {
                byte[] buffer = new byte[32768];
                int count;
                while ((count = input.read(buffer)) != -1)
                    output.write(buffer, 0, count);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed download leaves no partial file, and the view keeps what it showed.
                download.delete();
                return;
            }
            download.renameTo(file);
            // The view is updated on the main looper, as Android views may only be touched from
            // the main thread.
            new Handler(Looper.getMainLooper()).post(() -> setImageFromFile(context, file, progressView, imageView, cornerRadius, asCircle));
        }).start();
    }

    private void setImageFromFile(Context context, File file, View progressView, ImageView imageView, int cornerRadius, boolean asCircle) {
        if (progressView != null)
            progressView.setVisibility(View.GONE);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // An undecodable file leaves the current image; the progress view is hidden either way.
        if (bitmap == null)
            return;
        // The circle shape wins over a corner radius.
        if (asCircle) {
            imageView.setImageBitmap(XlHelper.getCircleBitmap(bitmap));
        } else if (cornerRadius > 0) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            drawable.setCornerRadius(cornerRadius);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * A document image; tapping it opens it zoomable.
     */
    private View createImageElementView(String elementId) {
        final ImageView imageView = new ImageView(_activity);
        imageView.setAdjustViewBounds(true);
        addDocumentImageToImageView(_activity, elementId, null, imageView, 0, view -> {
            // Only a loaded bitmap can be zoomed; before the download finishes a tap does nothing.
            if (!(imageView.getDrawable() instanceof BitmapDrawable))
                return;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
            Bundle arguments = new Bundle();
            // The image goes to the zoom fragment as PNG bytes written as hex text in the
            // arguments.
            arguments.putString("ImageHexData", XlConversion.byteArrayToHex(stream.toByteArray()));
            XlDocumentImageZoomFragment fragment = new XlDocumentImageZoomFragment();
            fragment.setArguments(arguments);
            showFragment(fragment);
        }, "DocumentElementId", 0, false);
        return imageView;
    }

    private String getDocumentsUrl(String idType, String id) {
        // Empty without a library connection or an id; callers treat an empty url as nothing to
        // open or load.
        if (XlFinderApp.getMapLibraryManager() == null || XlFinderApp.getMapLibraryManager().getConnection() == null || XlString.isNullOrEmpty(id))
            return "";
        // Example: type DocumentElementId and id 12 give the Documents service path on the
        // connection's host ending in ?&DocumentElementId=12.
        return "http://" + XlFinderApp.getMapLibraryManager().getConnection().getHostAddress() + "/scripts/amwebconnector.dll/~services/Documents/?&" + idType + "=" + id;
    }

    //endregion

    //region Navigation

    private void openDocument(String folderDocumentId, String folderId) {
        Bundle arguments = new Bundle();
        arguments.putString("FolderDocumentId", folderDocumentId);
        arguments.putString("FolderId", folderId);
        nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment fragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();
        fragment.setArguments(arguments);
        showFragment(fragment);
    }

    private void openFileSharing() {
        Bundle arguments = new Bundle();
        arguments.putString(XlSharingFragment.KEY_FOLDER_DOCUMENT_OBJECT_ID, _fileSharingObjectId);
        XlSharingFragment fragment = new XlSharingFragment();
        fragment.setArguments(arguments);
        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        // Only a FragmentActivity with a container view can show it; otherwise the call does
        // nothing. The transaction is put on the back stack, so back returns to this document.
        if (_activity instanceof FragmentActivity && _activity.findViewById(R.id.container) != null)
            ((FragmentActivity) _activity).getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, fragment).addToBackStack("stack").commit();
    }

    private View createLinkView(String text, final String url, final String mimeType) {
        // An empty text shows the url itself.
        TextView linkView = createTextView(XlString.isNullOrEmpty(text) ? url : text, false);
        linkView.setTextColor(Color.parseColor("#1E88E5"));
        linkView.setPadding(0, dp(8), 0, dp(8));
        linkView.setOnClickListener(view -> {
            if (XlString.isNullOrEmpty(url))
                return;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (mimeType != null)
                intent.setDataAndType(Uri.parse(url), mimeType);
            else
                intent.setData(Uri.parse(url));
            try {
                _activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(_context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        return linkView;
    }

    //endregion

    //region Helpers

    private XlDocumentObjectManager getDocumentObjectManager() {
        // Created once on first use and then reused, so all loads and saves share one manager.
        if (_documentObjectManager == null)
            _documentObjectManager = new XlDocumentObjectManager(_context, XlFinderApp.getMapLibraryManager().getMapLibraryService(), _documentManager.getOrganisationCode());
        return _documentObjectManager;
    }

    private XlDocumentDraftManager getDraftManager() {
        // A new draft manager on every call, unlike the object manager.
        return new XlDocumentDraftManager(_context, XlFinderApp.getMapLibraryManager().getMapLibraryService(), _documentManager.getOrganisationCode());
    }

    private TextView createInsertTextView(String text, boolean header) {
        TextView textView = createTextView("", header);
        setInsertText(textView, text);
        return textView;
    }

    /**
     * Header texts take the Header1 font of the config, other texts the Text font.
     */
    private TextView createTextView(String text, boolean header) {
        TextView textView = new TextView(_activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, header ? 20 : 15);
        if (header)
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        // _config is null before the first layout. Fonts of the matching type set typeface, size
        // and color, and a later matching font overrides an earlier one.
        if (_config != null) {
            for (XlDocumentFont font : _config.getCustomFonts()) {
                if (font.getFontType() != (header ? XlDocumentFont.XlDocumentFontType.Header1 : XlDocumentFont.XlDocumentFontType.Text))
                    continue;
                if (font.getFontTypeface(_activity) != null)
                    textView.setTypeface(font.getFontTypeface(_activity));
                if (font.getFontSize() > 0)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getFontSize());
                textView.setTextColor(font.getFontColor());
            }
        }
        setText(textView, text);
        return textView;
    }

    private void setText(TextView textView, String text) {
        if (text == null)
            text = "";
        // Any text containing "<" is parsed as compact HTML. Linkify then runs on non-edit views
        // in builds with Autolink.
        textView.setText(text.contains("<") ? Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) : text);
        if (BuildConfig.Autolink && !(textView instanceof EditText))
            Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }

    private void setTextColor(View view, int color) {
        // Edit fields and action buttons keep their own text colors.
        if (view instanceof TextView && !(view instanceof EditText) && !(view instanceof XlActionButton))
            ((TextView) view).setTextColor(color);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                setTextColor(((ViewGroup) view).getChildAt(i), color);
        }
    }

    private void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // A file control is disabled itself, but its children are left as they are.
        if (view instanceof ViewGroup && !(view instanceof XlFileControl)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                setEnabled(((ViewGroup) view).getChildAt(i), enabled);
        }
    }

    private LinearLayout createLinearLayout(int orientation) {
        LinearLayout layout = new LinearLayout(_activity);
        layout.setOrientation(orientation);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * The value of the last property of the element with that code, or "".
     */
    private String getPropertyValue(XlDocumentElement element, String propertyCode) {
        String value = "";
        // A later property with the same code wins; a property with a null value is skipped.
        for (XlDocumentProperty property : element.getdocumentProperties()) {
            if (property.getdocumentPropertyCode().equals(propertyCode) && property.getdocumentPropertyValue() != null)
                value = property.getdocumentPropertyValue();
        }
        return value;
    }

    /**
     * The value of key in the element styles, written as "key:value;key:value", or "".
     */
    private String getStyle(XlDocumentElement element, String key) {
        if (element.getDocumentElementStyles() != null) {
            for (String style : element.getDocumentElementStyles().split(";")) {
                // A limit of 2 keeps later colons in the value. Keys are trimmed and compared
                // case-sensitively, and the first match wins. Example: "MinLength: 3;Circle:true"
                // gives "3" for MinLength.
                String[] pair = style.split(":", 2);
                if (pair.length == 2 && pair[0].trim().equals(key))
                    return pair[1].trim();
            }
        }
        return "";
    }

    /**
     * Values are keyed by property code; a code used twice gets "#2", "#3"...
     */
    private String getValueKey(ConcurrentHashMap<String, InputDocumentValue> values, String propertyCode) {
        String key = propertyCode;
        // Example: with Name and Name#2 taken, the next Name gets Name#3.
        for (int i = 2; values.containsKey(key); i++)
            key = propertyCode + "#" + i;
        return key;
    }

    private int parseInt(String value, int defaultValue) {
        try {
            // Null, blank or non-numeric text gives the default, because trim on null throws as
            // well.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private int toColor(Long color) {
        // Forces full opacity by setting the top 8 bits, so the 24-bit value 0x336699 becomes
        // 0xFF336699.
        return (int) (0xFF000000L | color);
    }

    private int dp(int value) {
        // Truncates: 1 dp at density 0.75 gives 0.
        return (int) (value * _context.getResources().getDisplayMetrics().density);
    }

    //endregion
}
