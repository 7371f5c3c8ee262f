/*
 * Turns a decimal or hex color value into an Android color int, falling back to white whenever
 * parsing fails.
 */
package nl.wellenix.android.xlfinder.app.dbqcontrols;

import android.graphics.Color;

import org.apache.commons.lang3.StringUtils;

public class DbqColor {

    public static int getColorFromDecimal(int dec) {
        return getColorFromHex(dec2hex(dec));
    }

    public static int getColorFromHex(String hex) {
        int color = Color.WHITE;

        try {
            color = Color.parseColor(hex);
        }
        catch (Exception ignored) {

        }

        return color;
    }

    public static String dec2hex(int dec) {
        String total = "";

        try {
            // Pads to six hex digits, so 255 becomes "#0000ff"; a negative int yields eight
            // digits, which parseColor reads as alpha plus RGB.
            total = "#" + StringUtils.leftPad(Integer.toHexString(dec), 6, "0");
        }
        catch (Exception ignored) {

        }

        return total;
    }
}
