/*
 * Shows the children of one content item in a RecyclerView and picks a row layout for each child
 * by its content type. getItemViewType turns each child's type into an int, mapping unsupported
 * types to the Undefined value. onCreateViewHolder turns that int back into an image, video,
 * unsupported or web holder. Creating a holder also records the screen size, which the
 * image-loading holders combine with the density from the constructor to size their requests when
 * bound. Each holder opens media through MediaLauncher or shows an info dialog on click or touch,
 * then calls notifyListener so the owner hears about it.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Priority;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentType;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.other.glide.ProgressImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ImageLayoutBinding;
import app.databinding.ImagePairBinding;
import app.databinding.ImageProgressBinding;
import app.databinding.WebViewBinding;
import app.holders.BaseHolder;
import app.recycler.BaseAdapter;
import de.weldetia.dsbmobile.R;
import app.binding.BindingInflater;
import app.util.MediaLauncher;
import app.util.ScreenUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

/**
 * Adapter that holds data objects of type base_data_content and allocates view holders based on
 * information of type of underlying object data fetched via type function.
 * Also, since viewholders on specified types of contents make processing of similar things,
 * then their classes are centralized in this adapter.
 */
public class ContentAdapter extends BaseAdapter<BaseHolder<Content>> {
    /**
     * Screen density, used to convert between pixels and density independent sizes.
     */
    private float density = 1f;
    /**
     * Optional; notifyListener checks it for null, so an adapter built without a listener still
     * opens media.
     */
    private ActionListener listener = null;
    /**
     * Refreshed on every onCreateViewHolder call; holders read it only while binding, which
     * RecyclerView does after creating a holder, so it is set by the time it is read.
     */
    private Point screenSize;
    /**
     * Besides feeding the rows, the whole list is passed with the clicked position to
     * MediaLauncher.launchWithMediaList.
     */
    private List<? extends Content> items;
    private Content root;

    /**
     * Creates an adapter for the children of the given content.
     *
     * @param content  parent content whose children are shown
     * @param listener notified after an item has been opened
     */
    public ContentAdapter(@NonNull Content content, @Nullable ActionListener listener) {
        // A content without children yields an empty list rather than null, so getItemCount
        // returns 0 instead of throwing.
        List<Content> childs = content.getChilds();
        this.items = childs == null ? new ArrayList<>() : childs;
        root = content;
        // Taken from the application context rather than a view's, so it stays fixed for the
        // adapter's lifetime.
        density = App.getAppContext().getResources().getDisplayMetrics().density;
        this.listener = listener;
    }

    /**
     * Each holder calls this right after it has opened media or shown the info dialog.
     */
    protected void notifyListener() {
        if (listener != null) {
            listener.onAction();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<Content> holder, int position) {
        holder.onBind(items.get(position), position);
    }

    @NonNull
    @Override
    public BaseHolder<Content> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        screenSize = ScreenUtils.getScreenSize(parent.getContext());
        // viewType is the int produced by getItemViewType; every type without its own case, other
        // than Undefined, falls through to the web holder.
        switch (ContentType.findByKey(viewType)) {
            case Img: {
                return new ImageHolder(BindingInflater.inflate(parent, R.layout.item_feed_image));
            }
            case Video: {
                return new VideoHolder(BindingInflater.inflate(parent, R.layout.item_feed_video));
            }
            case Undefined: {
                return new UndefinedHolder(BindingInflater.inflate(parent, R.layout.item_feed_unsupported));
            }
            default: {
                return new WebHolder(BindingInflater.inflate(parent, R.layout.item_feed));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ContentType type = items.get(position).typeOfContent();

        // Unsupported types collapse into the Undefined value, so they get UndefinedHolder instead
        // of reaching the default web holder.
        return type.isSupported() ? type.getValue() : ContentType.Undefined.getValue();
    }

    /**
     * Callback with no arguments, raised after any item action.
     */
    public interface ActionListener {
        void onAction();
    }

    /**
     * Holder showing an image above a blurred copy of it; a click opens the media list.
     */
    class ImageHolder extends BaseHolder<Content> {
        private final ImageView image;
        private final ImageView blurredImage;
        private final View container;
        private final ProgressBar progressBar;

        ImageHolder(@NonNull ImageProgressBinding b) {
            super(b.getRoot());
            // leftIcon holds the sharp image and rightIcon the blurred background copy made from
            // it.
            image = b.leftIcon;
            blurredImage = b.rightIcon;
            container = b.container;
            progressBar = b.progressBar;
        }

        /**
         * Reads the holder's position at click time rather than bind time, so the launcher gets
         * the current index even if items moved after binding.
         */
        private void onImageClick(View view) {
            MediaLauncher.launchWithMediaList(container.getContext(), getBindingAdapterPosition(), items);
            notifyListener();
        }

        private void loadImage(@NonNull Content content) {
            // Keeps the progress bar drawn above the image while the load runs.
            progressBar.bringToFront();

            // Works in dp so the size rules do not depend on pixel density; the result is turned
            // back into pixels below.
            float screenWidth = screenSize.x / density;
            float screenHeight = screenSize.y / density;
            float imageRequestSize;

            // The square side is capped at a 3.5th of the screen height in portrait and at half of
            // it in landscape, and never exceeds the width. Example at density 2: a 1080x1920 px
            // portrait screen is 540x960 dp, and 960/3.5 is about 274.29 dp, which is less than
            // 540. The side is therefore 274.29 dp, or 548 px after truncation. The same screen in
            // landscape is 960x540 dp and gives 270 dp, or 540 px.
            if (screenWidth <= screenHeight) {
                // portrait
                imageRequestSize = (screenWidth > screenHeight / 3.5f) ?
                        screenHeight / 3.5f : screenWidth;
            } else {
                imageRequestSize = (screenWidth > screenHeight / 2f) ?
                        screenHeight / 2f : screenWidth;
            }

            int imageSize = (int) (imageRequestSize * density);
            // Only the height is fixed on the view; the request below asks Glide for a square of
            // the same size, center-cropped.
            image.getLayoutParams().height = imageSize;

            // DATA keeps only the source bytes in the disk cache, so other sizes and
            // transformations are derived from them again; HIGH priority puts these loads ahead of
            // normal-priority requests.
            RequestOptions imageOptions =
                    new RequestOptions().override(imageSize, imageSize).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.placeholder)
                            .priority(Priority.HIGH);

            // The progress bar is handed to ProgressImageLoader along with the target image view.
            new ProgressImageLoader(image, progressBar).load(
                    content.getDetail(), imageOptions, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(
                                GlideException exception, Object model, Target<Drawable> target,
                                boolean isFirstResource
                        ) {
                            // Returning false lets Glide handle the failure on the target as
                            // usual.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                Drawable resource, Object model, Target<Drawable> target,
                                DataSource dataSource, boolean isFirstResource
                        ) {
                            // blurred copy of the loaded image as background
                            Glide.with(blurredImage.getContext()).load(resource).transform(new BlurTransformation(25, 10))
                                    .into(blurredImage);
                            // Matches the background's height to the sharp image so both cover the
                            // same area.
                            blurredImage.getLayoutParams().height = image.getLayoutParams().height;
                            // Returning false leaves it to Glide to put the resource into the
                            // sharp image view.
                            return false;
                        }
                    }
            );
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindClick() {
            // Setting the listener on every bind replaces the previous one, so recycled holders
            // never stack listeners.
            container.setOnClickListener(v -> onImageClick(v));
        }

        @Override
        public void onBind(@NonNull Content content, int position) {
            loadImage(content);
            bindClick();
        }
    }

    /**
     * Holder for videos: shows the preview image, if there is one, and opens the video on click.
     */
    class VideoHolder extends BaseHolder<Content> {
        private final View container;
        private final ImageView preview;

        VideoHolder(@NonNull ImageLayoutBinding b) {
            super(b.getRoot());
            preview = b.firstImage;
            container = b.contentLayout;
        }

        /**
         * Opens the video given by the detail value, using the position captured when the row was
         * bound.
         */
        private void onOpenPreview(int position, @NonNull Content content, View view) {
            MediaLauncher.launchWithVideo(container.getContext(), position, content.getDetail()
            );
            notifyListener();
        }

        private void loadPreview(@NonNull Content content) {
            // A null or blank preview skips loading entirely and hides a recycled row's preview.
            if (content.getPreview() == null ||
                content.getPreview().trim().isEmpty()
            ) {
                // Clearing cancels any load still running for the item this row showed before, so
                // its image cannot arrive after the row was hidden.
                Glide.with(preview).clear(preview);
                preview.setVisibility(View.GONE);
                return;
            }

            // Same square sizing as the image rows: a 3.5th of the height in portrait, half in
            // landscape, at most the width.
            float screenWidth = screenSize.x / density;
            float screenHeight = screenSize.y / density;
            float imageRequestSize;

            if (screenWidth <= screenHeight) {
                // portrait
                imageRequestSize = (screenWidth > screenHeight / 3.5f) ?
                        screenHeight / 3.5f : screenWidth;
            } else {
                imageRequestSize = (screenWidth > screenHeight / 2f) ?
                        screenHeight / 2f : screenWidth;
            }

            int imageSize = (int) (imageRequestSize * density);
            preview.getLayoutParams().height = imageSize;

            // Unlike the image rows, the blur is applied to the preview itself rather than to a
            // separate background copy.
            RequestOptions imageOptions =
                    new RequestOptions().override(imageSize, imageSize).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.placeholder).transform(
                            new BlurTransformation(3, 5)
                    ).priority(Priority.HIGH);

            // Passing null gives previews no progress bar.
            new ProgressImageLoader(preview, null).load(
                    content.getPreview(), imageOptions, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(
                                GlideException exception, Object model, Target<Drawable> target,
                                boolean isFirstResource
                        ) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                Drawable resource, Object model, Target<Drawable> target,
                                DataSource dataSource, boolean isFirstResource
                        ) {
                            // The view becomes visible only once a preview has arrived; on failure
                            // its visibility is left as it was.
                            preview.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }
            );
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindClick(@NonNull Content content, final int position) {
            // Captures content and position at bind time; each rebind sets a new listener with
            // fresh values.
            container.setOnClickListener(v -> onOpenPreview(position, content, v));
        }

        @Override
        public void onBind(@NonNull Content content, int position) {
            bindClick(content, position);
            loadPreview(content);
        }
    }

    /**
     * Holder for unsupported content: shows a preview image, if there is one, and an info
     * dialog on click.
     */
    class UndefinedHolder extends BaseHolder<Content> {
        private final View container;
        private final ImageView infoIcon;
        private final ImageView previewImage;

        UndefinedHolder(@NonNull ImagePairBinding b) {
            super(b.getRoot());
            // secondImage is the info icon that stands in when there is no preview; firstImage
            // holds the preview.
            infoIcon = b.secondImage;
            previewImage = b.firstImage;
            container = b.contentLayout;
        }

        /**
         * Plain dialog with a title, a message and an Ok button that only dismisses it.
         */
        private void showInfoDialog(@NonNull Context context) {
            AlertDialog dialog =
                    new AlertDialog.Builder(context).setTitle(
                            R.string.unsupportedTitle).setMessage(R.string.unsupportedMessage).setPositiveButton(
                            "Ok", null).create();

            dialog.show();
        }

        private void onInfoClick(@NonNull View view) {
            showInfoDialog(view.getContext());
            notifyListener();
        }

        private void loadPreview(@NonNull Content content) {
            if (content.getPreview() == null ||
                content.getPreview().trim().isEmpty()
            ) {
                // Any pending load is cleared first so a late image cannot reappear over the info
                // icon.
                Glide.with(previewImage).clear(previewImage);
                previewImage.setVisibility(View.GONE);
                infoIcon.setVisibility(View.VISIBLE);
                return;
            }

            // Same square sizing as the other image rows.
            float screenWidth = screenSize.x / density;
            float screenHeight = screenSize.y / density;
            float imageRequestSize;

            if (screenWidth <= screenHeight) {
                // portrait
                imageRequestSize = (screenWidth > screenHeight / 3.5f) ?
                        screenHeight / 3.5f : screenWidth;
            } else {
                imageRequestSize = (screenWidth > screenHeight / 2f) ?
                        screenHeight / 2f : screenWidth;
            }

            int imageSize = (int) (imageRequestSize * density);
            previewImage.getLayoutParams().height = imageSize;

            RequestOptions imageOptions =
                    new RequestOptions().override(imageSize, imageSize).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.placeholder).transform(
                            new BlurTransformation(3, 5)
                    ).priority(Priority.HIGH);

            new ProgressImageLoader(previewImage, null).load(content.getPreview(), imageOptions,
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(
                                GlideException exception, Object model, Target<Drawable> target,
                                boolean isFirstResource
                        ) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                Drawable resource, Object model, Target<Drawable> target,
                                DataSource dataSource, boolean isFirstResource
                        ) {
                            // A loaded preview takes the info icon's place; on failure both views
                            // keep their previous visibility.
                            previewImage.setVisibility(View.VISIBLE);
                            infoIcon.setVisibility(View.GONE);
                            return false;
                        }
                    }
            );
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindClick() {
            // Unsupported rows only show the info dialog; they never open the media viewer.
            container.setOnClickListener(v -> onInfoClick(v));
        }

        @Override
        public void onBind(@NonNull Content content, int position) {
            bindClick();
            loadPreview(content);
        }
    }

    /**
     * Holder showing the content's page in a web view; for supported contents a touch opens
     * the media list.
     */
    class WebHolder extends BaseHolder<Content> {
        private final WebView webView;
        private final View container;

        /**
         * Configures the WebView once per holder; each bind only loads a new URL.
         */
        @SuppressLint("SetJavaScriptEnabled")
        WebHolder(@NonNull WebViewBinding b) {
            super(b.getRoot());
            webView = b.webView;
            container = b.root;

            WebSettings settings;

            // Plain clients keep links loading inside this WebView instead of handing them to
            // another app.
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());

            settings = webView.getSettings();

            settings.setJavaScriptEnabled(true);
            // Overview mode together with a wide viewport shows the page zoomed out to fit the row
            // width.
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            // Pinch zoom works, but no on-screen zoom buttons are drawn.
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // DOM storage and the database setting let pages that use web storage run.
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
        }

        /**
         * Move events are ignored so scrolling inside the page does not open the viewer; only
         * lifting the finger does. Returning false in every case lets the WebView still process
         * each event itself.
         */
        private boolean handleTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                return false;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                MediaLauncher.launchWithMediaList(view.getContext(), getBindingAdapterPosition(), items);
                notifyListener();
            }
            return false;
        }

        @SuppressLint("ClickableViewAccessibility")
        private void bindTouch() {
            // The same handler goes on the container and the WebView, so a touch on either one
            // opens the media list.
            View.OnTouchListener handler = (v, ev) -> handleTouch(v, ev);
            container.setOnTouchListener(handler);
            webView.setOnTouchListener(handler);
        }

        @Override
        public void onBind(@NonNull Content content, int position) {
            // The detail value is used as the URL of the page.
            webView.loadUrl(content.getDetail());

            if (content.typeOfContent().isSupported()) {
                bindTouch();
            }
        }
    }
}
