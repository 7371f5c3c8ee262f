/*
 * Describes a text font: family id and name, size, enum type, type name and a color stored as
 * decimal text. Values are parsed from named XML field elements or set through the full
 * constructor. getFont maps the family name onto a bundled font resource id. getFontTypeface loads
 * that resource through ResourcesCompat and returns null when no name matches or loading fails.
 * getColor turns the decimal color into an Android color int, and both getFont and getColor signal
 * failure with -1.
 */
package nl.wellenix.android.xlfinder.app.dbqexperienceengine.classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.configs.DbqAppConfig;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DbqExperienceFont implements Serializable {


    /**
     * Parsed as an integer but not consulted by getFont, which selects by experienceFontFamilyName
     * alone.
     */
    private int experienceFontFamily;

    private String experienceFontFamilyName;

    private int experienceFontSize;

    /**
     * Stays null when ExperienceFontType is absent, marked Null, or holds an index outside the
     * enum.
     */
    private DbqExperienceFontType experienceFontType;

    private String experienceFontTypeName;

    /**
     * A decimal integer held as text, for example "16711680"; getColor converts it to hex.
     */
    private String experienceFontColor;


    public DbqExperienceFont(int experienceFontFamily, String experienceFontFamilyName, int experienceFontSize, DbqExperienceFontType experienceFontType, String experienceFontTypeName, String experienceFontColor) {
        this.experienceFontFamily = experienceFontFamily;
        this.experienceFontFamilyName = experienceFontFamilyName;
        this.experienceFontSize = experienceFontSize;
        this.experienceFontType = experienceFontType;
        this.experienceFontTypeName = experienceFontTypeName;
        this.experienceFontColor = experienceFontColor;

    }

    /**
     * A load failure is printed and swallowed, leaving all fields at null or 0. The field elements
     * are expected as the children of the first child of the document's first node.
     */
    public DbqExperienceFont(String xml) {
        Document doc = null;

        try {
            doc = DbqString.loadXmlFromString(xml);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (doc != null) {
            parseSegment(doc.getChildNodes().item(0).getChildNodes().item(0).getChildNodes());
        }
    }


    public DbqExperienceFont(NodeList list) {
        parseSegment(list);
    }


    /**
     * Entries are cast to Element and dispatched on Name. Entries marked Null="True" and unknown
     * names are skipped, and a later duplicate overwrites an earlier one.
     */
    private void parseSegment(NodeList list) {
        for (int i = 0; i < list.getLength(); i++) {

            Element element = (Element) list.item(i);

            String name = element.getAttribute("Name");

            if (!element.getAttribute("Null").equals("True")) {

                switch (name) {

                    case "ExperienceFontFamily":
                        // Unlike the type index below, integer fields here are not guarded, so bad
                        // text throws NumberFormatException out of the constructor.
                        this.experienceFontFamily = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ExperienceFontFamilyName":
                        this.experienceFontFamilyName = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ExperienceFontSize":
                        this.experienceFontSize = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(element));
                        break;

                    case "ExperienceFontType":
                        try {
                            // The number is used as an index into values(), which matches getValue
                            // for all six constants; for example, "2" gives Header2. "6", "-1" or
                            // non-numeric text throws, is printed, and leaves the previous type in
                            // place.
                            this.experienceFontType = DbqExperienceFontType.values()[Integer.parseInt(DbqString.getCharacterDataFromXmlElement(element))];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        break;

                    case "ExperienceFontTypeName":
                        this.experienceFontTypeName = DbqString.getCharacterDataFromXmlElement(element);
                        break;

                    case "ExperienceFontColor":
                        this.experienceFontColor = DbqString.getCharacterDataFromXmlElement(element);
                        break;
                }
            }
        }
    }

    /**
     * Seek the font resource that matches the given family name
     **/
    public int getFont() {

        // A missing family name (no ExperienceFontFamilyName element was parsed, or it was marked
        // Null) is switched on as an empty string, so it matches no font and gives -1.
        switch (StringUtils.defaultString(this.getExperienceFontFamilyName())) {

            // Names are matched exactly and case-sensitively, so "cormorantinfant-medium" falls
            // through to -1.
            case "CormorantInfant-Medium":
                return R.font.cormorant_infant_medium;


            case "CormorantInfant-Regular":
                return R.font.cormorant_infant_regular;
            case "CormorantInfant-Light":
                return R.font.cormorant_infant_light;
            case "CormorantInfant-SemiBold":
                return R.font.cormorant_infant_semi_bold;
            case "CormorantInfant-Bold":
                return R.font.cormorant_infant_bold;
            case "CormorantInfant-Italic":
                return R.font.cormorant_infant_italic;
            case "CormorantInfant-LightItalic":
                return R.font.cormorant_infant_light_italic;
            case "CormorantInfant-MediumItalic":
                return R.font.cormorant_infant_medium_italic;
            case "CormorantInfant-SemiBoldItalic":
                return R.font.cormorant_infant_semi_bold_italic;
            case "CormorantInfant-BoldItalic":
                return R.font.cormorant_infant_bold_italic;
            case "CormorantUpright-Light":
                return R.font.cormorant_upright_light;
            case "CormorantUpright-Regular":
                return R.font.cormorant_upright_regular;
            case "CormorantUpright-Medium":
                return R.font.cormorant_upright_medium;
            case "CormorantUpright-SemiBold":
                return R.font.cormorant_upright_semi_bold;
            case "CormorantUpright-Bold":
                return R.font.cormorant_upright_bold;
            case "LHFBrien":
                return R.font.lhfbrien;
            case "Telegrafico":
                return R.font.telegrafico;
            case "Monospace":
                return R.font.monospace;
            default:

                // In case we can't find the specified font family:
                return -1;
        }
    }


    /**
     * Get the typeface based on the specified font family name
     **/
    public Typeface getFontTypeface(Context context) {

        Typeface typeface = null;
        // Resolving the id first lets -1 skip the resource load entirely.
        int fontResource = getFont();
        try {
            // Any exception from ResourcesCompat.getFont, such as a missing resource, is printed
            // and yields null instead of propagating.
            if (fontResource != -1)
                typeface = ResourcesCompat.getFont(context, fontResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeface;
    }


    /**
     * Get the color based on the specified font color, or -1 if none can be parsed
     **/
    public int getColor() {


        // Make sure we handle all kind of exceptions:
        try {

            String fontColor = this.getExperienceFontColor();

            // Example: "255" becomes "ff", is padded to "0000ff" and parses as opaque blue.
            // "16711680" becomes "ff0000", opaque red, since parseColor sets alpha to FF for six
            // digits. Negative numbers give eight hex digits, which parseColor reads as ARGB.
            if (!XlString.isNullOrEmpty(fontColor)) {

                // The stored color is a decimal number; convert it to hex, e.g. aaaaaa
                String hexColor = Integer.toHexString(Integer.parseInt(this.getExperienceFontColor()));

                // Pad to at least six hex digits
                hexColor = StringUtils.leftPad(hexColor, 6, "0");

                // Color.parseColor expects a leading #
                return Color.parseColor("#" + hexColor);
            } else {
                // When XlString.isNullOrEmpty accepts the color, -1 is returned without logging;
                // only the parse failures below are logged.
                return -1;
            }
        } catch(Exception e) {

            // Reached when the text is not a base-10 int, or when its hex form is neither six nor
            // eight digits. For example, "16777216" becomes "1000000", seven digits, which
            // parseColor rejects.
            SentryLogcatAdapter.e(DbqAppConfig.logTag,"Couldn't parse color: " + this.getExperienceFontColor(), e);
            return -1;
        }


    }


    public int getExperienceFontFamily() {
        return experienceFontFamily;
    }



    public String getExperienceFontFamilyName() {
        return experienceFontFamilyName;
    }



    public int getExperienceFontSize() {
        return experienceFontSize;
    }


    public DbqExperienceFontType getExperienceFontType() {
        return experienceFontType;
    }


    public String getExperienceFontColor() {
        return experienceFontColor;
    }


    public String getExperienceFontTypeName() {
        return experienceFontTypeName;
    }


    /**
     * Declaration order fixes the ordinal that parseSegment indexes by, and value repeats that
     * ordinal. Reordering or inserting constants therefore changes which type a stored number
     * selects.
     */
    public enum DbqExperienceFontType {


        Text(0),

        Header1(1),

        Header2(2),

        Header3(3),

        Header4(4),

        Header5(5);

        private final int value;


        DbqExperienceFontType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
