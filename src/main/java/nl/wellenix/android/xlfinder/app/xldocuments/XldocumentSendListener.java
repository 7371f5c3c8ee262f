/*
 * Callback that reports whether sending a document succeeded, together with the input values,
 * keyed by string, that went with it.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import java.util.concurrent.ConcurrentHashMap;

import nl.wellenix.android.map.xldocuments.InputDocumentValue;

/*
########## GEBRUIKS DOELEINDE ##########
Listener interface voor het mee sturen van een document
naar de server
########################################
*/
public interface XldocumentSendListener 
{
	public abstract void onDocumentSend(boolean succesfull, ConcurrentHashMap<String, InputDocumentValue> inputDocumentValues);
}
