/*
 * Displays one Content item as a pager page. newInstance packs the item and its index into
 * arguments, onCreate reads them back, onCreateView inflates the binding, and onViewCreated then
 * picks a display by the item's type. Images load through Glide into photoView; every other type
 * loads the item's detail string as a URL in the WebView, whose clients drive progressBar. Each
 * display path hides the views of the other, since both share one layout.
 */
package media;

import com.bumptech.glide.load.DataSource;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.fragments.BaseFragment;

import app.databinding.PhotoPageBaseBinding;

import de.weldetia.dsbmobile.data.models.Content;

import com.bumptech.glide.Glide;

import de.weldetia.dsbmobile.R;

import com.bumptech.glide.request.RequestListener;

public class ContentFragment extends BaseFragment {

    /**
     * Null when the arguments hold no "media" entry; showContent then leaves the layout as
     * inflated.
     */
    private Content content;
    private int position;
    private MediaPagerFragment parentFragment;
    protected PhotoPageBaseBinding binding;

    public static ContentFragment newInstance(Content content, int position) {
        Bundle args = new Bundle();
        // The keys "media" and "pos" must match those read in onCreate.
        args.putParcelable("media", content);
        args.putInt("pos", position);
        ContentFragment mediaFragment = new ContentFragment();
        mediaFragment.setArguments(args);
        return mediaFragment;
    }

    /**
     * Image path: hides the progress bar and web view, shows photoView and imageView, and treats
     * the item's detail string as the image source.
     */
    private void loadImage(View v){

        binding.progressBar.setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);
        binding.photoView.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.VISIBLE);

        // Glide.with(v) ties the request to the lifecycle of the view's host; thumbnail(0.1f)
        // first shows a copy at a tenth of full size, and DiskCacheStrategy.DATA caches the
        // unmodified downloaded data.
        Glide.with(v)
                .asBitmap()
                .placeholder(R.drawable.placeholder)
                .thumbnail(0.1f)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .load(content.getDetail())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target,
                                     boolean isFirstResource) {
                        // Returning false lets Glide apply the failure to photoView itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource,
                                     boolean isFirstResource) {
                        // Returning false lets Glide set the loaded bitmap on photoView itself.
                        return false;
                    }
                })
                .into(binding.photoView);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showContent(View v){
        if (content != null) {
            // Only Img takes the image path; Pdf, Htm and any other type go to the web view.
            switch (content.typeOfContent()) {
                case Img:
                    loadImage(v);
                    break;
                case Pdf:
                case Htm:
                default:
                    loadWebPage();
                    break;
            }
        }
    }

    /**
     * Web path: progressBar visibility is left to the WebViewClient below, which shows it when a
     * page starts and hides it when it finishes.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void loadWebPage(){
        binding.photoView.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                super.onPageStarted(view, url, icon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Reports page load progress from 0 to 100 on the bar.
                binding.progressBar.setProgress(newProgress);
            }
        });

        WebSettings settings = binding.webView.getSettings();
        // JavaScript, DOM storage and database storage are enabled for pages that rely on them.
        settings.setJavaScriptEnabled(true);
        // Overview mode with a wide viewport zooms the page out to fit the view width; built-in
        // zoom with hidden display controls leaves pinch zoom without on-screen buttons.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // Loading starts only after the clients and settings are in place, so the first page start
        // already reaches onPageStarted.
        binding.webView.loadUrl(content.getDetail());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read here so content and position are set before onViewCreated calls showContent.
        content = getArguments().getParcelable("media");
        // Defaults to 0 when the "pos" key is missing.
        position = getArguments().getInt("pos");

        // getParentFragment() must return a MediaPagerFragment or null; any other type throws
        // ClassCastException.
        parentFragment = (MediaPagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_page_image, container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // showContent needs binding, which onCreateView has set by this point.
        super.onViewCreated(view, savedInstanceState);
        showContent(view);
    }
}
