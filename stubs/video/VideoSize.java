/** Stand-in: ExoPlayer internal video size that app/callback/DispatchAction names under this name; the served library keeps this form private. Only the members called. */
package video;

public final class VideoSize {
    public final int width;

    public VideoSize(int width) {
        this.width = width;
    }
}
