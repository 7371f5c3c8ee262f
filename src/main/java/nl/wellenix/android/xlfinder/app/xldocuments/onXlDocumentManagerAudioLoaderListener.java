/*
 * One-method callback: implementers receive a single string with the loaded audio file, path
 * included, and no failure is reported through it.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

/*
########## GEBRUIKS DOELEINDE ##########
De listener interface die wordt gebruikt voor het downloaden van de 
audio file. Hier wordt na het ontvangen het path en filename
aan deze methode door gegeven.
########################################
*/
public interface onXlDocumentManagerAudioLoaderListener 
{
	public abstract void audioFileLoaded(String audioFileWithPath);
}
