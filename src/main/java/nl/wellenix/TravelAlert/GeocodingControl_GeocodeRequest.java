package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.IXlMessageRequest;
import nl.wellenix.XlSupport.Messaging.XlConnection;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;
import nl.wellenix.XlSupport.Messaging.XlRequest;

import org.xmlpull.v1.XmlSerializer;

/**
*
* Send a Geocode request to the server.<br>
* <br>
* The request class enables you to:
* <ul>
*   <li>Construct the request data (<code>GeocodingControl.Geocode</code>).</li>
*   <li>Post the request on the server.</li>
* </ul>
* <p>
* The fields of the data part of the request should be set with the set* methods.<br>
* Please use the get* methods for receiving values passed by the request.
* </p>
* <p>
* Use one of the send() methods to send the request to the server:<br>
* If the request was created with a connection, you can call the send() method directly,<br>
* otherwise use the send( <code>pConn</code> ) method.
* </p>
* <p>
* The send method(s) will return a reply object,
* through which you can inspect the response from the server.
* <table>
*   <tr><td valign="top" border="1">Example:</td></tr>
*   <tr><td><code>
*	 // Construct the request given a connection.<br>
*   GeocodingControl_GeocodeRequest lGeocodeRequest = new GeocodingControl_GeocodeRequest( lConnection );<br>
*   <br>
*   // Set some values.<br>
*   // <i>For example:</i><br>
*   lGeocodeRequest.set(  ...  );<br>
*   <br>
*   // Send the request.<br>
*   GeocodingControl_GeocodeReply lGeocodeReply = lGeocodeRequest.send();<br>
*   </code></td></tr>
* </table>
* </p>
*
*/
public class GeocodingControl_GeocodeRequest
  implements IXlMessageRequest, Serializable
{
  private String              m_LocationDescription = null; // 0..1

  /**
   * Marked transient, so a deserialized request has no connection and send() throws
   * NoConnectionAvailable until send( pConn ) supplies one.
   */
  private transient XlConnection m_Connection;            // The connection to use.


  /**
   * Create a GeocodingControl_GeocodeRequest object, which can be used to get data from or send data to a service.
   *
   * @param pConn Connection to use
   */
  public GeocodingControl_GeocodeRequest( XlConnection pConn )
  {
    // A null connection is accepted here; the check is deferred to send(), so the object can be
    // built first and bound to a connection later.
    m_Connection = pConn;
  } // GeocodingControl_GeocodeRequest


  /**
   * Send the request to the server.
   * If you have created the GeocodingControl_GeocodeRequest object with a XlConnection object, use this method or the send( XlConnection ) to send the request to the server.
   *
   * @return the reply object.
   *
   * @throws XlException if no connection is available or the request fails.
   */
  public GeocodingControl_GeocodeReply send()
    throws XlException
  {
    XlRequest lRequest;


    // Without a connection there is nowhere to post, so this fails fast with NoConnectionAvailable
    // instead of a null dereference.
    if( m_Connection == null )
    {
      throw new XlException(  XlMessagingExceptions.NoConnectionAvailable );
    } // if
    else
    {
      // A fresh XlRequest is created for every send, so the same request object can be sent
      // repeatedly with the fields as they stand at that moment.
      lRequest = m_Connection.createRequest();
      // The service path and the operation name "Geocode" must match the server contract; the
      // reply object parses the returned handler in its constructor.
      return new GeocodingControl_GeocodeReply( lRequest.postServiceRequest(  this  ,  "/AppFx/GeocodingControlMgr/AppFx.Geographic.Generic.GeocodingControl"  ,  "Geocode"  ) );
    } // else
  } // send


  /**
   * Sets the connection to use and sends the request to the server.
   *
   * @param pConn Connection to use
   *
   * @return the reply object.
   *
   * @throws XlException if no connection is available or the request fails.
   */
  public GeocodingControl_GeocodeReply send(  XlConnection pConn  )
    throws XlException
  {
    // The given connection replaces the stored one and stays in use for later calls to send()
    // without an argument.
    m_Connection = pConn;
    return send();
  } // send


  /**
   * Clears all fields, so the request can be re-used.
   */
  public void reset()
  {
    // Only the data field is cleared; the connection is kept, so a reset request can be filled and
    // sent again.
    m_LocationDescription = null;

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
      // The root tag "Geocode" matches the operation name passed to postServiceRequest; both must
      // be changed together.
      pPackingHandler.startTag("", "Geocode" );

      // The field is passed even when it is null, so the null case is handled inside
      // packAttribute.
      XlSerializationSupport.packAttribute( pPackingHandler  ,  "LocationDescription"  ,  m_LocationDescription );

      pPackingHandler.endTag("", "Geocode" );
    } // try
    catch( Exception e )
    {
      // Any serializer failure, including I/O, is wrapped as PackingFailed, so callers see a
      // single exception type.
      throw new XlException(  e, XlMessagingExceptions.PackingFailed );
    } // catch
  } // pack


  /**
   * Checks if the field LocationDescription is null.
   *
   * @return <code>true</code>
   *  if &lt;LocationDescription /&gt; is null,
   */
  public boolean isNullLocationDescription()
  {
    return m_LocationDescription == null;
  } // isNullLocationDescription


  /**
   * Gets the value of the field LocationDescription.
   *
   * @return the value of &lt;LocationDescription /&gt;
   *
   * @throws XlException if the element not exists.
   * Reason: XlGenericExceptions.ElementIsNull
   */
  public String getLocationDescription()
    throws XlException
  {
    if( m_LocationDescription == null )
    {
      // The getter never returns null; callers should test isNullLocationDescription() first to
      // avoid the exception.
      throw new XlException(  XlGenericExceptions.ElementIsNull  ,  "LocationDescription"  );
    } // if
    else
    {
      return m_LocationDescription;
    } // else
  } // getLocationDescription


  /**
   * Sets the value of the field LocationDescription.
   *
   * @param pLocationDescription value of &lt;LocationDescription /&gt;
   */
  public void setLocationDescription( String pLocationDescription )
  {
    // A null argument is stored as is and has the same effect as resetLocationDescription().
    m_LocationDescription = pLocationDescription;
  } // setLocationDescription


  /**
   * Specifies that the field LocationDescription contains a null value.
   */
  public void resetLocationDescription()
  {
    m_LocationDescription = null;
  } // resetLocationDescription


} // GeocodingControl_GeocodeRequest
