/*
 * Renders an HTML string inside a WebView and sends any navigation whose URL contains "localhost"
 * to registered listeners instead of loading it. loadHtml installs a fresh WebViewClient whose
 * callbacks share one AtomicBoolean. On page start, a delayed check reveals the optional progress
 * bar after 500 ms; on page finish, the flag is set and the bar is hidden, so fast loads never
 * show it. Listeners are added through addUrlListener, and notifyUrlListeners passes each
 * intercepted URL to all of them.
 */
package de.weldetia.dsbmobile.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

/**
 * {@link WebView} that shows HTML content and hands links containing "localhost" to registered listeners.
 */
public final class CustomWebView extends WebView {

    public interface UrlListener {
        void onUrlIntercepted(String url);
    }

    /**
     * A HashSet, so adding the same listener twice keeps only one copy, and the order in which
     * listeners are called is not defined.
     */
    private final Set<UrlListener> urlListeners = new HashSet<>();

    public void addUrlListener(UrlListener urlListener) {
        urlListeners.add(urlListener);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadHtml(final String html, @Nullable final ProgressBar progressBar) {
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(false);
        // Created for each call and captured by both callbacks. Once onPageFinished sets it, a
        // delayed check that is still pending sees true and leaves the bar alone.
        AtomicBoolean loaded = new AtomicBoolean(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null && !loaded.get()) {
                    // For example, if the page finishes 300 ms after starting, the flag is already
                    // true when the 500 ms check runs, so the bar stays gone.
                    progressBar.postDelayed(() -> showProgressIfPending(loaded, progressBar), 500);
                }
            }

            private static void showProgressIfPending(AtomicBoolean loaded, ProgressBar bar) {
                if (!loaded.get()) {
                    bar.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loaded.set(true);
                if (null == progressBar) {
                    return;
                }
                progressBar.setVisibility(GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matches the substring anywhere in the URL, including the path or query.
                // Returning true stops the WebView from navigating to it.
                if (url.contains("localhost")) {
                    notifyUrlListeners(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Progress numbers are passed on only for a determinate bar; an indeterminate bar is just
        // shown and hidden by the client above.
        if (null != progressBar && !progressBar.isIndeterminate()) {
            setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    progressBar.setProgress(progress);
                }
            });
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Uses a null base URL and UTF-8 encoding. The content is loaded only after the clients
        // and settings above are in place, so the first page events reach them.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void notifyUrlListeners(String url) {
        for (UrlListener urlListener : urlListeners) {
            urlListener.onUrlIntercepted(url);
        }
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
