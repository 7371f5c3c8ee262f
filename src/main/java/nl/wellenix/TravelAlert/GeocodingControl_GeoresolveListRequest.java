package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

/**
 * Request for GeoresolveList: sends a list of coordinate pairs to be resolved; the reply is
 * GeocodingControl_GeoresolveListReply.
 */
public class GeocodingControl_GeoresolveListRequest
  implements IXlMessageRequest, Serializable
{
  private ArrayList<ResolveRequest> m_ResolveRequests = new ArrayList<ResolveRequest>(); // 0..*

  /**
   * Transient, so it is not serialized; after deserialization a connection must be supplied
   * through send( pConn ).
   */
  private transient XlConnection m_Connection;            // The connection to use.


  public GeocodingControl_GeoresolveListRequest( XlConnection pConn )
  {
    m_Connection = pConn;
  } // GeocodingControl_GeoresolveListRequest


  /**
   * Fails with NoConnectionAvailable when no connection is set; otherwise posts this request and
   * parses the reply synchronously.
   */
  public GeocodingControl_GeoresolveListReply send()
    throws XlException
  {
    XlRequest lRequest;


    if( m_Connection == null )
    {
      throw new XlException(  XlMessagingExceptions.NoConnectionAvailable );
    } // if
    else
    {
      lRequest = m_Connection.createRequest();
      // The operation name "GeoresolveList" must match the root tag written in pack().
      return new GeocodingControl_GeoresolveListReply( lRequest.postServiceRequest(  this  ,  "/AppFx/GeocodingControlMgr/AppFx.Geographic.Generic.GeocodingControl"  ,  "GeoresolveList"  ) );
    } // else
  } // send


  /**
   * Replaces the stored connection; later calls to send() keep using it.
   */
  public GeocodingControl_GeoresolveListReply send(  XlConnection pConn  )
    throws XlException
  {
    m_Connection = pConn;
    return send();
  } // send


  /**
   * Clears all fields, so the request can be re-used.
   */
  public void reset()
  {
    // Only the list is cleared; the connection is kept for reuse.
    m_ResolveRequests.clear();

  } // reset


  /* (non-Javadoc);
   * @see nl.wellenix.XlSupport.Messaging.IXlMessageRequest#pack( org.xmlpull.v1.XmlSerializer )
   */
  @Override
  public void pack( XmlSerializer pPackingHandler )
    throws XlException
  {
    try
    {
      pPackingHandler.startTag("", "GeoresolveList" );

      // When the list is empty the ResolveRequests wrapper is left out entirely, so the server
      // receives an empty GeoresolveList element.
      if( m_ResolveRequests.size() > 0 )
      {
        pPackingHandler.startTag("", "ResolveRequests" );

        for( ResolveRequest lItem : m_ResolveRequests )
        {
          // Each item is written under the tag "ResolveRequests", the same name as the wrapper, so
          // the XML nests ResolveRequests elements inside ResolveRequests.
          lItem.pack(  pPackingHandler  ,  "ResolveRequests"  );
        } // for

        pPackingHandler.endTag("", "ResolveRequests" );
      } // if

      pPackingHandler.endTag("", "GeoresolveList" );
    } // try
    catch( Exception e )
    {
      // A failure in any item surfaces as PackingFailed; the serializer may already hold partial
      // output at that point.
      throw new XlException(  e, XlMessagingExceptions.PackingFailed );
    } // catch
  } // pack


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
    // Returns the live internal list; callers add ResolveRequest entries to it to fill the request
    // before sending.
    return m_ResolveRequests;
  } // getResolveRequests


/**
* Set of ResolveRequest elements.<br>
* <br>
* Packed into the request <code>GeocodingControl.GeoresolveList</code>
* by the pack method of {@link GeocodingControl_GeoresolveListRequest}.
*/
public class ResolveRequest
  implements Serializable
{
  private String m_LocationLatitude = null; // 0..1
  private String m_LocationLongitude = null; // 0..1

  /**
   * Clears all fields, so the object can be re-used.
   */
  public void reset()
  {
    m_LocationLatitude = null;
    m_LocationLongitude = null;

  } // reset


  /**
   * Writes this element under the given tag name.
   */
  public void pack( XmlSerializer pPackingHandler, String pTagName )
    throws XlException
  {
    try
    {
      pPackingHandler.startTag("", pTagName );

      // Both values are written even when null, so leaving a coordinate unset relies on
      // packAttribute's null handling.
      XlSerializationSupport.packAttribute( pPackingHandler  ,  "LocationLatitude"  ,  m_LocationLatitude );
      XlSerializationSupport.packAttribute( pPackingHandler  ,  "LocationLongitude"  ,  m_LocationLongitude );

      pPackingHandler.endTag("", pTagName );
    } // try
    catch( Exception e )
    {
      throw new XlException(  e, XlMessagingExceptions.PackingFailed );
    } // catch
  } // pack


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
      // Parses the stored text on each call, so a value set through setLocationLatitude
      // round-trips through Double.toString.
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
    // A null argument throws NullPointerException; resetLocationLatitude() is the way to clear the
    // value.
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
    // Same rule as latitude: a null argument throws instead of clearing the field.
    m_LocationLongitude = pLocationLongitude.toString();
  } // setLocationLongitude


  /**
   * Specifies that the field LocationLongitude contains a null value.
   */
  public void resetLocationLongitude()
  {
    m_LocationLongitude = null;
  } // resetLocationLongitude


} // ResolveRequest
} // GeocodingControl_GeoresolveListRequest
