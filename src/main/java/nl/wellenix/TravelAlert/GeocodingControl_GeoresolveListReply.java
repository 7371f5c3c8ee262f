package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply to GeoresolveList: a list of ResolveRequest entries, each holding a list of Location
 * results, built directly from the XML pull parser.
 */
public class GeocodingControl_GeoresolveListReply
  implements Serializable
{
  /**
   * The list is never null; an empty reply gives an empty list.
   */
  private ArrayList<ResolveRequest> m_ResolveRequests = new ArrayList<ResolveRequest>(); // 0..*


  public GeocodingControl_GeoresolveListReply( XmlPullParser pUnpackingHandler )
    throws XlException
  {
    // The reply is parsed in full during construction, so a malformed response surfaces as an
    // XlException from the constructor.
    unpack( pUnpackingHandler );
  } // GeocodingControl_GeoresolveListReply


  /**
   * Clears all fields, so the reply can be re-used.
   */
  public void reset()
  {
    m_ResolveRequests.clear();

  } // reset


  /**
   * Reads the reply content from the parser.
   */
  public void unpack( XmlPullParser pUnpackingHandler )
    throws XlException
  {
    try
    {
      int lEventType;
      ResolveRequest lResolveRequest;


      // Clearing first makes unpack replace earlier content rather than append to it when the
      // object is reused.
      reset();

      lEventType = pUnpackingHandler.next();
      // Stops on the END_TAG that closes the current element, so after the loop the parser sits on
      // the enclosing end tag. Nested elements must consume their own end tags for this to work.
      while(  lEventType != XmlPullParser.END_DOCUMENT  &&  lEventType != XmlPullParser.END_TAG  )
      {
        if( lEventType == XmlPullParser.START_TAG )
        {
          // Element names are matched exactly and case-sensitively; any other child is skipped as
          // a whole by cleanupNode.
          if( pUnpackingHandler.getName().equals( "ResolveRequests" ) )
          {
            lEventType = pUnpackingHandler.next();
            // Every START_TAG directly under ResolveRequests is treated as one ResolveRequest,
            // whatever its tag name.
            while(  lEventType != XmlPullParser.END_DOCUMENT  &&  lEventType != XmlPullParser.END_TAG  )
            {
              if( lEventType == XmlPullParser.START_TAG )
              {
                lResolveRequest = new ResolveRequest();
                // The child unpack reads up to and including its own end tag, so the next next()
                // call here moves on to the following sibling.
                lResolveRequest.unpack( pUnpackingHandler );
                m_ResolveRequests.add(  lResolveRequest  );
              } // if

              // When this inner loop stops on the ResolveRequests end tag, the next() call after
              // the outer if advances past it.
              lEventType = pUnpackingHandler.next();
            } // while
          } // if
          else
          {
            XlSerializationSupport.cleanupNode( pUnpackingHandler  );
          } // else
        } // if

        lEventType = pUnpackingHandler.next();
      } // while
    } // try
    catch( Exception e )
    {
      // Parser and I/O errors, plus runtime errors such as a number-format failure in a child, are
      // all reported as UnpackingFailed with the cause attached.
      throw new XlException(  e  ,  XlMessagingExceptions.UnpackingFailed  );
    } // catch
  } // unpack


  /**
   * Gets the value of the ResolveRequests collection.
   * <p>
   * The collection is <b>live</b>, which means that updates to the returned collection
   * are immediately "live" in the original/for any gets to the original.
   *
   * @return <code>&lt;ResolveRequests /&gt;</code>
   *  List with elements of the type ResolveRequest
   *  or
   *  an empty List.
   */
  public ArrayList<ResolveRequest> getResolveRequests()
  {
    // Returns the internal list itself, not a copy; changes by the caller alter this reply, and a
    // later unpack or reset clears what the caller holds.
    return m_ResolveRequests;
  } // getResolveRequests


/**
* Set of ResolveRequest elements.<br>
* <br>
* Re-created from the reply <code>GeocodingControl.GeoresolveList</code>
* by the unpack method of {@link GeocodingControl_GeoresolveListReply}.
*/
public class ResolveRequest
  implements Serializable
{
  private ArrayList<Location> m_Locations = new ArrayList<Location>(); // 0..*

  /**
   * Clears all fields, so the object can be re-used.
   */
  public void reset()
  {
    m_Locations.clear();

  } // reset


  /**
   * Reads the element content from the parser.
   */
  public void unpack( XmlPullParser pUnpackingHandler )
    throws XlException
  {
    try
    {
      int lEventType;
      Location lLocation;


      // Clears Locations so that reusing the object does not mix in results from earlier parses.
      reset();

      lEventType = pUnpackingHandler.next();
      // Same loop shape as the outer reply: it runs until this element's own END_TAG, which
      // therefore must not be consumed by a child.
      while(  lEventType != XmlPullParser.END_DOCUMENT  &&  lEventType != XmlPullParser.END_TAG  )
      {
        if( lEventType == XmlPullParser.START_TAG )
        {
          if( pUnpackingHandler.getName().equals( "Locations" ) )
          {
            lEventType = pUnpackingHandler.next();
            // Every START_TAG directly under Locations becomes one Location, regardless of its tag
            // name.
            while(  lEventType != XmlPullParser.END_DOCUMENT  &&  lEventType != XmlPullParser.END_TAG  )
            {
              if( lEventType == XmlPullParser.START_TAG )
              {
                lLocation = new Location();
                lLocation.unpack( pUnpackingHandler );
                m_Locations.add(  lLocation  );
              } // if

              lEventType = pUnpackingHandler.next();
            } // while
          } // if
          else
          {
            // Unknown children are skipped with their whole subtree, so extra elements in the
            // response do not break parsing.
            XlSerializationSupport.cleanupNode( pUnpackingHandler  );
          } // else
        } // if

        lEventType = pUnpackingHandler.next();
      } // while
    } // try
    catch( Exception e )
    {
      throw new XlException(  e  ,  XlMessagingExceptions.UnpackingFailed  );
    } // catch
  } // unpack


  /**
   * Gets the value of the Locations collection.
   * <p>
   * The collection is <b>live</b>, which means that updates to the returned collection
   * are immediately "live" in the original/for any gets to the original.
   *
   * @return <code>&lt;Locations /&gt;</code>
   *  List with elements of the type Location
   *  or
   *  an empty List.
   */
  public ArrayList<Location> getLocations()
  {
    // A live internal list; it is empty, never null, when no Locations element was present.
    return m_Locations;
  } // getLocations


} // ResolveRequest


/**
* Set of Location elements.<br>
* <br>
* Re-created from the reply <code>GeocodingControl.GeoresolveList</code>
* by the unpack method of {@link ResolveRequest}.
*/
public class Location
  implements Serializable
{
  private String m_LocationCity = null; // 0..1
  private String m_LocationLatitude = null; // 0..1
  private String m_LocationLongitude = null; // 0..1
  private String m_LocationPostalCode = null; // 0..1
  private String m_LocationResolvedDescription = null; // 0..1
  private String m_LocationStreetAddress = null; // 0..1
  private String m_LocationStreetNumber = null; // 0..1
  /**
   * Each field stays null when its element is missing from the XML.
   */
  private String m_LocationType = null; // 0..1

  /**
   * Clears all fields, so the object can be re-used.
   */
  public void reset()
  {
    m_LocationCity = null;
    m_LocationLatitude = null;
    m_LocationLongitude = null;
    m_LocationPostalCode = null;
    m_LocationResolvedDescription = null;
    m_LocationStreetAddress = null;
    m_LocationStreetNumber = null;
    m_LocationType = null;

  } // reset


  /**
   * Reads the element content from the parser.
   */
  public void unpack( XmlPullParser pUnpackingHandler )
    throws XlException
  {
    try
    {
      int lEventType;
      String lElementName;


      // Reset first, so fields absent from this element end up null instead of keeping values from
      // a previous parse.
      reset();

      lEventType = pUnpackingHandler.next();
      while(  lEventType != XmlPullParser.END_DOCUMENT  &&  lEventType != XmlPullParser.END_TAG  )
      {
        if( lEventType == XmlPullParser.START_TAG )
        {
          // If the same element appears more than once, the last occurrence wins.
          lElementName = pUnpackingHandler.getName();
          if( lElementName.equals( "LocationCity" ) )
          {
            // unpackAttribute is expected to leave the parser on the element's end tag, as the
            // loop's END_TAG check depends on that position.
            m_LocationCity = XlSerializationSupport.unpackAttribute(  pUnpackingHandler  );
          } // if
          else if( lElementName.equals( "LocationLatitude" ) )
          {
            m_LocationLatitude = XlSerializationSupport.unpackAttribute(  pUnpackingHandler  );
          } // else if
          else if( lElementName.equals( "LocationLongitude" ) )
          {
            m_LocationLongitude = XlSerializationSupport.unpackAttribute(  pUnpackingHandler  );
          } // else if
          else if( lElementName.equals( "LocationPostalCode" ) )
          {
            m_LocationPostalCode = XlSerializationSupport.unpackAttribute(  pUnpackingHandler  );
          } // else if
          else if( lElementName.equals( "LocationResolvedDescription" ) )
          {
            m_LocationResolvedDescription = XlSerializationSupport.unpackAttribute(  pUnpackingHandler  );
          } // else if
          else if( lElementName.equals( "LocationStreetAddress" ) )
          {
            m_LocationStreetAddress = XlSerializationSupport.unpackAttribute(  pUnpackingHandler  );
          } // else if
          else if( lElementName.equals( "LocationStreetNumber" ) )
          {
            m_LocationStreetNumber = XlSerializationSupport.unpackAttribute(  pUnpackingHandler  );
          } // else if
          else if( lElementName.equals( "LocationType" ) )
          {
            m_LocationType = XlSerializationSupport.unpackAttribute(  pUnpackingHandler  );
          } // else if
          else
          {
            // Unrecognized elements are skipped with their subtree, so the outer loop sees only
            // this element's own END_TAG.
            XlSerializationSupport.cleanupNode( pUnpackingHandler  );
          } // else
        } // if

        lEventType = pUnpackingHandler.next();
      } // while(  lEventType != XmlPullParser.END_DOCUMENT  &&  lEventType != XmlPullParser.END_TAG  )
    } // try
    catch( Exception e )
    {
      throw new XlException(  e  ,  XlMessagingExceptions.UnpackingFailed  );
    } // catch
  } // unpack


  /**
   * Checks if the field LocationCity is null.
   *
   * @return <code>true</code>
   *  if &lt;LocationCity /&gt; is null,
   */
  public boolean isNullLocationCity()
  {
    return m_LocationCity == null;
  } // isNullLocationCity


  /**
   * Gets the value of the field LocationCity.
   *
   * @return the value of &lt;LocationCity /&gt;
   *
   * @throws XlException if the element not exists.
   * Reason: XlGenericExceptions.ElementIsNull
   */
  public String getLocationCity()
    throws XlException
  {
    if( m_LocationCity == null )
    {
      throw new XlException(  XlGenericExceptions.ElementIsNull  ,  "LocationCity"  );
    } // if
    else
    {
      return m_LocationCity;
    } // else
  } // getLocationCity


  /**
   * Sets the value of the field LocationCity.
   *
   * @param pLocationCity value of &lt;LocationCity /&gt;
   */
  public void setLocationCity( String pLocationCity )
  {
    m_LocationCity = pLocationCity;
  } // setLocationCity


  /**
   * Specifies that the field LocationCity contains a null value.
   */
  public void resetLocationCity()
  {
    m_LocationCity = null;
  } // resetLocationCity


  /**
   * Checks if the field LocationLatitude is null.
   *
   * @return <code>true</code>
   *  if &lt;LocationLatitude /&gt; is null,
   */
  public boolean isNullLocationLatitude()
  {
    return m_LocationLatitude == null;
  } // isNullLocationLatitude


  /**
   * Gets the value of the field LocationLatitude.
   *
   * @return the value of &lt;LocationLatitude /&gt;
   *
   * @throws XlException if the element not exists.
   * Reason: XlGenericExceptions.ElementIsNull
   */
  public Double getLocationLatitude()
    throws XlException
  {
    if( m_LocationLatitude == null )
    {
      throw new XlException(  XlGenericExceptions.ElementIsNull  ,  "LocationLatitude"  );
    } // if
    else
    {
      // The stored text is parsed on every call; text that is not a number throws
      // NumberFormatException, not XlException. For example "52.37" gives 52.37.
      return new Double( m_LocationLatitude );
    } // else
  } // getLocationLatitude


  /**
   * Sets the value of the field LocationLatitude.
   *
   * @param pLocationLatitude value of &lt;LocationLatitude /&gt;
   */
  public void setLocationLatitude( Double pLocationLatitude )
  {
    // A null argument throws a NullPointerException; use resetLocationLatitude() to clear the
    // field. For example 52.37 is stored as "52.37".
    m_LocationLatitude = pLocationLatitude.toString();
  } // setLocationLatitude


  /**
   * Specifies that the field LocationLatitude contains a null value.
   */
  public void resetLocationLatitude()
  {
    m_LocationLatitude = null;
  } // resetLocationLatitude


  /**
   * Checks if the field LocationLongitude is null.
   *
   * @return <code>true</code>
   *  if &lt;LocationLongitude /&gt; is null,
   */
  public boolean isNullLocationLongitude()
  {
    return m_LocationLongitude == null;
  } // isNullLocationLongitude


  /**
   * Gets the value of the field LocationLongitude.
   *
   * @return the value of &lt;LocationLongitude /&gt;
   *
   * @throws XlException if the element not exists.
   * Reason: XlGenericExceptions.ElementIsNull
   */
  public Double getLocationLongitude()
    throws XlException
  {
    if( m_LocationLongitude == null )
    {
      throw new XlException(  XlGenericExceptions.ElementIsNull  ,  "LocationLongitude"  );
    } // if
    else
    {
      // Same parsing as latitude: text that is not a number fails with NumberFormatException at
      // read time, not during unpack.
      return new Double( m_LocationLongitude );
    } // else
  } // getLocationLongitude


  /**
   * Sets the value of the field LocationLongitude.
   *
   * @param pLocationLongitude value of &lt;LocationLongitude /&gt;
   */
  public void setLocationLongitude( Double pLocationLongitude )
  {
    // Unboxing-free toString: a null argument throws NullPointerException instead of clearing the
    // field.
    m_LocationLongitude = pLocationLongitude.toString();
  } // setLocationLongitude


  /**
   * Specifies that the field LocationLongitude contains a null value.
   */
  public void resetLocationLongitude()
  {
    m_LocationLongitude = null;
  } // resetLocationLongitude


  /**
   * Checks if the field LocationPostalCode is null.
   *
   * @return <code>true</code>
   *  if &lt;LocationPostalCode /&gt; is null,
   */
  public boolean isNullLocationPostalCode()
  {
    return m_LocationPostalCode == null;
  } // isNullLocationPostalCode


  /**
   * Gets the value of the field LocationPostalCode.
   *
   * @return the value of &lt;LocationPostalCode /&gt;
   *
   * @throws XlException if the element not exists.
   * Reason: XlGenericExceptions.ElementIsNull
   */
  public String getLocationPostalCode()
    throws XlException
  {
    if( m_LocationPostalCode == null )
    {
      throw new XlException(  XlGenericExceptions.ElementIsNull  ,  "LocationPostalCode"  );
    } // if
    else
    {
      return m_LocationPostalCode;
    } // else
  } // getLocationPostalCode


  /**
   * Sets the value of the field LocationPostalCode.
   *
   * @param pLocationPostalCode value of &lt;LocationPostalCode /&gt;
   */
  public void setLocationPostalCode( String pLocationPostalCode )
  {
    m_LocationPostalCode = pLocationPostalCode;
  } // setLocationPostalCode


  /**
   * Specifies that the field LocationPostalCode contains a null value.
   */
  public void resetLocationPostalCode()
  {
    m_LocationPostalCode = null;
  } // resetLocationPostalCode


  /**
   * Checks if the field LocationResolvedDescription is null.
   *
   * @return <code>true</code>
   *  if &lt;LocationResolvedDescription /&gt; is null,
   */
  public boolean isNullLocationResolvedDescription()
  {
    return m_LocationResolvedDescription == null;
  } // isNullLocationResolvedDescription


  /**
   * Gets the value of the field LocationResolvedDescription.
   *
   * @return the value of &lt;LocationResolvedDescription /&gt;
   *
   * @throws XlException if the element not exists.
   * Reason: XlGenericExceptions.ElementIsNull
   */
  public String getLocationResolvedDescription()
    throws XlException
  {
    if( m_LocationResolvedDescription == null )
    {
      throw new XlException(  XlGenericExceptions.ElementIsNull  ,  "LocationResolvedDescription"  );
    } // if
    else
    {
      return m_LocationResolvedDescription;
    } // else
  } // getLocationResolvedDescription


  /**
   * Sets the value of the field LocationResolvedDescription.
   *
   * @param pLocationResolvedDescription value of &lt;LocationResolvedDescription /&gt;
   */
  public void setLocationResolvedDescription( String pLocationResolvedDescription )
  {
    m_LocationResolvedDescription = pLocationResolvedDescription;
  } // setLocationResolvedDescription


  /**
   * Specifies that the field LocationResolvedDescription contains a null value.
   */
  public void resetLocationResolvedDescription()
  {
    m_LocationResolvedDescription = null;
  } // resetLocationResolvedDescription


  /**
   * Checks if the field LocationStreetAddress is null.
   *
   * @return <code>true</code>
   *  if &lt;LocationStreetAddress /&gt; is null,
   */
  public boolean isNullLocationStreetAddress()
  {
    return m_LocationStreetAddress == null;
  } // isNullLocationStreetAddress


  /**
   * Gets the value of the field LocationStreetAddress.
   *
   * @return the value of &lt;LocationStreetAddress /&gt;
   *
   * @throws XlException if the element not exists.
   * Reason: XlGenericExceptions.ElementIsNull
   */
  public String getLocationStreetAddress()
    throws XlException
  {
    if( m_LocationStreetAddress == null )
    {
      throw new XlException(  XlGenericExceptions.ElementIsNull  ,  "LocationStreetAddress"  );
    } // if
    else
    {
      return m_LocationStreetAddress;
    } // else
  } // getLocationStreetAddress


  /**
   * Sets the value of the field LocationStreetAddress.
   *
   * @param pLocationStreetAddress value of &lt;LocationStreetAddress /&gt;
   */
  public void setLocationStreetAddress( String pLocationStreetAddress )
  {
    m_LocationStreetAddress = pLocationStreetAddress;
  } // setLocationStreetAddress


  /**
   * Specifies that the field LocationStreetAddress contains a null value.
   */
  public void resetLocationStreetAddress()
  {
    m_LocationStreetAddress = null;
  } // resetLocationStreetAddress


  /**
   * Checks if the field LocationStreetNumber is null.
   *
   * @return <code>true</code>
   *  if &lt;LocationStreetNumber /&gt; is null,
   */
  public boolean isNullLocationStreetNumber()
  {
    return m_LocationStreetNumber == null;
  } // isNullLocationStreetNumber


  /**
   * Gets the value of the field LocationStreetNumber.
   *
   * @return the value of &lt;LocationStreetNumber /&gt;
   *
   * @throws XlException if the element not exists.
   * Reason: XlGenericExceptions.ElementIsNull
   */
  public String getLocationStreetNumber()
    throws XlException
  {
    if( m_LocationStreetNumber == null )
    {
      throw new XlException(  XlGenericExceptions.ElementIsNull  ,  "LocationStreetNumber"  );
    } // if
    else
    {
      return m_LocationStreetNumber;
    } // else
  } // getLocationStreetNumber


  /**
   * Sets the value of the field LocationStreetNumber.
   *
   * @param pLocationStreetNumber value of &lt;LocationStreetNumber /&gt;
   */
  public void setLocationStreetNumber( String pLocationStreetNumber )
  {
    m_LocationStreetNumber = pLocationStreetNumber;
  } // setLocationStreetNumber


  /**
   * Specifies that the field LocationStreetNumber contains a null value.
   */
  public void resetLocationStreetNumber()
  {
    m_LocationStreetNumber = null;
  } // resetLocationStreetNumber


  /**
   * Checks if the field LocationType is null.
   *
   * @return <code>true</code>
   *  if &lt;LocationType /&gt; is null,
   */
  public boolean isNullLocationType()
  {
    return m_LocationType == null;
  } // isNullLocationType


  /**
   * Gets the value of the field LocationType.
   *
   * @return the value of &lt;LocationType /&gt;
   *
   * @throws XlException if the element not exists.
   * Reason: XlGenericExceptions.ElementIsNull
   */
  public String getLocationType()
    throws XlException
  {
    if( m_LocationType == null )
    {
      throw new XlException(  XlGenericExceptions.ElementIsNull  ,  "LocationType"  );
    } // if
    else
    {
      return m_LocationType;
    } // else
  } // getLocationType


  /**
   * Sets the value of the field LocationType.
   *
   * @param pLocationType value of &lt;LocationType /&gt;
   */
  public void setLocationType( String pLocationType )
  {
    m_LocationType = pLocationType;
  } // setLocationType


  /**
   * Specifies that the field LocationType contains a null value.
   */
  public void resetLocationType()
  {
    m_LocationType = null;
  } // resetLocationType


} // Location
} // GeocodingControl_GeoresolveListReply
