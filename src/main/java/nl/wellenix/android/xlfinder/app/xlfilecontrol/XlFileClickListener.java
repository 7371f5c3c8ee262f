/*
 * Callback that receives the XlFile tied to a clicked item.
 */
package nl.wellenix.android.xlfinder.app.xlfilecontrol;

public interface XlFileClickListener {
    void onFileItemClicked(XlFile xlFile);
}
