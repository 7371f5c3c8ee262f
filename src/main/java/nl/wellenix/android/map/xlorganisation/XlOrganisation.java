/*
 * Serializable summary of one organisation: its code, name, category code and an image kept as raw
 * bytes. Callers use it to show an organisation, and XlOrganisationManagerListener delivers it
 * when one is looked up by code.
 */
package nl.wellenix.android.map.xlorganisation;

import java.io.Serializable;

public class XlOrganisation implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _organisationCode;
    private String _organisationName;
    /**
     * The array is kept by reference and handed out again by getOrganisationImage, so changes a
     * caller makes to the bytes show in this object.
     */
    private byte[] _organisationImage;
    private String _categoryCode;

    public XlOrganisation(String organisationCode, String organisationName, byte[] organisationImage, String categoryCode)
    {
        _organisationCode = organisationCode;
        _organisationName = organisationName;
        _organisationImage = organisationImage;
        _categoryCode = categoryCode;
    }

    public String getOrganisationCode() {
        return _organisationCode;
    }

    public String getOrganisationName() {
        return _organisationName;
    }

    public byte[] getOrganisationImage() {
        return _organisationImage;
    }

    public String getCategoryCode() {
        return _categoryCode;
    }
}
