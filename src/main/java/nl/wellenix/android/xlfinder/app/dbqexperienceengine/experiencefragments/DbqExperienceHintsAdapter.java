/*
 * Feeds a RecyclerView with the hints of a step, each shown in one of three states.
 * getItemViewType derives the state from DbqExperienceEngineManager.hasUnlockedHint for the hint
 * and the one before it, onCreateViewHolder inflates the layout for that state, and
 * onBindViewHolder recomputes the state to fill in the number and either the hint name or an
 * unlock text with the time penalty. A row click calls notifyDataSetChanged, so every row's state
 * is queried again on the next layout pass, and then passes the hint to the listener.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.experiencefragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.DbqExperienceEngineManager;
import nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes.DbqExperienceSegmentStepHint;

public class DbqExperienceHintsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; LOCKED_HINT and UNLOCKABLE_HINT use different
     * layouts but share LockedHintViewHolder.
     */
    private static final int UNLOCKED_HINT = 0;
    private static final int LOCKED_HINT = 1;
    private static final int UNLOCKABLE_HINT = 2;

    /**
     * Per adapter instance, bound to this adapter's context.
     */
    private LayoutInflater inflater = null;

    private ArrayList<DbqExperienceSegmentStepHint> experienceSegmentStepHints = new ArrayList<>();
    private DbqExperienceHintsAdapterListener listener;
    private Context context;
    private String dataStreamId;

    public DbqExperienceHintsAdapter(Context context, String dataStreamId, ArrayList<DbqExperienceSegmentStepHint> experienceSegmentStepHints, DbqExperienceHintsAdapterListener listener) {
        super();
        this.context = context;
        this.dataStreamId = dataStreamId;
        this.experienceSegmentStepHints = experienceSegmentStepHints;
        this.listener = listener;

        // Inflates with the given context, so rows pick up that context's theme.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder result = null;

        // getItemViewType only returns these three ids, so result is never left null for its
        // output.
        switch (viewType) {
            case UNLOCKED_HINT:
                view = inflater.inflate(R.layout.recycler_view_item_experience_segment_step_hint_unlocked, parent, false);
                result = new UnlockedHintViewHolder(view);
                break;
            case LOCKED_HINT:
                view = inflater.inflate(R.layout.recycler_view_item_experience_segment_step_hint_locked, parent, false);
                result = new LockedHintViewHolder(view);
                break;
            case UNLOCKABLE_HINT:
                view = inflater.inflate(R.layout.recycler_view_item_experience_segment_step_hint_unlockable, parent, false);
                result = new LockedHintViewHolder(view);
                break;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DbqExperienceSegmentStepHint hint = this.experienceSegmentStepHints.get(position);

        // Calls getItemViewType again, so hasUnlockedHint runs once more for this hint and its
        // predecessor on every bind.
        int hintState = this.getItemViewType(position);

        // One tint, read from resources on each bind, is applied to the arrow background in every
        // state.
        int arrowTintColor = ResourcesCompat.getColor(context.getResources(), R.color.experience_button_dark_foreground_color, null);

        switch (hintState) {
            case UNLOCKED_HINT:
                UnlockedHintViewHolder unlockedHintViewHolder = (UnlockedHintViewHolder) holder;

                // Set the hint button colors.
                unlockedHintViewHolder.arrowIndicatorImageView.getBackground().setColorFilter(arrowTintColor, PorterDuff.Mode.SRC_ATOP);

                unlockedHintViewHolder.hintNumberTextView.setText(String.valueOf(hint.getHintSequenceNumber()));
                unlockedHintViewHolder.hintNameTextView.setText(hint.getHintName());

                break;
            case LOCKED_HINT:
            case UNLOCKABLE_HINT:
                LockedHintViewHolder lockedHintViewHolder = (LockedHintViewHolder) holder;

                // Set the hint button colors.
                lockedHintViewHolder.arrowIndicatorImageView.getBackground().setColorFilter(arrowTintColor, PorterDuff.Mode.SRC_ATOP);

                // Set the unlocking text.
                String hintUnlockingText = context.getResources().getString(R.string.experience_engine_hint_unlock_name)
                        .replace("{minutes}", String.valueOf(hint.getHintTimePenalty()));

                lockedHintViewHolder.hintNumberTextView.setText(String.valueOf(hint.getHintSequenceNumber()));
                lockedHintViewHolder.hintNameTextView.setText(hintUnlockingText);
                break;
        }

        // The position captured at bind time picks the hint; the rebind requested here happens
        // after this handler returns, so a listener that unlocks the hint synchronously sees the
        // row move to the unlocked state.
        holder.itemView.setOnClickListener((View view) -> {
            DbqExperienceSegmentStepHint selectedHint = this.experienceSegmentStepHints.get(position);
            this.notifyDataSetChanged();

            if (this.listener != null) {
                this.listener.onDidSelectExperienceSegmentStepHint(selectedHint);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.experienceSegmentStepHints.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Hints are unlocked in list order. Example: with hints A, B, C where only A is unlocked,
        // A is UNLOCKED_HINT, B is UNLOCKABLE_HINT and C is LOCKED_HINT; with none unlocked, only
        // A is UNLOCKABLE_HINT.
        DbqExperienceSegmentStepHint currentHint = this.experienceSegmentStepHints.get(position);

        boolean enableCurrent = false;

        // Check if the current hint has been unlocked.
        boolean isCurrentHintUnlocked = DbqExperienceEngineManager.hasUnlockedHint(context, dataStreamId, currentHint.getHintId());

        // A locked first hint can always be unlocked, a later one only when the previous hint is unlocked.
        if (!isCurrentHintUnlocked) {

            if (position == 0) {
                enableCurrent = true;
            }
            else if (position > 0) {
                // Only the immediate predecessor is checked, not every earlier hint.
                DbqExperienceSegmentStepHint previousHint = this.experienceSegmentStepHints.get(position - 1);
                boolean isPreviousHintUnlocked = DbqExperienceEngineManager.hasUnlockedHint(context, dataStreamId, previousHint.getHintId());

                enableCurrent = isPreviousHintUnlocked;
            }
        }

        // Show the regular unlocked state if the hint has already been unlocked.
        if (isCurrentHintUnlocked) {
            return UNLOCKED_HINT;
        }

        if (enableCurrent) {
            return UNLOCKABLE_HINT;
        }

        return LOCKED_HINT;
    }

    /**
     * Holds the row views of the unlocked layout, looked up once per created row.
     */
    public class UnlockedHintViewHolder extends RecyclerView.ViewHolder {

        private View hintNumberBackgroundView;
        private TextView hintNumberTextView;
        private TextView hintNameTextView;
        private ImageView arrowIndicatorImageView;

        UnlockedHintViewHolder(View itemView) {
            super(itemView);

            this.hintNumberBackgroundView = itemView.findViewById(R.id.hintNumberBackgroundView);
            this.hintNumberTextView = (TextView) itemView.findViewById(R.id.hintNumberTextView);
            this.hintNameTextView = (TextView) itemView.findViewById(R.id.hintNameTextView);
            this.arrowIndicatorImageView = (ImageView) itemView.findViewById(R.id.arrowIndicatorImageView);
        }
    }

    /**
     * Serves both the locked and the unlockable layouts, so both must contain the same view ids.
     */
    public class LockedHintViewHolder extends RecyclerView.ViewHolder {

        private View hintNumberBackgroundView;
        private TextView hintNumberTextView;
        private TextView hintNameTextView;
        private ImageView arrowIndicatorImageView;

        LockedHintViewHolder(View itemView) {
            super(itemView);
            this.hintNumberBackgroundView = itemView.findViewById(R.id.hintNumberBackgroundView);
            this.hintNumberTextView = (TextView) itemView.findViewById(R.id.hintNumberTextView);
            this.hintNameTextView = (TextView) itemView.findViewById(R.id.hintNameTextView);
            this.arrowIndicatorImageView = (ImageView) itemView.findViewById(R.id.arrowIndicatorImageView);
        }
    }

    // Get an item by position.
    DbqExperienceSegmentStepHint getItem(int position) {
        return this.experienceSegmentStepHints.get(position);
    }

    /**
     * Receives the hint of a clicked row in any of the three states, including locked ones.
     */
    public interface DbqExperienceHintsAdapterListener {
        void onDidSelectExperienceSegmentStepHint(DbqExperienceSegmentStepHint experienceSegmentStepHint);
    }
}
