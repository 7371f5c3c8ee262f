/*
 * Concrete tour screen that uses TourFragmentBase's behaviour without changes.
 */
package nl.wellenix.android.xlfinder.app.fragments;

public class TourFragment extends TourFragmentBase {

}
