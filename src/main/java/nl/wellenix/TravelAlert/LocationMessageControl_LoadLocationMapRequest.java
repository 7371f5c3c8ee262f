/*
 * Builds and sends a LoadLocationMap service request carrying four optional code strings, and
 * turns the response into a LocationMessageControl_LoadLocationMapReply. The caller sets the codes
 * and then calls send. send asks the held connection for an XlRequest, posts this object to the
 * location message control service under the operation LoadLocationMap, and parses the returned
 * parser into the reply. pack writes the codes as one LoadLocationMap element with a child per
 * code.
 */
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

// ----------------------------------------------------------------------------
// LocationMessageControl.LoadLocationMapRequest
// ----------------------------------------------------------------------------

public class LocationMessageControl_LoadLocationMapRequest implements IXlMessageRequest, Serializable {


  /**
   * Transient, so a deserialized request has no connection, and send() throws
   * NoConnectionAvailable until send(XlConnection) supplies one.
   */
  private transient XlConnection     m_Connection  = null;

  /**
   * The four codes start null. pack writes each of them whatever its state, and reset returns all
   * four to null.
   */
  private String         m_ApplicationCode = null;
  private String         m_DeviceCode      = null;
  private String         m_LocationMapCode = null;
  private String         m_OrganisationCode = null;


  // ----------
  // Constructors
  // ----------

  public LocationMessageControl_LoadLocationMapRequest( XlConnection connection) {
    m_Connection = connection;
  }

  // ----------
  // Control
  // ----------

  public LocationMessageControl_LoadLocationMapReply send( )
    throws XlException {
    // Checked before any request is created, so no service call is made without a connection.
    if( m_Connection == null) throw new XlException( XlMessagingExceptions.NoConnectionAvailable);
    XlRequest request = m_Connection.createRequest();
    // The request object is passed as itself, typed as IXlMessageRequest. The reply constructor
    // parses the result at once, so malformed reply data surfaces from send as an UnpackingFailed
    // XlException.
    return new LocationMessageControl_LoadLocationMapReply( request.postServiceRequest( this, "/ErpFx/LocationMessageControlMgr/ErpFx.Location.Generic.LocationMessageControl" , "LoadLocationMap"));
  }

  public LocationMessageControl_LoadLocationMapReply send( XlConnection connection)
    throws XlException {
    // Replaces the stored connection, so later calls to send() without arguments also use this
    // one.
    m_Connection = connection;
    return send( );
  }
  // ----------
  // Data Members
  // ----------

  public void reset( ) {
    // Clears the four codes only. The connection is kept, so the same request can be refilled and
    // sent again.
    m_ApplicationCode    = null;
    m_DeviceCode         = null;
    m_LocationMapCode    = null;
    m_OrganisationCode   = null;
  }

  // ----------
  // Serialization
  // ----------

  @Override
  public void pack( XmlSerializer serializer)
    throws XlException {
    try {
      // Writes one LoadLocationMap element whose children come in the fixed order ApplicationCode,
      // DeviceCode, LocationMapCode, OrganisationCode. Each child is passed to packAttribute even
      // when its field is null, and how a null is written is left to packAttribute.
      serializer.startTag("", "LoadLocationMap");
      XlSerializationSupport.packAttribute( serializer, "ApplicationCode", m_ApplicationCode);
      XlSerializationSupport.packAttribute( serializer, "DeviceCode", m_DeviceCode);
      XlSerializationSupport.packAttribute( serializer, "LocationMapCode", m_LocationMapCode);
      XlSerializationSupport.packAttribute( serializer, "OrganisationCode", m_OrganisationCode);
      serializer.endTag("", "LoadLocationMap");
    } catch( Exception e) {
      // Any serializer or packing failure becomes a single XlException marked PackingFailed.
      throw new XlException( e, XlMessagingExceptions.PackingFailed);
    }
  }

  // ----------
  // Data Members
  // ----------

  public boolean isNullApplicationCode( ) {
    return m_ApplicationCode == null;
  }

  public String getApplicationCode( ) throws XlException {
    // Throws ElementIsNull naming the field rather than returning null. Use isNullApplicationCode
    // to test first.
    if( m_ApplicationCode == null) throw new XlException( XlGenericExceptions.ElementIsNull, "ApplicationCode");
    return m_ApplicationCode;
  }

  public void setApplicationCode( String value) {
    m_ApplicationCode = value;
  }

  public void resetApplicationCode( ) {
    m_ApplicationCode = null;
  }

  public boolean isNullDeviceCode( ) {
    return m_DeviceCode == null;
  }

  public String getDeviceCode( ) throws XlException {
    if( m_DeviceCode == null) throw new XlException( XlGenericExceptions.ElementIsNull, "DeviceCode");
    return m_DeviceCode;
  }

  public void setDeviceCode( String value) {
    m_DeviceCode = value;
  }

  public void resetDeviceCode( ) {
    m_DeviceCode = null;
  }

  public boolean isNullLocationMapCode( ) {
    return m_LocationMapCode == null;
  }

  public String getLocationMapCode( ) throws XlException {
    if( m_LocationMapCode == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMapCode");
    return m_LocationMapCode;
  }

  public void setLocationMapCode( String value) {
    m_LocationMapCode = value;
  }

  public void resetLocationMapCode( ) {
    m_LocationMapCode = null;
  }


  public boolean isNullOrganisationCode( ) {
    return m_OrganisationCode == null;
  }

  public String getOrganisationCode( ) throws XlException {
    if( m_OrganisationCode == null) throw new XlException( XlGenericExceptions.ElementIsNull, "OrganisationCode");
    return m_OrganisationCode;
  }

  public void setOrganisationCode( String value) {
    m_OrganisationCode = value;
  }

  public void resetOrganisationCode( ) {
    m_OrganisationCode = null;
  }

}
// ----------------------------------------------------------------------------
