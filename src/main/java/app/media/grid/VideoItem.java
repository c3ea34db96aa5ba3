/*
 * Holds one video's caption, thumbnail drawable id and raw video resource id.
 */
package app.media.grid;

public class VideoItem {
    public String title;
    public int thumbResId;
    public int videoResId;

    public VideoItem(String title, int thumbResId, int videoResId) {
        this.title = title;
        this.thumbResId = thumbResId;
        this.videoResId = videoResId;
    }
}
