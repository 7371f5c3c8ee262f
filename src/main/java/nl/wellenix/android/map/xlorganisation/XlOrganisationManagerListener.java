/*
 * Callback for the results of checking an organisation code and of fetching an organisation by
 * code.
 */
package nl.wellenix.android.map.xlorganisation;

public interface XlOrganisationManagerListener {
    void onOrganisationCodeValidityChecked(String organisationCode, Boolean isValid);
    void onOrganisationWithCodeReceived(XlOrganisation organisation);
}
