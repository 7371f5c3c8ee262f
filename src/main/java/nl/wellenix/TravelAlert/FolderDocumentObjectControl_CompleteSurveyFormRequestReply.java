package nl.wellenix.TravelAlert;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

//!
//! \brief Reply class for operation CompleteSurveyFormRequest. The reply class is used for communication with the service
//!
//! \nosubgrouping
//!
public class FolderDocumentObjectControl_CompleteSurveyFormRequestReply implements java.io.Serializable
{
	//!
	//! \brief Construct from XML pull parser
	//! \param parser The parser providing the new information. The parser should point at the start tag of the message.
	public FolderDocumentObjectControl_CompleteSurveyFormRequestReply (XmlPullParser parser)

		throws	XlException
	{
		// The object is fully unpacked during construction.
		unpack(parser);
	}



	//!
	//! \brief Unpack from XML pull parser
	//! \param parser The parser providing the new information. The parser should point at the start tag of the message.
	public void unpack (XmlPullParser parser)

		throws	XlException
	{
		// reset clears nothing here, and cleanupNode only consumes the element, so the reply
		// carries no data beyond success.
		try
		{
            // -- clean current contents
            reset();
            
            // -- unpack from parser
            XlSerializationSupport.cleanupNode(parser);
		}
		catch (Exception e)
		{
			// Parser errors surface as UnpackingFailed with the original cause attached.
			throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
		}
	}



	//!
	//! \brief Reset to start state
	public void reset ()
	{
	}




}
