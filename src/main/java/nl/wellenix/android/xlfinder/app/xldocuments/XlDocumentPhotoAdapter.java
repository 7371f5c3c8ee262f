/*
 * List adapter that shows one photo per id. Each getView call creates a new ImageView, leaving
 * convertview unused. It then has the XlDocumentUIManager load the photo for that id into the
 * view. Apart from the context, the id and the view, the other arguments passed to the manager are
 * fixed.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class XlDocumentPhotoAdapter extends ArrayAdapter<String> {

    private Activity _context;
    private ArrayList<String> _photos; // Ids of the photos to show
    private XlDocumentUIManager _DocumentUIManager;
    public XlDocumentPhotoAdapter(XlDocumentUIManager DocumentUIManager, Activity context, ArrayList<String> photos) {
        super(context,0,photos);
        _photos = photos;
        _context = context;
        _DocumentUIManager = DocumentUIManager;
    }


    @Override
    public View getView(final int index, View convertview, final ViewGroup parent) {

        ImageView imageView = new ImageView(_context);

        String photoId = _photos.get(index);
        _DocumentUIManager.addDocumentImageToImageView(_context, photoId, null,imageView,0, null, "DocumentElementId",0, false );

        return imageView;
    }

}
