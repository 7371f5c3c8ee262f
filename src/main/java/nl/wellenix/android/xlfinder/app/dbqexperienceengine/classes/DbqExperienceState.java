package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.TravelAlert.ExperienceControl_GetStatusReply;
import nl.wellenix.TravelAlert.ExperienceTimelineState;
import nl.wellenix.TravelAlert.ExperienceTimelineType;

/**
 * Class used to hold information about the current experience state.
 *
 */
public class DbqExperienceState implements Serializable
{

    /**
     * A plain value holder: everything is set in the constructor and only getters are exposed.
     */
    private String experienceLastSegmentId;
    private String experienceLastStepId;
    private long experienceTeamSize;
    private String experienceTimelineId;
    private long experienceTimelineRanking;
    private ExperienceTimelineState experienceTimelineState;
    private ExperienceTimelineType experienceTimelineType;
    private long experienceTotalTimeExpired;
    private long experienceTotalTimePaused;
    private long experienceTotalTimePenalty;
    /**
     * The list is stored and returned by reference, so callers share and can change it.
     */
    private ArrayList<ExperienceControl_GetStatusReply.ExperienceUsedHint> experienceUsedHints;

    /**
     * Gets the last segment id.
     *
     * @return A String which represents the last segment id.
     */
    public String getExperienceLastSegmentId()
    {
        return experienceLastSegmentId;
    }

    /**
     * Gets the last step id.
     *
     * @return A String which represents the last step id.
     */
    public String getExperienceLastStepId()
    {
        return experienceLastStepId;
    }

    /**
     * Gets the experience team size.
     *
     * @return A long which represents the experience team size.
     */
    public long getExperienceTeamSize()
    {
        return experienceTeamSize;
    }

    /**
     * Gets the experience timeline id.
     *
     * @return A String which represents the experience timeline id.
     */
    public String getExperienceTimelineId()
    {
        return experienceTimelineId;
    }

    /**
     * Gets the experience timeline ranking.
     *
     * @return A long which represents the experience timeline ranking.
     */
    public long getExperienceTimelineRanking()
    {
        return experienceTimelineRanking;
    }

    /**
     * Gets the experience timeline state.
     *
     * @return The experience timeline state.
     */
    public ExperienceTimelineState getExperienceTimelineState()
    {
        return experienceTimelineState;
    }

    /**
     * Gets the experience timeline type.
     *
     * @return The experience timeline type.
     */
    public ExperienceTimelineType getExperienceTimelineType()
    {
        return experienceTimelineType;
    }

    /**
     * Gets the total time expired.
     *
     * @return A long which represents the total time expired.
     */
    public long getExperienceTotalTimeExpired()
    {
        return experienceTotalTimeExpired;
    }

    /**
     * Gets the total time paused.
     *
     * @return A long which represents the total time paused.
     */
    public long getExperienceTotalTimePaused()
    {
        return experienceTotalTimePaused;
    }

    /**
     * Gets the total time penalty.
     *
     * @return A long which represents the total time penalty.
     */
    public long getExperienceTotalTimePenalty()
    {
        return experienceTotalTimePenalty;
    }

    /**
     * Gets a list that represents the experience used hints.
     *
     * @return A list that represents the experience used hints.
     */
    public ArrayList<ExperienceControl_GetStatusReply.ExperienceUsedHint> getExperienceUsedHints()
    {
        return experienceUsedHints;
    }

    /**
     * Creates a new {@link DbqExperienceState} instance.
     *
     * @param experienceLastSegmentId Experience last segment id.
     * @param experienceLastStepId Experience last step id.
     * @param experienceTeamSize Experience team size.
     * @param experienceTimelineId Experience timeline id.
     * @param experienceTimelineRanking Experience timeline ranking.
     * @param experienceTimelineState Experience timeline state.
     * @param experienceTimelineType Experience timeline type.
     * @param experienceTotalTimeExpired Experience total time expired.
     * @param experienceTotalTimePaused Experience total time paused.
     * @param experienceTotalTimePenalty Experience total time penalty.
     * @param experienceUsedHints Experience used hints.
     */
    public DbqExperienceState(String experienceLastSegmentId, String experienceLastStepId,
                              long experienceTeamSize, String experienceTimelineId,
                              long experienceTimelineRanking, ExperienceTimelineState experienceTimelineState,
                              ExperienceTimelineType experienceTimelineType, long experienceTotalTimeExpired,
                              long experienceTotalTimePaused, long experienceTotalTimePenalty,
                              ArrayList<ExperienceControl_GetStatusReply.ExperienceUsedHint> experienceUsedHints)
    {
        // Store function arguments.
        this.experienceLastSegmentId = experienceLastSegmentId;
        this.experienceLastStepId = experienceLastStepId;
        this.experienceTeamSize = experienceTeamSize;
        this.experienceTimelineId = experienceTimelineId;
        this.experienceTimelineRanking = experienceTimelineRanking;
        this.experienceTimelineState = experienceTimelineState;
        this.experienceTimelineType = experienceTimelineType;
        this.experienceTotalTimeExpired = experienceTotalTimeExpired;
        this.experienceTotalTimePaused = experienceTotalTimePaused;
        this.experienceTotalTimePenalty = experienceTotalTimePenalty;
        // Serializing this state also requires the enum types and the used-hint entries to be
        // serializable.
        this.experienceUsedHints = experienceUsedHints;
    }
}
