/*
 * Parses a reply element into a sync transaction id, a sync transaction state and a tree of
 * document property values. The constructor unpacks at once. unpack reads events until the next
 * END_TAG or END_DOCUMENT at its level, sends known element names to fields or nested lists, and
 * passes any other element to XlSerializationSupport.cleanupNode. The inner DocumentPropertyValue
 * class follows the same pattern for each entry and can hold its own nested list, so the structure
 * recurses as deep as the XML does. The state is kept as text and converted only in its getter and
 * setter.
 */
package nl.wellenix.TravelAlert;

import java.util.ArrayList;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlGenericExceptions;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

public class FolderDocumentObjectControl_DeleteAsyncReply implements java.io.Serializable
{

    /**
     * Never null, because reset clears this list rather than replacing it. A list a caller
     * obtained earlier is therefore emptied by the next reset or unpack.
     */
    private ArrayList<DocumentPropertyValue> m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();
    private String								m_SyncTransactionId = null;
    /**
     * Raw text, which getSyncTransactionState converts on each call.
     */
    private String								m_SyncTransactionState = null;

    public FolderDocumentObjectControl_DeleteAsyncReply(XmlPullParser p_Xpp) throws XlException
    {
     	unpack(p_Xpp);
    }


   public void reset()
   {
       m_DocumentPropertyValues.clear();
       m_SyncTransactionId = null;
       m_SyncTransactionState = null;
   }


   public void unpack(XmlPullParser p_Xpp) throws XlException
   {
        try
        {
            // Clearing first keeps a reused object from mixing two replies. For example, unpacking
            // twice with two property values each leaves two entries, not four.
            reset();
            for(int x = p_Xpp.next(); x != XmlPullParser.END_DOCUMENT && x != XmlPullParser.END_TAG; x = p_Xpp.next())
            {
                if(x == XmlPullParser.START_TAG)
                {
                    String name = p_Xpp.getName();
                    if (name.equals("DocumentPropertyValues"))
                    {
                        // Reuses x. Every START_TAG inside the container becomes one entry
                        // whatever its name, and the loop ends at the container's END_TAG, after
                        // which the outer loop resumes. A container with two child elements adds
                        // two entries, in document order.
                        for(x = p_Xpp.next(); x != XmlPullParser.END_DOCUMENT && x != XmlPullParser.END_TAG; x = p_Xpp.next())
                        {
                            if(x == XmlPullParser.START_TAG)
                            {
                                // DocumentPropertyValue is an inner class, so each entry,
                                // including nested entries created inside it, is bound to this
                                // reply instance.
                                DocumentPropertyValue propertyValue = new DocumentPropertyValue();
                                propertyValue.unpack(p_Xpp);
                                m_DocumentPropertyValues.add(propertyValue);
                            }
                        }
                    }
                    else if(name.equals("SyncTransactionId")) m_SyncTransactionId = XlSerializationSupport.unpackAttribute(p_Xpp);
                    else if(name.equals("SyncTransactionState")) m_SyncTransactionState = XlSerializationSupport.unpackAttribute(p_Xpp);
                    else XlSerializationSupport.cleanupNode(p_Xpp);
                }
            }
        }
        catch (Exception e)
        {
             throw new XlException(e,XlMessagingExceptions.UnpackingFailed);
        }
   }


    /**
     * Returns the live list, not a copy, so a caller's changes alter this reply.
     */
    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
    {
    	return m_DocumentPropertyValues;
    }



    public boolean isNullSyncTransactionId()
    {
    	return m_SyncTransactionId == null;
    }


	public String getSyncTransactionId() throws XlException
	{
		if(m_SyncTransactionId == null) throw new XlException(XlGenericExceptions.ElementIsNull, "SyncTransactionId");
		else return m_SyncTransactionId;
	}


	public void setSyncTransactionId(String p_Value)
	{
		m_SyncTransactionId = p_Value;
	}


	public void resetSyncTransactionId()
	{
		m_SyncTransactionId = null;
	}


    public boolean isNullSyncTransactionState()
    {
    	return m_SyncTransactionState == null;
    }


	/**
	 * Throws ElementIsNull when no state was read or set. Otherwise the stored text goes through
	 * SyncTransactionState.fromString on every call.
	 */
	public SyncTransactionState getSyncTransactionState() throws XlException
	{
		if(m_SyncTransactionState == null) throw new XlException(XlGenericExceptions.ElementIsNull, "SyncTransactionState");
		else return SyncTransactionState.fromString(m_SyncTransactionState);
	}


	public void setSyncTransactionState(SyncTransactionState p_Value)
	{
		// Stores the text form of the value. A null argument throws NullPointerException here, so
		// use resetSyncTransactionState to clear the state.
		m_SyncTransactionState = p_Value.getValue().toString();
	}


	public void resetSyncTransactionState()
	{
		m_SyncTransactionState = null;
	}



	public class DocumentPropertyValue implements java.io.Serializable
	{

	    private String 								m_DocumentPropertyCode = null;
	    private String 								m_DocumentPropertyValue = null;
	    private ArrayList<DocumentPropertyValue> 	m_DocumentPropertyValues = new ArrayList<DocumentPropertyValue>();


	   public void reset()
	   {
	       m_DocumentPropertyCode = null;
	       m_DocumentPropertyValue = null;
	       m_DocumentPropertyValues.clear();
	   }


	   public void unpack(XmlPullParser p_Xpp) throws XlException
	   {
	        try
	        {
	            reset();
	            for(int x = p_Xpp.next(); x != XmlPullParser.END_DOCUMENT && x != XmlPullParser.END_TAG; x = p_Xpp.next())
	            {
	                if(x == XmlPullParser.START_TAG)
	                {
	                    String name = p_Xpp.getName();
	                    if(name.equals("DocumentPropertyCode")) m_DocumentPropertyCode = XlSerializationSupport.unpackAttribute(p_Xpp);
	                    else if(name.equals("DocumentPropertyValue")) m_DocumentPropertyValue = XlSerializationSupport.unpackAttribute(p_Xpp);
	                    else if (name.equals("DocumentPropertyValues"))
	                    {
	                        // Each child element of this nested container becomes a child entry
	                        // read by this same method, so the nesting depth follows the XML.
	                        for(x = p_Xpp.next(); x != XmlPullParser.END_DOCUMENT && x != XmlPullParser.END_TAG; x = p_Xpp.next())
	                        {
	                            if(x == XmlPullParser.START_TAG)
	                            {
	                                DocumentPropertyValue propertyValue = new DocumentPropertyValue();
	                                propertyValue.unpack(p_Xpp);
	                                m_DocumentPropertyValues.add(propertyValue);
	                            }
	                        }
	                    }
	                    else XlSerializationSupport.cleanupNode(p_Xpp);
	                }
	            }
	        }
	        catch (Exception e)
	        {
	             throw new XlException(e,XlMessagingExceptions.UnpackingFailed);
	        }
	   }



	    public boolean isNullDocumentPropertyCode()
	    {
	    	return m_DocumentPropertyCode == null;
	    }


		public String getDocumentPropertyCode() throws XlException
		{
			if(m_DocumentPropertyCode == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyCode");
			else return m_DocumentPropertyCode;
		}


		public void setDocumentPropertyCode(String p_Value)
		{
			m_DocumentPropertyCode = p_Value;
		}


		public void resetDocumentPropertyCode()
		{
			m_DocumentPropertyCode = null;
		}



	    public boolean isNullDocumentPropertyValue()
	    {
	    	return m_DocumentPropertyValue == null;
	    }


		public String getDocumentPropertyValue() throws XlException
		{
			if(m_DocumentPropertyValue == null) throw new XlException(XlGenericExceptions.ElementIsNull, "DocumentPropertyValue");
			else return m_DocumentPropertyValue;
		}


		public void setDocumentPropertyValue(String p_Value)
		{
			m_DocumentPropertyValue = p_Value;
		}


		public void resetDocumentPropertyValue()
		{
			m_DocumentPropertyValue = null;
		}


	    /**
	     * Live list of nested entries. It is empty, not null, when the XML held none.
	     */
	    public ArrayList<DocumentPropertyValue> getDocumentPropertyValues()
	    {
	    	return m_DocumentPropertyValues;
	    }

	}

}
