/*
 * Resolves a font choice into an Android Typeface and parses stored font identifiers back into
 * that choice. FontType lists each bundled font with a numeric code grouped by family. fromString
 * accepts either that code as decimal text or a font name such as "Poppins-Bold" and returns the
 * matching constant. getTypeface then maps the constant through a switch to a font resource and
 * loads it with ResourcesCompat. Both lookups return null instead of throwing when nothing matches
 * or loading fails, so callers must check the result before applying it.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import nl.wellenix.android.xlfinder.R;

/**
 * Stateless holder; callers use the static getTypeface and the nested FontType.
 */
public class DbqFont {

    /**
     * Returns null when the type has no font resource or the font cannot be loaded; a null type
     * throws NullPointerException at the switch, as switching on a null enum does.
     */
    public static Typeface getTypeface(Context context, FontType type) {
        // -1 marks that no case matched. Every current FontType constant has a case, so the value
        // stays -1 only if a constant is added to the enum without a matching case here.
        int fontResource = -1;

        switch (type) {
            // Each case pairs a constant with its R.font resource by name. The case order does not
            // follow the enum's declaration order, so match entries by constant, not by position.
            case CORMORANT_INFANT_BOLD:
                fontResource = R.font.cormorant_infant_bold;
                break;
            case CORMORANT_INFANT_BOLD_ITALIC:
                fontResource = R.font.cormorant_infant_bold_italic;
                break;
            case CORMORANT_INFANT_ITALIC:
                fontResource = R.font.cormorant_infant_italic;
                break;
            case CORMORANT_INFANT_LIGHT:
                fontResource = R.font.cormorant_infant_light;
                break;
            case CORMORANT_INFANT_LIGHT_ITALIC:
                fontResource = R.font.cormorant_infant_light_italic;
                break;
            case CORMORANT_INFANT_MEDIUM:
                fontResource = R.font.cormorant_infant_medium;
                break;
            case CORMORANT_INFANT_MEDIUM_ITALIC:
                fontResource = R.font.cormorant_infant_medium_italic;
                break;
            case CORMORANT_INFANT_REGULAR:
                fontResource = R.font.cormorant_infant_regular;
                break;
            case CORMORANT_INFANT_SEMI_BOLD:
                fontResource = R.font.cormorant_infant_semi_bold;
                break;
            case CORMORANT_INFANT_SEMI_BOLD_ITALIC:
                fontResource = R.font.cormorant_infant_semi_bold_italic;
                break;

            // Cormorant Upright has five weights and no italic variants, matching codes 200 to
            // 204.
            case CORMORANT_UPRIGHT_BOLD:
                fontResource = R.font.cormorant_upright_bold;
                break;
            case CORMORANT_UPRIGHT_LIGHT:
                fontResource = R.font.cormorant_upright_light;
                break;
            case CORMORANT_UPRIGHT_MEDIUM:
                fontResource = R.font.cormorant_upright_medium;
                break;
            case CORMORANT_UPRIGHT_REGULAR:
                fontResource = R.font.cormorant_upright_regular;
                break;
            case CORMORANT_UPRIGHT_SEMI_BOLD:
                fontResource = R.font.cormorant_upright_semi_bold;
                break;


            // Single-style families: LHFBRIEN (code 300) here and TELEGRAFICO (code 400, at the
            // end) each map to one resource.
            case LHFBRIEN:
                fontResource = R.font.lhfbrien;
                break;

            // Poppins covers nine weights, each with an italic variant, giving eighteen cases that
            // match codes 0 to 17.
            case POPPINS_BLACK:
                fontResource = R.font.poppins_black;
                break;
            case POPPINS_BLACK_ITALIC:
                fontResource = R.font.poppins_black_italic;
                break;
            case POPPINS_BOLD:
                fontResource = R.font.poppins_bold;
                break;
            case POPPINS_BOLD_ITALIC:
                fontResource = R.font.poppins_bold_italic;
                break;
            case POPPINS_EXTRA_BOLD:
                fontResource = R.font.poppins_extra_bold;
                break;
            case POPPINS_EXTRA_BOLD_ITALIC:
                fontResource = R.font.poppins_extra_bold_italic;
                break;
            case POPPINS_EXTRA_LIGHT:
                fontResource = R.font.poppins_extra_light;
                break;
            case POPPINS_EXTRA_LIGHT_ITALIC:
                fontResource = R.font.poppins_extra_light_italic;
                break;
            case POPPINS_ITALIC:
                fontResource = R.font.poppins_italic;
                break;
            case POPPINS_LIGHT:
                fontResource = R.font.poppins_light;
                break;
            case POPPINS_LIGHT_ITALIC:
                fontResource = R.font.poppins_light_italic;
                break;
            case POPPINS_MEDIUM:
                fontResource = R.font.poppins_medium;
                break;
            case POPPINS_MEDIUM_ITALIC:
                fontResource = R.font.poppins_medium_italic;
                break;
            case POPPINS_REGULAR:
                fontResource = R.font.poppins_regular;
                break;
            case POPPINS_SEMI_BOLD:
                fontResource = R.font.poppins_semi_bold;
                break;
            case POPPINS_SEMI_BOLD_ITALIC:
                fontResource = R.font.poppins_semi_bold_italic;
                break;
            case POPPINS_THIN:
                fontResource = R.font.poppins_thin;
                break;
            case POPPINS_THIN_ITALIC:
                fontResource = R.font.poppins_thin_italic;
                break;

            case TELEGRAFICO:
                fontResource = R.font.telegrafico;
                break;
        }

        // Stays null if the sentinel is still -1 or loading throws, so the caller sees the same
        // null in both cases.
        Typeface typeface = null;

        if(fontResource != -1) {
            try {
                // getFont loads synchronously from the app's resources and throws
                // Resources.NotFoundException for an invalid id, which the catch below turns into
                // a null result.
                typeface = ResourcesCompat.getFont(context, fontResource);
            }
            catch (Exception ex) {
                // The stack trace is printed and swallowed, so a missing font shows up only in the
                // log.
                ex.printStackTrace();
            }
        }

        return typeface;
    }

    /**
     * Codes are grouped by family in blocks of hundreds: Poppins at 0 to 17, Cormorant Infant at
     * 100 to 109, Cormorant Upright at 200 to 204, LHFBrien at 300 and Telegrafico at 400.
     */
    public enum FontType {
        /**
         * Within the Cormorant Infant block each italic variant takes the code just before its
         * upright form, e.g. BOLD_ITALIC 100 then BOLD 101; ITALIC (102) and REGULAR (107) stand
         * alone.
         */
        CORMORANT_INFANT_BOLD_ITALIC(100L),
        CORMORANT_INFANT_BOLD(101L),
        CORMORANT_INFANT_ITALIC(102L),
        CORMORANT_INFANT_LIGHT_ITALIC(103L),
        CORMORANT_INFANT_LIGHT(104L),
        CORMORANT_INFANT_MEDIUM_ITALIC(105L),
        CORMORANT_INFANT_MEDIUM(106L),
        CORMORANT_INFANT_REGULAR(107L),
        CORMORANT_INFANT_SEMI_BOLD_ITALIC(108L),
        CORMORANT_INFANT_SEMI_BOLD(109L),

        CORMORANT_UPRIGHT_BOLD(200L),
        CORMORANT_UPRIGHT_LIGHT(201L),
        CORMORANT_UPRIGHT_MEDIUM(202L),
        CORMORANT_UPRIGHT_REGULAR(203L),
        CORMORANT_UPRIGHT_SEMI_BOLD(204L),

        LHFBRIEN(300L),

        /**
         * Poppins uses the same italic-then-upright pairing, e.g. BLACK_ITALIC 0 then BLACK 1,
         * with ITALIC 8 and REGULAR 13 unpaired.
         */
        POPPINS_BLACK_ITALIC(0L),
        POPPINS_BLACK(1L),
        POPPINS_BOLD_ITALIC(2L),
        POPPINS_BOLD(3L),
        POPPINS_EXTRA_BOLD_ITALIC(4L),
        POPPINS_EXTRA_BOLD(5L),
        POPPINS_EXTRA_LIGHT_ITALIC(6L),
        POPPINS_EXTRA_LIGHT(7L),
        POPPINS_ITALIC(8L),
        POPPINS_LIGHT_ITALIC(9L),
        POPPINS_LIGHT(10L),
        POPPINS_MEDIUM_ITALIC(11L),
        POPPINS_MEDIUM(12L),
        POPPINS_REGULAR(13L),
        POPPINS_SEMI_BOLD_ITALIC(14L),
        POPPINS_SEMI_BOLD(15L),
        POPPINS_THIN_ITALIC(16L),
        POPPINS_THIN(17L),


        /**
         * Codes must stay unique. fromString tests constants in a fixed order and returns the
         * first whose code text matches, so a duplicated code would make the later constant
         * unreachable by number.
         */
        TELEGRAFICO(400L);

        /**
         * Stored as a primitive long; getValue boxes it into a Long on each call.
         */
        private long _Value;

        FontType(long t) {
            _Value = t;
        }

        /**
         * Returns the boxed code so that fromString can call toString on it, turning 13 into "13".
         */
        public Long getValue() {
            return _Value;
        }

        /**
         * Compares SKUType exactly and case-sensitively against each constant's code text or font
         * name. For example, "13" and "Poppins-Regular" both give POPPINS_REGULAR, while
         * "poppins-regular" or " 13" give null. A null argument throws NullPointerException on the
         * first equals call.
         */
        public static FontType fromString(String SKUType) {
            if (SKUType.equals(FontType.CORMORANT_INFANT_BOLD_ITALIC.getValue().toString()) || SKUType.equals("CormorantInfant-BoldItalic")) {
                return FontType.CORMORANT_INFANT_BOLD_ITALIC;
            }
            else if (SKUType.equals(FontType.CORMORANT_INFANT_BOLD.getValue().toString())|| SKUType.equals("CormorantInfant-Bold")) {
                // Names are compared with equals, not startsWith, so "CormorantInfant-Bold" cannot
                // be taken for the BoldItalic entry tested just before it.
                return FontType.CORMORANT_INFANT_BOLD;
            }
            else if (SKUType.equals(FontType.CORMORANT_INFANT_ITALIC.getValue().toString())|| SKUType.equals("CormorantInfant-Italic")) {
                return FontType.CORMORANT_INFANT_ITALIC;
            }
            else if (SKUType.equals(FontType.CORMORANT_INFANT_LIGHT_ITALIC.getValue().toString())|| SKUType.equals("CormorantInfant-LightItalic")) {
                return FontType.CORMORANT_INFANT_LIGHT_ITALIC;
            }
            else if (SKUType.equals(FontType.CORMORANT_INFANT_LIGHT.getValue().toString())|| SKUType.equals("CormorantInfant-Light")) {
                return FontType.CORMORANT_INFANT_LIGHT;
            }
            else if (SKUType.equals(FontType.CORMORANT_INFANT_MEDIUM_ITALIC.getValue().toString())|| SKUType.equals("CormorantInfant-MediumItalic")) {
                return FontType.CORMORANT_INFANT_MEDIUM_ITALIC;
            }
            else if (SKUType.equals(FontType.CORMORANT_INFANT_MEDIUM.getValue().toString())|| SKUType.equals("CormorantInfant-Medium")) {
                return FontType.CORMORANT_INFANT_MEDIUM;
            }
            else if (SKUType.equals(FontType.CORMORANT_INFANT_REGULAR.getValue().toString())|| SKUType.equals("CormorantInfant-Regular")) {
                return FontType.CORMORANT_INFANT_REGULAR;
            }
            else if (SKUType.equals(FontType.CORMORANT_INFANT_SEMI_BOLD_ITALIC.getValue().toString())|| SKUType.equals("CormorantInfant-SemiBoldItalic")) {
                return FontType.CORMORANT_INFANT_SEMI_BOLD_ITALIC;
            }
            else if (SKUType.equals(FontType.CORMORANT_INFANT_SEMI_BOLD.getValue().toString())|| SKUType.equals("CormorantInfant-SemiBold")) {
                return FontType.CORMORANT_INFANT_SEMI_BOLD;
            }

            else if (SKUType.equals(FontType.CORMORANT_UPRIGHT_BOLD.getValue().toString())|| SKUType.equals("CormorantUpright-Bold")) {
                // Upright names use the "CormorantUpright-" prefix, unlike the "CormorantInfant-"
                // prefix above, and must match in full.
                return FontType.CORMORANT_UPRIGHT_BOLD;
            }
            else if (SKUType.equals(FontType.CORMORANT_UPRIGHT_LIGHT.getValue().toString())|| SKUType.equals("CormorantUpright-Light")) {
                return FontType.CORMORANT_UPRIGHT_LIGHT;
            }
            else if (SKUType.equals(FontType.CORMORANT_UPRIGHT_MEDIUM.getValue().toString())|| SKUType.equals("CormorantUpright-Medium")) {
                return FontType.CORMORANT_UPRIGHT_MEDIUM;
            }
            else if (SKUType.equals(FontType.CORMORANT_UPRIGHT_REGULAR.getValue().toString())|| SKUType.equals("CormorantUpright-Regular")) {
                return FontType.CORMORANT_UPRIGHT_REGULAR;
            }
            else if (SKUType.equals(FontType.CORMORANT_UPRIGHT_SEMI_BOLD.getValue().toString())|| SKUType.equals("CormorantUpright-SemiBold")) {
                return FontType.CORMORANT_UPRIGHT_SEMI_BOLD;
            }

            else if (SKUType.equals(FontType.LHFBRIEN.getValue().toString())|| SKUType.equals("LHFBrien")) {
                // The accepted name is "LHFBrien" in mixed case, not the constant's upper-case
                // spelling, so "LHFBRIEN" falls through to null.
                return FontType.LHFBRIEN;
            }

            else if (SKUType.equals(FontType.POPPINS_BLACK_ITALIC.getValue().toString())|| SKUType.equals("Poppins-BlackItalic")) {
                return FontType.POPPINS_BLACK_ITALIC;
            }
            else if (SKUType.equals(FontType.POPPINS_BLACK.getValue().toString())|| SKUType.equals("Poppins-Black")) {
                return FontType.POPPINS_BLACK;
            }
            else if (SKUType.equals(FontType.POPPINS_BOLD_ITALIC.getValue().toString())|| SKUType.equals("Poppins-BoldItalic")) {
                return FontType.POPPINS_BOLD_ITALIC;
            }
            else if (SKUType.equals(FontType.POPPINS_BOLD.getValue().toString())|| SKUType.equals("Poppins-Bold")) {
                return FontType.POPPINS_BOLD;
            }
            else if (SKUType.equals(FontType.POPPINS_EXTRA_BOLD_ITALIC.getValue().toString())|| SKUType.equals("Poppins-ExtraBoldItalic")) {
                return FontType.POPPINS_EXTRA_BOLD_ITALIC;
            }
            else if (SKUType.equals(FontType.POPPINS_EXTRA_BOLD.getValue().toString())|| SKUType.equals("Poppins-ExtraBold")) {
                return FontType.POPPINS_EXTRA_BOLD;
            }
            else if (SKUType.equals(FontType.POPPINS_EXTRA_LIGHT_ITALIC.getValue().toString())|| SKUType.equals("Poppins-ExtraLightItalic")) {
                return FontType.POPPINS_EXTRA_LIGHT_ITALIC;
            }
            else if (SKUType.equals(FontType.POPPINS_EXTRA_LIGHT.getValue().toString())|| SKUType.equals("Poppins-ExtraLight")) {
                return FontType.POPPINS_EXTRA_LIGHT;
            }
            else if (SKUType.equals(FontType.POPPINS_ITALIC.getValue().toString())|| SKUType.equals("Poppins-Italic")) {
                return FontType.POPPINS_ITALIC;
            }
            else if (SKUType.equals(FontType.POPPINS_LIGHT_ITALIC.getValue().toString())|| SKUType.equals("Poppins-LightItalic")) {
                return FontType.POPPINS_LIGHT_ITALIC;
            }
            else if (SKUType.equals(FontType.POPPINS_LIGHT.getValue().toString())|| SKUType.equals("Poppins-Light")) {
                return FontType.POPPINS_LIGHT;
            }
            else if (SKUType.equals(FontType.POPPINS_MEDIUM_ITALIC.getValue().toString())|| SKUType.equals("Poppins-MediumItalic")) {
                return FontType.POPPINS_MEDIUM_ITALIC;
            }
            else if (SKUType.equals(FontType.POPPINS_MEDIUM.getValue().toString())|| SKUType.equals("Poppins-Medium")) {
                return FontType.POPPINS_MEDIUM;
            }
            else if (SKUType.equals(FontType.POPPINS_REGULAR.getValue().toString())|| SKUType.equals("Poppins-Regular")) {
                return FontType.POPPINS_REGULAR;
            }
            else if (SKUType.equals(FontType.POPPINS_SEMI_BOLD_ITALIC.getValue().toString())|| SKUType.equals("Poppins-SemiBoldItalic")) {
                return FontType.POPPINS_SEMI_BOLD_ITALIC;
            }
            else if (SKUType.equals(FontType.POPPINS_SEMI_BOLD.getValue().toString())|| SKUType.equals("Poppins-SemiBold")) {
                return FontType.POPPINS_SEMI_BOLD;
            }
            else if (SKUType.equals(FontType.POPPINS_THIN_ITALIC.getValue().toString())|| SKUType.equals("Poppins-ThinItalic")) {
                return FontType.POPPINS_THIN_ITALIC;
            }
            else if (SKUType.equals(FontType.POPPINS_THIN.getValue().toString())|| SKUType.equals("Poppins-Thin")) {
                return FontType.POPPINS_THIN;
            }


            else if (SKUType.equals(FontType.TELEGRAFICO.getValue().toString())|| SKUType.equals("telegrafico")) {
                // Telegrafico's name is accepted only in lower case as "telegrafico";
                // "Telegrafico" falls through to null.
                return FontType.TELEGRAFICO;
            }

            // Reached for unknown names and unknown codes alike. Callers passing the result to
            // getTypeface should check for null first, because switching on null throws.
            return null;
        }
    }
}
