/*
 * Shows one chat thread as a scrolling list of views and lets the user post text items to it.
 * Setup arguments and document property values fix the thread id, title, layout style, reading
 * direction and an optional speed-chat time window. onStart then obtains thread info through
 * XlThreadManager and starts loading. loadNewItems first shows up to 20 cached items, then fetches
 * newer ones, renders them through addItems and the addItem* method for the ChatType, and
 * schedules the next poll on a Timer; loadMore pages in older items when the scroll view reaches
 * the end that holds the oldest message. updateThreadState and threadStateChanged share
 * _threadState to enable or hide the input as a speed chat waits, opens and closes.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import nl.wellenix.TravelAlert.DocumentElementLocation;
import nl.wellenix.TravelAlert.DocumentPropertyCompletionMode;
import nl.wellenix.TravelAlert.DocumentPropertyDisplayMode;
import nl.wellenix.TravelAlert.DocumentPropertyLabelPosition;
import nl.wellenix.TravelAlert.DocumentPropertyRequirementType;
import nl.wellenix.TravelAlert.DocumentPropertyType;
import nl.wellenix.TravelAlert.ThreadUserAccessMode;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.enums.MapLibraryState;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xlthread.XlThreadInfo;
import nl.wellenix.android.map.xlthread.XlThreadItem;
import nl.wellenix.android.map.xlthread.XlThreadManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.library.XlScrollView;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ChatFragment extends Fragment {

    /**
     * Lifecycle of the chat input: Default has no time window, while the three SpeedChat states
     * follow _matchSpeedTime and _threadMaxDuration as worked out in updateThreadState.
     */
    public enum ThreadState {Default, SpeedChatWaiting, SpeedChatOpen, SpeedChatClosed}

    /**
     * Selects which addItem* method renders each item in addItems. Folder and logging also change
     * the background in onCreateView, and logging hides the input row and polls on a fixed 3000 ms
     * interval.
     */
    public enum ChatType {standard, folder, document, logging, modern, modern_group}

    /**
     * TopToBottom keeps the newest item at the top and pages older ones in at the bottom;
     * BottomToTop, which onCreate sets unless an argument overrides it, keeps the newest at the
     * bottom.
     */
    public enum ChatDirection {TopToBottom, BottomToTop}

    /**
     * Argument key; when true, folder, document, modern and modern_group chats stay writable while
     * the map library is in the Anonymous state (see onStart).
     */
    public static String KEY_IS_ANONYMOUS_CHAT_ALLOWED = "IsAnonymousChatAllowed";
    private View _rootView;
    /**
     * Null until updateThreadState first runs from onCreateView; threadStateChanged switches on
     * it, so it must be set before any call to that method.
     */
    private ChatFragment.ThreadState _threadState;
    private String _threadUserId;
    private ThreadUserAccessMode _threadUserAccessMode;
    /**
     * Stays empty when no thread id property was passed; onStart then pops the back stack instead
     * of loading.
     */
    private String _threadId = "";
    private String _threadTitle;
    private boolean _hasFixedTitle = false;
    private boolean _isAnonymousChatAllowed = false;
    /**
     * Speed-chat length in minutes; updateThreadState raises any value below 1 to 10.
     */
    private int _threadMaxDuration = 0;
    /**
     * Multiplied by density in addItemLogging and subtracted from the width given to log messages,
     * so it is given in density-independent units.
     */
    private int _threadsOverviewWidth = 0;
    /**
     * Start of the speed-chat window; null means a chat with no time limits.
     */
    private DateTime _matchSpeedTime;
    private Point _screenSize = new Point();
    private ChatType _chatType = ChatType.standard;
    private ChatDirection _chatDirection = ChatDirection.TopToBottom;
    /**
     * True when any loaded item carries user info with a picture; document items hide their image
     * slot otherwise.
     */
    private boolean _documentChatShowPicture = false;
    private boolean _readOnly = false;
    /**
     * _isLoading blocks overlapping loadNewItems calls and also blocks loadMore; _isLoadingMore
     * blocks overlapping page requests; _hasLoadedAllItems stops paging once item number 1 has
     * been seen.
     */
    private boolean _isLoading = false;
    private boolean _isLoadingMore = false;
    private boolean _hasLoadedAllItems = false;
    /**
     * Set by the send button and cleared by postItem on an empty message or when the post callback
     * answers, so taps in between are ignored.
     */
    private boolean _isSendingMessage;
    /**
     * Stored in onCreate; the failure branch of postItem's callback uses it as the context for its
     * toast.
     */
    private Activity _activity;
    private ArrayList<XlDocumentPropertyValue> _documentPropertyValues;
    private XlThreadManager _threadManager;
    private XlDocumentManager _documentManager;
    private XlDocumentUIManager _documentUIManager;
    /**
     * All loaded items with the oldest at index 0: cached and new items are appended, older pages
     * inserted at the front, and loadMore reads index 0 as the oldest. Kept across onStart so the
     * views can be rebuilt without a fetch.
     */
    private ArrayList<XlThreadItem> _threadItems;

    private LinearLayout _chatMessages;
    private EditText _chatMessage;
    private XlScrollView _scrollView;
    private RelativeLayout _scrollViewRelativeLayout;
    private LinearLayout _noChatLayout;
    private LinearLayout _inputText;
    private RelativeLayout _timerLayout;
    private TextView _speedChatBeforeTxt;
    private TextView _speedChatAfterTxt;
    private TextView _counterTxt;
    private Button _sendButton;
    /**
     * Newest create time seen by the standard and logging renderers; threadStateChanged resets it
     * to the current time.
     */
    private Date _latestMessageTime;
    /**
     * Create time of the last item that got a header in the folder and modern layouts; a new
     * header appears when the hour differs. Reset in onStart before the views are rebuilt.
     */
    private Date _currentDateForChat;
    private float _density;
    /**
     * One-shot timer for the next poll; replaced each time startUpdateTimer schedules one.
     */
    private Timer threadUpdateTimer;
    /**
     * Reads all setup arguments before any view exists. Each property's code decides which field
     * its value fills; when several codes of one group appear, the one later in the list wins,
     * e.g. ThreadId followed by SpeedThreadId leaves the SpeedThreadId value in _threadId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.d("XL-INFO", "[ChatFragment] onCreate");

        super.onCreate(savedInstanceState);
        _activity = this.getActivity();
        // Display size in pixels; x drives the half-width test in addItemStandard and the width
        // clamps in addItemLogging.
        this.getActivity().getWindowManager().getDefaultDisplay().getSize(_screenSize);

        setHasOptionsMenu(true);

        // Both managers use the map library service and organisation code from XlFinderApp; the UI
        // manager loads user pictures for folder and modern_group items.
        _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
        _documentUIManager = new XlDocumentUIManager(_documentManager, getActivity().getApplicationContext());

        Bundle arguments = getArguments();
        // Source of the thread id, title and speed-chat settings read in the loop below.
        _documentPropertyValues = (ArrayList<XlDocumentPropertyValue>) arguments.getSerializable("PropertyValues");
        _threadManager = new XlThreadManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());

        // The full density, e.g. 1.5, is used as a multiplier for padding.
        _density = Resources.getSystem().getDisplayMetrics().density;
        // Default direction; the ChatDirection argument below can still replace it.
        _chatDirection = ChatDirection.BottomToTop;

        // Each optional argument replaces its default only when its key is present.
        if (getArguments().containsKey("ReadOnly")) _readOnly = getArguments().getBoolean("ReadOnly");
        if (getArguments().containsKey("ChatType")) _chatType = (ChatType) getArguments().getSerializable("ChatType");
        if (getArguments().containsKey("ChatDirection")) _chatDirection = (ChatDirection) getArguments().getSerializable("ChatDirection");
        if (getArguments().containsKey("ThreadsOverviewWidth")) _threadsOverviewWidth = getArguments().getInt("ThreadsOverviewWidth");
        if (getArguments().containsKey("HasFixedTitle")) _hasFixedTitle = getArguments().getBoolean("HasFixedTitle");
        if (getArguments().containsKey(KEY_IS_ANONYMOUS_CHAT_ALLOWED)) _isAnonymousChatAllowed = getArguments().getBoolean(KEY_IS_ANONYMOUS_CHAT_ALLOWED);

        for (XlDocumentPropertyValue p : _documentPropertyValues) {

            if (p.getDocumentPropertyCode().equals("AdHocThreadId")) {
                _threadId = p.getDocumentPropertyValue();
            } else if (p.getDocumentPropertyCode().equals("ThreadId")) {
                _threadId = p.getDocumentPropertyValue();
            } else if (p.getDocumentPropertyCode().equals("SpeedThreadId")) {
                _threadId = p.getDocumentPropertyValue();
            } else if (p.getDocumentPropertyCode().equals("CompanyName")) {
                _threadTitle = p.getDocumentPropertyValue();
            } else if (p.getDocumentPropertyCode().equals("UserFamilyName")) {
                _threadTitle = p.getDocumentPropertyValue();
            } else if (p.getDocumentPropertyCode().equals("ActionBarTitle")) {
                _threadTitle = p.getDocumentPropertyValue();
            } else if (p.getDocumentPropertyCode().equals("ThreadMaximumDuration")) {

                // Minutes, later passed to DateTime.plusMinutes in updateThreadState and
                // updateSpeedChatTimer.
                _threadMaxDuration = Integer.parseInt(p.getDocumentPropertyValue());

            } else if (p.getDocumentPropertyCode().equals("MatchSpeedTime") || p.getDocumentPropertyCode().equals("ThreadBeginTime")) {

                // Both start-time codes use this pattern, with milliseconds after a colon. A value
                // that fails to parse leaves _matchSpeedTime null, so the chat is treated as
                // having no time window.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS");

                try {
                    _matchSpeedTime = new DateTime(sdf.parse(p.getDocumentPropertyValue()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // The title comes from the properties and is null when none was given; onStart replaces it
        // with the cached thread name only when it is empty and the HasFixedTitle argument is
        // false.
        AppCompatActivity actionBarActivity = (AppCompatActivity) getActivity();
        actionBarActivity.getSupportActionBar().setTitle(_threadTitle);
        actionBarActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Removes all items already in the menu, so none show while this fragment has the options
     * menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();

    }

    /**
     * Builds the views only once and keeps _rootView, so returning from the back stack reuses the
     * same views and listeners; onStart refills the message list each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (_rootView == null) {

            _rootView = inflater.inflate(R.layout.fragment_chat, container, false);
            _inputText = (LinearLayout) _rootView.findViewById(R.id.input_text);
            _chatMessage = (EditText) _rootView.findViewById(R.id.chat_message);
            _chatMessages = (LinearLayout) _rootView.findViewById(R.id.chat_messages);
            _sendButton = (Button) _rootView.findViewById(R.id.button_send);
            _scrollView = (XlScrollView) _rootView.findViewById(R.id.scrollview);
            _scrollViewRelativeLayout = (RelativeLayout) _rootView.findViewById(R.id.scrollViewRelativeLayout);

            _speedChatBeforeTxt = (TextView) _rootView.findViewById(R.id.speedchat_before);
            _speedChatAfterTxt = (TextView) _rootView.findViewById(R.id.speedchat_after);
            _counterTxt = (TextView) _rootView.findViewById(R.id.counter);
            _timerLayout = (RelativeLayout) _rootView.findViewById(R.id.timer_layout);
            _noChatLayout = (LinearLayout) _rootView.findViewById(R.id.no_chat);

            // In this direction the newest items sit at the top, so top gravity keeps a short list
            // up there.
            if (_chatDirection == ChatDirection.TopToBottom) {
                _scrollViewRelativeLayout.setGravity(Gravity.TOP);
            }

            if (_chatType.equals(ChatType.folder)) _rootView.findViewById(R.id.folder_background).setVisibility(View.VISIBLE);
            else if (_chatType.equals(ChatType.logging)) _rootView.setBackgroundColor(getResources().getColor(R.color.default_dark_background_color));

            // Older items live at the end away from the newest, so only that end triggers
            // loadMore: the bottom for TopToBottom, the top for BottomToTop.
            _scrollView.setScrollViewListener(new XlScrollView.XlScrollViewListener() {
                @Override
                public void onBottomReached() {

                    if (_chatDirection.equals(ChatDirection.BottomToTop)) return;
                    loadMore();
                }

                @Override
                public void onTopReached() {

                    if (_chatDirection.equals(ChatDirection.TopToBottom)) return;
                    loadMore();
                }
            });

            _sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag blocks double taps while a post is in flight; postItem clears it.
                    if (!_isSendingMessage) {
                        _isSendingMessage = true;
                        postItem();
                    }
                }
            });

            // Runs once per view creation, which comes before onStart, so _threadState is set by
            // the time onStart calls threadStateChanged.
            updateThreadState();
        }

        return _rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopUpdateTimer();
    }

    /**
     * Rebuilds the visible list, checks anonymous access and starts loading. With cached thread
     * info the screen fills at once, while obtainThreadInfo still fetches fresh info in every
     * case.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Views are rebuilt on every start from the kept _threadItems; loadNewItems then adds only
        // new items.
        _chatMessages.removeAllViews();
        _currentDateForChat = null;
        // Rendered in _threadItems order, oldest first, the same way the first cached batch was.
        if (_threadItems != null && _threadItems.size() > 0) addItems(_threadItems, false);

        Log.d("XL-INFO", "[ChatFragment] onStart");

        // Standard and logging chats are exempt; for the others an anonymous user gets disabled
        // input and a dialog, while items still load below it.
        if (!_chatType.equals(ChatType.standard) && !_chatType.equals(ChatType.logging) && XlFinderApp.getMapLibraryManager().getState().equals(MapLibraryState.Anonymous) && !_isAnonymousChatAllowed) {

            _chatMessage.setEnabled(false);
            _sendButton.setEnabled(false);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setMessage(R.string.chat_anonymous_message);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }

        if (_threadId.isEmpty()) {

            // No thread to show, so the chat screen is closed.
            this.getFragmentManager().popBackStack();

            return;
        }

        // May be null for a thread not seen before, which moves the first load into the callback
        // below.
        final XlThreadInfo cachedThreadInfo = _threadManager.getThreadInfo(_threadId);

        if (cachedThreadInfo != null) {

            if (XlString.isNullOrEmpty(_threadTitle) && !_hasFixedTitle) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(cachedThreadInfo.getThreadName());
            }

            _threadUserId = cachedThreadInfo.getThreadUserId();
            _threadUserAccessMode = cachedThreadInfo.getThreadUserAccessMode();

            threadStateChanged();
            loadNewItems();
        }

        // With cached info the state and first load already happened above, so the callback only
        // refreshes the access mode and user id; without it the callback starts loadNewItems.
        _threadManager.obtainThreadInfo(_threadId, new XlThreadManager.ObtainThreadInfoListener() {
            public void onDidObtainThreadInfo(XlThreadInfo threadInfo, XlException error) {
                if (error != null) {
                    error.printStackTrace();
                    // A chat the user already left has no activity to show the error in or to
                    // leave.
                    if (!isAdded()) return;
                    // Only reached while the fragment is still added, so the error text is shown
                    // and the chat closed.
                    Toast.makeText(getActivity(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    getFragmentManager().popBackStack();
                    return;
                }

                // Stored before threadStateChanged because that method reads it to force the
                // read-only look.
                _threadUserAccessMode = threadInfo.getThreadUserAccessMode();
                threadStateChanged();

                // Assigned after threadStateChanged, which in SpeedChatOpen already calls
                // loadNewItems; items rendered synchronously by that call compare against the
                // earlier value of _threadUserId.
                _threadUserId = threadInfo.getThreadUserId();

                if (cachedThreadInfo == null) {
                    loadNewItems();
                }
            }
        });
    }

    /**
     * Stops polling while hidden; startUpdateTimer also refuses to schedule while the fragment is
     * not resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopUpdateTimer();
    }

    /**
     * _threadItems is null until the first loadNewItems, so a first start without cached info
     * leaves loading to the obtainThreadInfo callback; a call that overlaps a running load returns
     * at the _isLoading check.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Polling stopped by onPause starts again with a load, whose end schedules the next one.
        if (_threadItems != null) loadNewItems();
    }

    /**
     * Derives _threadState from the ReadOnly argument and the speed-chat window, calling
     * threadStateChanged only on a change. With a start of 14:00 and a duration of 10 it gives
     * Waiting at 13:59, Open at 14:05 and Closed after 14:10. While not Closed it re-checks itself
     * every 10 seconds, stopping once the fragment is no longer added.
     */
    private void updateThreadState() {

        ThreadState oldState = _threadState;

        if (_readOnly) {

            _threadState = ThreadState.SpeedChatClosed;

        } else if (_matchSpeedTime != null) {

            // The field itself is changed, so updateSpeedChatTimer counts down with the same 10
            // minutes.
            if (_threadMaxDuration < 1) _threadMaxDuration = 10;

            if (new DateTime().isBefore(_matchSpeedTime)) {

                _threadState = ThreadState.SpeedChatWaiting;
            } else if (new DateTime().isAfter(_matchSpeedTime.plusMinutes(_threadMaxDuration))) {

                _threadState = ThreadState.SpeedChatClosed;
            } else {

                _threadState = ThreadState.SpeedChatOpen;
            }

            if (!_threadState.equals(ThreadState.SpeedChatClosed) && isAdded()) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateThreadState();
                    }
                }, 10000);
            }
        } else {
            _threadState = ThreadState.Default;
        }

        // oldState is null on the first call, so the views are always set up once.
        if (oldState == null || !oldState.equals(_threadState)) threadStateChanged();
    }

    /**
     * Applies _threadState to the scroll view, input and speed-chat texts, then lets a READONLY
     * access mode disable and hide the input whatever the state. Entering SpeedChatOpen also
     * starts a load and the per-second countdown. SpeedChatClosed leaves the scroll view's
     * visibility as it was, so items already shown stay readable.
     */
    private void threadStateChanged() {

        switch (_threadState) {
            case SpeedChatWaiting: {
                _scrollView.setVisibility(View.GONE);
                _chatMessage.setEnabled(false);
                _sendButton.setEnabled(false);
                _noChatLayout.setVisibility(View.VISIBLE);
                _speedChatBeforeTxt.setVisibility(View.VISIBLE);
                _speedChatAfterTxt.setVisibility(View.GONE);
                _sendButton.setVisibility(View.GONE);
                _latestMessageTime = new Date();

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm");
                // Puts the start time, as day, short month, year and time, into the localized text
                // shown before the chat opens.
                _speedChatBeforeTxt.setText(String.format(getResources().getString(R.string.chats_speedchat_closed_before), sdf.format(_matchSpeedTime.toDate())));
            }
            break;

            case Default:
                _scrollView.setVisibility(View.VISIBLE);
                _chatMessage.setEnabled(true);
                _sendButton.setEnabled(true);
                _noChatLayout.setVisibility(View.GONE);
                _speedChatBeforeTxt.setVisibility(View.GONE);
                _speedChatAfterTxt.setVisibility(View.GONE);
                _latestMessageTime = new Date();

                if (_chatType == ChatType.logging) _inputText.setVisibility(View.GONE);

                break;

            case SpeedChatOpen:
                _scrollView.setVisibility(View.VISIBLE);
                _chatMessage.setEnabled(true);
                _sendButton.setEnabled(true);
                _noChatLayout.setVisibility(View.GONE);
                _speedChatBeforeTxt.setVisibility(View.GONE);
                _speedChatAfterTxt.setVisibility(View.GONE);
                _latestMessageTime = new Date();

                loadNewItems();
                updateSpeedChatTimer();
                break;

            case SpeedChatClosed:
                _chatMessage.setEnabled(false);
                _sendButton.setEnabled(false);
                _noChatLayout.setVisibility(View.GONE);
                _speedChatBeforeTxt.setVisibility(View.GONE);
                _speedChatAfterTxt.setVisibility(View.VISIBLE);
                _sendButton.setVisibility(View.GONE);
                break;
        }

        if (_threadUserAccessMode == ThreadUserAccessMode.READONLY) {

            _chatMessage.setEnabled(false);
            _sendButton.setEnabled(false);
            _noChatLayout.setVisibility(View.GONE);
            _speedChatBeforeTxt.setVisibility(View.GONE);
            _speedChatAfterTxt.setVisibility(View.GONE);
            _sendButton.setVisibility(View.GONE);
        }
    }

    /**
     * Public and also run by the poll timer. The first call renders up to 20 cached items at once;
     * every call then asks the manager for newer items, appends and renders them, and schedules
     * the next poll through resetUpdateTimer.
     */
    public void loadNewItems() {

        if (_isLoading) return;

        _isLoading = true;

        if (_threadItems == null) {
            // After this _threadItems is not null, which the onStart rebuild and onResume check
            // for.
            _threadItems = _threadManager.loadLastCachedItems(_threadId, 20L);
            _documentChatShowPicture = hasUserPicture();
            if (_threadItems.size() > 0) addItems(_threadItems, false);
        }

        _threadManager.loadNewItems(_threadId, new XlThreadManager.LoadItemsListener() {

            @Override
            public void onDidLoadItems(ArrayList<XlThreadItem> items, long maxThreadItemNumber, XlException error) {

                if (error != null) {

                    // Only the flag is cleared on error and no poll is scheduled here; the next
                    // onResume, post or state change calls this again.
                    _isLoading = false;
                    return;
                }

                _threadItems.addAll(items);
                // Recomputed over the whole list, so one new item with a picture turns the picture
                // slot on for later document items.
                _documentChatShowPicture = hasUserPicture();

                if (items.size() > 0) addItems(items, false);

                // Polling is chained: each successful load schedules exactly one next load.
                resetUpdateTimer();
                _isLoading = false;

                // A thread whose only loaded item is not number 1 gets an older page right away,
                // e.g. a lone item 57 with maxThreadItemNumber 57 makes loadMore request 36 to 56.
                if (_threadItems.size() == 1 && maxThreadItemNumber > _threadItems.size()) loadMore();
            }
        });
    }

    /**
     * Fetches the page of item numbers just before the oldest loaded item: with item 50 first it
     * requests 29 to 49. Item number 1 at the front means nothing older exists.
     */
    private void loadMore() {

        if (_isLoading || _isLoadingMore || _hasLoadedAllItems) return;

        // An empty list has no oldest item to page back from.
        if (_threadItems.size() < 1) return;

        _isLoadingMore = true;

        XlThreadItem firstItem = _threadItems.get(0);

        // Returns with _isLoadingMore still set; later calls stop at the _hasLoadedAllItems check
        // anyway.
        if (firstItem.getThreadItemNumber() == 1) {
            _hasLoadedAllItems = true;
            return;
        }

        _threadManager.loadItems(_threadId, firstItem.getThreadItemNumber() - 21, firstItem.getThreadItemNumber() - 1, new XlThreadManager.LoadItemsListener() {

            @Override
            public void onDidLoadItems(ArrayList<XlThreadItem> items, long maxThreadItemNumber, XlException error) {

                if (error != null) {

                    _isLoadingMore = false;
                    return;
                }

                // Seeing item 1 in the page marks the history complete.
                if (items.size() > 0 && items.get(0).getThreadItemNumber() == 1) {
                    _hasLoadedAllItems = true;
                }

                _isLoadingMore = false;

                // An empty page changes nothing on screen.
                if (items.size() < 1) return;

                // Copied into _threadItems in ascending order before the page list is reversed for
                // rendering, so the reversal leaves _threadItems' order intact.
                _threadItems.addAll(0, items);
                // Pairs with addItems: in BottomToTop each view goes in at index 0 of the batch
                // layout, so items 49 down to 29 end up with 29 on top and 49 at the bottom; in
                // TopToBottom they are appended below the existing views, newest of the page
                // first.
                Collections.reverse(items);
                addItems(items, true);
            }
        });
    }

    /**
     * Renders a batch either into a separate vertical layout that then goes above the current
     * messages (directPrepend) or straight at the end of _chatMessages. Renderers insert at index
     * 0 of that layout, reversing the batch, so new items in TopToBottom come out newest first.
     */
    private void addItems(ArrayList<XlThreadItem> items, boolean prependToTop) {

        // Load callbacks can arrive after the fragment is detached, when there is no activity to
        // inflate with.
        if (getActivity() == null) return;

        LinearLayout parent = new LinearLayout(getActivity());
        parent.setOrientation(LinearLayout.VERTICAL);

        // When true, items are collected in a separate layout that is inserted above the existing messages
        boolean directPrepend = (!prependToTop && _chatDirection.equals(ChatDirection.TopToBottom)) || (prependToTop && _chatDirection.equals(ChatDirection.BottomToTop));

        // Null entries are skipped; standard chats take the final branch.
        for (XlThreadItem item : items) {

            if (item == null) continue;

            if (_chatType.equals(ChatType.document)) {

                addItemDocument(item, directPrepend, parent);
            } else if (_chatType.equals(ChatType.folder)) {

                addItemFolder(item, directPrepend, parent);
            } else if (_chatType.equals(ChatType.logging)) {

                addItemLogging(item, directPrepend, parent);
            } else if (_chatType.equals(ChatType.modern)) {

                addItemModern(item, directPrepend, parent);
            } else if (_chatType.equals(ChatType.modern_group)) {

                addItemModernGroup(item, directPrepend, parent);
            } else {

                addItemStandard(item, directPrepend, parent);
            }
        }

        // The batch is measured with unspecified constraints and then placed at index 0, above
        // every current view.
        if (directPrepend) {

            parent.measure(0, 0);
            _chatMessages.addView(parent, 0);

        }

        // Only batches of newest items scroll, to the end that holds them; pages of older items do
        // not. Posting runs the scroll after this call returns and the new views have been added.
        if (!prependToTop) {

            _scrollView.post(new Runnable() {
                @Override
                public void run() {
                    if (_chatDirection.equals(ChatDirection.TopToBottom))
                        _scrollView.fullScroll(ScrollView.FOCUS_UP);
                    else _scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Builds a bubble: items by other users sit left with a left arrow, own items sit right with a
     * colored background and white text. Paddings are dp values times _density, e.g. at 1.5 the 16
     * and 48 become 24 and 72 pixels.
     */
    private void addItemStandard(XlThreadItem item, boolean directPrepend, LinearLayout parent) {

        LinearLayout chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_standard, null, false);

        // A null _threadUserId makes every item count as written by another user.
        if (!item.getThreadItemCreateUserId().equals(_threadUserId)) {
            chatItemView.findViewById(R.id.main_chat_item).setPadding(Math.round(16 * _density), Math.round(8 * _density), Math.round(48 * _density), Math.round(8 * _density));
            chatItemView.findViewById(R.id.arrow_left).setVisibility(View.VISIBLE);
        } else {
            chatItemView.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);
            chatItemView.findViewById(R.id.main_chat_item).setPadding(Math.round(48 * _density), Math.round(8 * _density), Math.round(16 * _density), Math.round(8 * _density));
            chatItemView.findViewById(R.id.chat_layout).setBackgroundColor(getResources().getColor(R.color.action_bar_color));

            TextView tv = (TextView) chatItemView.findViewById(R.id.chat_message);
            tv.setTextColor(getResources().getColor(R.color.white));

            chatItemView.setGravity(Gravity.RIGHT);
        }

        // Each TEXT property overwrites the text, so only the last one over all elements is shown.
        for (XlDocumentElement e : item.getDocumentElements()) {
            for (XlDocumentProperty p : e.getdocumentProperties()) {
                if (p.getDocumentPropertyType().equals(DocumentPropertyType.TEXT)) {

                    ((TextView) chatItemView.findViewById(R.id.chat_message)).setText(p.getdocumentPropertyValue().trim());
                }
            }
        }

        // Time only for items created today, full date and time otherwise.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        if (!DateUtils.isToday(item.getThreadItemCreateTime().getTime())) sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");

        ((TextView) chatItemView.findViewById(R.id.chat_date)).setText(sdf.format(item.getThreadItemCreateTime()));

        chatItemView.findViewById(R.id.chat_message).measure(0, 0);

        // Measured at its natural width before layout; a message narrower than half the screen,
        // e.g. under 540 pixels on a 1080 wide screen, sits beside its time in a horizontal row,
        // while wider ones get weight 1.
        if (chatItemView.findViewById(R.id.chat_message).getMeasuredWidth() < _screenSize.x / 2) {

            ((LinearLayout) chatItemView.findViewById(R.id.chat_layout)).setOrientation(LinearLayout.HORIZONTAL);
            chatItemView.findViewById(R.id.chat_message).setPadding(0, 0, 0, 0);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            chatItemView.findViewById(R.id.chat_layout).setLayoutParams(layoutParams);
        }

        // Keeps the maximum, so prepending older pages never moves it back.
        if (_latestMessageTime == null || item.getThreadItemCreateTime().getTime() > _latestMessageTime.getTime())
            _latestMessageTime = item.getThreadItemCreateTime();

        if (directPrepend) {
            parent.addView(chatItemView, 0);
        } else {
            _chatMessages.addView(chatItemView);
        }
    }

    /**
     * Document style: sender name, time and the last TEXT value of the item.
     */
    private void addItemDocument(XlThreadItem item, boolean directPrepend, LinearLayout parent) {

        LinearLayout chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_document, null, false);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        if (!DateUtils.isToday(item.getThreadItemCreateTime().getTime())) sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");

        ((TextView) chatItemView.findViewById(R.id.chat_date)).setText(sdf.format(item.getThreadItemCreateTime()));
        ((TextView) chatItemView.findViewById(R.id.title)).setText(item.getUserDisplayName());

        for (XlDocumentElement e : item.getDocumentElements()) {
            for (XlDocumentProperty p : e.getdocumentProperties()) {
                if (p.getDocumentPropertyType().equals(DocumentPropertyType.TEXT)) {

                    ((TextView) chatItemView.findViewById(R.id.message)).setText(p.getdocumentPropertyValue().trim());
                }
            }
        }

        // Depends on the whole thread, not this item: one user with a picture shows the slot on
        // every document item.
        if (!_documentChatShowPicture) {
            chatItemView.findViewById(R.id.chat_image).setVisibility(View.GONE);
        } else {
            item.isUserHasPicture();
        }

        if (directPrepend) {
            parent.addView(chatItemView, 0);
        } else {
            _chatMessages.addView(chatItemView);
        }
    }

    /**
     * Emits a header from getDayString whenever the hour changes from the last headed item, e.g.
     * items at 14:05 and 14:50 share one header and 15:10 gets a new one. Own items use the right
     * layout, others the left.
     */
    private void addItemFolder(XlThreadItem item, boolean directPrepend, LinearLayout parent) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");

        // yyyyMMddHH compares year down to hour, so a header marks each new hour, not only each
        // new day.
        if (_currentDateForChat == null || !sdf.format(_currentDateForChat).equals(sdf.format(item.getThreadItemCreateTime()))) {

            _currentDateForChat = item.getThreadItemCreateTime();

            LinearLayout chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_folder_date, null, false);
            ((TextView) chatItemView.findViewById(R.id.date)).setText(getDayString(item.getThreadItemCreateTime()));

            if (directPrepend) {
                parent.addView(chatItemView, 0);
            } else {
                _chatMessages.addView(chatItemView);
            }
        }

        LinearLayout chatItemView;

        if (item.getThreadItemCreateUserId().equals(_threadUserId)) {

            chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_folder_right, null, false);
        } else {
            chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_folder_left, null, false);
        }

        SimpleDateFormat dateSdf = new SimpleDateFormat("HH:mm");
        if (!DateUtils.isToday(item.getThreadItemCreateTime().getTime())) dateSdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");

        ((TextView) chatItemView.findViewById(R.id.timestamp)).setText(dateSdf.format(item.getThreadItemCreateTime()));

        // Tapping an item toggles its timestamp.
        chatItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.findViewById(R.id.timestamp).getVisibility() == View.VISIBLE) {
                    v.findViewById(R.id.timestamp).setVisibility(View.GONE);
                } else {
                    v.findViewById(R.id.timestamp).setVisibility(View.VISIBLE);
                }
            }
        });

        // Filled only when the inflated layout contains a title view.
        if (chatItemView.findViewById(R.id.title) != null)
            ((TextView) chatItemView.findViewById(R.id.title)).setText(item.getUserDisplayName());

        for (XlDocumentElement e : item.getDocumentElements()) {
            for (XlDocumentProperty p : e.getdocumentProperties()) {
                if (p.getDocumentPropertyType().equals(DocumentPropertyType.TEXT)) {

                    ((TextView) chatItemView.findViewById(R.id.message)).setText(p.getdocumentPropertyValue().trim());
                }
            }
        }

        // The picture is loaded through XlDocumentUIManager keyed by the creator id; without one a
        // circular default icon is shown.
        ImageView imageView = (ImageView) chatItemView.findViewById(R.id.chat_image);

        if (chatItemView.findViewById(R.id.chat_image) != null) {
            if (item.isUserHasPicture()) {

                _documentUIManager.addDocumentImageToImageView(getActivity(), item.getThreadItemCreateUserId(), null, imageView, 0, null, "UserPictureId", 0, true);
            } else {

                imageView.setImageBitmap(XlHelper.getCircleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_chat_default)));
            }
        }

        if (directPrepend) {
            parent.addView(chatItemView, 0);
        } else {
            _chatMessages.addView(chatItemView);
        }
    }

    /**
     * Log entries get a fixed centered width: screen minus 280 dp, minus the overview width,
     * raised to at least 480 dp, and if wider than the screen, screen minus 30 dp. E.g. 2560
     * pixels at density 2 with a 300 overview: 2560 − 560 − 600 = 1400, above the 960 minimum. At
     * 1080 pixels and density 3: 240 rises to 1440, wider than the screen, so 990.
     */
    private void addItemLogging(XlThreadItem item, boolean directPrepend, LinearLayout parent) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        if (!DateUtils.isToday(item.getThreadItemCreateTime().getTime())) sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");

        LinearLayout chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_logging, null, false);

        LinearLayout logLayout = (LinearLayout) chatItemView.findViewById(R.id.log_layout);
        TextView logMessage = (TextView) chatItemView.findViewById(R.id.log_message);
        TextView logDate = (TextView) chatItemView.findViewById(R.id.log_date);

        String message = item.getThreadItemText();
        String messageDate = sdf.format(item.getThreadItemCreateTime());

        // Density from the activity's resources here, not the _density field set in onCreate.
        float density = getActivity().getResources().getDisplayMetrics().density;

        int minWidth = Math.round(480 * density);
        int availableWidth = _screenSize.x - Math.round(280 * density);

        if (_threadsOverviewWidth > 0) availableWidth -= Math.round(_threadsOverviewWidth * density);

        if (availableWidth < minWidth) availableWidth = minWidth;
        if (availableWidth > _screenSize.x) availableWidth = _screenSize.x - Math.round(30 * density);

        logMessage.setText(message);
        logDate.setText(messageDate);

        // Weight 0 keeps the computed width instead of stretching it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(availableWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        logLayout.setLayoutParams(layoutParams);

        if (_latestMessageTime == null || item.getThreadItemCreateTime().getTime() > _latestMessageTime.getTime())
            _latestMessageTime = item.getThreadItemCreateTime();

        if (directPrepend) {
            parent.addView(chatItemView, 0);
        } else {
            _chatMessages.addView(chatItemView);
        }
    }

    /**
     * Like the folder style, a header appears whenever the hour changes, here showing dd-MM-yyyy;
     * the bubble itself shows only HH:mm since the header carries the date. Own items make the
     * force-right spacer visible and use the self background and text colors.
     */
    private void addItemModern(XlThreadItem item, boolean directPrepend, LinearLayout parent) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");

        if (_currentDateForChat == null || !sdf.format(_currentDateForChat).equals(sdf.format(item.getThreadItemCreateTime()))) {

            _currentDateForChat = item.getThreadItemCreateTime();

            LinearLayout chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_modern_date, null, false);

            SimpleDateFormat adapterSdf = new SimpleDateFormat("dd-MM-yyyy");
            ((TextView) chatItemView.findViewById(R.id.date)).setText(adapterSdf.format(item.getThreadItemCreateTime()));

            if (directPrepend) {
                parent.addView(chatItemView, 0);
            } else {
                _chatMessages.addView(chatItemView);
            }
        }

        LinearLayout chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_modern, null, false);

        View forceRightAlignmentView = chatItemView.findViewById(R.id.chat_force_right_alignment_view);
        View chatLayout = chatItemView.findViewById(R.id.chat_layout);
        TextView chatDateView = (TextView) chatItemView.findViewById(R.id.chat_date);
        TextView chatMessageView = (TextView) chatItemView.findViewById(R.id.chat_message);

        if (item.getThreadItemCreateUserId().equals(_threadUserId)) {

            forceRightAlignmentView.setVisibility(View.VISIBLE);
            chatLayout.setBackground(getResources().getDrawable(R.drawable.background_thread_item_modern_self));
            chatMessageView.setTextColor(getResources().getColor(R.color.thread_item_self_foreground_color));
            chatMessageView.setLinkTextColor(getResources().getColor(R.color.thread_item_self_foreground_color));

        } else {

            chatLayout.setBackground(getResources().getDrawable(R.drawable.background_thread_item_modern_other));
            chatMessageView.setTextColor(getResources().getColor(R.color.thread_item_other_foreground_color));
            chatMessageView.setLinkTextColor(getResources().getColor(R.color.thread_item_other_foreground_color));
        }

        SimpleDateFormat chatDateSdf = new SimpleDateFormat("HH:mm");
        chatDateView.setText(chatDateSdf.format(item.getThreadItemCreateTime()));

        for (XlDocumentElement element : item.getDocumentElements()) {
            for (XlDocumentProperty property : element.getdocumentProperties()) {
                if (property.getDocumentPropertyType().equals(DocumentPropertyType.TEXT)) {

                    chatMessageView.setText(property.getdocumentPropertyValue().trim());
                }
            }
        }

        if (directPrepend) {
            parent.addView(chatItemView, 0);
        } else {
            _chatMessages.addView(chatItemView);
        }
    }
    /**
     * Group variant; the header uses the device's locale date format. Other users' items show a
     * display name tinted with the color XlThreadManager.getThreadColor gives for the creator id,
     * plus either their picture or their initials on a background filtered to that color; own
     * items hide the name and userImageRelativeLayout.
     */
    private void addItemModernGroup(XlThreadItem item, boolean directPrepend, LinearLayout parent) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");

        if (_currentDateForChat == null || !sdf.format(_currentDateForChat).equals(sdf.format(item.getThreadItemCreateTime()))) {

            _currentDateForChat = item.getThreadItemCreateTime();

            LinearLayout chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_modern_date, null, false);

            DateFormat adapterSdf = android.text.format.DateFormat.getDateFormat(getActivity());
            ((TextView) chatItemView.findViewById(R.id.date)).setText(adapterSdf.format(item.getThreadItemCreateTime()));

            if (directPrepend) {
                parent.addView(chatItemView, 0);
            } else {
                _chatMessages.addView(chatItemView);
            }
        }

        LinearLayout chatItemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.chat_item_modern_group, null, false);

        View forceRightAlignmentView = chatItemView.findViewById(R.id.chat_force_right_alignment_view);
        View chatLayout = chatItemView.findViewById(R.id.chat_layout);
        RelativeLayout userImageRelativeLayout = (RelativeLayout) chatItemView.findViewById(R.id.userImageRelativeLayout);
        View backgroundView = chatItemView.findViewById(R.id.userImageBackgroundView);
        TextView backgroundLabel = (TextView) chatItemView.findViewById(R.id.userImagePlaceholderLabel);
        TextView chatCreateUserDisplayNameView = (TextView) chatItemView.findViewById(R.id.chat_create_user_display_name);
        TextView chatDateView = (TextView) chatItemView.findViewById(R.id.chat_date);
        TextView chatMessageView = (TextView) chatItemView.findViewById(R.id.chat_message);

        if (item.getThreadItemCreateUserId().equals(_threadUserId)) {

            forceRightAlignmentView.setVisibility(View.VISIBLE);
            chatCreateUserDisplayNameView.setVisibility(View.GONE);
            userImageRelativeLayout.setVisibility(View.GONE);
            chatLayout.setBackground(getResources().getDrawable(R.drawable.background_thread_item_modern_self));
            chatMessageView.setTextColor(getResources().getColor(R.color.thread_item_self_foreground_color));

        } else {

            Integer color = XlThreadManager.getThreadColor(getActivity(), item.getThreadItemCreateUserId());

            chatLayout.setBackground(getResources().getDrawable(R.drawable.background_thread_item_modern_other));
            chatCreateUserDisplayNameView.setTextColor(color);
            chatMessageView.setTextColor(getResources().getColor(R.color.thread_item_other_foreground_color));

            // Falls back from the item's display name to the thread user info's, then to this
            // fixed text.
            String displayName = "Anonymous User";

            if (!XlString.isNullOrEmpty(item.getUserDisplayName())) {

                displayName = item.getUserDisplayName();

            } else if (item.getThreadUserInfo() != null) {

                displayName = item.getThreadUserInfo().getUserDisplayName();
            }

            chatCreateUserDisplayNameView.setText(displayName);

            ImageView userImageView = (ImageView) chatItemView.findViewById(R.id.userPictureImageView);

            // A picture needs both the image view in the layout and the item's flag; otherwise
            // initials are shown.
            if (userImageView != null && item.isUserHasPicture()) {

                _documentUIManager.addDocumentImageToImageView(getActivity(), item.getThreadItemCreateUserId(), null, userImageView, 0, null, "UserPictureId", 0, true);
                userImageView.setVisibility(View.VISIBLE);
                userImageRelativeLayout.setVisibility(View.GONE);

            } else {

                backgroundLabel.setText(XlThreadManager.getThreadUserInitials(displayName));
                // SRC_ATOP tints the background drawable's own shape with the user color.
                backgroundView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }

        SimpleDateFormat chatDateSdf = new SimpleDateFormat("HH:mm");
        chatDateView.setText(chatDateSdf.format(item.getThreadItemCreateTime()));

        for (XlDocumentElement element : item.getDocumentElements()) {
            for (XlDocumentProperty property : element.getdocumentProperties()) {
                if (property.getDocumentPropertyType().equals(DocumentPropertyType.TEXT)) {

                    chatMessageView.setText(property.getdocumentPropertyValue().trim());
                }
            }
        }

        if (directPrepend) {
            parent.addView(chatItemView, 0);
        } else {
            _chatMessages.addView(chatItemView);
        }
    }

    /**
     * Wraps the input in one BODY text element with a single TEXT property and posts it as a new
     * item with the current time and item number 0. The message is not added to the list here: on
     * success the box is cleared and loadNewItems fetches it with the server's numbering; on
     * failure a toast appears and the text stays for another try.
     */
    private void postItem() {

        String message = _chatMessage.getText().toString();

        // Only an empty string is refused; whitespace-only text is sent.
        if (message.isEmpty()) {
            _isSendingMessage = false;
            return;
        }

        ArrayList<XlDocumentElement> elements = new ArrayList<>();
        ArrayList<XlDocumentProperty> properties = new ArrayList<>();
        properties.add(new XlDocumentProperty("Text", "", "", "", DocumentPropertyCompletionMode.NONE, "", DocumentPropertyDisplayMode.INPUTOUTPUT, DocumentPropertyLabelPosition.LEFT, null, DocumentPropertyRequirementType.OPTIONAL, DocumentPropertyType.TEXT, message, ""));
        elements.add(new XlDocumentElement(DocumentElementLocation.BODY, XlDocumentElementType.XlDocumentElementType_Text, "", properties, null));

        XlThreadItem item = new XlThreadItem(new Date(), _threadUserId, (long) 0, elements);

        _threadManager.postItem(_threadId, item, new XlThreadManager.PostItemListener() {

            @Override
            public void onItemPosted(boolean success, Long threadItemNumber) {
                if (success) {
                    _chatMessage.setText("");
                    loadNewItems();
                } else {
                    Toast.makeText(_activity, R.string.chats_error_sending, Toast.LENGTH_SHORT).show();
                }

                // Cleared in both branches so the send button works again.
                _isSendingMessage = false;
            }
        });
    }

    /**
     * Cancels any pending poll and schedules the next: after 3000 ms for logging chats, otherwise
     * after the interval the manager gives for this thread. Timer.schedule reads the delay in
     * milliseconds.
     */
    private void resetUpdateTimer() {

        stopUpdateTimer();

        if (_chatType == ChatType.logging) {

            startUpdateTimer(3000);

        } else {

            _threadManager.getTimerInterval(_threadId, new XlThreadManager.GetTimerIntervalListener() {

                @Override
                public void onDidGetTimerInterval(long timerInterval, XlException error) {

                    startUpdateTimer(timerInterval);
                }
            });
        }
    }

    /**
     * java.util.Timer runs its task on the timer's own background thread, so loadNewItems started
     * this way begins off the UI thread.
     */
    private void startUpdateTimer(long interval) {

        // A new one-shot Timer each time; stopUpdateTimer cancels the previous one before this
        // runs from resetUpdateTimer. A load or interval answered after onPause starts none.
        if (!isResumed()) return;
        threadUpdateTimer = new Timer();
        threadUpdateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadNewItems();
            }
        }, interval);
    }

    /**
     * Cancelling an already cancelled Timer has no further effect, so calls from both onPause and
     * onDestroy are allowed.
     */
    private void stopUpdateTimer() {

        if (threadUpdateTimer != null) threadUpdateTimer.cancel();
    }

    /**
     * Shows the countdown to the end of the window and refreshes it every second while time
     * remains and the fragment is added; at zero it calls updateThreadState, which then finds the
     * window over and switches to SpeedChatClosed.
     */
    private void updateSpeedChatTimer() {

        _timerLayout.setVisibility(View.VISIBLE);

        DateTime endTime = _matchSpeedTime.plusMinutes(_threadMaxDuration);
        // DateTime.minus(long) subtracts the current epoch milliseconds from the end time, so
        // getMillis gives the remaining time, negative once past; e.g. 125500 remaining shows
        // 02:05.
        Long milliseconds = endTime.minus(new DateTime().getMillis()).getMillis();

        // Whole minutes and seconds of the remainder, e.g. 90 minutes gives "90:00".
        _counterTxt.setText(milliseconds > 0 ? String.format("%02d:%02d", milliseconds / 60000, milliseconds / 1000 % 60) : "00:00");

        if (milliseconds > 0 && isAdded()) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateSpeedChatTimer();
                }
            }, 1000);
        } else {
            updateThreadState();
        }
    }

    /**
     * Scans all loaded items; items without thread user info are skipped, and the first with a
     * picture ends the scan.
     */
    private boolean hasUserPicture() {

        for (int i = 0; i < _threadItems.size(); i++) {
            XlThreadItem item = _threadItems.get(i);
            if (item.getThreadUserInfo() == null) continue;
            if (item.getThreadUserInfo().isUserHasPicture()) return true;
        }

        return false;
    }

    /**
     * Relative labels for today, yesterday and the day before, plus the time in Joda's k pattern,
     * which counts hours 1 to 24; older dates get day, full month name, Joda's xxxx week-based
     * year and the time.
     */
    private String getDayString(Date date) {

        DateTimeFormatter fmtTime = DateTimeFormat.forPattern("k:mm");
        DateTimeFormatter fmtDate = DateTimeFormat.forPattern("dd MMMM xxxx kk:mm");

        if (isToday(new DateTime(date))) {
            return getResources().getString(R.string.general_today) + " " + fmtTime.print(new DateTime(date));
        } else if (isYesterday(new DateTime(date))) {
            return getResources().getString(R.string.general_yesterday) + " " + fmtTime.print(new DateTime(date));
        } else if (isDayBeforeYesterday(new DateTime(date))) {
            return getResources().getString(R.string.general_day_before_yesterday) + " " + fmtTime.print(new DateTime(date));
        } else {
            return fmtDate.print(new DateTime(date));
        }
    }

    /**
     * Compares start of day in the default time zone, so any time on the same calendar day
     * matches; minusDays in the two helpers below steps back across month and year ends.
     */
    private boolean isToday(DateTime dateTime) {
        return new DateTime().withTimeAtStartOfDay().equals(dateTime.withTimeAtStartOfDay());
    }

    private boolean isYesterday(DateTime dateTime) {
        return new DateTime().withTimeAtStartOfDay().minusDays(1).equals(dateTime.withTimeAtStartOfDay());
    }

    private boolean isDayBeforeYesterday(DateTime dateTime) {
        return new DateTime().withTimeAtStartOfDay().minusDays(2).equals(dateTime.withTimeAtStartOfDay());
    }
}
