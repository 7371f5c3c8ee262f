// Stand-in for the Simple Facebook sign-in library (not served): signs nobody in.
package com.sromku.simple.fb.utils;

/** Size and type of the profile picture a request asks for. */
public class PictureAttributes {
    public enum PictureType { NORMAL }

    private int height, width;
    private PictureType type;

    public void setHeight(int height) { this.height = height; }
    public void setWidth(int width) { this.width = width; }
    public void setType(PictureType type) { this.type = type; }
}
