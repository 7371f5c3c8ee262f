/*
 * Contract for objects that write themselves into an XML serializer.
 */
package nl.wellenix.XlSupport.Messaging;

import nl.wellenix.XlSupport.Generic.XlException;

import org.xmlpull.v1.XmlSerializer;

public interface IXlMessageRequest {
    void pack(XmlSerializer target) throws XlException;
}
