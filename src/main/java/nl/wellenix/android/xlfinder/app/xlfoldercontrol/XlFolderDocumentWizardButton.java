/*
 * Shows one folder document wizard as a compact rounded button and reports presses back to a
 * listener. The constructor applies styling, disables and greys out the button for the Disabled
 * display mode, then sets the title. The title is either the wizard name or, when a creation time
 * exists, the time elapsed since then, recomputed on each updateButtonTitle call.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Date;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.activities.MainActivity;

public class XlFolderDocumentWizardButton extends AppCompatButton implements View.OnClickListener
{
    private Context context;
    private XlFolderDocumentWizard folderDocumentWizard;
    private XlFolderDocumentWizardButtonListener listener;

    public XlFolderDocumentWizardButton(Context context, XlFolderDocumentWizard folderDocumentWizard, XlFolderDocumentWizardButtonListener listener)
    {
        super(context);
        this.context = context;
        this.folderDocumentWizard = folderDocumentWizard;
        this.listener = listener;

        setBackground(context.getResources().getDrawable(R.drawable.background_button_rounded));
        setTextColor(this.context.getResources().getColor(R.color.app_button_foreground_color));
        setTextSize(12);
        setAllCaps(false);
        // View and TextView each keep their own minimum size, so both pairs are cleared to let the
        // button shrink to its text.
        setMinimumHeight(0);
        setMinHeight(0);
        setMinimumWidth(0);
        setMinWidth(0);
        if (this.folderDocumentWizard.getDocumentWizardDisplayMode() == XlFolderDocumentWizard.XlDocumentWizardDisplayMode.Disabled)
        {
            setEnabled(false);
            setAlpha(0.5f);
        }

        updateButtonTitle();

        setOnClickListener(this);
    }

    /**
     * Posts the text change to the UI thread of the context, which must be a MainActivity or the
     * cast throws ClassCastException; calling it again refreshes the elapsed time.
     */
    public void updateButtonTitle()
    {
        ((MainActivity) context).runOnUiThread(() -> {
            setText(getButtonName());
        });
    }

    private String getButtonName()
    {
        String buttonName;

        Date folderDocumentObjectCreateTime = this.folderDocumentWizard.getFolderDocumentObjectCreateTime();

        if (folderDocumentObjectCreateTime != null)
        {
            long seconds = (new Date().getTime() - folderDocumentObjectCreateTime.getTime()) / 1000;    // Subtract the two dates and convert the milliseconds to seconds.
            // Integer division drops leftover milliseconds. Example: 3725 seconds gives 1 hour, 62
            // % 60 = 2 minutes and 5 seconds, shown as 1:02:05; hours are not wrapped at 24, so
            // 90000 seconds shows 25:00:00.
            long hours = seconds / 3600;                                                                            // Extracting hours
            long minutes = ((seconds / 60) % 60);                                                                   // Extracting minutes
            seconds = (seconds % 60);                                                                               // Extracting seconds

            buttonName = String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        else
        {
            buttonName = this.folderDocumentWizard.getDocumentWizardName();
        }

        return buttonName;
    }

    @Override
    public void onClick(View view)
    {
        // Without a listener, a press is ignored.
        if (this.listener != null)
        {
            this.listener.onDidPressFolderDocumentWizardButton(this.folderDocumentWizard);
        }
    }

    public interface XlFolderDocumentWizardButtonListener
    {
        void onDidPressFolderDocumentWizardButton(XlFolderDocumentWizard folderDocumentWizard);
    }
}
