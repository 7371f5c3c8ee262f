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

/**
 * Shows one photo by id; needs the three-argument constructor, as the empty one leaves context,
 * manager and id null.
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
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ImageView imageView = new ImageView(_context);
        // container must be non-null; the parent's background is set white behind the photo.
        container.setBackgroundColor(Color.WHITE);
        _DocumentUIManager.addDocumentImageToImageView(_context, _photoId, null,imageView,0, null, "DocumentElementId",0, false );

        return imageView;
    }
}
