/*
 * A builder: with makes a new loader for each call, load and apply record the URL and options and
 * return the same loader, and into starts the Picasso request. Only into does any work, so it must
 * come last in the chain.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an image from its URL into an ImageView through Picasso, which downloads, caches and
 * transforms it.
 */
public final class ImageLoader {
    private final Context context;
    private String url;
    private ImageOptions options;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader apply(ImageOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        RequestCreator request = Picasso.with(context).load(url);
        if (options != null) {
            // 0 means no placeholder, because ImageOptions leaves the field at 0 until placeholder
            // is called.
            if (options.placeholder != 0) {
                request.placeholder(options.placeholder);
            }
            if (options.transform != null) {
                request.transform(options.transform);
            }
        }
        request.into(view);
    }
}
