/*
 * Dialog for picking a search item that is valid under a rule. It reads a rule code, a list of
 * property values and a cache flag from its arguments. It queries matching items through
 * XlDocumentObjectManager and lists them in a RecyclerView. Each edit in the search box restarts a
 * 400 ms timer, and when the timer fires it queries again with the typed text. Tapping a row
 * passes the item to the listener set with setPopupListener, then dismisses the dialog. Cancel and
 * confirm only dismiss.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocumentobjects.XlSearchItem;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.uicontrols.SwipeRefreshLayoutWithEmpty;

/**
 * The KEY_ constants name the argument entries read in onCreateView; any that are missing leave
 * the field at null or false.
 */
public class XlDocumentMultipleSelectPopupDialog extends DialogFragment {

    public static String KEY_RULE_CODE = "RuleCode";
    public static String KEY_DOCUMENT_PROPERTY_VALUES = "DocumentPropertyValues";
    public static String KEY_IS_CACHABLE = "IsCachable";

    private XlDocumentObjectManager folderDocumentObjectManager;

    private String ruleCode;
    private ArrayList<XlDocumentPropertyValue> documentPropertyValues;
    private boolean isCachable;

    // Header View
    private View headerBackgroundView;

    private View searchTextInputLayoutBackgroundView;
    private EditText searchEditText;
    private Button confirmButton;

    // Searched Items View
    private SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    private RecyclerView swipeRefreshLayoutRecyclerView;
    private LinearLayout swipeRefreshLayoutEmptyLinearLayout;
    private TextView swipeRefreshLayoutEmptyTextView;

    // Footer View
    private View footerBackgroundView;
    private Button cancelButton;

    // Adapter
    private XlDocumentMultipleSelectPopupDialogAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    private XlDocumentMultipleSelectPopupDialogListener listener;

    // Filter
    private String itemSearchText;
    /**
     * Milliseconds without typing before a new query is sent.
     */
    private static final int SEARCH_INPUT_DELAY = 400;
    /**
     * Holds the pending query; it is replaced on every keystroke.
     */
    private Timer searchTimer;

    public interface XlDocumentMultipleSelectPopupDialogListener {
        void onDidSelectSearchItem(XlDocumentMultipleSelectPopupDialog iXlDocumentMultipleSelectPopupDialog, XlSearchItem searchItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if(bundle != null) {

            if(bundle.containsKey(KEY_RULE_CODE)) {

                ruleCode = bundle.getString(KEY_RULE_CODE);
            }

            if(bundle.containsKey(KEY_DOCUMENT_PROPERTY_VALUES)) {

                // The unchecked cast relies on the caller having stored an ArrayList of
                // XlDocumentPropertyValue under this key.
                documentPropertyValues = (ArrayList<XlDocumentPropertyValue>) bundle.getSerializable(KEY_DOCUMENT_PROPERTY_VALUES);
            }

            if(bundle.containsKey(KEY_IS_CACHABLE)) {

                isCachable = bundle.getBoolean(KEY_IS_CACHABLE);
            }
        }

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        final View view = layoutInflater.inflate(R.layout.view_document_multiple_select_popup_dialog, null);
        view.setId(View.generateViewId());

        // The manager is bound to the map library service and organisation code held by
        // XlFinderApp, and every query in this dialog goes through it.
        folderDocumentObjectManager = new XlDocumentObjectManager(getActivity(), XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());

        headerBackgroundView = view.findViewById(R.id.headerBackgroundView);

        searchTextInputLayoutBackgroundView = view.findViewById(R.id.searchTextInputLayoutBackgroundView);
        searchEditText = view.findViewById(R.id.searchEditText);

        confirmButton = view.findViewById(R.id.confirmButton);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayoutRecyclerView = view.findViewById(R.id.swipeRefreshLayoutRecyclerView);
        swipeRefreshLayoutEmptyLinearLayout = view.findViewById(R.id.swipeRefreshLayoutEmptyLinearLayout);
        swipeRefreshLayoutEmptyTextView  = view.findViewById(R.id.swipeRefreshLayoutEmptyTextView);

        footerBackgroundView = view.findViewById(R.id.footerBackgroundView);

        cancelButton = view.findViewById(R.id.cancelButton);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        swipeRefreshLayoutRecyclerView.setLayoutManager(linearLayoutManager);

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The text is stored in a field so the delayed loadData picks up the latest input
                // rather than the text at the time the timer was scheduled.
                itemSearchText = editable.toString();

                resetSearchTimer();
            }
        });

        cancelButton.setOnClickListener(v -> {

            didPressCancelButton();

        });

        confirmButton.setOnClickListener(v -> {

            didPressConfirmButton();

        });

        // Resize the dialog when the soft keyboard is shown.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // First query, made before anything is typed, so itemSearchText is still null here.
        loadData();

        return view;
    }

    /**
     * Sends the rule code, current search text, property values and cache flag to the manager. Its
     * callback converts the result into XlSearchItems. The first result creates the adapter and
     * attaches it to the RecyclerView; later results only swap the adapter's list.
     */
    private void loadData() {

        Log.d("XL-INFO", "QuerySearchItems with search item text: " + itemSearchText);

        folderDocumentObjectManager.querySearchItemsByRule(ruleCode, itemSearchText, documentPropertyValues, isCachable, (LinkedHashMap<String, String> searchItemsMap) -> {

            final ArrayList<XlSearchItem> searchItems = convertSearchItems(searchItemsMap);

            if(adapter != null) {

                adapter.setSearchItems(searchItems);

            } else {

                adapter = new XlDocumentMultipleSelectPopupDialogAdapter(getActivity(), searchItems, (searchItem, position) -> {

                    didSelectSearchItem(searchItem);

                });

                swipeRefreshLayoutRecyclerView.setAdapter(adapter);
            }

        });

    }

    /**
     * Debounces typing. A Timer cannot be rescheduled once cancelled, so a new one is made each
     * time. For example, typing "a" and then "b" 200 ms apart cancels the query planned for "a" at
     * 400 ms and sends one query for "ab" at 600 ms.
     */
    private void resetSearchTimer() {

        if(searchTimer != null) {

            searchTimer.cancel();
        }

        searchTimer = new Timer();
        searchTimer.schedule(new TimerTask() {

            @Override
            public void run() {

                loadData();

            }

        }, SEARCH_INPUT_DELAY);
    }

    /**
     * Each map key becomes the first argument of XlSearchItem and its value the second; a
     * LinkedHashMap iterates in insertion order, so the list keeps the order the query returned.
     * An empty map gives an empty list.
     */
    private ArrayList<XlSearchItem> convertSearchItems(LinkedHashMap<String, String> searchItemsMap) {

        ArrayList<XlSearchItem> searchItems = new ArrayList<>();

        for(String key : searchItemsMap.keySet()) {

            XlSearchItem searchItem = new XlSearchItem(key, searchItemsMap.get(key));

            searchItems.add(searchItem);
        }

        return searchItems;
    }

    public boolean hasPopupListener() {

        return listener != null;
    }

    /**
     * The listener is told before the dialog closes; with no listener set, the tap only closes the
     * dialog.
     */
    private void didSelectSearchItem(XlSearchItem searchItem) {

        if(listener != null) {

            listener.onDidSelectSearchItem(this, searchItem);
        }

        closePopup();
    }

    private void didPressCancelButton() {

        closePopup();
    }

    /**
     * Confirm behaves like cancel; only a row tap reports a selection.
     */
    private void didPressConfirmButton() {

        closePopup();
    }

    private void closePopup() {
        dismiss();
    }

    public XlDocumentMultipleSelectPopupDialogListener getPopupListener() {

        return listener;
    }

    public void setPopupListener(XlDocumentMultipleSelectPopupDialogListener listener) {

        this.listener = listener;
    }
}
