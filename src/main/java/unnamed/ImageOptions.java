/*
 * Built with transformOf and an optional chained placeholder call; ImageLoader reads both
 * package-private fields and skips a placeholder of 0.
 */
package unnamed;

import com.squareup.picasso.Transformation;

public final class ImageOptions {
    final Transformation transform;
    int placeholder;

    private ImageOptions(Transformation transform) {
        this.transform = transform;
    }

    public static ImageOptions transformOf(Transformation transform) {
        return new ImageOptions(transform);
    }

    /** The drawable shown while the image loads. */
    public ImageOptions placeholder(int drawableId) {
        this.placeholder = drawableId;
        return this;
    }
}
