/*
 * Shows a two-button popup whose texts come from its argument bundle and passes button presses to
 * a listener. Callers create it, set arguments under the four keys, call setListener, then show
 * it. onCreateView builds the view and applies the texts, falling back to a default title when
 * none is given. onStart makes the window transparent and full width. Each button dismisses the
 * dialog and then calls the matching listener method, if one is set.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;

public class DbqExperiencePopupDialogFragment extends DialogFragment {
	public static final String KEY_TITLE = "DbqExperiencePopupDialogFragmentTitle";
	public static final String KEY_DESCRIPTION = "DbqExperiencePopupDialogFragmentDescription";
	public static final String KEY_CANCEL_BUTTON_TITLE = "DbqExperiencePopupDialogFragmentCancelButtonTitle";
	public static final String KEY_CONFIRM_BUTTON_TITLE = "DbqExperiencePopupDialogFragmentConfirmButtonTitle";
	private ConstraintLayout rootConstraintLayout;

	private TextView errorTitleTextView;
	private TextView errorDescriptionTextView;
	private Button cancelButton;
	private Button confirmButton;

	/**
	 * Set through setListener rather than through the arguments, so it lives only in this field.
	 * When it is null, the buttons just dismiss the dialog.
	 */
	private DbqExperienceEngineManager.DbqExperiencePopupDialogFragmentListener listener;


	public DbqExperiencePopupDialogFragment() {
		// Default public constructor required for fragmentManager
	}

	/**
	 * This runs once the dialog window exists. Color 0 makes the window background fully
	 * transparent, so only the inflated layout is drawn. The window then spans the screen width,
	 * and its height fits the content.
	 */
	@Override
	public void onStart() {
		super.onStart();

		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

		getDialog().getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
				ConstraintLayout.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String title = "";
		String description = "";
		String cancelButtonTitle = "";
		String confirmButtonTitle = "";

		// Every text defaults to empty. For example, if only KEY_DESCRIPTION is set, the result is
		// the default error title, that description, and both buttons keeping the text and
		// visibility from the layout.
		Bundle extraArgs = this.getArguments();

		if (extraArgs != null) {
			title = extraArgs.containsKey(KEY_TITLE) ? extraArgs.getString(KEY_TITLE) : "";
			description = extraArgs.containsKey(KEY_DESCRIPTION) ? extraArgs.getString(KEY_DESCRIPTION) : "";
			cancelButtonTitle = extraArgs.containsKey(KEY_CANCEL_BUTTON_TITLE) ? extraArgs.getString(KEY_CANCEL_BUTTON_TITLE) : "";
			confirmButtonTitle = extraArgs.containsKey(KEY_CONFIRM_BUTTON_TITLE) ? extraArgs.getString(KEY_CONFIRM_BUTTON_TITLE) : "";
		}

		// Set title
		String errorTitleValue = XlString.isNullOrEmpty(title) ? this.getResources().getString(R.string.experience_engine_error_title_default) : title;

		// The view is inflated without a parent, so the root's own layout_ size attributes are not
		// applied. The window layout set in onStart decides the size instead.
		LayoutInflater inflater2 = LayoutInflater.from(getActivity());
		View xmlLayout = inflater2.inflate(R.layout.view_experience_popup, null);
		xmlLayout.setId(View.generateViewId());
		this.rootConstraintLayout = (ConstraintLayout)xmlLayout;

		errorTitleTextView = xmlLayout.findViewById(R.id.errorTitleTextView);
		errorDescriptionTextView = xmlLayout.findViewById(R.id.errorDescriptionTextView);
		cancelButton = xmlLayout.findViewById(R.id.cancelButton);
		confirmButton = xmlLayout.findViewById(R.id.confirmButton);

		errorTitleTextView.setText(errorTitleValue);
		errorDescriptionTextView.setText(description);

		// The cancel button is changed only when a title is given. Otherwise it keeps whatever
		// visibility the layout file gives it.
		if (!XlString.isNullOrEmpty(cancelButtonTitle)) {
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setText(cancelButtonTitle);
		}

		if (!XlString.isNullOrEmpty(confirmButtonTitle)) {
			confirmButton.setText(confirmButtonTitle);
		}

		cancelButton.setOnClickListener(v -> {
			dismiss();

			if (this.listener != null) {
				this.listener.onDidCancelDialogFragment();
			}
		});

		// The listener is called after dismiss. For example, the pause screen's confirm handler
		// starts its stopPause request while this dialog is already closing.
		confirmButton.setOnClickListener(v -> {
			dismiss();

			if (this.listener != null) {
				this.listener.onDidConfirmDialogFragment();
			}
		});

		return xmlLayout;
	}

	public void setListener(DbqExperienceEngineManager.DbqExperiencePopupDialogFragmentListener listener) {
		this.listener = listener;
	}
}
