/*
 * Lists the documents waiting in the upload outbox, with each document's title, input date and any
 * upload failure reason. The outbox is read once, when the view is created, after the upload
 * manager has been given the map library service. A resend menu action asks the upload manager to
 * clear failed entries from the outbox.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.InputDocumentUpload;
import nl.wellenix.android.map.xldocuments.XlDocumentUploadManager;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class DocumentOutboxFragment extends Fragment {
    private FrameLayout _rootView;
    private TextView _noItems;
    private ListView _listview;
    /**
     * Also read by the row adapter by position; it is the same list that is passed to the
     * ArrayAdapter's constructor.
     */
    private ArrayList<InputDocumentUpload> _inputDocumentsOutbox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _rootView = (FrameLayout) inflater.inflate(R.layout.fragment_outbox, container, false);
        _noItems = (TextView) _rootView.findViewById(R.id.no_items);
        _listview = (ListView) _rootView.findViewById(R.id.listview);

        // The upload manager must be given the service before the outbox is read on the next line.
        XlDocumentUploadManager.setMapLibraryService(this.getActivity(),
                XlFinderApp.getMapLibraryManager().getMapLibraryService());
        _inputDocumentsOutbox = XlDocumentUploadManager.getInputDocumentsOutbox();

        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setTitle(R.string.main_menu_item_outbox);

        // With an empty outbox, no adapter is attached and both views keep the visibility the
        // layout gives them.
        if (_inputDocumentsOutbox.size() > 0) {
            _noItems.setVisibility(View.GONE);
            _listview.setVisibility(View.VISIBLE);

            OutboxArrayAdapter outboxAdapter = new OutboxArrayAdapter(this.getActivity(), R.layout.listviewitem_outboxitem, _inputDocumentsOutbox);
            _listview.setAdapter(outboxAdapter);
        }

        setHasOptionsMenu(true);

        return _rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_outbox, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        switch (itemId) {
            case R.id.button_resend: {
                // After clearing the errors, control falls through to super, so the handler
                // returns the base class result rather than true.
                XlDocumentUploadManager.removeErrorsFromOutbox();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds outbox rows by hand on top of ArrayAdapter; it uses the base class for counting and
     * reads each item from the fragment's outbox list.
     */
    private class OutboxArrayAdapter extends ArrayAdapter<InputDocumentUpload> {
        private Activity _activity;

        public OutboxArrayAdapter(Activity activity, int resource, ArrayList<InputDocumentUpload> inputDocumentsOutbox) {
            super(activity, resource, inputDocumentsOutbox);

            _activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A non-null convertView is a recycled row, so every view in it is set again below to
            // avoid showing stale content.
            View rowView = convertView;

            // reuse views
            if (rowView == null) {
                LayoutInflater inflater = _activity.getLayoutInflater();
                rowView = inflater.inflate(R.layout.listviewitem_outboxitem, parent, false);
            }

            TextView outboxItemName = (TextView) rowView.findViewById(R.id.outbox_item_name);
            TextView outboxItemError = (TextView) rowView.findViewById(R.id.outbox_item_error);
            TextView outboxItemDate = (TextView) rowView.findViewById(R.id.outbox_item_date);

           // The date text is written only when an input date exists, using the same format as the
           // inbox.
           if (_inputDocumentsOutbox.get(position).getInputDate() != null) {
               outboxItemDate.setText(new SimpleDateFormat("dd MMM yyyy HH:mm").format(_inputDocumentsOutbox.get(position).getInputDate()));
           }
            outboxItemName.setText(_inputDocumentsOutbox.get(position).getInputDocumentUploadTitle());

            // The error view is shown for items with a failure reason and hidden otherwise, so a
            // reused row does not keep an earlier item's error. A null failure reason would throw.
            if (!_inputDocumentsOutbox.get(position).getUploadFailureReason().isEmpty()) {
                outboxItemError.setVisibility(View.VISIBLE);
                outboxItemError.setText(_inputDocumentsOutbox.get(position).getUploadFailureReason());
            } else {
                outboxItemError.setVisibility(View.GONE);
            }

            return rowView;
        }
    }
}
