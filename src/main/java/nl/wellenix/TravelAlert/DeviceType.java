package nl.wellenix.TravelAlert;

/**
 * Represents the DeviceType enumeration.
 *
 */

public enum DeviceType
{

	/**
	 * An Android phone.
	 */
	ANDROIDPHONE(3),
	
	/**
	 * An Android tablet.
	 */
	ANDROIDTABLET(4),
	
	/**
	 * An application running on a control node.
	 */
	CONTROLNODE(11),
	
	/**
	 * An external display.
	 */
	EXTERNALDISPLAY(7),
	
	/**
	 * An IPad device.
	 */
	IPAD(1),
	
	/**
	 * An IPhone.
	 */
	IPHONE(0),
	
	/**
	 * An IPod.
	 */
	IPOD(2),
	
	/**
	 * PESNODE has no description here; its value 8 is what fromString matches.
	 */
	PESNODE(8),
	
	/**
	 * A application portal running on a web browser.
	 */
	PORTAL(10),
	
	/**
	 * VEHICLE carries value 9 and is matched by fromString like the other constants.
	 */
	VEHICLE(9),
	
	/**
	 * A Windows Phone.
	 */
	WINDOWSPHONE(5),
	
	/**
	 * A Windows tablet.
	 */
	WINDOWSTABLET(6);

	/**
	 * Numeric code for this constant, set once by the constructor. Constants are listed
	 * alphabetically, so ordinal() does not equal this value.
	 */
	private long m_Value;
	
	private DeviceType(long value)
	{
		m_Value = value;
	}

	/**
	 * Returns the code boxed as Long, so callers can call toString() on it directly.
	 */
	public Long getValue()
	{
		return m_Value;
	}
    
    /**
     * Maps a decimal string such as "9" to VEHICLE. It matches exact text only, so " 9" or "09"
     * give null. An unknown code gives null and a null argument throws NullPointerException. Codes
     * must stay unique, or the earlier branch wins.
     */
    public static DeviceType fromString(String s)
    {
    	if (s.equals(DeviceType.ANDROIDPHONE.getValue().toString()))
    		return DeviceType.ANDROIDPHONE;
    	else if (s.equals(DeviceType.ANDROIDTABLET.getValue().toString()))
    		return DeviceType.ANDROIDTABLET;
    	else if (s.equals(DeviceType.CONTROLNODE.getValue().toString()))
    		return DeviceType.CONTROLNODE;
    	else if (s.equals(DeviceType.EXTERNALDISPLAY.getValue().toString()))
    		return DeviceType.EXTERNALDISPLAY;
    	else if (s.equals(DeviceType.IPAD.getValue().toString()))
    		return DeviceType.IPAD;
    	else if (s.equals(DeviceType.IPHONE.getValue().toString()))
    		return DeviceType.IPHONE;
    	else if (s.equals(DeviceType.IPOD.getValue().toString()))
    		return DeviceType.IPOD;
    	else if (s.equals(DeviceType.PESNODE.getValue().toString()))
    		return DeviceType.PESNODE;
    	else if (s.equals(DeviceType.PORTAL.getValue().toString()))
    		return DeviceType.PORTAL;
    	else if (s.equals(DeviceType.VEHICLE.getValue().toString()))
    		return DeviceType.VEHICLE;
    	else if (s.equals(DeviceType.WINDOWSPHONE.getValue().toString()))
    		return DeviceType.WINDOWSPHONE;
    	else if (s.equals(DeviceType.WINDOWSTABLET.getValue().toString()))
    		return DeviceType.WINDOWSTABLET;
    	else 
    		return null;
    }
}
