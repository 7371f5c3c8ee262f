/*
 * Maps each associated function kind to a fixed numeric code and back. getValue gives the code as
 * a Long, and fromString finds the constant whose code, written in decimal, equals the given text.
 * Codes do not follow declaration order (DELETE is declared second but has code 2), so ordinal()
 * differs from the code and cannot stand in for getValue.
 */
package nl.wellenix.TravelAlert;

public enum AssociatedFunctionType
{
	ADD(Long.valueOf(0)),
	DELETE(Long.valueOf(2)),
	DELETEASYNC(Long.valueOf(13)),
	DOWNLOAD(Long.valueOf(4)),
	EXECUTE(Long.valueOf(6)),
	EXECUTEASYNC(Long.valueOf(12)),
	EXECUTEFOOTER(Long.valueOf(21)),
	EXECUTEHEADER(Long.valueOf(20)),
	EXECUTEMULTISELECT(Long.valueOf(11)),
	EXECUTEONDOUBLECLICK(Long.valueOf(19)),
	EXECUTEONOBJECT(Long.valueOf(7)),
	EXECUTEVIEW(Long.valueOf(16)),
	EXECUTEWIZARD(Long.valueOf(17)),
	EXECUTEWIZARDONOBJECT(Long.valueOf(18)),
	MODIFY(Long.valueOf(1)),
	MODIFYPARENTOBJECT(Long.valueOf(15)),
	OPENDOCUMENTEDITOR(Long.valueOf(100)),
	UPDATEROW(Long.valueOf(22)),
	VIEW(Long.valueOf(3)),
	VIEWDASHBOARD(Long.valueOf(8)),
	VIEWDOCUMENT(Long.valueOf(5)),
	VIEWFOOTERDASHBOARD(Long.valueOf(10)),
	VIEWHEADERDASHBOARD(Long.valueOf(9)),
	VIEWMATTERPORTMODEL(Long.valueOf(14));
	
	/**
	 * Held as a primitive long, and getValue boxes it to a Long on each call.
	 */
	private long m_Value;
	private AssociatedFunctionType(long inValue)
	{
		m_Value = inValue;
	}
	public Long getValue()
	{
		return m_Value;
	}
	/**
	 * Tests the constants one by one, comparing value with the decimal text of each code. For
	 * example, "13" matches DELETEASYNC and "100" matches OPENDOCUMENTEDITOR. The comparison is
	 * exact, so "013" or " 13" match nothing. A null value throws NullPointerException at
	 * value.equals.
	 */
	public static AssociatedFunctionType fromString(String value)
	{
		if (value.equals(ADD.getValue().toString()))
			return ADD;
		if (value.equals(DELETE.getValue().toString()))
			return DELETE;
		if (value.equals(DELETEASYNC.getValue().toString()))
			return DELETEASYNC;
		if (value.equals(DOWNLOAD.getValue().toString()))
			return DOWNLOAD;
		if (value.equals(EXECUTE.getValue().toString()))
			return EXECUTE;
		if (value.equals(EXECUTEASYNC.getValue().toString()))
			return EXECUTEASYNC;
		if (value.equals(EXECUTEFOOTER.getValue().toString()))
			return EXECUTEFOOTER;
		if (value.equals(EXECUTEHEADER.getValue().toString()))
			return EXECUTEHEADER;
		if (value.equals(EXECUTEMULTISELECT.getValue().toString()))
			return EXECUTEMULTISELECT;
		if (value.equals(EXECUTEONDOUBLECLICK.getValue().toString()))
			return EXECUTEONDOUBLECLICK;
		if (value.equals(EXECUTEONOBJECT.getValue().toString()))
			return EXECUTEONOBJECT;
		if (value.equals(EXECUTEVIEW.getValue().toString()))
			return EXECUTEVIEW;
		if (value.equals(EXECUTEWIZARD.getValue().toString()))
			return EXECUTEWIZARD;
		if (value.equals(EXECUTEWIZARDONOBJECT.getValue().toString()))
			return EXECUTEWIZARDONOBJECT;
		if (value.equals(MODIFY.getValue().toString()))
			return MODIFY;
		if (value.equals(MODIFYPARENTOBJECT.getValue().toString()))
			return MODIFYPARENTOBJECT;
		if (value.equals(OPENDOCUMENTEDITOR.getValue().toString()))
			return OPENDOCUMENTEDITOR;
		if (value.equals(UPDATEROW.getValue().toString()))
			return UPDATEROW;
		if (value.equals(VIEW.getValue().toString()))
			return VIEW;
		if (value.equals(VIEWDASHBOARD.getValue().toString()))
			return VIEWDASHBOARD;
		if (value.equals(VIEWDOCUMENT.getValue().toString()))
			return VIEWDOCUMENT;
		if (value.equals(VIEWFOOTERDASHBOARD.getValue().toString()))
			return VIEWFOOTERDASHBOARD;
		if (value.equals(VIEWHEADERDASHBOARD.getValue().toString()))
			return VIEWHEADERDASHBOARD;
		if (value.equals(VIEWMATTERPORTMODEL.getValue().toString()))
			return VIEWMATTERPORTMODEL;
		// Reached when no code matches, so unknown text yields null rather than an exception.
		return null;
	}
		
}
