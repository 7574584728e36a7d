/*
 * Renders a PDF from a raw resource in a PDFView and shows the current page number. newInstance
 * stores the resource id in the arguments, onCreate reads it, onViewCreated binds the views, and
 * onActivityCreated, which runs after view creation, opens the resource stream and starts loading
 * with listeners for page changes, scrolling, rendering and load completion. The page reported by
 * onPageChanged is saved in instance state and passed back as the default page when loading again.
 */
package media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import com.github.barteksc.pdfviewer.PDFView;

import de.weldetia.dsbmobile.R;

import java.util.List;

public class PdfFragment extends Fragment implements OnPageChangeListener, OnLoadCompleteListener {
    private final String logTag = getClass().getSimpleName();

    private PDFView pdfView;
    private LinearLayout pageIndicatorLayout;
    private TextView pageNumberText;
    private RelativeLayout toolbarLayout;

    private int currentPage;
    private int resourceId;


    /**
     * resourceId is kept in a field and in the arguments Bundle, which onCreate reads again after
     * a recreation.
     */
    public static PdfFragment newInstance(int resourceId) {
        PdfFragment f = new PdfFragment();
        f.setResourceId(resourceId);
        Bundle args = new Bundle();
        args.putInt("resourceId", resourceId);
        f.setArguments(args);
        return f;
    }

    /**
     * Render callback: ignores its arguments and refits the document to the view width.
     */
    private void onPageScrollChanged(int pageIndex, float pageOffset, float pageOffsetPixels){
        pdfView.fitToWidth();
    }

    /**
     * Shifts the indicator down by the scroll offset times the toolbar height minus the indicator
     * height: offset 0.5, toolbar 200 px, indicator 40 px gives 80 px.
     */
    private void updateIndicatorPosition(int page, float pageOffset) {
        // A hidden indicator, as after a single-page load, is not moved.
        if (pageIndicatorLayout.getVisibility() == View.VISIBLE) {
            float yTranslation = pageOffset * (toolbarLayout.getHeight() - pageIndicatorLayout.getHeight());
            pageIndicatorLayout.setTranslationY(yTranslation);
        }
    }

    private void setResourceId(int resourceId){
        this.resourceId = resourceId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores the page onSaveInstanceState saved under "currentPage"; 0 without saved state.
        currentPage = savedInstanceState != null ?
                savedInstanceState.getInt("currentPage") : 0;

        // Skipped without a context, or when bindViews found no pdf_view in the layout.
        if (getContext() != null && pdfView != null) {
            pdfView.useBestQuality(true);
            pdfView.setBackground(
                    new ColorDrawable(androidx.core.content.ContextCompat.getColor(getContext(), R.color.pdf_background))
            );

            // resourceId is 0 unless newInstance or the arguments set it, and openRawResource
            // throws Resources.NotFoundException for an id with no raw resource; onPageScroll
            // forwards the offset to updateIndicatorPosition, while onPageChange and onLoad call
            // this fragment's listener methods.
            pdfView.fromStream(getContext().getResources().openRawResource(resourceId))
                    .defaultPage(currentPage)
                    .enableAnnotationRendering(true)
                    .enableDoubletap(true)
                    .enableSwipe(true)
                    .onRender((int page, float pageOffset, float pageOffsetPixels) -> onPageScrollChanged(page, pageOffset, pageOffsetPixels))
                    .onPageScroll((page, pageOffset) -> updateIndicatorPosition(page, pageOffset))
                    .onPageChange(this)
                    .onLoad(this)
                    .load();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check leaves resourceId unchanged when the arguments lack it.
        if (getArguments() != null && getArguments().containsKey("resourceId")) resourceId = getArguments().getInt("resourceId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("currentPage", currentPage);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Pages are zero-based here; page 0 shows as "1".
        String pageNumber = Integer.toString(page + 1);
        pageNumberText.setText(pageNumber);
        // Kept so onSaveInstanceState can save it when state is saved.
        currentPage = page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view, view.getContext());
    }

    @Override
    public void loadComplete(int nbPages) {
        // Uses pdfView's own count rather than nbPages; a one-page document hides the indicator.
        if (pdfView.getPageCount() == 1) {
            pageIndicatorLayout.setVisibility(View.GONE);
        }

        pdfView.getDocumentMeta();
        List<com.shockwave.pdfium.PdfDocument.Bookmark> docChapters = pdfView.getTableOfContents();
        // Outline walking starts at indent "-".
        addOutlineTitles(docChapters, "-");
    }

    @SuppressLint("DefaultLocale")
    public void addOutlineTitles(List<com.shockwave.pdfium.PdfDocument.Bookmark> chapters, String chapterIndent) {
        // Recurses into each bookmark with children, adding one "-" per level: top level "-",
        // children "--", grandchildren "---".
        for (com.shockwave.pdfium.PdfDocument.Bookmark chapter : chapters) {
            if (chapter.hasChildren()) {
                addOutlineTitles(chapter.getChildren(), chapterIndent + "-");
            }
        }
    }

    /**
     * findViewById returns null for ids absent from the layout; toolbarLayout is read only for its
     * height in updateIndicatorPosition.
     */
    protected void bindViews(View base, Context context)
    {
        pdfView = base.findViewById(R.id.pdf_view);
        pageIndicatorLayout = base.findViewById(R.id.page_indicator);
        pageNumberText = base.findViewById(R.id.page_number);

        toolbarLayout = base.findViewById(R.id.toolbar_layout);
    }
}
