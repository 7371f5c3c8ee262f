/*
 * Gives ten modes of a trip leg the numeric codes 0 to 9, with UNKNOWN as 0; the constants are
 * listed alphabetically, not by code.
 */
package nl.wellenix.TravelAlert;

public enum TripLegModality {

    BICYCLE(4L),

    BUS(2L),

    CAR(5L),

    FERRY(6L),

    SUBWAY(7L),

    TAXI(9L),

    TRAIN(3L),

    TRAM(8L),

    UNKNOWN(0L),

    WALK(1L);

    private long m_Value;

    private TripLegModality(long value)

    {

        m_Value = value;

        }

    public Long getValue() { return m_Value; }

    /**
     * Checks each constant's decimal text in turn: "3" yields TRAIN, text with no match such as
     * "10" yields null, and null input throws NullPointerException.
     */
    public static TripLegModality fromString(String str)

    {

        if (str.equals(BICYCLE.getValue().toString())) return BICYCLE;

        if (str.equals(BUS.getValue().toString())) return BUS;

        if (str.equals(CAR.getValue().toString())) return CAR;

        if (str.equals(FERRY.getValue().toString())) return FERRY;

        if (str.equals(SUBWAY.getValue().toString())) return SUBWAY;

        if (str.equals(TAXI.getValue().toString())) return TAXI;

        if (str.equals(TRAIN.getValue().toString())) return TRAIN;

        if (str.equals(TRAM.getValue().toString())) return TRAM;

        if (str.equals(UNKNOWN.getValue().toString())) return UNKNOWN;

        if (str.equals(WALK.getValue().toString())) return WALK;

        return null;

        }

    }
