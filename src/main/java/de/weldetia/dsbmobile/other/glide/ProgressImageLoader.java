/*
 * Loads an image from a URL into an ImageView with Glide while a ProgressBar shows the download
 * progress. load first registers a progress listener with ProgressAppGlideModule, keyed by the
 * URL. It then starts the Glide request. Both request callbacks unregister that listener, forward
 * the event to the caller's optional listener, and swap the bar for the image.
 */
package de.weldetia.dsbmobile.other.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

/**
 * Shows an Image and the progress while the Image loads.
 * <p>
 * The passed Url will be listened for its progress, and the {@link ProgressBar}
 * is hidden once the image has loaded or failed.
 * <p>
 * Call {@link #load(String, RequestOptions, RequestListener)} with
 * at least:
 * <p>
 * - url -> your image url
 * <p>
 * - options -> a {@link RequestOptions}
 */
public class ProgressImageLoader {

    private final ImageView imageView;
    private final ProgressBar progressBar;

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    /**
     * The progress bar may be null; the loader then loads the image without showing progress.
     */
    private void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void showImage() {
        // Acts only when both views exist. If either one is null, no visibility changes at all.
        if (progressBar != null && imageView != null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void load(String url, RequestOptions options, RequestListener listener) {
        // A null url or null options makes load do nothing: no listener is registered, no request
        // starts, and the bar stays as it is.
        if (url != null && options != null) {
            showProgressBar();

            // The key must equal the request URL's string form, because the dispatcher looks
            // listeners up by url.toString().
            ProgressAppGlideModule.registerProgressListener(url, new ProgressAppGlideModule.ProgressListener() {
                @Override
                public void onProgress(long bytesRead, long expectedLength) {
                    // A zero expected length is skipped to avoid dividing by zero. Multiplying
                    // before dividing keeps the integer result exact enough; for example, 512 of
                    // 2048 bytes gives 51200 / 2048 = 25.
                    if (progressBar != null && expectedLength != 0) {
                        progressBar.setProgress((int) ((100 * bytesRead) / expectedLength));
                    }
                }

                @Override
                public float getGranularityPercent() {
                    // With 1%, the dispatcher forwards an update only when the progress enters a
                    // new whole percent, or at the start and end.
                    return 1.0f;
                }
            });

            Glide
                    .with(imageView.getContext())
                    .load(url)
                    .apply(options
                            .skipMemoryCache(true))
                    .thumbnail(0.1f)
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Unregistering here also removes a listener whose download never
                            // reached its expected length, as can happen on failure.
                            ProgressAppGlideModule.unregisterProgressListener(url);
                            if (listener != null) {
                                listener.onLoadFailed(e, model, target, isFirstResource);
                            }
                            showImage();
                            // Returning false lets Glide go on with its own failure handling for
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // The listener may already be gone after a full download; removing it
                            // again is harmless.
                            ProgressAppGlideModule.unregisterProgressListener(url);
                            if (listener != null) {
                                listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                            }
                            showImage();
                            // Returning false lets Glide put the drawable into the ImageView with
                            // the 200 ms cross-fade.
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }
}
