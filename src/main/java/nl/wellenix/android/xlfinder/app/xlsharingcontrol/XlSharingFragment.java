/*
 * Hosts an XlSharingView inside a fragment. The item path and folder document object id arrive as
 * fragment arguments and are passed to the view's constructor. The view's content is then added to
 * the inflated layout and pinned to all four edges. The root view is built once and kept, so later
 * onCreateView calls return the same hierarchy and the same sharingView.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import nl.wellenix.android.xlfinder.R;

public class XlSharingFragment extends Fragment {

    // The key value of the item path string.
    public static final String KEY_ITEM_PATH = "ITEM_PATH";

    // The key value of the folderDocumentObjectId.
    public static final String KEY_FOLDER_DOCUMENT_OBJECT_ID = "FOLDER_DOCUMENT_OBJECT_ID";

    /**
     * Cached root; it is non-null after the first onCreateView, which makes later calls skip all
     * setup.
     */
    private View rootView;
    public XlSharingView sharingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without a parent, so no layout parameters from the container are applied to
            // the root.
            rootView = inflater.inflate(R.layout.fragment_sharing_control, null);

            // Read the item path and folder document object id from the arguments.
            Bundle args = getArguments();

            // Missing keys leave these as empty strings rather than null; the arguments bundle
            // itself must be present, because containsKey is called on it directly.
            String sItemPath = "";
            String sFolderDocumentObjectId = "";

            if (args.containsKey(KEY_ITEM_PATH)) {
                sItemPath = args.getString(KEY_ITEM_PATH);
            }

            if (args.containsKey(KEY_FOLDER_DOCUMENT_OBJECT_ID)) {
                sFolderDocumentObjectId = args.getString(KEY_FOLDER_DOCUMENT_OBJECT_ID);
            }

            sharingView = new XlSharingView(getActivity(), sItemPath, sFolderDocumentObjectId);

            // Add the sharing view and stretch it over the whole layout.
            ConstraintLayout constraintLayout = rootView.findViewById(R.id.sharingControlConstraintLayout);
            ConstraintSet constraintSet = new ConstraintSet();
            // The set starts as a copy of the layout's current constraints, so applyTo keeps the
            // existing children's constraints.
            constraintSet.clone(constraintLayout);

            View sharingContentView = sharingView.getView();
            constraintLayout.addView(sharingContentView);

            // Constraints are keyed by view id, so the content view is connected to the parent on
            // every side with zero margin only after it has been added.
            constraintSet.connect(sharingContentView.getId(),ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            constraintSet.connect(sharingContentView.getId(),ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(sharingContentView.getId(),ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.connect(sharingContentView.getId(),ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

            constraintSet.applyTo(constraintLayout);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
