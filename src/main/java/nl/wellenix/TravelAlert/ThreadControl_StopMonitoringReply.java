package nl.wellenix.TravelAlert;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.XlSupport.Generic.XlSerializationSupport;
import nl.wellenix.XlSupport.Messaging.XlMessagingExceptions;

import org.xmlpull.v1.XmlPullParser;

/// <summary>
/// Reply of command "StopMonitoring".<br/>
/// The Reply of this command returns be the ThreadControlMgr service if successful.
/// </summary>
public class ThreadControl_StopMonitoringReply implements Serializable
  {
  /////////////////////////////////////////////////////////////////////////////
  //////////////////////////// SIMPLE CODE SECTION ////////////////////////////

  // GENERATED CONSTRUCTOR
  public ThreadControl_StopMonitoringReply(XmlPullParser xmlInput) throws XlException
    {
    // Unpack from XML
    unpack(xmlInput);
    }

  // GENERATED RESET FUNCTION
  public void reset()
    {
    }

  // GENERATED UNPACK FUNCTION
  public void unpack(XmlPullParser xmlInput) throws XlException
    {
    // There is nothing to read, but the element is still consumed so the parser stays positioned
    // correctly.
    try
      {
      // Reset document
      reset();
      // Cleanup of empty node (preferred over assuming "<Foo/>" for "<Foo></Foo>")
      XlSerializationSupport.cleanupNode(xmlInput);
      }
    catch(Exception e)
      {
      // Failures are wrapped as UnpackingFailed, the same as in the other replies.
      throw new XlException(e, XlMessagingExceptions.UnpackingFailed);
      }
    }

  }
