/*
 * Binds one file entry of the sharing list to its row: an icon chosen by extension, the name, a
 * readable size, and either the update date or a failure reason. setSharingItem must run first,
 * because it stores the item that updateView and the formatting helpers read. After that the list
 * can call setDownloadState to switch the status line between loading, failed and date text while
 * a download runs, without rebinding the whole row. Failures use the red resource colour and
 * normal text uses the light gray one.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;

public class XlSharingFileViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by setSharingItem; every private helper dereferences it, so none of them may run before
     * the first bind.
     */
    private XlSharingItem sharingItem;

    private ImageView fileTypeImageView;
    private TextView fileNameTextView;
    private TextView fileSizeTextView;
    private TextView fileCreateTimeTextView;
    private ImageView fileDownloadImageView;

    public XlSharingFileViewHolder(View itemView) {
        super(itemView);

        // Looks up the row's child views once, so each rebind only sets their content.
        fileTypeImageView = itemView.findViewById(R.id.fileTypeImageView);
        fileNameTextView = itemView.findViewById(R.id.fileNameTextView);
        fileSizeTextView = itemView.findViewById(R.id.fileSizeTextView);
        fileCreateTimeTextView = itemView.findViewById(R.id.fileCreateTimeTextView);
        fileDownloadImageView = itemView.findViewById(R.id.fileDownloadImageView);
    }

    public void setSharingItem(Context context, XlSharingItem sharingItem) {
        this.sharingItem = sharingItem;

        // The icon is derived from the item stored just above, so this line depends on that
        // assignment.
        fileTypeImageView.setImageResource(getFileTypeImageResourceId());
        fileNameTextView.setText(sharingItem.getItemName());
        fileSizeTextView.setText(getFormattedFileSize(context));

        // A stored failure reason replaces the date line and is shown in red; a null or empty
        // reason falls through to the normal date display.
        if (!XlString.isNullOrEmpty(sharingItem.getItemDownloadFailedReason())) {
            fileCreateTimeTextView.setText(sharingItem.getItemDownloadFailedReason());
            fileCreateTimeTextView.setTextColor(context.getResources().getColor(R.color.default_swipe_red_color));
        }
        else {
            fileCreateTimeTextView.setText(getFormattedFileDate(context));
            fileCreateTimeTextView.setTextColor(context.getResources().getColor(R.color.default_light_gray_text_color));
        }

        // Runs last because it reads the stored item to pick the action icon.
        updateView(context);
    }

    /**
     * Switches only the status line and action icon while a download runs; states other than
     * Downloading and DownloadFailed restore the date text but leave the icon's visibility as it
     * was.
     */
    public void setDownloadState(Context context, XlSharingManager.XlSharingItemDownloadState state, XlException exception) {
        switch (state) {
            case Downloading: {
                // Hides the action icon so no download or refresh icon is shown while the transfer
                // runs.
                fileDownloadImageView.setVisibility(View.GONE);
                fileCreateTimeTextView.setText(context.getResources().getString(R.string.sc_file_loading));
                fileCreateTimeTextView.setTextColor(context.getResources().getColor(R.color.default_light_gray_text_color));

                break;
            }
            case DownloadFailed: {
                fileDownloadImageView.setVisibility(View.VISIBLE);
                // Prefers the exception's own text; a null exception falls back to the generic
                // download-failed string.
                fileCreateTimeTextView.setText(exception != null ? exception.getExceptionText() : context.getResources().getString(R.string.sc_downloading_document_failed));
                fileCreateTimeTextView.setTextColor(context.getResources().getColor(R.color.default_swipe_red_color));

                break;
            }
            default: {
                fileCreateTimeTextView.setText(getFormattedFileDate(context));
                fileCreateTimeTextView.setTextColor(context.getResources().getColor(R.color.default_light_gray_text_color));

                break;
            }
        }
    }

    /**
     * An available update wins over an available download, so the refresh icon is checked first;
     * with neither, the icon is hidden. In the shown XlSharingItem, hasUpdateAvailable always
     * returns false, so the download icon appears exactly when no local copy exists under the
     * current name.
     */
    private void updateView(Context context) {
        if (sharingItem.hasUpdateAvailable()) {
            fileDownloadImageView.setImageResource(R.drawable.refresh_icon_round);
            fileDownloadImageView.setVisibility(View.VISIBLE);
        }
        else if (sharingItem.hasDownloadAvailable(context)) {
            fileDownloadImageView.setImageResource(R.drawable.download_icon_round);
            fileDownloadImageView.setVisibility(View.VISIBLE);
        }
        else {
            fileDownloadImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Scales the byte count to megabytes, then steps down to kilobytes and then bytes while the
     * value stays below one. For example, 512 bytes gives 0.000488 MB, then 0.5 KB, then 512
     * printed as bytes; 2048 bytes gives 2.00 KB; 3145728 bytes gives 3.00 MB.
     */
    private String getFormattedFileSize(Context context) {
        // Converts the long size to a float through its decimal string, then divides by 1048576 to
        // get megabytes.
        float fSize = Float.parseFloat(Long.toString(sharingItem.getItemSize())) / (float)(1024 * 1024);
        String sResult;

        if (fSize < 1) {
            fSize = fSize * 1024;

            if (fSize < 1) {
                // Multiplying by 1024 again turns kilobytes back into bytes, which the %.0f format
                // rounds to a whole number.
                sResult = String.format("%s: %.0f bytes", context.getResources().getString(R.string.sc_file_size), fSize * 1024);
            }
            else {
                sResult = String.format("%s: %.2f KB", context.getResources().getString(R.string.sc_file_size), fSize);
            }
        }
        else {
            sResult = String.format("%s: %.2f MB", context.getResources().getString(R.string.sc_file_size), fSize);
        }

        return sResult;
    }

    /**
     * Formats the update time with the device's short date pattern after the localized
     * last-modified label; any exception while formatting is logged and yields an empty string.
     */
    private String getFormattedFileDate(Context context) {
        try {
            return String.format("%s: %s", context.getResources().getString(R.string.sc_last_modified), DateFormat.getDateFormat(context).format(sharingItem.getItemUpdateTime()));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Maps the lower-cased extension to a drawable, so PDF and pdf both get icon_pdf. Several
     * extensions share one icon, such as doc and docx or jpg and jpeg. The extension must be
     * non-null, because toLowerCase is called on it.
     */
    private int getFileTypeImageResourceId() {
        String sFileExtension = sharingItem.getItemExtension().toLowerCase();
        // Kept for any extension that no case below matches.
        int iResultId = R.drawable.icon_blank;

        switch (sFileExtension) {
            case "zip":
                iResultId = R.drawable.icon_zip;
                break;
            case "c":
                iResultId = R.drawable.icon_c;
                break;
            case "doc":
                iResultId = R.drawable.icon_doc;
                break;
            case "docx":
                iResultId = R.drawable.icon_doc;
                break;
            case "html":
                iResultId = R.drawable.icon_html;
                break;
            case "java":
                iResultId = R.drawable.icon_java;
                break;
            case "js":
                iResultId = R.drawable.icon_js;
                break;
            case "jpg":
                iResultId = R.drawable.icon_jpg;
                break;
            case "jpeg":
                iResultId = R.drawable.icon_jpg;
                break;
            case "less":
                iResultId = R.drawable.icon_less;
                break;
            case "pdf":
                iResultId = R.drawable.icon_pdf;
                break;
            case "png":
                iResultId = R.drawable.icon_png;
                break;
            case "ppt":
                iResultId = R.drawable.icon_ppt;
                break;
            case "pptx":
                iResultId = R.drawable.icon_ppt;
                break;
            case "py":
                iResultId = R.drawable.icon_py;
                break;
            case "rb":
                iResultId = R.drawable.icon_rb;
                break;
            case "sass":
                iResultId = R.drawable.icon_sass;
                break;
            case "scss":
                iResultId = R.drawable.icon_scss;
                break;
            case "txt":
                iResultId = R.drawable.icon_txt;
                break;
            case "xls":
                iResultId = R.drawable.icon_xls;
                break;
            case "xlsx":
                iResultId = R.drawable.icon_xls;
                break;
            case "xml":
                iResultId = R.drawable.icon_xml;
                break;
            case "aac":
                iResultId = R.drawable.icon_aac;
                break;
            case "avi":
                iResultId = R.drawable.icon_avi;
                break;
            case "bmp":
                iResultId = R.drawable.icon_bmp;
                break;
            case "cpp":
                iResultId = R.drawable.icon_cpp;
                break;
            case "css":
                iResultId = R.drawable.icon_css;
                break;
            case "dat":
                iResultId = R.drawable.icon_dat;
                break;
            case "dmg":
                iResultId = R.drawable.icon_dmg;
                break;
            case "dotx":
                iResultId = R.drawable.icon_dotx;
                break;
            case "dwg":
                iResultId = R.drawable.icon_dwg;
                break;
            case "dxf":
                iResultId = R.drawable.icon_dxf;
                break;
            case "eps":
                iResultId = R.drawable.icon_eps;
                break;
            case "exe":
                iResultId = R.drawable.icon_exe;
                break;
            case "flv":
                iResultId = R.drawable.icon_flv;
                break;
            case "gif":
                iResultId = R.drawable.icon_gif;
                break;
            case "h":
                iResultId = R.drawable.icon_h;
                break;
            case "hpp":
                iResultId = R.drawable.icon_hpp;
                break;
            case "ics":
                iResultId = R.drawable.icon_ics;
                break;
            case "iso":
                iResultId = R.drawable.icon_iso;
                break;
            case "key":
                iResultId = R.drawable.icon_key;
                break;
            case "mid":
                iResultId = R.drawable.icon_mid;
                break;
            case "mp3":
                iResultId = R.drawable.icon_mp3;
                break;
            case "mp4":
                iResultId = R.drawable.icon_mp4;
                break;
            case "mpg":
                iResultId = R.drawable.icon_mpg;
                break;
            case "odf":
                iResultId = R.drawable.icon_odf;
                break;
            case "ods":
                iResultId = R.drawable.icon_ods;
                break;
            case "odt":
                iResultId = R.drawable.icon_odt;
                break;
            case "otp":
                iResultId = R.drawable.icon_otp;
                break;
            case "ots":
                iResultId = R.drawable.icon_ots;
                break;
            case "ott":
                iResultId = R.drawable.icon_ott;
                break;
            case "php":
                iResultId = R.drawable.icon_php;
                break;
            case "psd":
                iResultId = R.drawable.icon_psd;
                break;
            case "qt":
                iResultId = R.drawable.icon_qt;
                break;
            case "rar":
                iResultId = R.drawable.icon_rar;
                break;
            case "rtf":
                iResultId = R.drawable.icon_rtf;
                break;
            case "sql":
                iResultId = R.drawable.icon_sql;
                break;
            case "tga":
                iResultId = R.drawable.icon_tga;
                break;
            case "tgz":
                iResultId = R.drawable.icon_tgz;
                break;
            case "tiff":
                iResultId = R.drawable.icon_tiff;
                break;
            case "wav":
                iResultId = R.drawable.icon_wav;
                break;
            case "yml":
                iResultId = R.drawable.icon_yml;
                break;
            case "ai":
                iResultId = R.drawable.icon_ai;
                break;
            case "aiff":
                iResultId = R.drawable.icon_aiff;
                break;
        }

        return iResultId;
    }
}
