/*
 * Declares an empty class with no state or behaviour of its own.
 */
package nl.wellenix.android.xlfinder.app.xlsharingcontrol;

public class XlSharingFooterView {
}
