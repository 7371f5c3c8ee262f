/*
 * Lists every location message of the organisation, sorted, below a "MessagesScreen" document
 * shown as header. Rows use the MessagesArrayAdapter inner class of OrganisationHomeFragment.
 * Tapping a row whose message has a document code replaces the container contents with an
 * OrganisationMessageFragment for that code, with an empty folder id, and adds the swap to the
 * back stack. Uses the platform android.app.Fragment.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

import nl.wellenix.android.map.xlorganisation.XlLocationMessage;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

@Deprecated
public class MessagesFragment extends Fragment{

    private LinearLayout _infoRoot;
    private ListView _messagesListView;

    public MessagesFragment(){
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        View returnView = inflater.inflate(R.layout.fragment_messages, container, false);
        _infoRoot = (LinearLayout)returnView.findViewById(R.id.info_root);
        _messagesListView = (ListView)returnView.findViewById(R.id.listview);
        // A failure to lay out the header is only printed; the list below is still built.
        try{
            // Show the messages screen document above the list.
            XlFinderApp.
                    getDocumentUIManager(getActivity().getApplicationContext()).
                    createDocumentLayout(
                        _infoRoot,
                        getActivity(),
                        "MessagesScreen",
                        "",
                        16,
                        null);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // Final so the click listener can read it; it indexes this list by row position, and the
        // adapter is given this same sorted list.
        final ArrayList<XlLocationMessage> locationMessages =
                XlFinderApp.getOrganisationManager().getAllMessages();
        // Sorted in place by the natural ordering of XlLocationMessage.
        Collections.sort(locationMessages);
        // Created only to construct its inner adapter class; it is never shown.
        OrganisationHomeFragment hp = new OrganisationHomeFragment();
        _messagesListView.setAdapter(hp.new MessagesArrayAdapter(
                getActivity(),
                locationMessages));
        _messagesListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position,
                                    long id)
            {
                XlLocationMessage currentMessage = locationMessages.get(position);
                // Tapping a message with an empty document code does nothing.
                if (!currentMessage.getDocumentCode().isEmpty())
                    getFragmentManager().
                            beginTransaction().
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                            replace(R.id.container,
                                    new OrganisationMessageFragment(currentMessage.getDocumentCode(), "")).
                            addToBackStack("stack").
                            commit();
            }
        });
        return returnView;
    }
}
