/*
 * Shows a list of experience segment steps as clue rows, each with a tinted arrow, a title, a
 * description and a round image. The adapter holds the caller's step list and a data stream id.
 * For each row it looks up the clue image file through DbqExperienceEngineManager using the step's
 * image stream code. Glide loads that file into the row, or loads a placeholder drawable when
 * there is no file. A row tap refreshes the list and hands the tapped step to the listener.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStep;

public class DbqExperienceClueListAdapter extends RecyclerView.Adapter<DbqExperienceClueListAdapter.ViewHolder> {

    private LayoutInflater inflater = null;
    private Context context;
    private String dataStreamId;
    /**
     * Holds the list passed to the constructor by reference, not a copy, so getItemCount and
     * binding follow the caller's list, including changes it makes later.
     */
    private ArrayList<DbqExperienceSegmentStep> experienceSegmentSteps = new ArrayList<>();
    /**
     * May be null; a row tap then only refreshes the list.
     */
    private DbqExperienceClueListAdapterListener listener;

    /**
     * Context is kept for resources and Glide, and also builds the inflater, so all three work
     * from the same context.
     */
    public DbqExperienceClueListAdapter(
            Context context,
            String dataStreamId,
            ArrayList<DbqExperienceSegmentStep> experienceSegmentSteps,
            DbqExperienceClueListAdapterListener listener) {

        this.context = context;
        this.dataStreamId = dataStreamId;
        this.experienceSegmentSteps = experienceSegmentSteps;
        this.listener = listener;
        // Each adapter inflates with its own context.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public DbqExperienceClueListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.recycler_view_item_experience_segment_step_clue, parent, false);
        return new DbqExperienceClueListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DbqExperienceClueListAdapter.ViewHolder holder, int position) {
        // The position indexes the held list directly, so row n shows step n.
        DbqExperienceSegmentStep experienceSegmentStep = this.experienceSegmentSteps.get(position);

        // Initialize arrow background
        Resources resources = this.context.getResources();
        // Resolves the color on each bind; passing a null theme uses the resource's own value.
        int clueArrowIndicatorControlColor = ResourcesCompat.getColor(resources, R.color.experience_button_dark_foreground_color, null);
        // SRC_ATOP paints the color only over the background's opaque pixels, so the arrow keeps
        // its shape and takes the dark foreground color.
        holder.clueArrowIndicatorImageView.getBackground().setColorFilter(clueArrowIndicatorControlColor, PorterDuff.Mode.SRC_ATOP);

        // Update title and description
        holder.clueTitleTextView.setText(experienceSegmentStep.getStepName());
        holder.clueDescriptionTextView.setText(experienceSegmentStep.getStepClueDescription());

        // Try to load the clue image stream
        File clueImageStreamFile = null;
        try {
            // A step with a null or empty image stream code skips the lookup, so
            // clueImageStreamFile stays null and the placeholder branch runs.
            if (!XlString.isNullOrEmpty(experienceSegmentStep.getStepClueImageStreamCode())) {
                clueImageStreamFile = DbqExperienceEngineManager.getExperienceDataStreamFile(this.context, this.dataStreamId, experienceSegmentStep.getStepClueImageStreamCode());
            }

            // Also null when the manager finds no file for the code; both cases fall through to
            // the placeholder.
            if (clueImageStreamFile!=null) {
                // Loads the stream file with a cross-fade and a circle crop.
                Glide
                        .with(this.context)
                        .load(clueImageStreamFile)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions()
                                .circleCrop())
                        .into(holder.clueImageImageView);
            } else {
                // Uses the same cross-fade and circle crop as the file branch, so a placeholder
                // row looks like a loaded one.
                Glide
                        .with(this.context)
                        .load(this.context.getResources().getDrawable(R.drawable.placeholder_clue))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions()
                                .circleCrop())
                        .into(holder.clueImageImageView);
            }
        } catch (Exception e) {
            // Any failure in the lookup or load is only printed. Title and description are already
            // set, and the image view is left as this bind found it.
            e.printStackTrace();
        }

        // The listener captures the position from bind time and reads the step at that index from
        // the list when the row is tapped.
        holder.itemView.setOnClickListener(v -> {

            // Get the clicked experience segment step
            DbqExperienceSegmentStep experienceSegmentStep1 = experienceSegmentSteps.get(position);

            // Trigger the list update
            notifyDataSetChanged();

            // Pass it to the parent
            if (this.listener!=null) {
                this.listener.onDidSelectExperienceSegmentStep(experienceSegmentStep1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the held list, so it matches the indexes used in onBindViewHolder.
        return this.experienceSegmentSteps.size();
    }

    DbqExperienceSegmentStep getItem(int id) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
        return this.experienceSegmentSteps.get(id);
    }

    /**
     * Looks up the four row views once per inflated row, so binding a recycled row does no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // Binding
        private ImageView clueImageImageView;
        private TextView clueTitleTextView;
        private TextView clueDescriptionTextView;
        private ImageView clueArrowIndicatorImageView;

        ViewHolder(View itemView){
            super(itemView);

            // Bindings
            this.clueImageImageView = itemView.findViewById(R.id.clueImageImageView);
            this.clueTitleTextView = itemView.findViewById(R.id.clueTitleTextView);
            this.clueDescriptionTextView = itemView.findViewById(R.id.clueDescriptionTextView);
            this.clueArrowIndicatorImageView = itemView.findViewById(R.id.clueArrowIndicatorImageView);
        }
    }

    /**
     * The owner implements this to react to a tapped step; the fragment uses it to open the clue
     * detail.
     */
    public interface DbqExperienceClueListAdapterListener {
        void onDidSelectExperienceSegmentStep(DbqExperienceSegmentStep experienceSegmentStep);
    }
}
