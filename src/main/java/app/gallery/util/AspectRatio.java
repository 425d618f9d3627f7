/*
 * Immutable pair of ratio parts, aspectX then aspectY, fixed at construction.
 */
package app.gallery.util;

public class AspectRatio {

    public final float aspectX;
    public final float aspectY;

    public AspectRatio(float aspectX, float aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }
}
