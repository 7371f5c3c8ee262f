/*
 * Describes the font of one document text style: its type (body text or header level 1 to 5), a
 * font resource id, a size and a color, with -1 in font or size meaning not set.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.io.Serializable;

public class XlDocumentFont  implements Serializable {

    public enum XlDocumentFontType {

        Text(0),
        Header1(1),
        Header2(2),
        Header3(3),
        Header4(4),
        Header5(5);

        private final int value;

        XlDocumentFontType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    private XlDocumentFontType fontType;
    private int font;
    private int fontSize;
    private int fontColor;

    /**
     * Color-only constructor; font and size are set to -1.
     */
    public XlDocumentFont(XlDocumentFontType fontType, int fontColor) {

        this.fontType = fontType;
        this.font = -1;
        this.fontSize = -1;
        this.fontColor = fontColor;
    }

    public XlDocumentFont(XlDocumentFontType fontType, int font, int fontSize, int fontColor) {

        this.fontType = fontType;
        this.font = font;
        this.fontSize = fontSize;
        this.fontColor = fontColor;
    }

    public XlDocumentFontType getFontType() {
        return fontType;
    }

    public int getFont() {
        return font;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontColor() {
        return fontColor;
    }

    /**
     * Returns null when no font resource is set or when ResourcesCompat.getFont throws, e.g. for
     * an unknown id; the exception is logged, so callers must handle null.
     */
    public Typeface getFontTypeface(Context context) {

        Typeface typeFace = null;

        if (this.font != -1) {
            try {
                typeFace = ResourcesCompat.getFont(context, this.font);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return typeFace;
    }
}
