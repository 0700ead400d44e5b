// Stand-in for a User Messaging Platform internal under a recovered name (UMP is not served): only what TaskRunnable reaches.
package consent;

public class GalleryCodec {
    public final FormResources resources;

    public GalleryCodec(FormResources resources) {
        this.resources = resources;
    }
}
