/*
 * Parses the XML reply of a LoadLocationMap service call into a tree of objects: one map holding a
 * code and a list of segments, each segment holding an image, a name and a list of location
 * messages. The constructor starts parsing at once. Each level's unpack clears its own state,
 * walks the pull parser's events, and hands each recognised child element to the matching nested
 * unpack or field. Every other start tag goes to XlSerializationSupport.cleanupNode. Every unpack
 * stops at the first END_TAG it reads and wraps any failure in an XlException marked
 * UnpackingFailed. The nested classes are inner classes, so each instance is tied to an enclosing
 * reply instance.
 */
package nl.wellenix.TravelAlert;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

// ----------------------------------------------------------------------------
// LocationMessageControl.LoadLocationMapReply
// ----------------------------------------------------------------------------

public class LocationMessageControl_LoadLocationMapReply implements Serializable {

  /**
   * The single map root. It is created once and refilled in place by unpack, so the object
   * returned by getLocationMap is the same one across later unpacks.
   */
  private LocationMap              m_LocationMap              = new LocationMap( );
  
  // ----------
  // Constructors
  // ----------
  
  public LocationMessageControl_LoadLocationMapReply( XmlPullParser xpp)
    throws XlException {
    // Parsing begins with xpp.next(), so the parser must already sit on the element that encloses
    // LocationMap, or on the document start. When the constructor returns, the parser rests on the
    // END_TAG or END_DOCUMENT that ended the loop.
    unpack( xpp);
    }
      
  // ----------
  // Control
  // ----------
  
  public void reset( ) {
    // Clears the map's code and segment list but keeps the same LocationMap instance, so
    // references held by callers see the cleared state.
    m_LocationMap.reset( );
    }
    
  /**
   * Reads the children of the current element until its END_TAG or the end of the document. Only a
   * LocationMap child is recognised. A second LocationMap child would reset and overwrite the
   * first, since both go into the same object.
   */
  public void unpack( XmlPullParser xpp)
    throws XlException {
    try {
      // Resetting first means a reused reply never mixes data from an earlier parse with the new
      // one.
      reset( );
      int event = xpp.next();
      // The first END_TAG met is taken as the close of the enclosing element. Text and other
      // events fall through the START_TAG test and are skipped.
      while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG ){
        if ( event == XmlPullParser.START_TAG){
          String name = xpp.getName();
          // The nested unpack returns with the parser on LocationMap's own END_TAG, which the
          // next() below steps past.
          if      (name.equals( "LocationMap")) m_LocationMap.unpack( xpp);
          else XlSerializationSupport.cleanupNode( xpp);
          }
        event = xpp.next();
        }
      } catch( Exception e) {
        // Any exception is wrapped again here, including an XlException from a nested unpack. A
        // failure deep inside a location message therefore reaches the caller wrapped once per
        // level.
        throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
    }
    }

  // ----------
  // Data Members
  // ----------

  public LocationMap getLocationMap( ) {
    // Returns the live inner object, not a copy, so changes made by the caller show in this reply.
    return m_LocationMap;
    }
    
  // ----------
  // Classes
  // ----------
  
  public class LocationMap implements Serializable {

    /**
     * Stays null until a LocationMapCode child is read. Until then getLocationMapCode throws
     * ElementIsNull and isNullLocationMapCode returns true.
     */
    private String                        m_LocationMapCode  = null;
    /**
     * Segments keep document order. The list object itself is never replaced, only cleared by
     * reset.
     */
    private ArrayList< LocationMapSegment>  m_LocationMapSegments = new ArrayList< LocationMapSegment>();;
    
    // ----------
    // Control
    // ----------
    
    public void reset( ) {
      m_LocationMapCode = null;
      m_LocationMapSegments.clear();
      }
      
    /**
     * Called with the parser on the LocationMap start tag. It reads that element's children until
     * its closing END_TAG.
     */
    public void unpack( XmlPullParser xpp)
      throws XlException {
      try {
        reset( );
        int event = xpp.next();
        while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG ){
          if ( event == XmlPullParser.START_TAG){
            String name = xpp.getName();
            if      (name.equals( "LocationMapCode" )) m_LocationMapCode = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMapSegments")) {
              // Steps into the LocationMapSegments wrapper. Each start tag directly inside it
              // becomes one segment, whatever its tag name, and the inner loop ends on the
              // wrapper's END_TAG.
              event = xpp.next();
              while ( event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG ) {
                if( event == XmlPullParser.START_TAG) {
                  // A fresh object per child, so every entry in the list is distinct, and its own
                  // unpack reads the child up to that child's END_TAG. Example: a wrapper with
                  // three child elements yields a list of three segments in that order.
                  LocationMapSegment domainObject = new LocationMapSegment( );
                  domainObject.unpack( xpp);
                  m_LocationMapSegments.add( domainObject);
                  }
                event = xpp.next();
                }
              }
            else XlSerializationSupport.cleanupNode( xpp);
            }
          // After the wrapper loop, this next() moves past the wrapper's END_TAG, so the outer
          // loop does not mistake it for the close of LocationMap.
          event = xpp.next();
          }
        } catch( Exception e) {
          throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
      }
      }
  
    // ----------
    // Data Members
    // ----------
  
    public boolean isNullLocationMapCode( ) {
      return m_LocationMapCode == null;
      }

    /**
     * Throws ElementIsNull naming the field rather than returning null. Call isNullLocationMapCode
     * first to test without an exception.
     */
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

    public ArrayList<LocationMapSegment> getLocationMapSegments() {
      // Returns the live list. Adding or removing items changes the map itself, and a later reset
      // or unpack clears the list the caller holds.
      return m_LocationMapSegments;
    }
  
    }

  /**
   * One location message inside a segment. All fourteen fields are kept as the strings read from
   * XML and all start null. The typed getters convert the text on each read, and the typed setters
   * turn their argument back into a string.
   */
  public class LocationMapMessage implements Serializable {

    private String                         m_DocumentCode = null;
    private String                         m_DocumentVersionNumber = null;
    private String                         m_FolderId = null;
    private String                         m_GeofenceCode = null;
    private String                         m_GeofenceType = null;
    private String                         m_LocationMessageCode = null;
    private String                         m_LocationMessageDescription = null;
    private String                         m_LocationMessageName = null;
    private String                         m_LocationMessageX = null;
    private String                         m_LocationMessageY = null;
    private String                         m_LocationMessageZoneXLeft = null;
    private String                         m_LocationMessageZoneXRight = null;
    private String                         m_LocationMessageZoneYBottom = null;
    private String                         m_LocationMessageZoneYTop = null;
    
    // ----------
    // Control
    // ----------
    
    public void reset( ) {
      m_DocumentCode = null;
      m_DocumentVersionNumber = null;
      m_FolderId = null;
      m_GeofenceCode = null;
      m_GeofenceType = null;
      m_LocationMessageCode = null;
      m_LocationMessageDescription = null;
      m_LocationMessageName = null;
      m_LocationMessageX = null;
      m_LocationMessageY = null;
      m_LocationMessageZoneXLeft = null;
      m_LocationMessageZoneXRight = null;
      m_LocationMessageZoneYBottom = null;
      m_LocationMessageZoneYTop = null;
      }
      
    /**
     * Each recognised child element fills one field and any other element goes to cleanupNode. A
     * repeated element overwrites the earlier value, so the last occurrence wins.
     */
    public void unpack( XmlPullParser xpp)
      throws XlException {
      try {
        // Resetting first makes an element absent from this message read as null rather than keep
        // a value from a previous unpack.
        reset( );
        int event = xpp.next();
        while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG ){
          if ( event == XmlPullParser.START_TAG){
            String name = xpp.getName();
            if      (name.equals( "DocumentCode")) m_DocumentCode = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "DocumentVersionNumber")) m_DocumentVersionNumber = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "FolderId")) m_FolderId = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "GeofenceCode")) m_GeofenceCode = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "GeofenceType")) m_GeofenceType = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMessageCode")) m_LocationMessageCode = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMessageDescription")) m_LocationMessageDescription = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMessageName")) m_LocationMessageName = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMessageX")) m_LocationMessageX = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMessageY")) m_LocationMessageY = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMessageZoneXLeft")) m_LocationMessageZoneXLeft = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMessageZoneXRight")) m_LocationMessageZoneXRight = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMessageZoneYBottom")) m_LocationMessageZoneYBottom = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMessageZoneYTop")) m_LocationMessageZoneYTop = XlSerializationSupport.unpackAttribute( xpp);
            else XlSerializationSupport.cleanupNode( xpp);
            }
          event = xpp.next();
          }
        } catch( Exception e) {
          // Wraps every failure, including a NumberFormatException-free parse error or parser
          // exception, as UnpackingFailed; numeric text is not checked here, only when a Long
          // getter is called.
          throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
      }
      }
  
    // ----------
    // Data Members
    // ----------
  
    public boolean isNullDocumentCode( ) {
      return m_DocumentCode == null;
      }

    public String getDocumentCode( ) throws XlException {
      if( m_DocumentCode == null) throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentCode");
      return m_DocumentCode;
      }

    public void setDocumentCode( String value) {
      m_DocumentCode = value;
      }

    public void resetDocumentCode( ) {
      m_DocumentCode = null;
      }

    public boolean isNullDocumentVersionNumber( ) {
      return m_DocumentVersionNumber == null;
      }

    /**
     * Converts on every call with new Long(String). A stored "12" returns 12, while text that is
     * not a decimal long, such as "1.5", throws NumberFormatException, which this method does not
     * catch.
     */
    public Long getDocumentVersionNumber( ) throws XlException {
      if( m_DocumentVersionNumber == null) throw new XlException( XlGenericExceptions.ElementIsNull, "DocumentVersionNumber");
      return new Long( m_DocumentVersionNumber);
      }

    public void setDocumentVersionNumber( Long value) {
      // Stores the decimal text of the value. A null argument throws NullPointerException on
      // toString, so use resetDocumentVersionNumber to clear the field instead.
      m_DocumentVersionNumber = value.toString( );
      }

    public void resetDocumentVersionNumber( ) {
      m_DocumentVersionNumber = null;
      }

    public boolean isNullFolderId( ) {
      return m_FolderId == null;
      }

    public String getFolderId( ) throws XlException {
      if( m_FolderId == null) throw new XlException( XlGenericExceptions.ElementIsNull, "FolderId");
      return m_FolderId;
      }

    public void setFolderId( String value) {
      m_FolderId = value;
      }

    public void resetFolderId( ) {
      m_FolderId = null;
      }

    public boolean isNullGeofenceCode( ) {
      return m_GeofenceCode == null;
      }

    public String getGeofenceCode( ) throws XlException {
      if( m_GeofenceCode == null) throw new XlException( XlGenericExceptions.ElementIsNull, "GeofenceCode");
      return m_GeofenceCode;
      }

    public void setGeofenceCode( String value) {
      m_GeofenceCode = value;
      }

    public void resetGeofenceCode( ) {
      m_GeofenceCode = null;
      }

    public boolean isNullGeofenceType( ) {
      return m_GeofenceType == null;
      }

    /**
     * The stored string is converted by GeofenceType.fromString on each call. What is returned for
     * text it does not recognise is decided there, not here.
     */
    public GeofenceType getGeofenceType( ) throws XlException {
      if( m_GeofenceType == null) throw new XlException( XlGenericExceptions.ElementIsNull, "GeofenceType");
      return GeofenceType.fromString( m_GeofenceType);
      }

    public void setGeofenceType( GeofenceType value) {
      // Stores the string form of value.getValue(), the same text that getGeofenceType later
      // passes to fromString. A null value throws NullPointerException.
      m_GeofenceType = value.getValue( ).toString( );
      }

    public void resetGeofenceType( ) {
      m_GeofenceType = null;
      }

    public boolean isNullLocationMessageCode( ) {
      return m_LocationMessageCode == null;
      }

    public String getLocationMessageCode( ) throws XlException {
      if( m_LocationMessageCode == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMessageCode");
      return m_LocationMessageCode;
      }

    public void setLocationMessageCode( String value) {
      m_LocationMessageCode = value;
      }

    public void resetLocationMessageCode( ) {
      m_LocationMessageCode = null;
      }

    public boolean isNullLocationMessageDescription( ) {
      return m_LocationMessageDescription == null;
      }

    public String getLocationMessageDescription( ) throws XlException {
      if( m_LocationMessageDescription == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMessageDescription");
      return m_LocationMessageDescription;
      }

    public void setLocationMessageDescription( String value) {
      m_LocationMessageDescription = value;
      }

    public void resetLocationMessageDescription( ) {
      m_LocationMessageDescription = null;
      }

    public boolean isNullLocationMessageName( ) {
      return m_LocationMessageName == null;
      }

    public String getLocationMessageName( ) throws XlException {
      if( m_LocationMessageName == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMessageName");
      return m_LocationMessageName;
      }

    public void setLocationMessageName( String value) {
      m_LocationMessageName = value;
      }

    public void resetLocationMessageName( ) {
      m_LocationMessageName = null;
      }

    public boolean isNullLocationMessageX( ) {
      return m_LocationMessageX == null;
      }

    /**
     * Same conversion as the version number. A stored "-250" returns -250, and non-numeric text
     * throws NumberFormatException at read time rather than at unpack time.
     */
    public Long getLocationMessageX( ) throws XlException {
      if( m_LocationMessageX == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMessageX");
      return new Long( m_LocationMessageX);
      }

    public void setLocationMessageX( Long value) {
      m_LocationMessageX = value.toString( );
      }

    public void resetLocationMessageX( ) {
      m_LocationMessageX = null;
      }

    public boolean isNullLocationMessageY( ) {
      return m_LocationMessageY == null;
      }

    public Long getLocationMessageY( ) throws XlException {
      if( m_LocationMessageY == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMessageY");
      return new Long( m_LocationMessageY);
      }

    public void setLocationMessageY( Long value) {
      m_LocationMessageY = value.toString( );
      }

    public void resetLocationMessageY( ) {
      m_LocationMessageY = null;
      }

    public boolean isNullLocationMessageZoneXLeft( ) {
      return m_LocationMessageZoneXLeft == null;
      }

    /**
     * The four zone bounds are separate fields and are converted independently. Nothing here
     * checks that left is at most right or that bottom is at most top.
     */
    public Long getLocationMessageZoneXLeft( ) throws XlException {
      if( m_LocationMessageZoneXLeft == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMessageZoneXLeft");
      return new Long( m_LocationMessageZoneXLeft);
      }

    public void setLocationMessageZoneXLeft( Long value) {
      m_LocationMessageZoneXLeft = value.toString( );
      }

    public void resetLocationMessageZoneXLeft( ) {
      m_LocationMessageZoneXLeft = null;
      }

    public boolean isNullLocationMessageZoneXRight( ) {
      return m_LocationMessageZoneXRight == null;
      }

    public Long getLocationMessageZoneXRight( ) throws XlException {
      if( m_LocationMessageZoneXRight == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMessageZoneXRight");
      return new Long( m_LocationMessageZoneXRight);
      }

    public void setLocationMessageZoneXRight( Long value) {
      m_LocationMessageZoneXRight = value.toString( );
      }

    public void resetLocationMessageZoneXRight( ) {
      m_LocationMessageZoneXRight = null;
      }

    public boolean isNullLocationMessageZoneYBottom( ) {
      return m_LocationMessageZoneYBottom == null;
      }

    public Long getLocationMessageZoneYBottom( ) throws XlException {
      if( m_LocationMessageZoneYBottom == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMessageZoneYBottom");
      return new Long( m_LocationMessageZoneYBottom);
      }

    public void setLocationMessageZoneYBottom( Long value) {
      m_LocationMessageZoneYBottom = value.toString( );
      }

    public void resetLocationMessageZoneYBottom( ) {
      m_LocationMessageZoneYBottom = null;
      }

    public boolean isNullLocationMessageZoneYTop( ) {
      return m_LocationMessageZoneYTop == null;
      }

    public Long getLocationMessageZoneYTop( ) throws XlException {
      if( m_LocationMessageZoneYTop == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMessageZoneYTop");
      return new Long( m_LocationMessageZoneYTop);
      }

    public void setLocationMessageZoneYTop( Long value) {
      m_LocationMessageZoneYTop = value.toString( );
      }

    public void resetLocationMessageZoneYTop( ) {
      m_LocationMessageZoneYTop = null;
      }
  
    }

  /**
   * One segment of the map, holding an image string, a name and its ordered location messages.
   * LocationMap's unpack creates one for each child of the LocationMapSegments wrapper.
   */
  public class LocationMapSegment implements Serializable {

    /**
     * Messages keep document order. The list object is never replaced, only cleared by reset.
     */
    private ArrayList< LocationMapMessage>  m_LocationMapMessages = new ArrayList< LocationMapMessage>();;
    private String                            m_LocationMapSegmentImage = null;
    private String                            m_LocationMapSegmentName = null;
    
    // ----------
    // Control
    // ----------
    
    public void reset( ) {
      m_LocationMapMessages.clear();
      m_LocationMapSegmentImage = null;
      m_LocationMapSegmentName = null;
      }
      
    /**
     * Mirrors the map's unpack. LocationMapMessages is a wrapper whose every direct child start
     * tag becomes one LocationMapMessage, while image and name are single values.
     */
    public void unpack( XmlPullParser xpp)
      throws XlException {
      try {
        reset( );
        int event = xpp.next();
        while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG ){
          if ( event == XmlPullParser.START_TAG){
            String name = xpp.getName();
            if      (name.equals( "LocationMapMessages")) {
              event = xpp.next();
              // This inner loop ends on the wrapper's END_TAG, and the next() at the end of the
              // outer loop steps past it.
              while ( event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG ) {
                if( event == XmlPullParser.START_TAG) {
                  LocationMapMessage domainObject = new LocationMapMessage( );
                  domainObject.unpack( xpp);
                  m_LocationMapMessages.add( domainObject);
                  }
                event = xpp.next();
                }
              }
            else if (name.equals( "LocationMapSegmentImage")) m_LocationMapSegmentImage = XlSerializationSupport.unpackAttribute( xpp);
            else if (name.equals( "LocationMapSegmentName")) m_LocationMapSegmentName = XlSerializationSupport.unpackAttribute( xpp);
            else XlSerializationSupport.cleanupNode( xpp);
            }
          event = xpp.next();
          }
        } catch( Exception e) {
          throw new XlException( e, XlMessagingExceptions.UnpackingFailed);
      }
      }
  
    // ----------
    // Data Members
    // ----------
  
    public ArrayList<LocationMapMessage> getLocationMapMessages( ) {
      // Returns the live list, so a caller's changes alter this segment and a later unpack clears
      // them.
      return m_LocationMapMessages;
      }

    public boolean isNullLocationMapSegmentImage( ) {
      return m_LocationMapSegmentImage == null;
      }

    public String getLocationMapSegmentImage( ) throws XlException {
      // Throws ElementIsNull when no LocationMapSegmentImage element was read. Use
      // isNullLocationMapSegmentImage to test first.
      if( m_LocationMapSegmentImage == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMapSegmentImage");
      return m_LocationMapSegmentImage;
      }

    public void setLocationMapSegmentImage( String value) {
      m_LocationMapSegmentImage = value;
      }

    public void resetLocationMapSegmentImage( ) {
      m_LocationMapSegmentImage = null;
      }

    public boolean isNullLocationMapSegmentName( ) {
      return m_LocationMapSegmentName == null;
      }

    public String getLocationMapSegmentName( ) throws XlException {
      if( m_LocationMapSegmentName == null) throw new XlException( XlGenericExceptions.ElementIsNull, "LocationMapSegmentName");
      return m_LocationMapSegmentName;
      }

    public void setLocationMapSegmentName( String value) {
      m_LocationMapSegmentName = value;
      }

    public void resetLocationMapSegmentName( ) {
      m_LocationMapSegmentName = null;
      }

    }
}
// ----------------------------------------------------------------------------
