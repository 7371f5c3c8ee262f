/*
 * Maps comparison operators to numeric codes and parses them back from the codes' decimal text.
 * Each PROPERTY operator's code is its CONSTANT counterpart's code plus ten, so CONSTANTLT is 2
 * and PROPERTYLT is 12, and CONSTANTMOD is 6 and PROPERTYMOD is 16. No constant uses 7, 8 or 9.
 */
package nl.wellenix.TravelAlert;

// Enumeration with options for ExpressionOperator
public enum ExpressionOperator
{

  CONSTANTEQ(0L),

  CONSTANTGE(5L),

  CONSTANTGT(3L),

  CONSTANTLE(4L),

  CONSTANTLT(2L),

  CONSTANTMOD(6L),

  CONSTANTNE(1L),

  PROPERTYEQ(10L),

  PROPERTYGE(15L),

  PROPERTYGT(13L),

  PROPERTYLE(14L),

  PROPERTYLT(12L),

  PROPERTYMOD(16L),

  PROPERTYNE(11L);


  private long m_Value;

  ExpressionOperator (long value)
  {
    m_Value = value;
  }

  public Long getValue ()
  {
    return m_Value;
  }

  public static ExpressionOperator fromString (String val)
  {
    // Compares against each code's exact decimal text in turn, so "15" gives PROPERTYGE. "8" or
    // any unmatched text gives null, and null input throws NullPointerException.
    if (val.equals (CONSTANTEQ.getValue().toString()))
      return CONSTANTEQ;
    if (val.equals (CONSTANTGE.getValue().toString()))
      return CONSTANTGE;
    if (val.equals (CONSTANTGT.getValue().toString()))
      return CONSTANTGT;
    if (val.equals (CONSTANTLE.getValue().toString()))
      return CONSTANTLE;
    if (val.equals (CONSTANTLT.getValue().toString()))
      return CONSTANTLT;
    if (val.equals (CONSTANTMOD.getValue().toString()))
      return CONSTANTMOD;
    if (val.equals (CONSTANTNE.getValue().toString()))
      return CONSTANTNE;
    if (val.equals (PROPERTYEQ.getValue().toString()))
      return PROPERTYEQ;
    if (val.equals (PROPERTYGE.getValue().toString()))
      return PROPERTYGE;
    if (val.equals (PROPERTYGT.getValue().toString()))
      return PROPERTYGT;
    if (val.equals (PROPERTYLE.getValue().toString()))
      return PROPERTYLE;
    if (val.equals (PROPERTYLT.getValue().toString()))
      return PROPERTYLT;
    if (val.equals (PROPERTYMOD.getValue().toString()))
      return PROPERTYMOD;
    if (val.equals (PROPERTYNE.getValue().toString()))
      return PROPERTYNE;
    return null;
  }
}
