package media;

import a2.a_2;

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

import imaging.ImageLoader;

import de.weldetia.dsbmobile.R;

import t2.e_2;

public class ContentFragment extends BaseFragment {

    private Content content;
    private int position;
    private MediaPagerFragment parentFragment;
    protected PhotoPageBaseBinding binding;

    public static ContentFragment newInstance(Content content, int position) {
        Bundle args = new Bundle();
        // The keys "media" and "pos" must match those read in M0.
        args.putParcelable("media", content);
        args.putInt("pos", position);
        ContentFragment mediaFragment = new ContentFragment();
        mediaFragment.U1(args);
        return mediaFragment;
    }

    private void loadImage(View v){

        // Image mode hides the web view and progress bar and shows both image views; loadWebPage
        // sets the opposite visibilities.
        binding.progressBar.setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);
        binding.photoView.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.VISIBLE);

        ImageLoader.with(v)
                .g()
                .c0(R.drawable.placeholder)
                .K0(0.1f)
                .i(d2.j_2.c)
                .H0(content.getDetail())
                .E0(new e_2<Bitmap>() {
                    @Override
                    public boolean b(d2.q_2 e, Object model, u2.h_2<Bitmap> target,
                                     boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean a(Bitmap resource, Object model, u2.h_2<Bitmap> target, a_2 dataSource,
                                     boolean isFirstResource) {
                        return false;
                    }
                })
                .C0(binding.photoView);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showContent(View v){
        if (content != null) {
            // Every type other than Img, including Pdf and Htm, loads getDetail() as a URL in the
            // WebView. A null content shows nothing at all.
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
                // The bar is shown when a page starts and hidden when it finishes; its progress
                // value comes from the chrome client below.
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
                binding.progressBar.setProgress(newProgress);
            }
        });

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // getDetail() is used as the page URL here and as the image model in loadImage.
        binding.webView.loadUrl(content.getDetail());
    }

    @Override
    public void M0(Bundle savedInstanceState) {
        super.M0(savedInstanceState);

        // Read here so content and position are set before l1 calls showContent.
        content = I().getParcelable("media");
        position = I().getInt("pos");

        // Whatever Z() returns must be a MediaPagerFragment or null; any other type throws
        // ClassCastException.
        parentFragment = (MediaPagerFragment) Z();
    }

    @Override
    public View Q0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PhotoPageBaseBinding) androidx.databinding.f_2.e(inflater, R.layout.photo_page_base, container,
                false);
        return binding.P();
    }

    @Override
    public void l1(View view, Bundle savedInstanceState) {
        // showContent needs binding, which Q0 has set by this point.
        super.l1(view, savedInstanceState);
        showContent(view);
    }
}
