/*
 * Shows one media item inside the pager, rendering the Content passed in the arguments either as a
 * bitmap loaded through Glide or as a page in a WebView. onCreate reads the arguments and the
 * parent fragment, onCreateView inflates the data binding, and onViewCreated picks the renderer,
 * so the binding must exist before setupContent runs. A click on the media_image view reaches
 * onImageClick through MediaViewerFragment_ViewBinding, and onImageClick asks the parent pager to
 * toggle fullscreen.
 */
package de.weldetia.dsbmobile.ui.fragments;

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

import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.other.glide.GlideUtils;
import app.shared.core.databinding.PageImageBinding;
import app.shared.core.ui.listeners.MediaPagerListener;

public class MediaViewerFragment
  extends BaseFragment
{
  /**
   * Set in onCreateView; loadImage and loadWebView both read it, so neither may run before the
   * view is inflated.
   */
  protected PageImageBinding binding;
  /**
   * Taken from the "media" argument; when it is null, setupContent does nothing and the page stays
   * empty.
   */
  private Content mediaContent;
  private MediaPagerListener pagerListener;
  /**
   * The parent fragment cast in onCreate; it is null when there is no parent, and then image
   * clicks do nothing.
   */
  private MediaViewerPagerFragment pagerFragment;
  
  /**
   * Build the fragment through this method: onCreate reads the "media" argument without checking
   * the Bundle for null, so a fragment made another way fails there.
   */
  public static MediaViewerFragment newInstance(Content paramContent, int paramInt)
  {
    Bundle localBundle = new Bundle();
    localBundle.putParcelable("media", paramContent);
    localBundle.putInt("pos", paramInt);
    MediaViewerFragment fragment = new MediaViewerFragment();
    fragment.setArguments(localBundle);
    return fragment;
  }
  
  /**
   * Switches the layout to the image views and has Glide fetch the bitmap from getDetail(). A
   * placeholder shows first, then a thumbnail at a tenth of full size until the full image
   * arrives.
   */
  private void loadImage(View paramView)
  {
    binding.progressBar.setVisibility(8);
    binding.webView.setVisibility(8);
    binding.imageView.setVisibility(0);
    binding.imageLayout.setVisibility(0);
    GlideUtils.with(paramView).asBitmap().placeholder(R.drawable.ic_image_black_24dp).thumbnail(0.1F).diskCacheStrategy(DiskCacheStrategy.b).load(mediaContent.getDetail()).listener(new RequestListener<Bitmap>()
    {
      // Both callbacks return false, which leaves Glide's own handling in place, so the target
      // still receives the bitmap or the error result.
      @Override
      public boolean onLoadFailed(GlideException paramAnonymousGlideException, Object paramAnonymousObject, Target<Bitmap> paramAnonymousTarget, boolean paramAnonymousBoolean)
      {
        return false;
      }
      
      @Override
      public boolean onResourceReady(Bitmap paramAnonymousBitmap, Object paramAnonymousObject, Target<Bitmap> paramAnonymousTarget, DataSource paramAnonymousDataSource, boolean paramAnonymousBoolean)
      {
        return false;
      }
    }).into(binding.imageView);
  }
  
  @SuppressLint("ClickableViewAccessibility")
  private void setupContent(View paramView)
  {
    if (mediaContent != null)
    {
      // Img content takes the image path; every other type, including any added later, goes to the
      // WebView.
      switch (mediaContent.typeOfContent())
      {
      case Img: 
        loadImage(paramView);
        break;
      default:
        loadWebView();
        break;
      }
    }
  }
  
  /**
   * Loads getDetail() as a URL in the WebView. The progress bar is switched at page start and at
   * page finish and follows the load percentage, so it tracks every page the view navigates to.
   */
  @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
  private void loadWebView()
  {
    binding.imageView.setVisibility(8);
    binding.imageLayout.setVisibility(8);
    binding.webView.setVisibility(0);
    binding.webView.setScrollBarStyle(33554432);
    binding.webView.setVerticalScrollBarEnabled(false);
    binding.webView.setHorizontalScrollBarEnabled(false);
    binding.webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public void onPageFinished(WebView paramAnonymousWebView, String paramAnonymousString)
      {
        super.onPageFinished(paramAnonymousWebView, paramAnonymousString);
        binding.progressBar.setVisibility(8);
      }
      
      @Override
      public void onPageStarted(WebView paramAnonymousWebView, String paramAnonymousString, Bitmap paramAnonymousBitmap)
      {
        super.onPageStarted(paramAnonymousWebView, paramAnonymousString, paramAnonymousBitmap);
        binding.progressBar.setVisibility(0);
      }
    });
    binding.webView.setWebChromeClient(new WebChromeClient()
    {
      @Override
      public void onProgressChanged(WebView paramAnonymousWebView, int paramAnonymousInt)
      {
        binding.progressBar.setProgress(paramAnonymousInt);
      }
    });
    // JavaScript is on, overview mode with a wide viewport fits the page to the screen width, and
    // pinch zoom works without the on-screen zoom buttons.
    WebSettings localWebSettings = binding.webView.getSettings();
    localWebSettings.setJavaScriptEnabled(true);
    localWebSettings.setLoadWithOverviewMode(true);
    localWebSettings.setUseWideViewPort(true);
    localWebSettings.setBuiltInZoomControls(true);
    localWebSettings.setDisplayZoomControls(false);
    binding.webView.loadUrl(mediaContent.getDetail());
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    binding = ((PageImageBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.fragment_page_image, paramViewGroup, false));
    return binding.getRoot();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    mediaContent = ((Content)getArguments().getParcelable("media"));
    getArguments().getInt("pos");
    // Throws ClassCastException if the parent is any other fragment type; a missing parent is
    // allowed and stored as null.
    pagerFragment = ((MediaViewerPagerFragment)getParentFragment());
  }
  
  /**
   * Acts only inside a pager parent; the parent is cast to MediaPagerListener here, so it must
   * implement that interface.
   */
  @OnClick(R.id.media_image)
  protected void onImageClick()
  {
    if (pagerFragment != null)
    {
      pagerListener = ((MediaPagerListener)getParentFragment());
      pagerListener.toggleFullscreen();
    }
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    setupContent(paramView);
  }
}
