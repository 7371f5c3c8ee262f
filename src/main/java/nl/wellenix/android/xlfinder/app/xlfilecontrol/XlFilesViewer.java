/*
 * Builds the on-screen list of a folder: a vertical layout inside a scroll view, topped by an
 * optional header document from the document UI manager, then one row per file. A row shows an
 * icon and a name, and plain files also show their size, date and a download marker. Each row
 * hands its icon, download icon and progress bar back to its XlFile, so later downloads can report
 * progress on those views. Taps go to whichever click listener is registered at the moment of the
 * tap. The static helpers pick an icon by file type or name extension, and open a stored file
 * through a view intent.
 */
package nl.wellenix.android.xlfinder.app.xlfilecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

/**
 * Shows the files and folders of a files folder as rows under the folder's header document, and
 * opens downloaded files in an app that can view them.
 */
public class XlFilesViewer {

    /**
     * Used to build views, read display density and format sizes and dates; the header document is
     * built only when this is an Activity.
     */
    private Context _context;
    private XlDocumentUIManager _documentUIManager;
    private XlFileManager _fileManager;
    /**
     * Null until a listener is registered and again after unregistering; while it is null, row
     * taps do nothing.
     */
    private XlFileClickListener _fileClickListener;

    public XlFilesViewer(Context context, XlDocumentUIManager documentUIManager, XlFileManager fileManager) {
        _context = context;
        _documentUIManager = documentUIManager;
        _fileManager = fileManager;
    }

    public void registerFileClickListener(XlFileClickListener fileClickListener) {
        _fileClickListener = fileClickListener;
    }

    public void unregisterFileClickListener() {
        _fileClickListener = null;
    }

    /**
     * A scroll view with the header document (when a code is given) followed by one row per file.
     */
    public ScrollView getFilesView(ArrayList<XlFile> files, String headerDocumentCode) {
        ScrollView scrollView = new ScrollView(_context);
        LinearLayout filesLayout = new LinearLayout(_context);
        filesLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(filesLayout);

        // The header needs an Activity, so any other context, or a null or empty code, gives a
        // list without a header. A failure while building the header is only printed, and the file
        // rows are still added below whatever part of the header was built.
        if (headerDocumentCode != null && !headerDocumentCode.isEmpty() && _context instanceof Activity) {
            LinearLayout headerLayout = new LinearLayout(_context);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            filesLayout.addView(headerLayout);
            try {
                _documentUIManager.createDocumentLayout(headerLayout, (Activity) _context, headerDocumentCode, "", Gravity.CENTER_VERTICAL, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Rows keep the order of the list; an empty list gives a scroll view holding only the
        // header, if there is one.
        for (XlFile file : files) {
            filesLayout.addView(getFileView(file));
        }

        return scrollView;
    }

    /**
     * Adds the row of one file of a folder, as known from the folder's last query, to the layout;
     * with download set, a file that is not stored yet is fetched.
     */
    public void addSingleFileToLayout(LinearLayout layout, String fileId, String folderId, boolean download) {
        // Returns without adding anything when the folder has no known list, or when no file in it
        // has the given code.
        ArrayList<XlFile> files = _fileManager.getFile(folderId);
        if (files == null) {
            return;
        }

        for (XlFile file : files) {
            if (fileId.equals(file.getFileCode())) {
                layout.addView(getFileView(file));

                // getFileView has just attached this row's progress bar and icon to the file, so
                // the download below reports into the row that was added here. An empty local path
                // counts as not stored.
                if (download && _fileManager.getLocalFile(file).getFilePath().isEmpty()) {
                    // While the download runs, the progress bar takes the place of the icon.
                    file.getProgressBar().setVisibility(View.VISIBLE);
                    file.getFileIcon().setVisibility(View.GONE);
                    _fileManager.downloadFile(file, file.getProgressBar(), true);
                }
                // Only the first file with a matching code gets a row.
                return;
            }
        }
    }

    private View getFileView(final XlFile file) {
        // Section captions in a list of files are shown as bold text only.
        if (file.isNewsViewHeader()) {
            TextView headerTextView = new TextView(_context);
            // Converts 16 density-independent pixels to physical pixels: at density 2.0 the
            // padding is 32 px on three sides and 16 px below.
            int padding = (int) (16 * _context.getResources().getDisplayMetrics().density);
            headerTextView.setPadding(padding, padding, padding, padding / 2);
            headerTextView.setTypeface(Typeface.DEFAULT_BOLD);
            headerTextView.setText(file.getFileName());
            return headerTextView;
        }

        View view = LayoutInflater.from(_context).inflate(R.layout.files_viewer_item, null);
        ImageView iconImageView = view.findViewById(R.id.filesViewerItemIconImageView);
        ImageView downloadImageView = view.findViewById(R.id.filesViewerItemDownloadImageView);
        ProgressBar progressBar = view.findViewById(R.id.filesViewerItemProgressBar);
        TextView detailTextView = view.findViewById(R.id.filesViewerItemDetailTextView);

        ((TextView) view.findViewById(R.id.filesViewerItemNameTextView)).setText(file.getFileName());
        iconImageView.setImageResource(getCorrectIcon(file.getFileType(), file.getFileName()));

        // Folders and documents have no size or date, so their detail line is hidden.
        if (file.getFileType() == XlFile.FileType.File) {
            // Gives text such as "1.2 MB"; with a creation time it becomes "1.2 MB - " followed by
            // the date in the device's short date format.
            String detail = Formatter.formatShortFileSize(_context, file.getFileSize());
            if (file.getFileCreationTime() != null) {
                detail += " - " + DateFormat.getDateFormat(_context).format(file.getFileCreationTime());
            }
            detailTextView.setText(detail);

            // Files that are not stored on the device yet show the download icon.
            boolean isStored = !_fileManager.getLocalFile(file).getFilePath().isEmpty();
            downloadImageView.setImageResource(R.drawable.download_icon_round);
            downloadImageView.setVisibility(isStored ? View.GONE : View.VISIBLE);
        } else {
            detailTextView.setVisibility(View.GONE);
        }

        // The file manager shows the download progress through these views.
        file.setFileIcon(iconImageView);
        file.setDownloadIcon(downloadImageView);
        file.setProgressBar(progressBar);

        // The listener field is read at tap time, so registering or unregistering after the row is
        // built still takes effect.
        view.setOnClickListener(v -> {
            if (_fileClickListener != null) {
                _fileClickListener.onFileItemClicked(file);
            }
        });

        return view;
    }

    /**
     * The icon of a folder, a document, or a file by the extension of its name.
     */
    public static int getCorrectIcon(XlFile.FileType fileType, String fileName) {
        if (fileType == XlFile.FileType.Folder) {
            return R.drawable.icon_files;
        }
        if (fileType == XlFile.FileType.Document) {
            return R.drawable.icon_doc;
        }

        // Takes the text after the last dot, in lower case. "Report.Final.PDF" gives "pdf" and so
        // the PDF icon, while "notes", "archive." or a null name give "" and fall to the blank
        // icon.
        String extension = fileName == null || fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        switch (extension) {
            case "pdf": return R.drawable.icon_pdf;
            case "doc": case "docx": return R.drawable.icon_doc;
            case "xls": case "xlsx": return R.drawable.icon_xls;
            case "ppt": case "pptx": return R.drawable.icon_ppt;
            case "txt": return R.drawable.icon_txt;
            case "rtf": return R.drawable.icon_rtf;
            case "jpg": case "jpeg": return R.drawable.icon_jpg;
            case "png": return R.drawable.icon_png;
            case "gif": return R.drawable.icon_gif;
            case "bmp": return R.drawable.icon_bmp;
            case "mp3": return R.drawable.icon_mp3;
            case "wav": return R.drawable.icon_wav;
            case "mp4": return R.drawable.icon_mp4;
            case "avi": return R.drawable.icon_avi;
            case "zip": return R.drawable.icon_zip;
            case "html": case "htm": return R.drawable.icon_html;
            case "xml": return R.drawable.icon_xml;
            default: return R.drawable.icon_blank;
        }
    }

    /**
     * Opens the file in an app that views its type; failing that, an IOException tells why.
     */
    public static void openFile(Context context, File file) throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("The file is not available on this device.");
        }

        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType != null ? mimeType : "*/*");
        // NEW_TASK lets a context that is not an Activity start the viewer, and the read grant
        // covers the data URI for the receiving app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // When no app handles the intent, startActivity throws ActivityNotFoundException, which is
        // a RuntimeException. It is rethrown as an IOException that keeps the cause, so callers
        // handle a single exception type.
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            throw new IOException("No app can open " + file.getName(), e);
        }
    }
}
