package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reply to the ReadSearchItemByRule service call, filled from XML by the constructor. Each scalar
 * element is held as a String, and null means the element was absent from the reply.
 */
public class FolderDocumentObjectControl_ReadSearchItemByRuleReply implements Serializable {
	/**
	 * Parsing starts at once, so a malformed reply fails in the constructor with UnpackingFailed
	 * and no object is returned.
	 */
	public FolderDocumentObjectControl_ReadSearchItemByRuleReply(XmlPullParser xpp) throws XlException {
		unpack (xpp);
	}
	private String m_InspectAddRuleCode = null;
	private String m_InspectFolderDocumentId = null;
	private String m_IsReadOnly = null;
	/**
	 * Never null: the nested item is created here and only reset or refilled after that, so
	 * getSearchItem always returns an object, even when the reply had no SearchItem element.
	 */
	private SearchItem m_SearchItem = new SearchItem ();
	private String m_SearchItemDefaultId = null;

	public void reset () {
		m_InspectAddRuleCode = null;
		m_InspectFolderDocumentId = null;
		m_IsReadOnly = null;
		m_SearchItem.reset ();
		m_SearchItemDefaultId = null;
	}

	/**
	 * Reads the children of the element the parser stands on and returns at that element's
	 * END_TAG, or at END_DOCUMENT. Any exception, including a parser or IO failure, is wrapped as
	 * UnpackingFailed.
	 */
	public void unpack (XmlPullParser xpp) throws XlException {
		try {
			// Clearing first means fields missing from this reply read as null rather than keeping
			// values from an earlier unpack.
			this.reset();
			int eventType = xpp.next();
			// Each child is expected to be consumed up to its own end tag by its handler, so the
			// first END_TAG seen here is the parent's.
			while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String tagName = xpp.getName();
					if (tagName.equals ("InspectAddRuleCode")) {
						m_InspectAddRuleCode = XlSerializationSupport.unpackAttribute (xpp);
					}
					else if (tagName.equals ("InspectFolderDocumentId")) {
						m_InspectFolderDocumentId = XlSerializationSupport.unpackAttribute (xpp);
					}
					else if (tagName.equals ("IsReadOnly")) {
						m_IsReadOnly = XlSerializationSupport.unpackAttribute (xpp);
					}
					else if (tagName.equals ("SearchItem")) {
						// The nested unpack consumes the element up to its own end tag, which
						// keeps this loop's END_TAG test aligned with the parent.
						m_SearchItem.unpack (xpp);
					}
					else if (tagName.equals ("SearchItemDefaultId")) {
						m_SearchItemDefaultId = XlSerializationSupport.unpackAttribute (xpp);
					}
					else {
						// Unknown elements are skipped whole, so fields added to the reply later
						// do not break parsing.
						XlSerializationSupport.cleanupNode (xpp);
					}
				}
				eventType = xpp.next();
			}
		}
		catch (Exception e) {
			// The original exception is kept as the cause; callers see only this one error type.
			throw new XlException (e, XlMessagingExceptions.UnpackingFailed);
		}
	}

	public boolean isNullInspectAddRuleCode () {
		return m_InspectAddRuleCode == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return String
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public String getInspectAddRuleCode () throws XlException {
		if (m_InspectAddRuleCode == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "InspectAddRuleCode");
		}
		return m_InspectAddRuleCode;
	}

	public void setInspectAddRuleCode (String value) {
		m_InspectAddRuleCode = value;
	}

	public void resetInspectAddRuleCode () {
		m_InspectAddRuleCode = null;
	}

	public boolean isNullInspectFolderDocumentId () {
		return m_InspectFolderDocumentId == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return String
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public String getInspectFolderDocumentId () throws XlException {
		if (m_InspectFolderDocumentId == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "InspectFolderDocumentId");
		}
		return m_InspectFolderDocumentId;
	}

	public void setInspectFolderDocumentId (String value) {
		m_InspectFolderDocumentId = value;
	}

	public void resetInspectFolderDocumentId () {
		m_InspectFolderDocumentId = null;
	}

	public boolean isNullIsReadOnly () {
		return m_IsReadOnly == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return Boolean
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public Boolean getIsReadOnly () throws XlException {
		if (m_IsReadOnly == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "IsReadOnly");
		}
		// Any stored text other than "true" (ignoring case) yields false, not an error, because
		// this uses the Boolean(String) conversion.
		return new Boolean (m_IsReadOnly);
	}

	public void setIsReadOnly (Boolean value) {
		// A null value throws NullPointerException here; use resetIsReadOnly to clear the field
		// instead.
		m_IsReadOnly = value.toString();
	}

	public void resetIsReadOnly () {
		m_IsReadOnly = null;
	}

	/**
	 * Returns the live nested object, so changes made through it change this reply.
	 */
	public SearchItem getSearchItem () {
		return m_SearchItem;
	}

	public boolean isNullSearchItemDefaultId () {
		return m_SearchItemDefaultId == null;
	}

	/**
	 * Gets the value of this element
	 * 
	 * @return String
	 * 
	 * @throws XlException
	 * <UL>
	 * <LI>Check if the element is not null. Use isNullX () for this direct check.
	 * </UL>
	 */
	public String getSearchItemDefaultId () throws XlException {
		if (m_SearchItemDefaultId == null) {
			throw new XlException (XlGenericExceptions.ElementIsNull, "SearchItemDefaultId");
		}
		return m_SearchItemDefaultId;
	}

	public void setSearchItemDefaultId (String value) {
		m_SearchItemDefaultId = value;
	}

	public void resetSearchItemDefaultId () {
		m_SearchItemDefaultId = null;
	}

	/**
	 * Inner (non-static) class, so each instance is bound to its enclosing reply. Its fields
	 * follow the same rule: null means absent.
	 */
	public class SearchItem implements Serializable {
		private String m_HasChildNodes = null;
		private String m_IsSelectable = null;
		private String m_SearchItemId = null;
		private String m_SearchItemImage = null;
		private String m_SearchItemName = null;
		private String m_SearchItemTitle = null;

		public void reset () {
			m_HasChildNodes = null;
			m_IsSelectable = null;
			m_SearchItemId = null;
			m_SearchItemImage = null;
			m_SearchItemName = null;
			m_SearchItemTitle = null;
		}

		/**
		 * Same contract as the outer unpack: it reads until this element's END_TAG and wraps every
		 * failure as UnpackingFailed.
		 */
		public void unpack (XmlPullParser xpp) throws XlException {
			try {
				// A repeated or empty SearchItem element replaces earlier values instead of
				// merging with them.
				this.reset();
				int eventType = xpp.next();
				while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
					if (eventType == XmlPullParser.START_TAG) {
						String tagName = xpp.getName();
						if (tagName.equals ("HasChildNodes")) {
							m_HasChildNodes = XlSerializationSupport.unpackAttribute (xpp);
						}
						else if (tagName.equals ("IsSelectable")) {
							m_IsSelectable = XlSerializationSupport.unpackAttribute (xpp);
						}
						else if (tagName.equals ("SearchItemId")) {
							m_SearchItemId = XlSerializationSupport.unpackAttribute (xpp);
						}
						else if (tagName.equals ("SearchItemImage")) {
							m_SearchItemImage = XlSerializationSupport.unpackAttribute (xpp);
						}
						else if (tagName.equals ("SearchItemName")) {
							m_SearchItemName = XlSerializationSupport.unpackAttribute (xpp);
						}
						else if (tagName.equals ("SearchItemTitle")) {
							m_SearchItemTitle = XlSerializationSupport.unpackAttribute (xpp);
						}
						else {
							XlSerializationSupport.cleanupNode (xpp);
						}
					}
					eventType = xpp.next();
				}
			}
			catch (Exception e) {
				throw new XlException (e, XlMessagingExceptions.UnpackingFailed);
			}
		}

		public boolean isNullHasChildNodes () {
			return m_HasChildNodes == null;
		}

		/**
		 * Gets the value of this element
		 * 
		 * @return Boolean
		 * 
		 * @throws XlException
		 * <UL>
		 * <LI>Check if the element is not null. Use isNullX () for this direct check.
		 * </UL>
		 */
		public Boolean getHasChildNodes () throws XlException {
			if (m_HasChildNodes == null) {
				throw new XlException (XlGenericExceptions.ElementIsNull, "HasChildNodes");
			}
			// Only "true", ignoring case, gives true; any other text gives false.
			return new Boolean (m_HasChildNodes);
		}

		public void setHasChildNodes (Boolean value) {
			// A null argument throws NullPointerException.
			m_HasChildNodes = value.toString();
		}

		public void resetHasChildNodes () {
			m_HasChildNodes = null;
		}

		public boolean isNullIsSelectable () {
			return m_IsSelectable == null;
		}

		/**
		 * Gets the value of this element
		 * 
		 * @return Boolean
		 * 
		 * @throws XlException
		 * <UL>
		 * <LI>Check if the element is not null. Use isNullX () for this direct check.
		 * </UL>
		 */
		public Boolean getIsSelectable () throws XlException {
			if (m_IsSelectable == null) {
				throw new XlException (XlGenericExceptions.ElementIsNull, "IsSelectable");
			}
			// Only "true", ignoring case, gives true; any other text gives false.
			return new Boolean (m_IsSelectable);
		}

		public void setIsSelectable (Boolean value) {
			// A null argument throws NullPointerException.
			m_IsSelectable = value.toString();
		}

		public void resetIsSelectable () {
			m_IsSelectable = null;
		}

		public boolean isNullSearchItemId () {
			return m_SearchItemId == null;
		}

		/**
		 * Gets the value of this element
		 * 
		 * @return String
		 * 
		 * @throws XlException
		 * <UL>
		 * <LI>Check if the element is not null. Use isNullX () for this direct check.
		 * </UL>
		 */
		public String getSearchItemId () throws XlException {
			if (m_SearchItemId == null) {
				throw new XlException (XlGenericExceptions.ElementIsNull, "SearchItemId");
			}
			return m_SearchItemId;
		}

		public void setSearchItemId (String value) {
			m_SearchItemId = value;
		}

		public void resetSearchItemId () {
			m_SearchItemId = null;
		}

		public boolean isNullSearchItemImage () {
			return m_SearchItemImage == null;
		}

		/**
		 * Gets the value of this element
		 * 
		 * @return String
		 * 
		 * @throws XlException
		 * <UL>
		 * <LI>Check if the element is not null. Use isNullX () for this direct check.
		 * </UL>
		 */
		public String getSearchItemImage () throws XlException {
			if (m_SearchItemImage == null) {
				throw new XlException (XlGenericExceptions.ElementIsNull, "SearchItemImage");
			}
			return m_SearchItemImage;
		}

		public void setSearchItemImage (String value) {
			m_SearchItemImage = value;
		}

		public void resetSearchItemImage () {
			m_SearchItemImage = null;
		}

		public boolean isNullSearchItemName () {
			return m_SearchItemName == null;
		}

		/**
		 * Gets the value of this element
		 * 
		 * @return String
		 * 
		 * @throws XlException
		 * <UL>
		 * <LI>Check if the element is not null. Use isNullX () for this direct check.
		 * </UL>
		 */
		public String getSearchItemName () throws XlException {
			if (m_SearchItemName == null) {
				throw new XlException (XlGenericExceptions.ElementIsNull, "SearchItemName");
			}
			return m_SearchItemName;
		}

		public void setSearchItemName (String value) {
			m_SearchItemName = value;
		}

		public void resetSearchItemName () {
			m_SearchItemName = null;
		}

		public boolean isNullSearchItemTitle () {
			return m_SearchItemTitle == null;
		}

		/**
		 * Gets the value of this element
		 * 
		 * @return String
		 * 
		 * @throws XlException
		 * <UL>
		 * <LI>Check if the element is not null. Use isNullX () for this direct check.
		 * </UL>
		 */
		public String getSearchItemTitle () throws XlException {
			if (m_SearchItemTitle == null) {
				throw new XlException (XlGenericExceptions.ElementIsNull, "SearchItemTitle");
			}
			return m_SearchItemTitle;
		}

		public void setSearchItemTitle (String value) {
			m_SearchItemTitle = value;
		}

		public void resetSearchItemTitle () {
			m_SearchItemTitle = null;
		}

	}

}
