/*
 * Holds the settings of one augmented reality projection: placement and rotation vectors,
 * lighting, playback flags, geographic coordinates, media file references and nested sequences,
 * sub projections and events. Values come either from the long value constructor or from XML,
 * where both XML constructors hand a list of field elements to parseArProjection, which switches
 * on each element's Name attribute and converts its text to the field's type. Nested collections
 * are built by passing each child's node list to the constructor of the sequence, sub projection
 * or event class. Getters expose the stored values, list getters return an empty list instead of
 * null, and helper methods filter events by type, find children by id and decide whether location
 * services are needed.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents an augmented reality projection with the following main components:
 * - Placement
 * - Content
 * - Animating
 */
@SuppressWarnings("unused")
public class DbqExperienceArProjection implements Serializable {

	private String arProjectionCode;
	private String arProjectionId;
	/**
	 * Like the other boolean flags, this is true only when the XML text is exactly "true".
	 */
	private boolean arProjectionIsModel;
	private String arProjectionLightColor;
	private int arProjectionLightDistance;
	private int arProjectionLightIntensity;
	private int arProjectionLocationVectorX;
	private int arProjectionLocationVectorY;
	private int arProjectionLocationVectorZ;
	private boolean arProjectionLooping;
	private String arProjectionName;
	private boolean arProjectionPauseOnTap;
	private int arProjectionRotationVectorX;
	private int arProjectionRotationVectorY;
	private int arProjectionRotationVectorZ;
	/**
	 * Parsed with Float.parseFloat, so fractional text such as "0.5" is kept, unlike the int
	 * vectors above.
	 */
	private float arProjectionScale;
	private int arProjectionTimelinePosition;
	private String arProjectionType;

	/**
	 * When parsing XML, these three are read from ArProjectionPointTo* elements;
	 * isLocationServicesRequired checks the matching flag on sub projections, not on this object.
	 */
	private float arProjectionPointToLatitude;
	private float arProjectionPointToLongitude;
	private boolean arProjectionPointToLocation;

	// Media content
	private byte[] arProjectionImage;
	/**
	 * The byte arrays are filled only by the value constructor; the XML parser sets file name,
	 * extension and stream code but never the bytes.
	 */
	private String arProjectionImageFileName;
	private String arProjectionImageFileExtension;
	private String arProjectionImageStreamCode;

	/**
	 * Neither constructor takes audio parameters; the audio name, extension and stream code are
	 * set only from XML elements.
	 */
	private byte[] arProjectionAudio;
	private String arProjectionAudioFileName;
	private String arProjectionAudioFileExtension;
	private String arProjectionAudioStreamCode;

	private byte[] arProjectionVideo;
	private String arProjectionVideoFileName;
	private String arProjectionVideoFileExtension;
	private String arProjectionVideoStreamCode;

	/**
	 * In XML these come from elements whose names carry "Glb", such as
	 * ArProjectionModelGlbFileName.
	 */
	private byte[] arProjectionModel;
	private String arProjectionModelFileName;
	private String arProjectionModelFileExtension;
	private String arProjectionModelStreamCode;

	/**
	 * Set only by the XML parser, which uses the element's number as an index into the enum's
	 * values(); stays null when absent or invalid.
	 */
	private DbqExperienceArProjectionModelType arProjectionModelType;
	/**
	 * Read from the element ArProjectionBoundingBoxWidth, whose name lacks the word "Model".
	 */
	private float arProjectionModelBoundingBoxWidth;

	/**
	 * If this flag is true, isLocationServicesRequired returns true before any other check; the
	 * corner coordinates come only from XML.
	 */
	private boolean arProjectionIsMap;
	private float arProjectionTopLeftLatitude;
	private float arProjectionTopLeftLongitude;
	private float arProjectionBottomRightLatitude;
	private float arProjectionBottomRightLongitude;

	// Sequences
	private ArrayList<DbqExperienceArSequence> arSequences;

	// Sub projections
	private ArrayList<DbqExperienceArSubProjection> arSubProjections;

	// Events
	private ArrayList<DbqExperienceArProjectionEvent> arProjectionEvents;

	/**
	 * Stores every argument as given, with no copying of arrays or lists; model type, bounding box
	 * width, map fields and audio fields keep their defaults (null, 0 or false).
	 */
	public DbqExperienceArProjection(String arProjectionCode,
									 String arProjectionId,
									 boolean arProjectionIsModel,
									 String arProjectionLightColor,
									 int arProjectionLightDistance,
									 int arProjectionLightIntensity,
									 int arProjectionLocationVectorX,
									 int arProjectionLocationVectorY,
									 int arProjectionLocationVectorZ,
									 boolean arProjectionLooping,
									 String arProjectionName,
									 boolean arProjectionPauseOnTap,
									 int arProjectionRotationVectorX,
									 int arProjectionRotationVectorY,
									 int arProjectionRotationVectorZ,
									 float arProjectionScale,
									 int arProjectionTimelinePosition,
									 String arProjectionType,
									 float arProjectionPointToLatitude,
									 float arProjectionPointToLongitude,
									 boolean arProjectionPointToLocation,
									 byte[] arProjectionImage,
									 String arProjectionImageFileName,
									 String arProjectionImageFileExtension,
									 String arProjectionImageStreamCode,
									 byte[] arProjectionVideo,
									 String arProjectionVideoFileName,
									 String arProjectionVideoFileExtension,
									 String arProjectionVideoStreamCode,
									 byte[] arProjectionModel,
									 String arProjectionModelFileName,
									 String arProjectionModelFileExtension,
									 String arProjectionModelStreamCode,
									 ArrayList<DbqExperienceArSequence> arSequences,
									 ArrayList<DbqExperienceArSubProjection> arSubProjections,
									 ArrayList<DbqExperienceArProjectionEvent> arProjectionEvents) {
		this.arProjectionCode = arProjectionCode;
		this.arProjectionId = arProjectionId;
		this.arProjectionIsModel = arProjectionIsModel;
		this.arProjectionLightColor = arProjectionLightColor;
		this.arProjectionLightDistance = arProjectionLightDistance;
		this.arProjectionLightIntensity = arProjectionLightIntensity;
		this.arProjectionLocationVectorX = arProjectionLocationVectorX;
		this.arProjectionLocationVectorY = arProjectionLocationVectorY;
		this.arProjectionLocationVectorZ = arProjectionLocationVectorZ;
		this.arProjectionLooping = arProjectionLooping;
		this.arProjectionName = arProjectionName;
		this.arProjectionPauseOnTap = arProjectionPauseOnTap;
		this.arProjectionRotationVectorX = arProjectionRotationVectorX;
		this.arProjectionRotationVectorY = arProjectionRotationVectorY;
		this.arProjectionRotationVectorZ = arProjectionRotationVectorZ;
		this.arProjectionScale = arProjectionScale;
		this.arProjectionTimelinePosition = arProjectionTimelinePosition;
		this.arProjectionType = arProjectionType;
		this.arProjectionPointToLatitude = arProjectionPointToLatitude;
		this.arProjectionPointToLongitude = arProjectionPointToLongitude;
		this.arProjectionPointToLocation = arProjectionPointToLocation;
		this.arProjectionImage = arProjectionImage;
		this.arProjectionImageFileName = arProjectionImageFileName;
		this.arProjectionImageFileExtension = arProjectionImageFileExtension;
		this.arProjectionImageStreamCode = arProjectionImageStreamCode;
		this.arProjectionVideo = arProjectionVideo;
		this.arProjectionVideoFileName = arProjectionVideoFileName;
		this.arProjectionVideoFileExtension = arProjectionVideoFileExtension;
		this.arProjectionVideoStreamCode = arProjectionVideoStreamCode;
		this.arProjectionModel = arProjectionModel;
		this.arProjectionModelFileName = arProjectionModelFileName;
		this.arProjectionModelFileExtension = arProjectionModelFileExtension;
		this.arProjectionModelStreamCode = arProjectionModelStreamCode;
		this.arSequences = arSequences;
		this.arSubProjections = arSubProjections;
		this.arProjectionEvents = arProjectionEvents;
	}

	/**
	 * Parses the XML text; if parsing throws, the stack trace is printed and the object is left
	 * with all default field values rather than failing.
	 */
	public DbqExperienceArProjection(String projectionXml) {
		Document document = null;

		try {
			document = DbqString.loadXmlFromString(projectionXml);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (document != null) {
			// The document's first child is the root element and its first child is taken as the
			// projection, whose children are the field elements; any text node in either position
			// would be picked up instead.
			Node projectionNode = document
					.getChildNodes()
					.item(0)
					.getChildNodes()
					.item(0);

			parseArProjection(projectionNode.getChildNodes());
		}
	}

	/**
	 * Used when a parent has already located the projection's field elements, so no string parsing
	 * is needed.
	 */
	public DbqExperienceArProjection(NodeList projectionElements) {
		parseArProjection(projectionElements);
	}

	/**
	 * Runs once per element in order, so if a Name occurs twice the later element wins; names with
	 * no matching case are ignored.
	 */
	private void parseArProjection(NodeList projectionElements) {
		for (int i = 0; i < projectionElements.getLength(); i++) {
			// Each node is cast to Element, so the list must contain only elements; a whitespace
			// or text node would throw ClassCastException.
			Element child = (Element) projectionElements.item(i);
			// DOM getAttribute returns an empty string for a missing attribute, so an element
			// without Null is parsed and one without Name matches no case.
			String childName = child.getAttribute("Name");
			String childNull = child.getAttribute("Null");

			// Null-flagged elements are skipped, leaving the field at its current value, which is
			// the default unless an earlier element set it.
			if (childNull.equals("True"))
				continue;

			switch (childName) {
				case "ArProjectionCode":
					arProjectionCode = DbqString.getCharacterDataFromXmlElement(child);
					break;

				// The text is an index into values(): "0" gives TwoDimensional, "1" gives
				// ThreeDimensional; a number out of range or non-numeric text is caught, printed,
				// and the field stays as before.
				case "ArProjectionModelType":
					try {
						arProjectionModelType = DbqExperienceArProjectionModelType.values()[Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child))];
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				case "ArProjectionId":
					arProjectionId = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionIsModel":
					// Exact, case-sensitive match: "True" or "1" yields false.
					arProjectionIsModel = DbqString.getCharacterDataFromXmlElement(child).equals("true");
					break;

				case "ArProjectionLightColor":
					arProjectionLightColor = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionLightDistance":
					// Integer.parseInt is not wrapped in a try here, so text such as "2.5" throws
					// NumberFormatException out of the parser and out of the constructor that
					// called it.
					arProjectionLightDistance = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionLightIntensity":
					arProjectionLightIntensity = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionLocationVectorX":
					arProjectionLocationVectorX = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionLocationVectorY":
					arProjectionLocationVectorY = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionLocationVectorZ":
					arProjectionLocationVectorZ = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionLooping":
					arProjectionLooping = DbqString.getCharacterDataFromXmlElement(child).equals("true");
					break;

				case "ArProjectionName":
					arProjectionName = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionPauseOnTap":
					arProjectionPauseOnTap = DbqString.getCharacterDataFromXmlElement(child).equals("true");
					break;

				case "ArProjectionRotationVectorX":
					arProjectionRotationVectorX = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionRotationVectorY":
					arProjectionRotationVectorY = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionRotationVectorZ":
					arProjectionRotationVectorZ = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionScale":
					// Non-numeric text throws NumberFormatException out of the parser, as with the
					// int fields.
					arProjectionScale = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionTimelinePosition":
					arProjectionTimelinePosition = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionType":
					arProjectionType = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionPointToLatitude":
					// Latitude and longitude are single-precision floats, roughly seven
					// significant digits.
					arProjectionPointToLatitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionPointToLongitude":
					arProjectionPointToLongitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionPointToLocation":
					arProjectionPointToLocation = DbqString.getCharacterDataFromXmlElement(child).equals("true");
					break;

				case "ArProjectionImageFileName":
					arProjectionImageFileName = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionImageFileExtension":
					arProjectionImageFileExtension = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionImageStreamCode":
					arProjectionImageStreamCode = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionAudioFileName":
					arProjectionAudioFileName = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionAudioFileExtension":
					arProjectionAudioFileExtension = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionAudioStreamCode":
					arProjectionAudioStreamCode = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionVideoFileName":
					arProjectionVideoFileName = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionVideoFileExtension":
					arProjectionVideoFileExtension = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionVideoStreamCode":
					arProjectionVideoStreamCode = DbqString.getCharacterDataFromXmlElement(child);
					break;

				// The Glb-named elements feed the generic model fields, so a getter named without
				// Glb returns these values.
				case "ArProjectionModelGlbFileName":
					arProjectionModelFileName = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionModelGlbFileExtension":
					arProjectionModelFileExtension = DbqString.getCharacterDataFromXmlElement(child);
					break;

				case "ArProjectionModelGlbStreamCode":
					arProjectionModelStreamCode = DbqString.getCharacterDataFromXmlElement(child);
					break;

				// Element name has no "Model" in it, though it fills the model bounding box field.
				case "ArProjectionBoundingBoxWidth":
					arProjectionModelBoundingBoxWidth = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(child));
					break;

				// A true value here makes isLocationServicesRequired return true.
				case "ArProjectionIsMap":
					arProjectionIsMap = DbqString.getCharacterDataFromXmlElement(child).equals("true");
					break;

				case "ArProjectionTopLeftLatitude":
					arProjectionTopLeftLatitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionTopLeftLongitude":
					arProjectionTopLeftLongitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionBottomRightLatitude":
					arProjectionBottomRightLatitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(child));
					break;

				case "ArProjectionBottomRightLongitude":
					arProjectionBottomRightLongitude = Float.parseFloat(DbqString.getCharacterDataFromXmlElement(child));
					break;

				// A fresh list replaces any earlier one; each child node's own children are passed
				// on, so every child must itself contain only elements for the sequence parser.
				case "ArSequences":
					arSequences = new ArrayList<>();
					NodeList sequences = child.getChildNodes();
					for (int s = 0; s < sequences.getLength(); s++) {
						Node sequence = sequences.item(s);
						DbqExperienceArSequence arSequence = new DbqExperienceArSequence(sequence.getChildNodes());
						arSequences.add(arSequence);
					}
					break;

				// Same pattern as sequences: each child of ArSubProjections becomes one sub
				// projection built from that child's element list.
				case "ArSubProjections":
					arSubProjections = new ArrayList<>();
					NodeList subProjections = child.getChildNodes();
					for (int s = 0; s < subProjections.getLength(); s++) {
						Node subProjection = subProjections.item(s);
						DbqExperienceArSubProjection sub = new DbqExperienceArSubProjection(subProjection.getChildNodes());
						arSubProjections.add(sub);
					}
					break;

				// The element is named "Events", not with the ArProjection prefix; each child
				// becomes one event built from its child list.
				case "Events":
					arProjectionEvents = new ArrayList<>();
					NodeList events = child.getChildNodes();
					for (int s = 0; s < events.getLength(); s++) {
						Node event = events.item(s);
						DbqExperienceArProjectionEvent ev = new DbqExperienceArProjectionEvent(event.getChildNodes());
						arProjectionEvents.add(ev);
					}
					break;
			}
		}
	}

	public String getArProjectionCode() {
		return arProjectionCode;
	}

	public String getArProjectionId() {
		return arProjectionId;
	}

	public boolean isArProjectionIsModel() {
		return arProjectionIsModel;
	}

	public String getArProjectionLightColor() {
		return arProjectionLightColor;
	}

	public int getArProjectionLightDistance() {
		return arProjectionLightDistance;
	}

	public int getArProjectionLightIntensity() {
		return arProjectionLightIntensity;
	}

	public int getArProjectionLocationVectorX() {
		return arProjectionLocationVectorX;
	}

	public int getArProjectionLocationVectorY() {
		return arProjectionLocationVectorY;
	}

	public int getArProjectionLocationVectorZ() {
		return arProjectionLocationVectorZ;
	}

	public boolean isArProjectionLooping() {
		return arProjectionLooping;
	}

	public String getArProjectionName() {
		return arProjectionName;
	}

	public boolean isArProjectionPauseOnTap() {
		return arProjectionPauseOnTap;
	}

	public int getArProjectionRotationVectorX() {
		return arProjectionRotationVectorX;
	}

	public int getArProjectionRotationVectorY() {
		return arProjectionRotationVectorY;
	}

	public int getArProjectionRotationVectorZ() {
		return arProjectionRotationVectorZ;
	}

	public float getArProjectionScale() {
		return arProjectionScale;
	}

	public int getArProjectionTimelinePosition() {
		return arProjectionTimelinePosition;
	}

	public String getArProjectionType() {
		// Null or empty is returned as "", so callers can call equals on the result without a null
		// check.
		return XlString.isNullOrEmpty(arProjectionType) ? "" : arProjectionType;
	}

	public float getArProjectionPointToLatitude() {
		return arProjectionPointToLatitude;
	}

	public float getArProjectionPointToLongitude() {
		return arProjectionPointToLongitude;
	}

	public boolean isArProjectionPointToLocation() {
		return arProjectionPointToLocation;
	}

	/**
	 * Returns the stored array itself, so a caller that writes into it changes this object's data.
	 */
	public byte[] getArProjectionImage() {
		return arProjectionImage;
	}

	public String getArProjectionImageFileName() {
		return arProjectionImageFileName;
	}

	public String getArProjectionImageFileExtension() {
		return arProjectionImageFileExtension;
	}

	public String getArProjectionImageStreamCode() {
		return arProjectionImageStreamCode;
	}

	public byte[] getArProjectionAudio() {
		return arProjectionAudio;
	}

	public String getArProjectionAudioFileName() {
		return arProjectionAudioFileName;
	}

	public String getArProjectionAudioFileExtension() {
		return arProjectionAudioFileExtension;
	}

	public String getArProjectionAudioStreamCode() {
		return arProjectionAudioStreamCode;
	}

	public byte[] getArProjectionVideo() {
		return arProjectionVideo;
	}

	public String getArProjectionVideoFileName() {
		return arProjectionVideoFileName;
	}

	public String getArProjectionVideoFileExtension() {
		return arProjectionVideoFileExtension;
	}

	public String getArProjectionVideoStreamCode() {
		return arProjectionVideoStreamCode;
	}

	public byte[] getArProjectionModel() {
		return arProjectionModel;
	}

	public String getArProjectionModelFileName() {
		return arProjectionModelFileName;
	}

	public String getArProjectionModelFileExtension() {
		return arProjectionModelFileExtension;
	}

	public String getArProjectionModelStreamCode() {
		return arProjectionModelStreamCode;
	}

	public DbqExperienceArProjectionModelType getArProjectionModelType() {
		return arProjectionModelType;
	}

	public float getArProjectionModelBoundingBoxWidth() {
		return arProjectionModelBoundingBoxWidth;
	}

	public boolean isArProjectionIsMap() {
		return arProjectionIsMap;
	}

	public float getArProjectionTopLeftLatitude() {
		return arProjectionTopLeftLatitude;
	}

	public float getArProjectionTopLeftLongitude() {
		return arProjectionTopLeftLongitude;
	}

	public float getArProjectionBottomRightLatitude() {
		return arProjectionBottomRightLatitude;
	}

	public float getArProjectionBottomRightLongitude() {
		return arProjectionBottomRightLongitude;
	}

	public ArrayList<DbqExperienceArSequence> getArSequences() {
		// When the list was never set, a new empty list is returned on each call; items added to
		// it are not kept by this object.
		return arSequences == null ? new ArrayList<>() : arSequences;
	}

	public ArrayList<DbqExperienceArSubProjection> getArSubProjections() {
		return arSubProjections == null ? new ArrayList<>() : arSubProjections;
	}

	public ArrayList<DbqExperienceArProjectionEvent> getArProjectionEvents() {
		return arProjectionEvents == null ? new ArrayList<>() : arProjectionEvents;
	}

	/**
	 * Returns a new list of the events whose type is exactly "ArProjectionEventInit", in their
	 * stored order; empty when none match.
	 */
	public ArrayList<DbqExperienceArProjectionEvent> getArProjectionInitEvents() {
		if (arProjectionEvents == null)
			return new ArrayList<>();

		ArrayList<DbqExperienceArProjectionEvent> result = new ArrayList<>();

		for (DbqExperienceArProjectionEvent event : arProjectionEvents) {
			String eventType = event.getArProjectionEventType();

			if (eventType.equals("ArProjectionEventInit"))
				result.add(event);
		}

		return result;
	}

	/**
	 * Same filter as the init events, matching "ArProjectionEventPostInit"; an event of any other
	 * type is in neither list.
	 */
	public ArrayList<DbqExperienceArProjectionEvent> getArProjectionPostInitEvents() {
		if (arProjectionEvents == null)
			return new ArrayList<>();

		ArrayList<DbqExperienceArProjectionEvent> result = new ArrayList<>();

		for (DbqExperienceArProjectionEvent event : arProjectionEvents) {
			String eventType = event.getArProjectionEventType();

			if (eventType.equals("ArProjectionEventPostInit"))
				result.add(event);
		}

		return result;
	}

	/**
	 * Linear search that returns the first sub projection with an equal id, or null when none
	 * matches; going through the getter keeps a missing list from throwing.
	 */
	public DbqExperienceArSubProjection getArSubProjection(String projectionId) {
		for (DbqExperienceArSubProjection arSubProjection : getArSubProjections()) {
			if (arSubProjection.getArProjectionId().equals(projectionId))
				return arSubProjection;
		}

		return null;
	}

	/**
	 * Returns the first sequence whose id equals sequenceId, or null; duplicate ids after the
	 * first are never reached.
	 */
	public DbqExperienceArSequence getArSequence(String sequenceId) {
		for (DbqExperienceArSequence arSequence : getArSequences()) {
			if (arSequence.getArSequenceId().equals(sequenceId))
				return arSequence;
		}

		return null;
	}

	/**
	 * Checks run from cheapest to broadest and return on the first hit: map flag, then sub
	 * projection flags, then event directions.
	 */
	public boolean isLocationServicesRequired() {
		boolean result = false;

		// Check if the main ar projection requires location services.
		if (arProjectionIsMap)
			return true;

		// Check if any attached projection requires location services.
		for (DbqExperienceArSubProjection arSubProjection : getArSubProjections()) {
			// Only sub projections are checked here; a true point-to flag on any one is enough.
			if (arSubProjection.isArProjectionPointToLocation())
				return true;
		}

		// Check if any event is directed at a location.
		for (DbqExperienceArProjectionEvent lauchEvent : getArProjectionEvents()) {
			// Both coordinates must be non-zero: an event at latitude 0 and longitude 5 is not
			// counted, while one at 52 and 5 is.
			if (lauchEvent.getArProjectionEventDirectionLatitude() != 0f && lauchEvent.getArProjectionEventDirectionLongitude() != 0f)
				return true;
		}

		return result;
	}

	/**
	 * Each value field equals the constant's ordinal, so the index the parser uses into values()
	 * matches getValue().
	 */
	public enum DbqExperienceArProjectionModelType {
		TwoDimensional(0),
		ThreeDimensional(1);

		private final int value;

		DbqExperienceArProjectionModelType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
