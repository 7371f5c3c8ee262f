package nl.wellenix.android.xlfinder.app.xldocuments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

/**
 * Shows one photo by id; the three-argument constructor keeps the id in the arguments, so a
 * fragment re-created with the empty one gets the id back and the context and manager anew.
 */
public class XlDocumentPhotoFragment extends Fragment {


    private Activity _context;
    private String _photoId ; // Id of the photo to show
    private XlDocumentUIManager _DocumentUIManager;

    public XlDocumentPhotoFragment() {


    }

    public XlDocumentPhotoFragment(Activity context, XlDocumentUIManager DocumentUIManager, String photoId) {
        super();
        _photoId = photoId;
        _DocumentUIManager = DocumentUIManager;
        _context = context;
        Bundle args = new Bundle();
        args.putString("PhotoId", photoId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (_context == null) {
            _context = getActivity();
            _DocumentUIManager = XlFinderApp.getDocumentUIManager(_context);
            _photoId = requireArguments().getString("PhotoId");
        }
        ImageView imageView = new ImageView(_context);
        // container must be non-null; the parent's background is set white behind the photo.
        container.setBackgroundColor(Color.WHITE);
        _DocumentUIManager.addDocumentImageToImageView(_context, _photoId, null,imageView,0, null, "DocumentElementId",0, false );

        return imageView;
    }
}
