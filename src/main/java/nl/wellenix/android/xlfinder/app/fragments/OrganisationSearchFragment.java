/*
 * Lets the user filter a list of XlLocationMessage entries by typing, and hands the picked entry
 * to a listener before leaving the screen. The full list arrives through the constructor.
 * _locationMessagesSearchResult holds whatever is currently shown: either that same full list or a
 * new filtered list that searchQuery builds on each text change. Every change builds a new adapter
 * over the current result, and a click reads that same result list by position, so the two stay in
 * step. setListener has to be called before a row is clicked, because the click handler calls the
 * listener directly.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import nl.wellenix.android.map.xlorganisation.XlLocationMessage;
import nl.wellenix.android.xlfinder.R;

public class OrganisationSearchFragment extends Fragment {
    /**
     * Callback that receives the entry the user picked.
     */
    public interface OnOrganisationSelectedListener {
        void onOrganisationSelected(XlLocationMessage locationMessage);
    }

    private locationMessagesAdapter _locationMessagesAdapter;
    private ArrayList<XlLocationMessage> _locationMessages;
    private ArrayList<XlLocationMessage> _locationMessagesSearchResult;
    private SearchView _searchView;
    private ListView _searchResults;
    /**
     * Assigned only through setListener.
     */
    private OnOrganisationSelectedListener _onOrganisationSelectedListener;

    public OrganisationSearchFragment() {
        _locationMessages = new ArrayList<XlLocationMessage>();
    }

    /**
     * Stores the caller's list reference. Filtering never changes this list; it only builds
     * separate result lists.
     */
    public OrganisationSearchFragment(ArrayList<XlLocationMessage> locationMessages) {
        _locationMessages = locationMessages;
    }

    /**
     * Takes an Object so a caller can pass itself. A failed cast is rethrown as ClassCastException
     * with a message naming the object, and a null argument passes the cast and sets the listener
     * to null.
     */
    public void setListener(Object activity){
        try{
            _onOrganisationSelectedListener = (OnOrganisationSelectedListener) activity;

        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement OnOrganisationSelectedListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.search);
        View rootView = inflater.inflate(R.layout.fragment_organisation_search, container, false);
        _searchView = (SearchView) rootView.findViewById(R.id.search);
        _searchResults = (ListView) rootView.findViewById(R.id.search_results);
        // The view starts unfiltered. This assignment shares the full list object; it does not
        // copy it.
        _locationMessagesSearchResult = _locationMessages;
        _locationMessagesAdapter = new locationMessagesAdapter(getActivity().getApplicationContext(), _locationMessagesSearchResult);

        _searchResults.setAdapter(_locationMessagesAdapter);

        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Filtering already happens on every change, so submitting adds nothing. Returning
                // false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores the full list without scanning it.
                if(newText.length() == 0) {
                    _locationMessagesSearchResult = _locationMessages;
                } else {
                    // The query is lowercased here and searchQuery lowercases each field, so
                    // matching ignores case: typing "Park" matches a name containing "park".
                    searchQuery(newText.toLowerCase());

                }

                // The result field may now point to a different list object, so a new adapter is
                // bound instead of notifying the old one.
                _locationMessagesAdapter = new locationMessagesAdapter(getActivity().getApplicationContext(), _locationMessagesSearchResult);
                _searchResults.setAdapter(_locationMessagesAdapter);
                return false;
            }
        });

        _searchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list the current adapter was built on, which is the
                // current result list.
                _onOrganisationSelectedListener.onOrganisationSelected(_locationMessagesSearchResult.get(position));
                // The screen closes right after the listener has been called.
                getFragmentManager().popBackStackImmediate();
            }
        });


        return rootView;
    }

    /**
     * Builds a new result list with each entry whose name, address or address name contains the
     * query as a substring; one match among the three is enough. Entries keep their original
     * order, and a query that matches nothing leaves an empty list.
     */
    private void searchQuery(String query) {
        //clear result set
        _locationMessagesSearchResult = new ArrayList<XlLocationMessage>();

        for(XlLocationMessage locationMessage : _locationMessages){
            if(locationMessage.getLocationMessageName().toLowerCase().contains(query) || locationMessage.getOrganisation().getOrganisationAddress().toLowerCase().contains(query) ||locationMessage.getOrganisation().getOrganisationAddressName().toLowerCase().contains(query) ) {
                //add to result set
                _locationMessagesSearchResult.add(locationMessage);
            }
        }
    }

    /**
     * Non-static so getView can reach the enclosing fragment's getActivity() for a layout
     * inflater.
     */
    private class locationMessagesAdapter extends ArrayAdapter<XlLocationMessage> {
        private ArrayList<XlLocationMessage> _locationMessages;

        public locationMessagesAdapter(Context context, ArrayList<XlLocationMessage> locationMessages) {
            super(context, R.layout.listviewitem_organisation, locationMessages);
            _locationMessages = locationMessages;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.listviewitem_organisation, parent, false);
            }

            XlLocationMessage locationMessage = _locationMessages.get(position);

            ImageView organisationImage = (ImageView)convertView.findViewById(R.id.organisation_image);
            TextView organisationName = (TextView) convertView.findViewById(R.id.organisation_name);
            TextView organisationCategory = (TextView) convertView.findViewById(R.id.organisatin_category);

            // The image and the category are hidden on every row, recycled or new, so only the
            // name shows.
            organisationCategory.setVisibility(View.GONE);
            organisationImage.setVisibility(View.GONE);

            organisationName.setText(locationMessage.getLocationMessageName());

            return convertView;
        }

    }
}
