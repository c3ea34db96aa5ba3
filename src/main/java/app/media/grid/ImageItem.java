/*
 * Holds one photo's drawable resource id and its caption text.
 */
package app.media.grid;

public class ImageItem {

    public int resourceId;
    public String name;

    public ImageItem(int resourceId, String name) {
        this.resourceId = resourceId;
        this.name = name;
    }
}
