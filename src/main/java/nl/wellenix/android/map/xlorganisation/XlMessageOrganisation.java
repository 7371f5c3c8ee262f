/*
 * Serializable description of the organisation that sends a location message. It holds its code,
 * name, category, website, postal address and a latitude/longitude pair. XlLocationMessage takes
 * one through setOrganisation. Every value is fixed in the constructor and only read afterwards.
 */
package nl.wellenix.android.map.xlorganisation;

import java.io.Serializable;

public class XlMessageOrganisation implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Coordinates are plain doubles stored without any range check, so values outside -90..90 or
     * -180..180 are kept unchanged.
     */
    private double _organisationLongitude;
    private double _organisationLatitude;
    private String _organisationWebsiteUrl;
    private String _organisationName;
    private String _organisationCode;
    private String _organisationAddressName;
    private String _organisationCity;
    private String _organisationAddress;
    private String _categoryCode;
    /**
     * Declared last, but passed fifth in the constructor, right after the city.
     */
    private String _organisationPostalCode;

    /**
     * The argument order is not the field order: the postal code follows the city, and latitude
     * comes before longitude, which is the reverse of the field declarations. Both coordinates are
     * doubles, so swapping them compiles and silently moves the point.
     */
    public XlMessageOrganisation(String categoryCode, String organisationAddress, String organisationAddressName, String organisationCity, String organisationPostalCode, String organisationCode, String organisationName, String organisationWebsiteUrl, double organisationLatitude, double organisationLongitude)
    {
        _categoryCode = categoryCode;
        _organisationAddress = organisationAddress;
        _organisationAddressName = organisationAddressName;
        _organisationCity = organisationCity;
        _organisationCode = organisationCode;
        _organisationName = organisationName;
        _organisationWebsiteUrl = organisationWebsiteUrl;
        _organisationLatitude = organisationLatitude;
        _organisationLongitude = organisationLongitude;
        _organisationPostalCode = organisationPostalCode;
    }

    public String getCategoryCode() {
        return _categoryCode;
    }

    public String getOrganisationAddress() {
        return _organisationAddress;
    }

    public String getOrganisationCity() {
        return _organisationCity;
    }

    public String getOrganisationAddressName() {
        return _organisationAddressName;
    }

    public String getOrganisationPostalCode() {
        return _organisationPostalCode;
    }

    public String getOrganisationCode() {
        return _organisationCode;
    }

    public String getOrganisationName() {
        return _organisationName;
    }

    public String getOrganisationWebsiteUrl() {
        return _organisationWebsiteUrl;
    }

    public double getOrganisationLatitude() {
        return _organisationLatitude;
    }

    public double getOrganisationLongitude() {
        return _organisationLongitude;
    }
}
