// Stand-in for the Simple Facebook sign-in library (not served): signs nobody in.
package com.sromku.simple.fb.utils;

public class Attributes {
    public static PictureAttributes createPictureAttributes() {
        return new PictureAttributes();
    }
}
