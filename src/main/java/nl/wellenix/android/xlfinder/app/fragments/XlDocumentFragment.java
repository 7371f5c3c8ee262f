/*
 * An empty subclass that exposes the xldocuments XlDocumentFragment from this fragments package.
 */
package nl.wellenix.android.xlfinder.app.fragments;

public class XlDocumentFragment extends nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment {

}
