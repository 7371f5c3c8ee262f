/*
 * Asks the user for a star rating and routes them by the score. Above 2, a block fades in that
 * offers a store review; otherwise this fragment is swapped for an XlDocumentFragment that
 * collects a "Rating" document. The rating block fades out either way. The cancel buttons and the
 * review button all leave the screen by popping the back stack of the fragment manager.
 */
package nl.wellenix.android.xlfinder.app.fragments;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment;

public class RateAppFragment extends Fragment implements RatingBar.OnRatingBarChangeListener{
    private TextView _cancel;
    private TextView _storeCancel;
    private TextView _storeReview;
    private RatingBar _ratingBar;
    private LinearLayout _ratingBlock;
    private LinearLayout _storeBlock;
    private Fragment _this = this;

    public RateAppFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        rootView = inflater.inflate(R.layout.fragment_rate_app, container, false);


        _cancel = (TextView) rootView.findViewById(R.id.cancel);
        _storeCancel = (TextView) rootView.findViewById(R.id.store_cancel);
        _storeReview = (TextView) rootView.findViewById(R.id.store_review);
        _storeBlock = (LinearLayout) rootView.findViewById(R.id.store_block);
        _ratingBlock = (LinearLayout) rootView.findViewById(R.id.rating_block);

        _ratingBar = (RatingBar) rootView.findViewById(R.id.rating_bar);

        // Both cancel actions pop the back stack of the fragment manager this fragment lives in.
        _cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStackImmediate();
            }
        });

        _storeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStackImmediate();
            }
        });

        _storeReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme is tried first. If no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the Play Store web
                    // address is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                }
                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                // Runs after either store intent, so the rating screen is gone when the user comes
                // back.
                getFragmentManager().popBackStackImmediate();
            }
        });

        // The fragment is its own listener, so onRatingChanged runs on each rating change.
        _ratingBar.setOnRatingBarChangeListener(this);

        setHasOptionsMenu(true);

        return rootView;
    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // Fades the rating block to transparent, then sets it to GONE when the animation ends so
        // it no longer takes up layout space.
        _ratingBlock.animate().alpha(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                _ratingBlock.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // The rating is a float, so 2.5 counts as above 2. Three stars show the store block; two
        // stars open the feedback form.
        if(rating > 2) {
            // Made visible before the fade starts, because an animation on a GONE view cannot be
            // seen.
            _storeBlock.setVisibility(View.VISIBLE);
            _storeBlock.animate().alpha(1);
        } else {
            //rating is not above 2, check with user
            Bundle arguments = new Bundle();

            XlDocumentFragment fragment = new XlDocumentFragment();

            HashMap<String, Object> customTexts = new HashMap<String, Object>();
            // The rate-app send message is passed to the document fragment under the key
            // "inputform_save_message".
            customTexts.put("inputform_save_message", getResources().getString(R.string.rateapp_send_message));
            // HashMap is Serializable, so the whole map fits in the bundle as one value.
            arguments.putSerializable("CustomText", customTexts);

            // The manager is kept, since this fragment has none once it is popped.
            FragmentManager fragmentManager = getFragmentManager();
            // This fragment comes off the back stack before the form is added, so Back from the
            // form skips the rating screen.
            fragmentManager.popBackStackImmediate();

            // The document type and folder type codes tell the XlDocumentFragment which form to
            // build.
            arguments.putString("DocumentTypeCode", "Rating");
            arguments.putString("FolderTypeCode", "Organisation");
            fragment.setArguments(arguments);

            // Uses the manager kept above, since getFragmentManager() on this fragment no longer
            // applies after the pop.
            fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.container, fragment).addToBackStack("stack").commit();
        }
    }
}
