// Stand-in for the PDF viewer library's view (android-pdf-viewer, not served): renders every page
// with android.graphics.pdf.PdfRenderer into an image, stacked in a vertical scroll view.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private final GestureDetector gestureDetector;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Configurator config;
    private boolean bestQuality = false;
    private boolean rendered = false;
    private int renderedWidth = 0;
    private int currentPage = 0;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (config == null || !config.doubleTap) {
                    return false;
                }
                // Toggles a twofold zoom around the tapped point.
                float scale = pages.getScaleX() > 1f ? 1f : 2f;
                pages.setPivotX(e.getX());
                pages.setPivotY(e.getY() + getScrollY());
                pages.setScaleX(scale);
                pages.setScaleY(scale);
                return true;
            }
        });
    }

    /** Renders at the view's full pixel width when true, at half of it when false. */
    public void useBestQuality(boolean bestQuality) {
        // Here the flag only halves the width, and every page is ARGB_8888. In the library it
        // keeps the width and chooses ARGB_8888 over RGB_565 bitmaps.
        this.bestQuality = bestQuality;
    }

    /** Starts configuring the display of the PDF read from stream; load() opens it. */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Draws the pages again at the view's current width and resets any zoom. */
    public void fitToWidth() {
        pages.setScaleX(1f);
        pages.setScaleY(1f);
        if (renderer != null && getWidth() > 0 && renderedWidth != getWidth()) {
            renderPages();
        }
    }

    public int getPageCount() {
        return renderer != null ? renderer.getPageCount() : 0;
    }

    /** PdfRenderer exposes no document information: always an empty Meta. */
    public PdfDocument.Meta getDocumentMeta() {
        // The library fills this Meta from the document through pdfium.
        return new PdfDocument.Meta();
    }

    /** PdfRenderer exposes no outline: always an empty list. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        // The library reads the document's bookmarks through pdfium.
        return new ArrayList<>();
    }

    private void open(Configurator configurator) throws IOException {
        recycle();
        config = configurator;
        // PdfRenderer needs a seekable file, so the stream is copied into the cache first.
        File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        file.deleteOnExit();
        try (InputStream in = configurator.stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        renderer = new PdfRenderer(descriptor);
        currentPage = Math.max(0, Math.min(configurator.defaultPage, renderer.getPageCount() - 1));
        if (configurator.onLoad != null) {
            configurator.onLoad.loadComplete(renderer.getPageCount());
        }
        if (getWidth() > 0) {
            renderPages();
        }
    }

    private void renderPages() {
        pages.removeAllViews();
        int width = bestQuality ? getWidth() : Math.max(1, getWidth() / 2);
        float firstWidth = 0f;
        float firstHeight = 0f;
        for (int i = 0; i < renderer.getPageCount(); i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, config.annotationRendering
                    ? PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY : PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            page.close();
            if (i == 0) {
                firstWidth = width;
                firstHeight = height;
            }
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageBitmap(bitmap);
            pages.addView(image, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        renderedWidth = getWidth();
        boolean first = !rendered;
        rendered = true;
        if (first && config.onRender != null) {
            config.onRender.onInitiallyRendered(renderer.getPageCount(), firstWidth, firstHeight);
        }
        int page = currentPage;
        post(() -> {
            if (page < pages.getChildCount()) {
                scrollTo(0, pages.getChildAt(page).getTop());
            }
        });
        if (first && config.onPageChange != null) {
            config.onPageChange.onPageChanged(currentPage, renderer.getPageCount());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (renderer != null && w > 0 && w != renderedWidth) {
            renderPages();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (config == null || pages.getChildCount() == 0) {
            return;
        }
        int page = 0;
        // The current page is the last one whose top is at or above the view's middle.
        while (page + 1 < pages.getChildCount()
                && pages.getChildAt(page + 1).getTop() <= t + getHeight() / 2) {
            page++;
        }
        int range = pages.getHeight() - getHeight();
        float offset = range > 0 ? Math.min(1f, (float) t / range) : 0f;
        if (config.onPageScroll != null) {
            config.onPageScroll.onPageScrolled(page, offset);
        }
        if (page != currentPage) {
            currentPage = page;
            if (config.onPageChange != null) {
                config.onPageChange.onPageChanged(page, pages.getChildCount());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return config != null && config.swipe && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if (config != null && config.swipe) {
            handled |= super.onTouchEvent(event);
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        rendered = false;
    }

    /** Collects the display settings and listeners; load() opens the document with them. */
    public class Configurator {
        private final InputStream stream;
        private int defaultPage = 0;
        private boolean annotationRendering = false;
        private boolean doubleTap = true;
        private boolean swipe = true;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageScrollListener onPageScroll;
        private OnRenderListener onRender;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator enableDoubletap(boolean doubleTap) {
            this.doubleTap = doubleTap;
            return this;
        }

        public Configurator enableSwipe(boolean swipe) {
            this.swipe = swipe;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScroll) {
            this.onPageScroll = onPageScroll;
            return this;
        }

        public Configurator onRender(OnRenderListener onRender) {
            this.onRender = onRender;
            return this;
        }

        public void load() {
            try {
                // Opens and renders on the calling thread and throws on a read error. The library
                // decodes in a background task and reports failures to an onError listener.
                open(this);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open the PDF document", e);
            }
        }
    }
}
