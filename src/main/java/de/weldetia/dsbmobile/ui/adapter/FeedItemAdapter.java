/*
 * Shows the child entries of one Content as RecyclerView tiles and picks a holder by content type.
 * Image tiles load through Glide and put a second copy of the image behind themselves, video and
 * unsupported tiles show a preview image, and every other view type is rendered in a WebView.
 * getItemViewType turns each child's ContentType into an int, mapping unsupported types to
 * Undefined, and onCreateViewHolder maps that int back to a layout and a holder.
 * onCreateViewHolder also records the screen size, which the holders read together with the
 * display density to size their tiles during bind. A tap opens the gallery, a video player or an
 * info dialog, and then reports to the optional OnItemClickListener.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentType;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.other.glide.GlideImageLoader;
import de.weldetia.dsbmobile.other.glide.GlideUtils;
import de.weldetia.dsbmobile.ui.adapter.base.BaseAdapter;
import de.weldetia.dsbmobile.ui.adapter.holder.BaseViewHolder;

import shared.lib.core.util.DisplayUtils;
import shared.lib.core.util.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedItemAdapter
        extends BaseAdapter<BaseViewHolder<Content>>
{
    /**
     * These are the children of the Content given to the constructor and are never null. The whole
     * list is handed to MediaUtils.openGallery together with the tapped position.
     */
    private List<? extends Content> items;
    /**
     * The constructor replaces the 1F default with the app's display density, which the tiles use
     * to convert the screen size to dp and back.
     */
    private float density = 1F;
    /**
     * This is the pixel screen size, overwritten each time onCreateViewHolder runs. It is read
     * only in the holders' bind code, which follows creation of that holder.
     */
    private Point screenSize;
    /**
     * It may be null, and notifyItemClicked checks for that before calling it.
     */
    private OnItemClickListener listener = null;

    public FeedItemAdapter(Content main, OnItemClickListener listener)
    {
        super();
        List<Content> l = main.getChilds();
        // A null child list becomes an empty list, so getItemCount returns 0 instead of failing.
        this.items = l == null ? new ArrayList<>() : l;
        density = App.getInstance().getResources().getDisplayMetrics().density;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        ContentType type = items.get(position).typeOfContent();
        // Types that report themselves unsupported share the Undefined view type, so they all get
        // the unsupported tile.
        if (!type.isSupported())
        {
            type = ContentType.Undefined;
        }
        // onCreateViewHolder passes this int to ContentType.findByKey, so getValue and findByKey
        // have to stay inverse to each other.
        return type.getValue();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Content> holder, int position)
    {
        holder.bind(items.get(position), position);
    }

    @Override
    public BaseViewHolder<Content> onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The size is stored once for the adapter rather than per holder, and every holder reads
        // the latest value when it is bound.
        screenSize = DisplayUtils.getScreenSize(parent.getContext());
        switch (ContentType.findByKey(viewType))
        {
            case Img:
            {
                View itemView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_image, parent, false);
                return new FeedItemAdapter.ImageItemViewHolder(itemView);
            }
            case Video:
            {
                View itemView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_video, parent, false);
                return new FeedItemAdapter.VideoTypeViewHolder(itemView);
            }
            case Undefined:
            {
                View itemView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_unsupported, parent, false);
                return new FeedItemAdapter.UnsupportedTypeViewHolder(itemView);
            }
            // Every view type other than Img, Video and Undefined falls through to the WebView
            // tile.
            default:
            {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed, parent, false);
                return new FeedItemAdapter.WebItemViewHolder(itemView);
            }
        }
    }

    /**
     * Loads the content's detail string as a URL in a WebView, and treats a touch released without
     * a drag as a request to open the gallery at this item.
     */
    class WebItemViewHolder
            extends BaseViewHolder<Content>
    {
        @BindView(R.id.content_item_layout)
        View layout;
        @BindView(R.id.content_item_webview)
        WebView webView;

        WebItemViewHolder(View itemView)
        {
            super(itemView);
            // ButterKnife.bind assigns layout and webView through the generated binding. It has to
            // come before the next lines, which dereference webView.
            ButterKnife.bind(this, itemView);

            webView.setWebChromeClient(new WebChromeClient());
            // With a WebViewClient set, links followed inside the page load in this WebView
            // instead of being handed to another app.
            webView.setWebViewClient(new WebViewClient());
        }

        /**
         * Where the current gesture went down, and whether it has since moved beyond the touch slop.
         */
        private float downX, downY;
        private boolean scrolled;

        /**
         * Installs one listener on both the layout and the WebView. The down position and scrolled
         * flag live on the holder, so both views feed the same gesture state. Calling this again
         * on rebind replaces the earlier listener, since a view holds a single touch listener.
         */
        @SuppressLint("ClickableViewAccessibility")
        private void setTouchListener()
        {
            // Opens the viewer when the touch is released; moves (scrolling) are ignored
            View.OnTouchListener listener = (v, event) ->
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    downX = event.getX();
                    downY = event.getY();
                    // Each new gesture clears the flag, so a drag in an earlier gesture does not
                    // block this one's tap.
                    scrolled = false;
                }
                // The OR keeps scrolled true until the next ACTION_DOWN. With a slop of 16 px, a
                // move of (12, 9) gives a distance of 15 and still counts as a tap, while (12, 12)
                // gives about 17 and marks a scroll.
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    scrolled |= Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                else if (event.getAction() == MotionEvent.ACTION_UP && !scrolled)
                {
                    // getAdapterPosition is read at release time, so the position reflects the
                    // adapter at the moment of the tap rather than at bind.
                    MediaUtils.openGallery(v.getContext(), getAdapterPosition(), items);
                    FeedItemAdapter.this.notifyItemClicked();
                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // handles its own touches.
                return false;
            };
            layout.setOnTouchListener(listener);
            webView.setOnTouchListener(listener);
        }

        @Override
        public void bind(Content item, int position)
        {
            // The detail string is loaded as a URL on every bind, replacing whatever the recycled
            // WebView showed before.
            webView.loadUrl(item.getDetail());
            // The touch listener is installed only when the item's type reports itself supported.
            if (item.typeOfContent().isSupported())
            {
                setTouchListener();
            }
        }
    }

    /**
     * Shows an image tile sized from the screen, with a progress bar while loading and a second
     * copy of the image in a background view once it arrives. A tap opens the gallery.
     */
    class ImageItemViewHolder
            extends BaseViewHolder<Content>
    {
        @BindView(R.id.content_item_layout)
        View layout;
        @BindView(R.id.content_item_img_bgr)
        ImageView tileImageBackground;
        @BindView(R.id.content_item_img)
        ImageView tileImage;
        @BindView(R.id.content_item_progress)
        ProgressBar progressBar;

        ImageItemViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("ClickableViewAccessibility")
        private void setClickListener()
        {
            layout.setOnClickListener((view) ->
            {
                MediaUtils.openGallery(layout.getContext(), getAdapterPosition(), items);
                FeedItemAdapter.this.notifyItemClicked();
            });
        }

        private void loadImage(Content item)
        {
            // This raises the progress bar above its sibling image views so it stays visible while
            // the tile loads.
            progressBar.bringToFront();
            // Tile size in dp, limited by a fraction of the screen height depending on orientation
            float w = screenSize.x / density;
            float h = screenSize.y / density;
            // Portrait or square screens cap the tile at 1/3.5 of the height, and landscape
            // screens at half of it, and the width wins when it is smaller. On a 1080 x 1920 px
            // screen at density 2.625, w is about 411 dp and the cap about 209 dp, so the tile
            // becomes about 209 dp.
            if (w <= h)
            {
                float l = h / 3.5f;
                if (w > l)
                {
                    w = l;
                }
            }
            else
            {
                float l = h / 2f;
                if (w > l)
                {
                    w = l;
                }
            }
            // Multiplying by density undoes the earlier division, so size is the truncated pixel
            // value of min(width, height / 3.5) or min(width, height / 2). The 1080 x 1920 example
            // gives (int) 548.57 = 548, and 1920 x 1080 in landscape gives 540.
            int size = (int) (w * density);
            // Only the height is set here, and the request below asks for a square of the same
            // size.
            tileImage.getLayoutParams().height = size;
            RequestOptions options =
                    new RequestOptions().override(size, size).d().c().diskCacheStrategy(DiskCacheStrategy.b)
                             .a(R.drawable.ic_image_black_24dp)
                             .priority(Priority.HIGH);
            // The detail string is the image source here, whereas the video and unsupported tiles
            // load their preview string.
            new GlideImageLoader(tileImage, progressBar).load(item.getDetail(), options,
                                                                 new com.bumptech.glide.request.RequestListener<Drawable>()
                                                                 {
                                                                     @Override
                                                                     public boolean onResourceReady(Drawable resource,
                                                                                     Object model,
                                                                                     Target<Drawable> target,
                                                                                     com.bumptech.glide.load.DataSource dataSource,
                                                                                     boolean isFirstResource)
                                                                     {
                                                                         // The drawable already decoded for the tile is
                                                                         // loaded again into the background view with its own
                                                                         // transform, so the source is not fetched a second
                                                                         // time.
                                                                         GlideUtils.with(tileImageBackground.getContext())
                                                                                        .load(resource)
                                                                                        .transform(new h.a.a.a.b(25, 10))
                                                                                        .into(tileImageBackground);
                                                                         // Matching the heights keeps the background the same
                                                                         // height as the tile. This runs only after a
                                                                         // successful load, so after a failure the background
                                                                         // keeps whatever height it had.
                                                                         tileImageBackground.getLayoutParams().height =
                                                                                 tileImage.getLayoutParams().height;
                                                                         // Returning false lets Glide go on to set the
                                                                         // drawable on tileImage as usual.
                                                                         return false;
                                                                     }

                                                                     @Override
                                                                     public boolean onLoadFailed(GlideException e,
                                                                                      Object o,
                                                                                      Target<Drawable> target,
                                                                                      boolean b)
                                                                     {
                                                                         // Returning false leaves the failure to Glide's
                                                                         // normal handling for the target.
                                                                         return false;
                                                                     }
                                                                 });
        }

        @Override
        public void bind(Content item, int position)
        {
            // The click listener is set on every bind, replacing the one left on the recycled
            // holder by its previous item.
            loadImage(item);
            setClickListener();
        }
    }

    /**
     * Shows a generic icon for content of an unsupported type and switches to a preview image once
     * one loads. A tap shows a dialog about unsupported media.
     */
    class UnsupportedTypeViewHolder
            extends BaseViewHolder<Content>
    {
        @BindView(R.id.content_item_layout)
        View layout;
        @BindView(R.id.content_item_img_unsupported)
        ImageView tileImageUnsupporte;
        @BindView(R.id.content_item_img)
        ImageView tileImage;

        UnsupportedTypeViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("ClickableViewAccessibility")
        private void setClickListener()
        {
            layout.setOnClickListener((view) ->
            {
                showUnsupportedDialog(view.getContext());
                FeedItemAdapter.this.notifyItemClicked();
            });
        }

        /**
         * Builds an AlertDialog from the unsupported_media title and message resources and an "Ok"
         * label with a null listener, then shows it in the tapped view's context.
         */
        private void showUnsupportedDialog(Context context)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.b(R.string.unsupported_media_title);
            builder.a(R.string.unsupported_media_message);
            builder.b("Ok", null);
            AlertDialog dialog = builder.a();
            dialog.show();
        }

        private void loadPreview(Content item)
        {
            // A recycled tile starts again with the icon shown; only a loaded preview replaces it.
            tileImage.setVisibility(View.GONE);
            tileImageUnsupporte.setVisibility(View.VISIBLE);
            // A null or blank preview leaves the icon showing and skips the load entirely.
            if (item.getPreview() != null && !item.getPreview().trim().isEmpty())
            {
                // Tile size in dp, limited by a fraction of the screen height depending on orientation
                float w = screenSize.x / density;
                float h = screenSize.y / density;
                if (w <= h)
                {
                    float l = h / 3.5f;
                    if (w > l)
                    {
                        w = l;
                    }
                }
                else
                {
                    float l = h / 2f;
                    if (w > l)
                    {
                        w = l;
                    }
                }
                // This uses the same size rule as the image tile, with width capped by height /
                // 3.5 or height / 2.
                int size = (int) (w * density);
                tileImage.getLayoutParams().height = size;
                RequestOptions options =
                        new RequestOptions().override(size, size).d().c().diskCacheStrategy(DiskCacheStrategy.b)
                                 .a(R.drawable.ic_image_black_24dp)
                                 .a(new h.a.a.a.b(3, 5))
                                 .priority(Priority.HIGH);
                // The image requested is the preview string. No progress bar is passed.
                new GlideImageLoader(tileImage, null).load(item.getPreview(), options,
                                                                 new com.bumptech.glide.request.RequestListener<Drawable>()
                                                                 {
                                                                     @Override
                                                                     public boolean onResourceReady(Drawable resource,
                                                                                     Object model,
                                                                                     Target<Drawable> target,
                                                                                     com.bumptech.glide.load.DataSource dataSource,
                                                                                     boolean isFirstResource)
                                                                     {
                                                                         // Visibility is swapped only here, on success, so a
                                                                         // failed or still-running load keeps the icon in
                                                                         // view.
                                                                         tileImage.setVisibility(View.VISIBLE);
                                                                         tileImageUnsupporte.setVisibility(View.GONE);
                                                                         // Returning false lets Glide still set the drawable
                                                                         // on tileImage.
                                                                         return false;
                                                                     }

                                                                     @Override
                                                                     public boolean onLoadFailed(GlideException e,
                                                                                      Object o,
                                                                                      Target<Drawable> target,
                                                                                      boolean b)
                                                                     {
                                                                         // Returning false keeps Glide's default failure
                                                                         // handling, and the icon stays visible.
                                                                         return false;
                                                                     }
                                                                 });
            }
        }

        @Override
        public void bind(Content item, int position)
        {
            setClickListener();
            loadPreview(item);
        }
    }

    /**
     * Shows a video tile whose preview image appears only once it has loaded. A tap hands the
     * item's detail string to MediaUtils.openVideo.
     */
    class VideoTypeViewHolder
            extends BaseViewHolder<Content>
    {
        @BindView(R.id.content_item_layout)
        View layout;
        @BindView(R.id.content_item_img)
        ImageView tileImage;
        @BindView(R.id.content_item_img_play)
        ImageView playButton;

        VideoTypeViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void loadPreview(Content item)
        {
            // The tile is hidden at the start of every bind, so a recycled holder does not show
            // the previous preview while the new one loads. It stays hidden if the load fails.
            tileImage.setVisibility(View.GONE);
            // When the preview is null or blank, the method returns with the tile hidden, and the
            // play icon is left as it is.
            if (item.getPreview() == null || item.getPreview().trim().isEmpty())
            {
                return;
            }
            // Tile size in dp, limited by a fraction of the screen height depending on orientation
            float w = screenSize.x / density;
            float h = screenSize.y / density;
            if (w <= h)
            {
                float l = h / 3.5f;
                if (w > l)
                {
                    w = l;
                }
            }
            else
            {
                float l = h / 2f;
                if (w > l)
                {
                    w = l;
                }
            }
            // This uses the same size rule as the other tiles.
            int size = (int) (w * density);
            tileImage.getLayoutParams().height = size;
            RequestOptions options =
                    new RequestOptions().override(size, size).d().c().diskCacheStrategy(DiskCacheStrategy.b)
                             .a(R.drawable.ic_image_black_24dp)
                             .a(new h.a.a.a.b(3, 5))
                             .priority(Priority.HIGH);
            // As in the unsupported tile, the preview string is what gets loaded.
            new GlideImageLoader(tileImage, null).load(item.getPreview(), options, new com.bumptech.glide.request.RequestListener<Drawable>()
            {
                @Override
                public boolean onResourceReady(Drawable resource,
                                 Object model,
                                 Target<Drawable> target,
                                 com.bumptech.glide.load.DataSource dataSource,
                                 boolean isFirstResource)
                {
                    // Only a successful load reveals the tile.
                    tileImage.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e,
                                  Object o,
                                  Target<Drawable> target,
                                  boolean b)
                {
                    return false;
                }
            });
        }

        /**
         * The item and position are captured when bind runs, so a tap opens the detail string of
         * the last bound item and passes that bind-time position on.
         */
        @SuppressLint("ClickableViewAccessibility")
        private void setClickListener(Content item, int position)
        {
            layout.setOnClickListener((view) ->
            {
                MediaUtils.openVideo(layout.getContext(), position, item.getDetail());
                FeedItemAdapter.this.notifyItemClicked();
            });
        }

        @Override
        public void bind(Content item, int position)
        {
            setClickListener(item, position);
            loadPreview(item);
        }
    }

    /**
     * Each tile calls this after opening its gallery, video or dialog, and a null listener is
     * skipped.
     */
    protected void notifyItemClicked()
    {
        if (listener != null)
        {
            listener.onItemClick();
        }
    }

    /**
     * Lets the host learn that a tile was tapped. The callback carries no item or position.
     */
    public interface OnItemClickListener
    {
        void onItemClick();
    }
}
