package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

//!
//! \brief Reply class for operation CloneTimelineEvents. The reply class is used for communication with the service
//!
//! \nosubgrouping
//!
public class FolderDocumentObjectControl_CloneTimelineEventsReply implements java.io.Serializable
{
	//!
	//! \brief Construct from XML pull parser
	//! \param parser The parser providing the new information. The parser should point at the start tag of the message.
	public FolderDocumentObjectControl_CloneTimelineEventsReply (XmlPullParser parser)

		throws	XlException
	{
		// Construction and unpacking are one step, so a reply object only exists once the parser
		// has been read past its element.
		unpack(parser);
	}



	//!
	//! \brief Unpack from XML pull parser
	//! \param parser The parser providing the new information. The parser should point at the start tag of the message.
	public void unpack (XmlPullParser parser)

		throws	XlException
	{
		// Any parser failure, including I/O errors, is rewrapped as UnpackingFailed so callers see
		// a single exception type.
		try
		{
            // -- clean current contents
            reset();
            
            // -- unpack from parser
            XlSerializationSupport.cleanupNode(parser);
		}
		catch (Exception e)
		{
			// The original exception is kept as the cause for diagnosis.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}



	//!
	//! \brief Reset to start state
	public void reset ()
	{
	}




}
