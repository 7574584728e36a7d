package de.weldetia.dsbmobile.other.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import d2.q_2;

import m2.c_2;

import t2.e_2;
import t2.f_2;

import u2.h_2;

/**
 * Shows an Image and the progress while the Image loads.
 * <p>
 * The passed Url will be listened for its progress, and the {@link ProgressBar}
 * is hidden once the image has loaded or failed.
 * <p>
 * Call {@link #load(String, f_2, e_2)} with
 * at least:
 * <p>
 * - url -> your image url
 * <p>
 * - options -> a {@link f_2}
 */
public class ProgressImageLoader {

    private final ImageView imageView;
    private final ProgressBar progressBar;

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    private void showProgressBar() {
        // A null progress bar is allowed; progress UI is then skipped.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void showImage() {
        // The bar is hidden and the image shown only when both views are non-null.
        if (progressBar != null && imageView != null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void load(String url, f_2 options, e_2 listener) {
        // With a null url or options nothing happens: no progress bar, no listener, no load.
        if (url != null && options != null) {
            showProgressBar();

            ProgressAppGlideModule.registerProgressListener(url, new ProgressAppGlideModule.ProgressListener() {
                @Override
                public void onProgress(long bytesRead, long expectedLength) {
                    // Skips a zero expected length to avoid dividing by zero. Example: 512 of 2048
                    // bytes sets 25.
                    if (progressBar != null && expectedLength != 0) {
                        progressBar.setProgress((int) ((100 * bytesRead) / expectedLength));
                    }
                }

                @Override
                public float getGranularityPercent() {
                    // The bar updates at most once per whole percent, plus the start and end
                    // reports.
                    return 1.0f;
                }
            });

            Glide
                    .t(imageView.getContext())
                    .t(url)
                    .b(options
                            .l0(true))
                    .K0(0.1f)
                    .L0(c_2.k(200))
                    .E0(new e_2<Drawable>() {
                        @Override
                        public boolean b(q_2 e, Object model, h_2<Drawable> target, boolean isFirstResource) {
                            // Unregistered on failure too, so the listener and its stored step do
                            // not outlive the load.
                            ProgressAppGlideModule.unregisterProgressListener(url);
                            if (listener != null) {
                                listener.b(e, model, target, isFirstResource);
                            }
                            // Called on failure as well, so the bar disappears whether or not the
                            // image loaded.
                            showImage();
                            return false;
                        }

                        @Override
                        public boolean a(Drawable resource, Object model, h_2<Drawable> target, a2.a_2 dataSource, boolean isFirstResource) {
                            // Unregistered on success as well, even if the download already
                            // removed it at completion.
                            ProgressAppGlideModule.unregisterProgressListener(url);
                            if (listener != null) {
                                listener.a(resource, model, target, dataSource, isFirstResource);
                            }
                            showImage();
                            return false;
                        }
                    })
                    .C0(imageView);
        }
    }
}
