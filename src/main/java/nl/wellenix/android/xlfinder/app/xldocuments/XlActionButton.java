/*
 * A configurable button that runs one ButtonAction when started: it moves the ViewPager between
 * document topics, saves or closes the current document through listeners, opens chat, document,
 * login and browser screens, starts mail, dial and calendar apps, and drives email, Facebook and
 * LinkedIn sign-in. startAction disables the button, records the button's property code and value
 * in the document config, then dispatches on _buttonAction, and every path re-enables the button
 * either directly or from an asynchronous callback. Registration results come back through
 * onUserRegistrationFinished because the button registers itself as the UserRegistrationListener.
 * Completed actions are reported to the ActionFinishedListener passed to startAction.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.linkedin.platform.APIHelper;
import com.linkedin.platform.LISessionManager;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.entities.Profile.Properties;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.sromku.simple.fb.utils.Attributes;
import com.sromku.simple.fb.utils.PictureAttributes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nl.wellenix.TravelAlert.ApplicationControl_CheckUserEMailAddressReply;
import nl.wellenix.TravelAlert.ApplicationControl_CheckUserEMailAddressRequest;
import nl.wellenix.TravelAlert.ApplicationControl_ObtainUserAssociationsReply;
import nl.wellenix.TravelAlert.ApplicationControl_ObtainUserAssociationsRequest;
import nl.wellenix.TravelAlert.ApplicationControl_ResetUserPasswordRequest;
import nl.wellenix.TravelAlert.UserAssociationType;
import nl.wellenix.TravelAlert.UserPasswordMode;
import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObject;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocuments.InputDocumentValue;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.map.xlthread.XlThreadManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;
import nl.wellenix.android.xlfinder.app.fragments.ChatFragment;
import nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment;
import nl.wellenix.android.xlfinder.app.fragments.loginFragment;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.XlRegisterUser.XlUser;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class XlActionButton extends AppCompatButton implements XlRegisterUser.UserRegistrationListener {

    /**
     * Receives the outcome of a save or custom action; startAction re-enables the button from this
     * callback, and the save actions report completion only when valid is true.
     */
    public interface validationDoneListener {
        void validationDone(boolean valid);
    }
    /**
     * When set, takes over the whole press: startAction skips its own dispatch and the later app.
     * hand-off, and re-enables the button whenever the listener calls back, whatever the value of
     * valid.
     */
    public interface CustomActionListener {
        void onButtonPressed(XlActionButton actionButton, validationDoneListener listener);
    }
    /**
     * buttonPressed is called at the start of every press, before any built-in action.
     * customButtonActionRequest is called only for property codes starting with app. (ignoring
     * case), after the action or, for the two save-and-close actions, from the save callback.
     */
    public interface CustomButtonActionListener {
        void buttonPressed(XlActionButton actionButton);
        void customButtonActionRequest(XlActionButton actionButton);
    }
    /**
     * saveDocumentRequested receives the action plus the validate and keepOpen flags chosen per
     * save action, and must call the listener back because the button stays disabled until then.
     * documentCompletionTypesRefreshNeeded is called after GotoTopic and GoToTopicWithBackButton
     * move the pager.
     */
    public interface ButtonActionListener {
        void saveDocumentRequested(ButtonAction buttonAction, boolean validate, boolean keepOpen, validationDoneListener listener);
        void documentCompletionTypesRefreshNeeded();
    }
    /**
     * Called once an action has done its work; several actions call it only on success, and some
     * paths never call it, such as AddToCalendar without a start date or title.
     */
    public interface ActionFinishedListener {
        void onFinished(XlActionButton actionButton);
    }

    /**
     * Form inputs read by registerEmail, loginEmail and resetPasswordRequest; only the values are
     * scanned, for EditText inputs with a given string constraint.
     */
    private HashMap<String, InputDocumentValue> _inputDocumentValues;
    private XlDocumentUIManager.DocumentActionsListener _documentActionsListener;
    private ButtonActionListener _buttonActionListener;
    private Context _context;
    private ViewPager _viewPager;
    private String _folderDocumentId;
    private String _ruleCode;
    private String _currentDocumentFolderDocumentId;
    private String _currentDocumentFolderDocumentObjectId;
    private XlDocumentConfig _documentConfig;
    private String _buttonPropertyCode;
    private String _buttonPropertyValue;
    /**
     * Refers to this button so that anonymous listener classes, where this means the listener, can
     * still pass the button to onFinished and customButtonActionRequest.
     */
    private XlActionButton _xlActionButton = this;
    /**
     * Passed unchanged to onDocumentClosed by the CloseDocument action; set through setExtButton.
     */
    private boolean _extButton = false;
    /**
     * User property name/value pairs; GotoChat, GotoUrl and gotoDocument look keys up in it, and
     * the login flows hand it to XlUser.
     */
    private HashMap<String, String> _userProperties;
    /**
     * Target of GotoUrl; its $InsertProperty placeholder is replaced in place on the first press,
     * so the field afterwards holds the substituted address.
     */
    private String _url;
    /**
     * Overwritten by every startAction call, so a callback arriving after a second press reports
     * to the newer listener.
     */
    private ActionFinishedListener _actionFinishedListener;
    /**
     * One drawable shared by setBackground and setButtonAction; whichever of them runs last
     * decides its color.
     */
    private GradientDrawable _gradientDrawable;
    private HashMap<String, ConfigurationValue> _configurationValues;
    private ButtonAction _buttonAction;
    private SimpleFacebook _simpleFacebook;
    /**
     * The same object as this, typed as the registration listener so XlRegisterUser reports back
     * to onUserRegistrationFinished even when created inside anonymous login callbacks.
     */
    private XlRegisterUser.UserRegistrationListener _button = this;
    private CustomButtonActionListener _customButtonActionListener;
    private CustomActionListener _customActionListener;
    private XlDocumentObject _documentObject;
    /**
     * Optional view whose completion_mode_0, _1 and _2 children calculateFlatButtonModeCompletion
     * toggles; while it is null that calculation does nothing.
     */
    private View _flatButton;

    /**
     * The context must be an Activity: the SimpleFacebook instance is fetched with a cast here,
     * and later code casts the same context to Activity and MainActivity. The action is not set
     * here, so setButtonAction must be called before startAction.
     */
    public XlActionButton(Context context, XlDocumentConfig documentConfig, HashMap<String, ConfigurationValue> configurationValues, String buttonPropertyCode, String buttonPropertyValue, ViewPager viewPager, String folderDocumentId, XlDocumentUIManager.DocumentActionsListener documentActionsListener, ButtonActionListener buttonActionListener, CustomButtonActionListener customButtonActionListener, CustomActionListener customActionListener) {
        super(context);
        _context = context;
        _documentConfig = documentConfig;
        _configurationValues = configurationValues;
        _buttonPropertyCode = buttonPropertyCode;
        _buttonPropertyValue = buttonPropertyValue;
        _viewPager = viewPager;
        _folderDocumentId = folderDocumentId;
        _documentActionsListener = documentActionsListener;
        _buttonActionListener = buttonActionListener;
        _gradientDrawable = new GradientDrawable();
        _simpleFacebook = SimpleFacebook.getInstance((Activity) getContext());
        _customButtonActionListener = customButtonActionListener;
        _customActionListener = customActionListener;
    }

    public String getUrl() {
        return _url;
    }
    public void setUrl(String url) {
        this._url = url;
    }

    /**
     * Stores the caller's map itself, so inputs added to it later are seen at the next press.
     */
    public void setInputDocumentValues(HashMap<String, InputDocumentValue> inputDocumentValues) {
        _inputDocumentValues = inputDocumentValues;
    }
    public void setUserProperties(HashMap<String, String> userProperties) {
        this._userProperties = userProperties;
    }
    /**
     * Used with the rule code by GotoChat to find or obtain the thread for this document object.
     */
    public void setCurrentDocumentFolderDocumentId(String currentDocumentFolderDocumentId) {
        this._currentDocumentFolderDocumentId = currentDocumentFolderDocumentId;
    }
    public void setCurrentDocumentFolderDocumentObjectId(String currentDocumentFolderDocumentObjectId) {
        this._currentDocumentFolderDocumentObjectId = currentDocumentFolderDocumentObjectId;
    }

    /**
     * A null or empty rule code skips the rule-based thread lookup in GotoChat.
     */
    public void setRuleCode(String ruleCode) {
        _ruleCode = ruleCode;
    }

    public View getFlatButton() {
        return _flatButton;
    }
    public void setFlatButton(View flatButton) {
        _flatButton = flatButton;
    }

    /**
     * Shows the completion state of the topic this button leads to, only for flat buttons with
     * property code count and action GotoTopic. The property value is a sign plus an offset
     * applied to index: index 3 with -1 gives 2, with +2 gives 5. Any first character other than
     * minus counts as forward, and a value without a leading sign, such as 2, leaves an empty
     * number that fails to parse and is swallowed by the catch.
     */
    public void calculateFlatButtonModeCompletion(ConcurrentHashMap<String, InputDocumentValue> inputDocumentValues,int index) {
        if (_buttonPropertyCode.toLowerCase().equals("count")) {
            if (_flatButton != null) {
                if (_buttonAction.equals(ButtonAction.GotoTopic)) {
                    try {
                        String prefix = _buttonPropertyValue.substring(0, 1);
                        int y = Integer.parseInt(_buttonPropertyValue.substring(1, _buttonPropertyValue.length()));
                        if (prefix.equals("-")) {
                            index -= y;
                        } else {
                            index += y;
                        }
                        // A negative target leaves all three indicators as they were.
                        if (index < 0) {return;}
                        XlDocumentObjectManager xlDocumentObjectManager = new XlDocumentObjectManager(getContext(), XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
                        int completionMode = xlDocumentObjectManager.calculateCompletionMode(inputDocumentValues, index);
                        // Exactly one indicator stays visible: zero or negative means mode 0, and
                        // a mode above 2 matches no branch and leaves the indicators unchanged.
                        if (completionMode <= 0) {
                            _flatButton.findViewById(R.id.completion_mode_0).setVisibility(View.VISIBLE);
                            _flatButton.findViewById(R.id.completion_mode_1).setVisibility(View.GONE);
                            _flatButton.findViewById(R.id.completion_mode_2).setVisibility(View.GONE);
                        } else if (completionMode == 1) {
                            _flatButton.findViewById(R.id.completion_mode_1).setVisibility(View.VISIBLE);
                            _flatButton.findViewById(R.id.completion_mode_0).setVisibility(View.GONE);
                            _flatButton.findViewById(R.id.completion_mode_2).setVisibility(View.GONE);
                        } else if (completionMode == 2) {
                            _flatButton.findViewById(R.id.completion_mode_2).setVisibility(View.VISIBLE);
                            _flatButton.findViewById(R.id.completion_mode_0).setVisibility(View.GONE);
                            _flatButton.findViewById(R.id.completion_mode_1).setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        // ignore exception here
                    }
                }
            }
        }
    }

    /**
     * Starts the action with no completion listener, which also clears any listener left from an
     * earlier press.
     */
    public void startAction() {
        startAction(null);
    }
    /**
     * Runs the configured action. The button is disabled first and each branch re-enables it,
     * either right away or in the callback of an asynchronous step, which blocks a second press
     * while a save, login or chat lookup is pending.
     */
    public void startAction(ActionFinishedListener actionFinishedListener) {
        setEnabled(false);
        _actionFinishedListener = actionFinishedListener;

        // A non-empty property code is written to the document config before any action runs, so a
        // save triggered by this same press already stores the button's value.
        if (!_buttonPropertyCode.isEmpty()) {
            _documentConfig.setFieldValueForField(_buttonPropertyCode, _buttonPropertyValue);
            if (_documentActionsListener != null) {
                _documentActionsListener.onDocumentConfigChanged();
            }
        }
        // buttonPressed fires for every press, including presses then handled entirely by a
        // CustomActionListener.
        if (_customButtonActionListener != null) {
            _customButtonActionListener.buttonPressed(this);
        }

        // A custom action replaces the built-in switch; the return also skips the app. hand-off at
        // the end of this method.
        if (_customActionListener != null) {
            _customActionListener.onButtonPressed(this, valid -> setEnabled(true));
            return;
        }
        // The try covers hiding the soft keyboard and the whole switch: any exception from an
        // action re-enables the button and shows the exception's message as a toast.
        try {
            ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            switch (_buttonAction) {
                case AddToCalendar:
                    AddToCalendar();
                    setEnabled(true);
                    break;
                case MailTo:
                    MailTo();
                    setEnabled(true);
                    break;
                case PhoneTo:
                    PhoneTo();
                    setEnabled(true);
                    break;
                // These four actions do no work of their own and only report completion.
                case ActivateBlueTooth:
                case ActivateGPS:
                case ActivatePush:
                case ActivateTwitter:
                    if (_actionFinishedListener != null) {
                        _actionFinishedListener.onFinished(this);
                    }
                    setEnabled(true);
                    break;
                // Moves one page forward; ViewPager clamps the index to its page range, so a press
                // on the last page stays there.
                case GotoNextTopic:
                    if (_viewPager != null) {
                        this._viewPager.setCurrentItem(this._viewPager.getCurrentItem() + 1);
                    }
                    if (_actionFinishedListener != null) {
                        _actionFinishedListener.onFinished(this);
                    }
                    setEnabled(true);
                    break;
                // Moves one page back; on the first page the clamp keeps page 0.
                case GotoPreviousTopic:
                    if (_viewPager != null) {
                        this._viewPager.setCurrentItem(this._viewPager.getCurrentItem() - 1);
                    }
                    if (_actionFinishedListener != null) {
                        _actionFinishedListener.onFinished(this);
                    }
                    setEnabled(true);
                    break;

                // With a rule code and a running map library service, the thread is looked up
                // locally first. If none is stored it is obtained asynchronously and the method
                // returns early, so the callback alone re-enables the button and reports
                // completion, and neither the user-property lookup below nor the app. hand-off
                // runs.
                case GotoChat:
                    if (!XlString.isNullOrEmpty(_ruleCode)) {
                        if ((XlFinderApp.getMapLibraryManager() != null) && (XlFinderApp.getMapLibraryManager().getMapLibraryService() != null)) {
                            XlThreadManager xlThreadManager = new XlThreadManager(_context, XlFinderApp.getMapLibraryManager().getMapLibraryService(), "");
                            String threadId = xlThreadManager.getThreadId(_ruleCode, _currentDocumentFolderDocumentId, _currentDocumentFolderDocumentObjectId);
                            if (XlString.isNullOrEmpty(threadId)) {
                                xlThreadManager.obtainThreadByRule(_ruleCode, _currentDocumentFolderDocumentId, _currentDocumentFolderDocumentObjectId, (obtainedThreadId, e) -> {
                                    setEnabled(true);
                                    // An error shows its message and returns before onFinished,
                                    // while an empty thread id shows a message and still reports
                                    // completion.
                                    if (e != null) {
                                        Toast.makeText(_context, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    if (!XlString.isNullOrEmpty(obtainedThreadId)) {
                                        goToChat(obtainedThreadId, "", "");
                                    } else {
                                        Toast.makeText(_context, getResources().getString(R.string.dv_obtain_thread_by_rule_empty_thread_id), Toast.LENGTH_LONG).show();
                                    }
                                    if (_actionFinishedListener != null) {
                                        _actionFinishedListener.onFinished(this);
                                    }
                                });
                                return;
                            } else {
                                // A stored thread opens directly; control then continues into the
                                // user-property lookup below.
                                goToChat(threadId, "", "");
                                if (_actionFinishedListener != null) {
                                    _actionFinishedListener.onFinished(this);
                                }
                            }
                        }
                    }

                    // Second source of a thread id: the button property value names a user
                    // property holding it, with the optional ThreadBeginTime and
                    // ThreadMaximumDuration properties passed along, or empty strings when absent.
                    if (_userProperties.containsKey(_buttonPropertyValue)) {
                        goToChat(_userProperties.get(_buttonPropertyValue), _userProperties.containsKey("ThreadBeginTime") ? _userProperties.get("ThreadBeginTime") : "", _userProperties.containsKey("ThreadMaximumDuration") ? _userProperties.get("ThreadMaximumDuration") : "");
                        if (_actionFinishedListener != null) {
                            _actionFinishedListener.onFinished(this);
                        }
                    }
                    setEnabled(true);
                    break;
                // gotoDocument does nothing for an empty folder document id, yet completion is
                // still reported.
                case GotoDocument:
                    gotoDocument();
                    if (_actionFinishedListener != null) {
                        _actionFinishedListener.onFinished(this);
                    }
                    setEnabled(true);
                    break;
                // GotoTopic and GoToTopicWithBackButton run identically here; after the pager
                // moves, the listener is asked to refresh completion types.
                case GotoTopic:
                    gotoTopic();
                    if (_buttonActionListener != null) {
                        _buttonActionListener.documentCompletionTypesRefreshNeeded();
                    }
                    if (_actionFinishedListener != null) {
                        _actionFinishedListener.onFinished(this);
                    }
                    setEnabled(true);
                    break;
                case GoToTopicWithBackButton:
                    gotoTopic();
                    if (_buttonActionListener != null) {
                        _buttonActionListener.documentCompletionTypesRefreshNeeded();
                    }
                    if (_actionFinishedListener != null) {
                        _actionFinishedListener.onFinished(this);
                    }
                    setEnabled(true);
                    break;

                // Logout waits for confirmation: OK resets custom server settings, marks logoff to
                // continue, clears the cache and logs the map library manager off, and either
                // button re-enables.
                case Logout:
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);
                    alertDialog.setMessage(R.string.confirm_logout);
                    alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            XlFinderApp.resetCustomServerSettings();
                            XlFinderApp.setContinueLogoff(true);
                            XlFinderApp.deleteCache(_context);
                            XlFinderApp.getMapLibraryManager().logOff();
                            setEnabled(true);
                        }
                    });
                    alertDialog.setNegativeButton(R.string.general_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            setEnabled(true);
                        }
                    });
                    alertDialog.create().show();
                    break;
                // The login and register methods re-enable the button themselves, so these cases
                // do not.
                case LoginLinkedIn:
                    loginLinkedIn();
                    break;
                case LoginFacebook:
                    loginFacebook();
                    break;

                case LoginEmail:
                    loginEmail();
                    break;

                case RegisterEmail:
                    registerEmail();
                    break;
                // Needs connectivity before asking for confirmation; the button is re-enabled as
                // soon as the dialog shows, and the reset itself starts only from the dialog's OK.
                case ResetPassword:
                    if (XlFinderApp.isOnline()) {
                        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(getContext());
                        alertDialog2.setTitle(R.string.reset_password_dialog_title);
                        alertDialog2.setMessage(R.string.reset_password_dialog_text);
                        alertDialog2.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                resetPasswordRequest();
                            }
                        });
                        alertDialog2.setNegativeButton(R.string.general_no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog2.show();
                    } else {
                        Toast.makeText(getContext(), R.string.internet_required, Toast.LENGTH_SHORT).show();
                    }
                    setEnabled(true);
                    break;
                case ResetProperties:
                    resetProperties();
                    setEnabled(true);
                    break;

                // Opens the login fragment with its back button shown, replacing the container and
                // adding to the back stack so Back returns here; this requires the context to be
                // MainActivity.
                case GotoLogin:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ShowBackButton",true);


                    loginFragment lgf = new loginFragment();
                    lgf.setArguments(bundle);
                    ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, lgf).addToBackStack("stack").commit();
                    setEnabled(true);

                    break;
                // Reported as finished without performing any payment or save.
                case PaymentAndSaveAndCloseDocument:
                case PaymentAndSaveAndGotoTopic:
                    if (_actionFinishedListener != null) {
                        _actionFinishedListener.onFinished(this);
                    }
                    setEnabled(true);
                    break;
                // An empty URL opens nothing and reports no completion. Otherwise the first
                // $InsertProperty:name; placeholder is filled from the user properties:
                // page?id=$InsertProperty:UserCode; with UserCode 42 becomes page?id=42, and a
                // name with no stored property is replaced by an empty string.
                case GotoUrl:
                    if (!_url.isEmpty()) {
                        if (_url.contains("$InsertProperty:")) {
                            String propertyValue = "";
                            String propertyName = "";
                            final String propertyNameTag = "$InsertProperty:";
                            int propertyStartPosition = _url.indexOf(propertyNameTag) + propertyNameTag.length();
                            // Without a closing semicolon indexOf gives -1, substring throws and
                            // the name stays empty; the replace below then finds no match and the
                            // URL keeps its placeholder text.
                            int propertyEndPosition = _url.indexOf(";", propertyStartPosition);
                            try {
                                propertyName = _url.substring(propertyStartPosition, propertyEndPosition);
                            } catch (Exception ex) {
                                // ignore position exception
                            }
                            // get property value
                            if (!propertyName.isEmpty() && (propertyEndPosition > 1)) {
                                // search the stored user property values
                                for (Map.Entry<String, String> stringStringEntry : _userProperties.entrySet()) {
                                    if (stringStringEntry.getKey().equals(propertyName)) {
                                        propertyValue = stringStringEntry.getValue().toString();
                                        break;
                                    }
                                }
                            }
                            // String.replace swaps every occurrence of this exact placeholder;
                            // placeholders naming other properties stay in the URL.
                            _url = _url.replace("$InsertProperty:" + propertyName + ";", propertyValue);
                        }
                        // The view intent is started from the button's context; with no app able
                        // to view the URI an exception is thrown, which the outer catch turns into
                        // a toast.
                        Intent browseIntend = new Intent(Intent.ACTION_VIEW);
                        browseIntend.setData(Uri.parse(_url));
                        getContext().startActivity(browseIntend);
                        if (_actionFinishedListener != null) {
                            _actionFinishedListener.onFinished(this);
                        }
                    }
                    setEnabled(true);
                    break;
                // The document listener is told whether this is an external button, then
                // completion is reported.
                case CloseDocument:
                    if (_documentActionsListener != null) {
                        _documentActionsListener.onDocumentClosed(_extButton);
                    }
                    if (_actionFinishedListener != null) {
                        _actionFinishedListener.onFinished(this);
                    }
                    setEnabled(true);
                    break;
                // Saves without validation and keeps the document open; completion is reported
                // only when the listener reports valid, but the button is re-enabled in either
                // case. Without a save listener it is only re-enabled.
                case SaveDocument:
                    if (_buttonActionListener != null) {
                        _buttonActionListener.saveDocumentRequested(_buttonAction, false, true, new validationDoneListener() {
                            public void validationDone(boolean valid) {
                                if ((_actionFinishedListener != null) && valid) {
                                    _actionFinishedListener.onFinished(_xlActionButton);
                                }
                                setEnabled(true);
                            }
                        });
                    } else {
                        setEnabled(true);
                    }
                    break;
                // Same as SaveDocument but with validation turned on.
                case ValidateAndSaveDocument:
                    if (_buttonActionListener != null) {
                        _buttonActionListener.saveDocumentRequested(_buttonAction, true, true, new validationDoneListener() {
                            public void validationDone(boolean valid) {
                                if ((_actionFinishedListener != null) && valid) {
                                    _actionFinishedListener.onFinished(_xlActionButton);
                                }
                                setEnabled(true);
                            }
                        });
                    } else {
                        setEnabled(true);
                    }
                    break;
                // Both save-and-close actions validate and close; their app. hand-off runs in the
                // save callback, whatever valid is, which is why the end of startAction skips
                // them.
                case SaveAsyncAndCloseDocument:
                case SaveAndCloseDocument:
                    if (_buttonActionListener != null) {
                        _buttonActionListener.saveDocumentRequested(_buttonAction, true, false, new validationDoneListener() {
                            public void validationDone(boolean valid) {
                                if ((_customButtonActionListener != null) && _buttonPropertyCode.toLowerCase().startsWith("app.")) {
                                    _customButtonActionListener.customButtonActionRequest(_xlActionButton);
                                }
                                if ((_actionFinishedListener != null) && valid) {
                                    _actionFinishedListener.onFinished(_xlActionButton);
                                }
                                setEnabled(true);
                            }
                        });
                    } else {
                        setEnabled(true);
                    }
                    break;
                // Validates and saves with the document kept open, then moves to the configured
                // topic only when the save was valid.
                case SaveAndGotoTopic:
                    if (_buttonActionListener != null) {
                        _buttonActionListener.saveDocumentRequested(_buttonAction, true, true, new validationDoneListener() {
                            public void validationDone(boolean valid) {
                                if (valid) {
                                    gotoTopic();
                                }
                                if ((_actionFinishedListener != null) && valid) {
                                    _actionFinishedListener.onFinished(_xlActionButton);
                                }
                                setEnabled(true);
                            }
                        });
                    } else {
                        setEnabled(true);
                    }
                    break;
                // GotoExperienceEngine and CreateSurvey reach this branch and perform nothing.
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure inside the switch lands here, including a ClassCastException from a
            // context that is not MainActivity and a NumberFormatException from a count value
            // without a sign.
            setEnabled(true);
            Toast.makeText(_context, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        // custom buttons (property code starting with "app.") are handed to the custom button action listener
        if ((_buttonAction != ButtonAction.SaveAsyncAndCloseDocument) && (_buttonAction != ButtonAction.SaveAndCloseDocument)) {
            if (_customButtonActionListener != null) {
                if (_buttonPropertyCode.toLowerCase().startsWith("app.")) {
                    _customButtonActionListener.customButtonActionRequest(this);
                }
            }
        }
    }
    /**
     * Opens ChatFragment in modern group mode with the thread id and, only when non-empty, the
     * begin time and maximum duration as serialized property values; the fragment replaces the
     * container and is added to the back stack.
     */
    protected void goToChat(String threadId, String beginTime, String maximumDuration) {
        ArrayList<XlDocumentPropertyValue> documentPropertyValues = new ArrayList<>();
        documentPropertyValues.add(new XlDocumentPropertyValue("ThreadId",threadId));
        if (!XlString.isNullOrEmpty(beginTime)) documentPropertyValues.add(new XlDocumentPropertyValue("ThreadBeginTime",beginTime));
        if (!XlString.isNullOrEmpty(maximumDuration)) documentPropertyValues.add(new XlDocumentPropertyValue("ThreadMaximumDuration",maximumDuration));
        Bundle bundle = new Bundle();
        bundle.putSerializable("PropertyValues", documentPropertyValues);
        bundle.putSerializable("ChatType", ChatFragment.ChatType.modern_group);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, chatFragment).addToBackStack("stack").commit();
    }
    /**
     * The recipient is the button property value; EXTRA_EMAIL takes an array, so it is wrapped in
     * a one-element one. Completion is reported only when the activity starts, and a failure is
     * only logged, leaving startAction to re-enable the button.
     */
    protected void MailTo() {
        final String[] to = {_buttonPropertyValue};
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            _context.startActivity(intent);
            if (_actionFinishedListener != null) {
                _actionFinishedListener.onFinished(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed. The trimmed property value follows the tel: prefix and its space.
     */
    protected void PhoneTo() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + _buttonPropertyValue.trim()));
            _context.startActivity(intent);
            if (_actionFinishedListener != null) {
                _actionFinishedListener.onFinished(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a calendar insert from three configuration values found by action code. Start date
     * and title are required; without either it returns silently and reports no completion. With
     * duplicate action codes the last one met wins, and HashMap iteration order decides which that
     * is.
     */
    protected void AddToCalendar() {
        String startDate = "";
        String title = "";
        String endDate = "";
        for (ConfigurationValue cv : _configurationValues.values()) {
            switch (cv.configurationActionCode) {
                case "CalendarItemStartDate":
                    startDate = cv.configurationFieldValue;
                    break;
                case "CalendarItemEndDate":
                    endDate = cv.configurationFieldValue;
                    break;
                case "CalendarItemTitle":
                    title = cv.configurationFieldValue;
                    break;
            }
        }
        if (startDate.equals("") || title.equals("")) {
            return;
        }
        Date start = null;
        Date end = null;
        // Dates must read year/month/day, a space, then hours:minutes:seconds:milliseconds
        // separated by colons; parsing uses the nl locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS", new Locale("nl"));
        try {
            start = simpleDateFormat.parse(startDate);
            if (StringUtils.isNotEmpty(endDate)) {
                end = simpleDateFormat.parse(endDate);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed start parse leaves start null and ends here; when only the end fails, start is
        // already set and the event is created without an end time.
        if (start == null) {
            return;
        }
        // Always a timed event marked busy and private; the begin and end extras are epoch
        // milliseconds from Date.getTime.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setType("vnd.android.cursor.item/event")
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTime())
                .putExtra(CalendarContract.Events.ALL_DAY, false)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                .putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
        if (end != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTime());
        }
        _context.startActivity(intent);
        if (_actionFinishedListener != null) {
            _actionFinishedListener.onFinished(this);
        }
    }

    /**
     * Opens the document of _folderDocumentId in a new XlDocumentFragment. When the property code
     * contains FolderDocumentObjectId, the property value names a user property whose value
     * selects the object; without a match no object id is passed and the fragment gets only the
     * folder document id.
     */
    protected void gotoDocument() {
        if (!_folderDocumentId.isEmpty()) {
            String folderDocumentObjectId = "";
            if (_buttonPropertyCode.contains("FolderDocumentObjectId")) {
                for (Map.Entry<String, String> stringStringEntry : _userProperties.entrySet()) {
                    if (stringStringEntry.getKey().equals(_buttonPropertyValue)) {
                        folderDocumentObjectId = stringStringEntry.getValue();
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("FolderDocumentId", _folderDocumentId);
            if (!folderDocumentObjectId.isEmpty()) {
                bundle.putString("FolderDocumentObjectId", folderDocumentObjectId);
            }
            XlDocumentFragment xlDocumentFragment = new XlDocumentFragment();
            xlDocumentFragment.setArguments(bundle);

            ((MainActivity) getContext()).getSupportFragmentManager()
                    .beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.container, xlDocumentFragment).addToBackStack("stack").commit();
        }
    }
    /**
     * Only for property code count: the value is a sign plus an index into the original topic
     * list, and that topic's id is searched for in the shown list. Example: +3 with the topic at
     * shown position 2 and the pager on page 0 gives verschil 1 and page 0 + 3 - 1 = 2.
     * Algebraically the target is the current page plus or minus the found position. A topic
     * missing from the shown list leaves foundTopicIndex equal to the list size.
     */
    protected void gotoTopic() {
        if (_buttonPropertyCode.toLowerCase().equals("count")) {
            int x = Integer.parseInt(_buttonPropertyValue.substring(1, _buttonPropertyValue.length()));
            ArrayList<XlDocumentTopic> shownDocumentTopics = ((XlDocumentUIManager.FragmentPagerAdapter) _viewPager.getAdapter()).getDocumentTopics();
            ArrayList<XlDocumentTopic> originalDocumentTopics = ((XlDocumentUIManager.FragmentPagerAdapter) _viewPager.getAdapter()).getOriginalDocumentTopics();
            String targetDocumentTopicId = originalDocumentTopics.get(x).getId();
            int foundTopicIndex = 0;
            for (XlDocumentTopic xlDocumentTopic : shownDocumentTopics) {
                if (xlDocumentTopic.getId().equals(targetDocumentTopicId)) {
                    break;
                }
                foundTopicIndex++;
            }
            if (_buttonPropertyValue.substring(0, 1).equals("-")) {
                int verschil = x - foundTopicIndex;
                // The false argument jumps straight to the page without the smooth scroll
                // animation.
                _viewPager.setCurrentItem(_viewPager.getCurrentItem() - x + verschil,false);
            } else {
                int verschil = x - foundTopicIndex;
                _viewPager.setCurrentItem(_viewPager.getCurrentItem() + x - verschil,false);
            }
        }
    }
    /**
     * Makes the listener's view visible, logs in with Facebook and then fetches the id, names, a
     * 200 by 200 picture and the email. The profile becomes an XlUser with a FACEBOOK association
     * whose password is the profile id, and registration starts; its outcome returns through
     * onUserRegistrationFinished.
     */
    protected void loginFacebook() {
        if (_documentActionsListener != null) {
            _documentActionsListener.setViewVisibility(View.VISIBLE);
        }
        _simpleFacebook.login(new OnLoginListener() {
            @Override
            public void onLogin(String accessToken, List<Permission> acceptedPermissions, List<Permission> declinedPermissions) {
                // get profile
                // create the request and all the parameters
                PictureAttributes pictureAttributes = Attributes.createPictureAttributes();
                pictureAttributes.setHeight(200);
                pictureAttributes.setWidth(200);
                pictureAttributes.setType(PictureAttributes.PictureType.NORMAL);
                Properties properties = new Properties.Builder()
                        .add(Properties.ID)
                        .add(Properties.FIRST_NAME)
                        .add(Properties.LAST_NAME)
                        .add(Properties.PICTURE, pictureAttributes)
                        .add(Properties.EMAIL)
                        .build();

                _simpleFacebook.getProfile(properties, new OnProfileListener() {
                    @Override
                    public void onComplete(Profile response) {
                        super.onComplete(response);
                        XlRegisterUser.XlUser xlUser = new XlUser(response.getId(), response.getFirstName(), response.getLastName(), response.getEmail(), response.getPicture(), _userProperties, UserAssociationType.FACEBOOK);
                        XlRegisterUser xlRegisterUser = new XlRegisterUser(getContext(), xlUser, _button, XlFinderApp.getMapLibraryManager());
                        xlUser.setUserPassword(response.getId());
                        xlRegisterUser.startRegistration();
                        // The button is re-enabled once registration has started, not when it
                        // finishes.
                        setEnabled(true);
                    }
                });
            }

            // Cancel and failure hide the listener's view again and re-enable the button.
            @Override
            public void onCancel() {
                if (_documentActionsListener != null) {
                    _documentActionsListener.setViewVisibility(View.GONE);
                }
                setEnabled(true);
            }

            @Override
            public void onFail(String reason) {
                if (_documentActionsListener != null) {
                    _documentActionsListener.setViewVisibility(View.GONE);
                }
                setEnabled(true);
            }

            @Override
            public void onException(Throwable throwable) {
                // An exception is only logged before the button is re-enabled.
                Log.d("XL-INFO", "onException");
                setEnabled(true);
            }
        });
    }
    /**
     * Initialises a LinkedIn session with basic profile and email scopes; on success it shows the
     * listener's view and requests the member's id, email, names and original picture URLs.
     * Registration then proceeds as for Facebook, with a LINKEDIN association and the member id as
     * password.
     */
    protected void loginLinkedIn() {
        LISessionManager.getInstance(this.getContext()).init((Activity) getContext(), Scope.build(Scope.R_BASICPROFILE, Scope.R_EMAILADDRESS), new AuthListener() {
                                                                                                       @Override
                                                                                                       public void onAuthSuccess() {
                                                                                                           // Authentication was successful.  You can now do
                                                                                                           // other calls with the SDK.
                                                                                                           // access to the person's basic profile
                                                                                                           if (_documentActionsListener != null) {
                                                                                                               _documentActionsListener.setViewVisibility(View.VISIBLE);
                                                                                                           }
                                                                                                           APIHelper apiHelper = APIHelper.getInstance(getContext());
                                                                                                           String url = "https://api.linkedin.com/v1/people/~:(id,email-address,first-name,last-name,picture-urls::(original))";
                                                                                                           apiHelper.getRequest(getContext(), url, new ApiListener() {
                                                                                                               @Override
                                                                                                               public void onApiSuccess(ApiResponse result) {
                                                                                                                   Log.d("XL-INFO", "onApiSuccess: " + result.toString());
                                                                                                                   // Only status 200 is parsed; any other status just
                                                                                                                   // re-enables the button, and a JSON error is logged
                                                                                                                   // without starting registration.
                                                                                                                   if (result.getStatusCode() == 200) {
                                                                                                                       JSONObject userInfo = result.getResponseDataAsJson();
                                                                                                                       String emailAddress = "";
                                                                                                                       String id = "";
                                                                                                                       String firstName = "";
                                                                                                                       String lastName = "";
                                                                                                                       String imgUrl = "";
                                                                                                                       try {
                                                                                                                           if (userInfo.getJSONObject("pictureUrls").has("values")) {
                                                                                                                               imgUrl = userInfo.getJSONObject("pictureUrls").getString("values");
                                                                                                                               // values is a JSON array, so getString returns its
                                                                                                                               // JSON text; cutting two characters off each end
                                                                                                                               // removes the bracket and quote, and dropping
                                                                                                                               // backslashes undoes escaped slashes: ["a\/b.jpg"]
                                                                                                                               // becomes a/b.jpg.
                                                                                                                               imgUrl = imgUrl.substring(2, imgUrl.length() - 2).replace("\\", "");
                                                                                                                           }
                                                                                                                           emailAddress = userInfo.getString("emailAddress");
                                                                                                                           id = userInfo.getString("id");
                                                                                                                           firstName = userInfo.getString("firstName");
                                                                                                                           lastName = userInfo.getString("lastName");
                                                                                                                           XlUser xlUser = new XlUser(id, firstName, lastName, emailAddress, imgUrl, _userProperties, UserAssociationType.LINKEDIN);
                                                                                                                           XlRegisterUser xlRegisterUser = new XlRegisterUser(getContext(), xlUser, _button, XlFinderApp.getMapLibraryManager());
                                                                                                                           xlUser.setUserPassword(id);
                                                                                                                           xlRegisterUser.startRegistration();
                                                                                                                       } catch (JSONException e) {
                                                                                                                           e.printStackTrace();
                                                                                                                       }
                                                                                                                   }
                                                                                                                   setEnabled(true);
                                                                                                               }

                                                                                                               @Override
                                                                                                               public void onApiError(LIApiError LIApiError) {
                                                                                                                   Log.d("XL-INFO", "onApiError: " + LIApiError.toString());
                                                                                                                   if (_documentActionsListener != null) {
                                                                                                                       _documentActionsListener.setViewVisibility(View.GONE);
                                                                                                                   }
                                                                                                                   setEnabled(true);
                                                                                                               }
                                                                                                           });
                                                                                                       }

                                                                                                       @Override
                                                                                                       public void onAuthError(LIAuthError error) {
                                                                                                           Log.d("XL-INFO", "onAuthError: " + error.toString());
                                                                                                           if (_documentActionsListener != null) {
                                                                                                               _documentActionsListener.setViewVisibility(View.GONE);
                                                                                                           }
                                                                                                           setEnabled(true);
                                                                                                       }
                                                                                                   }
                , true);
    }
    /**
     * Registers a new email account from the form: the first field with constraint 10 is the
     * password and the second its repeat. The checks run in order and each failure overwrites the
     * message, so only the last failing rule is shown: an invalid email beats a mismatch, which
     * beats a short password. Example: password abc typed twice with a valid email shows only
     * password_too_short.
     */
    protected void registerEmail() {
        String errorMessage = "";
        String emailAddress = "";
        String password = "";
        String passwordRepeat = "";
        // string constraint 5 is the e-mail address field, 10 a password field
        for (InputDocumentValue inputDocumentValue : _inputDocumentValues.values()) {
            if (inputDocumentValue.getInputItem() instanceof EditText) {
                if (inputDocumentValue.getStringConstraint() == 5) {
                    emailAddress = ((EditText) inputDocumentValue.getInputItem()).getText().toString();
                } else if (inputDocumentValue.getStringConstraint() == 10) {
                    if (password.isEmpty()) {
                        password = ((EditText) inputDocumentValue.getInputItem()).getText().toString();
                    } else {
                        passwordRepeat = ((EditText) inputDocumentValue.getInputItem()).getText().toString();
                    }
                }
            }
        }

        if (password.length() < 6) {
            errorMessage = getResources().getString(R.string.password_too_short);
        }
        if (!password.equals(passwordRepeat)) {
            errorMessage = getResources().getString(R.string.password_do_not_match);
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            errorMessage = getResources().getString(R.string.inputform_not_valid_email);
        }
        // On success the email doubles as user id, the account is flagged as new and registration
        // starts; the result returns through onUserRegistrationFinished.
        if (errorMessage.isEmpty()) {
            if (_documentActionsListener != null) {
                _documentActionsListener.setViewVisibility(View.VISIBLE);
            }
            XlUser user = new XlUser(emailAddress, "", "", emailAddress, "", _userProperties, UserAssociationType.EMAILADDRESS);
            user.setUserPassword(password);
            user.setRegisterNew(true);
            new XlRegisterUser(getContext(), user, _button, XlFinderApp.getMapLibraryManager()).startRegistration();
            setEnabled(true);
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setMessage(errorMessage);
            alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.create().show();
            setEnabled(true);
        }

    }
    /**
     * Logs in from the form fields. A password under six characters returns silently with the
     * button re-enabled. A filled-in user code logs in by that code through loginUser; otherwise
     * the email is used as user id and startRegistration runs without setRegisterNew, unlike
     * registerEmail.
     */
    protected void loginEmail() {
        String emailAddress = "";
        String password = "";
        String userCode = "";
        // string constraint 5 is the e-mail address field, 10 the password field, 15 the user code field
        for (InputDocumentValue inputDocumentValue : _inputDocumentValues.values()) {
            if (inputDocumentValue.getInputItem() instanceof EditText) {
                if (inputDocumentValue.getStringConstraint() == 5) {
                    emailAddress = ((EditText) inputDocumentValue.getInputItem()).getText().toString();
                } else if (inputDocumentValue.getStringConstraint() == 10) {
                    password = ((EditText) inputDocumentValue.getInputItem()).getText().toString();
                } else if (inputDocumentValue.getStringConstraint() == 15) {
                    userCode = ((EditText) inputDocumentValue.getInputItem()).getText().toString();
                }
            }
        }

        if (password.length() < 6) {
            setEnabled(true);
            return;
        }
        if (_documentActionsListener != null) {
            _documentActionsListener.setViewVisibility(View.VISIBLE);
        }

        // user has entered a user code
        if (!XlString.isNullOrEmpty(userCode)) {
            XlUser user = new XlUser(userCode, "","",emailAddress,"", _userProperties, UserAssociationType.EMAILADDRESS);
            user.setUserPassword(password);
            XlRegisterUser registerUserTask = (new XlRegisterUser(getContext(), user, _button, XlFinderApp.getMapLibraryManager()));
            registerUserTask.setUserCode(userCode);
            registerUserTask.loginUser();
            setEnabled(true);
        } else {
            XlUser user = new XlUser(emailAddress, "", "", emailAddress, "", _userProperties, UserAssociationType.EMAILADDRESS);
            user.setUserPassword(password);
            new XlRegisterUser(getContext(), user, _button, XlFinderApp.getMapLibraryManager()).startRegistration();
            setEnabled(true);
        }


    }
    /**
     * A value of -1 means transparent. Any other value is written as hex and left-padded to six
     * digits before parsing: 65280 gives ff00, padded to 00ff00, an opaque green. Negative values
     * give eight hex digits that parse as alpha plus RGB, so -1 itself, which would be opaque
     * white, is taken by the transparent case.
     */
    public void setBackground(Integer backgroundColor, Integer cornerRadius) {
        if (!backgroundColor.equals(-1)) {
            _gradientDrawable.setColor(Color.parseColor("#"+ StringUtils.leftPad(Integer.toHexString(backgroundColor),6,"0")));
        } else {
            _gradientDrawable.setColor(Color.parseColor("#00000000"));
        }
        _gradientDrawable.setCornerRadius(cornerRadius);
        // Installs the shared drawable as the button background; the colors set by setButtonAction
        // show only once this has run.
        this.setBackground(_gradientDrawable);
    }
    public ButtonAction getButtonAction() {
        return _buttonAction;
    }
    /**
     * The two social login actions get fixed background colors and white text; a later
     * setBackground call overwrites that color because both use the same drawable.
     */
    public void setButtonAction(ButtonAction buttonAction) {
        this._buttonAction = buttonAction;
        if (buttonAction.equals(ButtonAction.LoginFacebook)) {
            _gradientDrawable.setColor(Color.parseColor("#3B5998"));
            setTextColor(Color.WHITE);
        }
        if (_buttonAction.equals(ButtonAction.LoginLinkedIn)) {
            _gradientDrawable.setColor(Color.parseColor("#007BB5"));
            setTextColor(Color.WHITE);
        }
    }
    /**
     * Called by XlRegisterUser for every login and registration flow. On success the document is
     * closed and completion reported; on failure the document listener receives the message or,
     * without one, a generic login failure dialog appears.
     */
    @Override
    public void onUserRegistrationFinished(boolean success, String finalMessage) {
        if (_documentActionsListener != null) {
            _documentActionsListener.setViewVisibility(View.GONE);
        }
        if (success) {
            if (_documentActionsListener != null) {
                _documentActionsListener.onDocumentClosed(false);
            }
            if (_actionFinishedListener != null) {
                _actionFinishedListener.onFinished(this);
            }
        } else {
            if (_documentActionsListener != null) {
                _documentActionsListener.onUserRegistered(success, finalMessage);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setMessage(getResources().getString(R.string.login_failure));
                alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
            }
        }
    }
    /**
     * Resets the password for the email in the form, off the main thread: the server is asked for
     * the user code of that address, then for the user's associations, and accounts linked to
     * Facebook or LinkedIn are refused. Only with a code found does it send a reset in plain-text
     * password mode. An empty or invalid address shows a dialog instead.
     */
    protected void resetPasswordRequest() {
        String emailAddress = "";
        // string constraint 5 is the e-mail address field
        for (InputDocumentValue inputDocumentValue : _inputDocumentValues.values()) {
            if (inputDocumentValue.getInputItem() instanceof EditText) {
                if (inputDocumentValue.getStringConstraint() == 5) {
                    emailAddress = ((EditText) inputDocumentValue.getInputItem()).getText().toString();
                }
            }
        }
        if (!emailAddress.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            final String finalEmailAddress = emailAddress;
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    String userCode = "";
                    try {
                        ApplicationControl_CheckUserEMailAddressRequest applicationControl_checkUserEMailAddressRequest = new ApplicationControl_CheckUserEMailAddressRequest(XlFinderApp.getMapLibraryManager().getConnection());
                        applicationControl_checkUserEMailAddressRequest.setApplicationCode(XlFinderApp.getMapLibraryManager().getApplicationCode());
                        applicationControl_checkUserEMailAddressRequest.setUserEMailAddress(finalEmailAddress);
                        ApplicationControl_CheckUserEMailAddressReply applicationControl_checkUserEMailAddressReply = applicationControl_checkUserEMailAddressRequest.send();
                        // A missing code or a failed lookup leaves userCode empty; the association
                        // request below still runs with it.
                        if (!applicationControl_checkUserEMailAddressReply.isNullUserCode()) {
                            userCode = applicationControl_checkUserEMailAddressReply.getUserCode();
                        }
                    } catch (XlException e) {
                        e.printStackTrace();
                    }
                    try {
                        ApplicationControl_ObtainUserAssociationsRequest obtainUserAssociationsRequest = new ApplicationControl_ObtainUserAssociationsRequest(XlFinderApp.getMapLibraryManager().getConnection());
                        obtainUserAssociationsRequest.setApplicationCode(XlFinderApp.getMapLibraryManager().getApplicationCode());
                        obtainUserAssociationsRequest.setUserCode(userCode);
                        ApplicationControl_ObtainUserAssociationsReply applicationControl_obtainUserAssociationsReply = obtainUserAssociationsRequest.send();
                        for (ApplicationControl_ObtainUserAssociationsReply.UserAssociation userAssociation : applicationControl_obtainUserAssociationsReply.getUserAssociations()) {
                            if (userAssociation.getUserAssociationType().equals(UserAssociationType.FACEBOOK) || userAssociation.getUserAssociationType().equals(UserAssociationType.LINKEDIN)) {
                                return false;
                            }

                        }
                    } catch (XlException e) {
                        e.printStackTrace();
                    }
                    // Without a user code nothing is reset and the result is false, shown as
                    // password_change_error.
                    if (!userCode.isEmpty()) {
                        try {
                            ApplicationControl_ResetUserPasswordRequest applicationControl_resetUserPasswordRequest = new ApplicationControl_ResetUserPasswordRequest(XlFinderApp.getMapLibraryManager().getConnection());
                            applicationControl_resetUserPasswordRequest.setUserCode(userCode);
                            applicationControl_resetUserPasswordRequest.setApplicationCode(XlFinderApp.getMapLibraryManager().getApplicationCode());
                            applicationControl_resetUserPasswordRequest.setUserPasswordMode(UserPasswordMode.PLAINTEXT);
                            applicationControl_resetUserPasswordRequest.send();
                            return true;
                        } catch (XlException e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }

                // Runs on the main thread: true reports completion and confirms the request, while
                // false covers refused social accounts, unknown addresses and failed requests
                // alike.
                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    if (aBoolean) {
                        if (_actionFinishedListener != null) {
                            _actionFinishedListener.onFinished(_xlActionButton);
                        }
                        Toast.makeText(getContext().getApplicationContext(), R.string.password_reset_requested, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), R.string.password_change_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setMessage(getResources().getString(R.string.inputform_not_valid_email));
            alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.create().show();
        }


    }
    public HashMap<String, ConfigurationValue> getConfigurationValues() {
        return _configurationValues;
    }

    public String getButtonPropertyCode() {
        return _buttonPropertyCode;
    }

    public String getButtonPropertyValue() {
        return _buttonPropertyValue;
    }
    public String getFolderDocumentId() {
        return _folderDocumentId;
    }

    public XlDocumentObject getDocumentObject() {
        return _documentObject;
    }
    public void setDocumentObject(XlDocumentObject documentObject) {
        _documentObject = documentObject;
    }
    public void setExtButton(boolean extButton) {
        this._extButton = extButton;
    }
    public HashMap<String,String> getUserProperties() {
        return _userProperties;
    }
    /**
     * Each action carries a numeric code; fromInteger maps a code back to its action.
     */
    public enum ButtonAction {
        ActivateBlueTooth(21), // not implemented
        ActivateGPS(20), // not implemented
        ActivatePush(22), // not implemented
        ActivateTwitter(23), // not implemented
        CloseDocument(10),
        SaveDocument(11),
        SaveAndCloseDocument(12),
        SaveAndGotoTopic(13),
        PaymentAndSaveAndCloseDocument(14), // not implemented
        PaymentAndSaveAndGotoTopic(15), // not implemented
        ValidateAndSaveDocument(16),
        SaveAsyncAndCloseDocument(17),
        GotoDocument(2),
        GotoExperienceEngine(8), // not implemented
        GotoLogin(7),
        GotoNextTopic(0),
        GotoPreviousTopic(1),
        GotoTopic(3),
        GoToTopicWithBackButton(4),
        GotoChat(5),
        GotoUrl(6),
        LoginEmail(30),
        LoginFacebook(31),
        LoginLinkedIn(33),
        Logout(39),
        RegisterEmail(40),
        ResetPassword(41),
        ResetProperties(42),
        MailTo(50),
        PhoneTo(51),
        AddToCalendar(60),
        CreateSurvey(70); // not implemented

        private int _value;

        ButtonAction(int Value)
        {
            this._value = Value;
        }
        public int getValue() { return _value; }

        /**
         * Linear search over values that returns null for an unknown code; the Integer argument is
         * unboxed for the comparison, so null throws NullPointerException.
         */
        public static ButtonAction fromInteger(Integer value) {
            for (ButtonAction v : ButtonAction.values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }
            return null;
        }
    }
    protected void resetProperties() {

    }
}
