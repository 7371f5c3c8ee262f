/*
 * Maps the expression kinds AND, OR and COMPARE to codes 0, 1 and 2 and parses the codes' decimal
 * text back, returning null for any other text.
 */
package nl.wellenix.TravelAlert;

// Enumeration with options for ExpressionType
public enum ExpressionType
{

  AND(0L),

  COMPARE(2L),

  OR(1L);


  private long m_Value;

  ExpressionType (long value)
  {
    m_Value = value;
  }

  public Long getValue ()
  {
    return m_Value;
  }

  public static ExpressionType fromString (String val)
  {
    if (val.equals (AND.getValue().toString()))
      return AND;
    if (val.equals (COMPARE.getValue().toString()))
      return COMPARE;
    if (val.equals (OR.getValue().toString()))
      return OR;
    return null;
  }
}
