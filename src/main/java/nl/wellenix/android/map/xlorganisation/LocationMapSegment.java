/*
 * Serializable bundle of one map segment: a name, the segment's image as raw bytes, and the list
 * of LocationMapMessage entries that belong to it. The constructor keeps the array and the list by
 * reference, and the getters hand out those same references.
 */
package nl.wellenix.android.map.xlorganisation;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationMapSegment implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _locationMapSegmentName;
    private byte[] _locationMapSegmentImage;
    /**
     * Whatever list is passed is kept as is, so it may be null or empty and later changes to it
     * show through the getter.
     */
    private ArrayList<LocationMapMessage> _locationMapMessages;

    public LocationMapSegment(String locationMapSegmentName, byte[] locationMapSegmentImage, ArrayList<LocationMapMessage> locationMapMessages)
    {
        _locationMapSegmentName = locationMapSegmentName;
        _locationMapSegmentImage = locationMapSegmentImage;
        _locationMapMessages = locationMapMessages;
    }

    public String getLocationMapSegmentName() {
        return _locationMapSegmentName;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this segment's image.
     */
    public byte[] getLocationMapSegmentImage() {
        return _locationMapSegmentImage;
    }

    public ArrayList<LocationMapMessage> getLocationMapMessages() {
        return _locationMapMessages;
    }
}
