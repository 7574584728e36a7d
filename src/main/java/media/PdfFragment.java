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

import c3.d_2;

import com.github.barteksc.pdfviewer.PDFView;

import de.weldetia.dsbmobile.R;

import java.util.List;

public class PdfFragment extends Fragment implements d_2, c3.c_2 {
    private final String logTag = getClass().getSimpleName();

    private PDFView pdfView;
    private LinearLayout pageIndicatorLayout;
    private TextView pageNumberText;
    private RelativeLayout toolbarLayout;

    private int currentPage;
    private int resourceId;


    /**
     * resourceId is kept only in a field, not in the arguments Bundle.
     */
    public static PdfFragment newInstance(int resourceId) {
        PdfFragment f = new PdfFragment();
        f.setResourceId(resourceId);
        return f;
    }

    private void onPageScrollChanged(int pageIndex, float pageOffset, float pageOffsetPixels){
        pdfView.A();
    }

    private void updateIndicatorPosition(int page, float pageOffset) {
        if (pageIndicatorLayout.getVisibility() == View.VISIBLE) {
            // The translation scales pageOffset by the free height. For example, offset 0.5 with a
            // toolbar of 1000 and an indicator of 100 gives 450.
            float yTranslation = pageOffset * (toolbarLayout.getHeight() - pageIndicatorLayout.getHeight());
            pageIndicatorLayout.setTranslationY(yTranslation);
        }
    }

    private void setResourceId(int resourceId){
        this.resourceId = resourceId;
    }

    @Override
    public void G0(Bundle savedInstanceState) {
        super.G0(savedInstanceState);

        // Restores the page that i1 saved under "currentPage"; 0 when there is no saved state.
        currentPage = savedInstanceState != null ?
                savedInstanceState.getInt("currentPage") : 0;

        // Loads only when a context exists and bindViews has already set pdfView; otherwise
        // nothing is loaded.
        if (K() != null && pdfView != null) {
            pdfView.Y(true);
            pdfView.setBackground(
                    new ColorDrawable(androidx.core.content.a_2.c(K(), R.color.pdf_background))
            );

            pdfView.B(K().getResources().openRawResource(resourceId))
                    .f(currentPage)
                    .g(true)
                    .h(true)
                    .i(true)
                    .n((int page, float pageOffset, float pageOffsetPixels) -> onPageScrollChanged(page, pageOffset, pageOffsetPixels))
                    .m((page, pageOffset) -> updateIndicatorPosition(page, pageOffset))
                    .l(this)
                    .k(this)
                    .j();
        }
    }

    @Override
    public void M0(Bundle savedInstanceState) {
        super.M0(savedInstanceState);
    }

    @Override
    public View Q0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf, container, false);
    }

    @Override
    public void i1(Bundle outState) {
        super.i1(outState);

        outState.putInt("currentPage", currentPage);
    }

    @Override
    public void j(int page, int pageCount) {
        // page is zero-based and is shown one-based, so page 0 displays "1".
        String pageNumber = Integer.toString(page + 1);
        pageNumberText.setText(pageNumber);
        // Kept so i1 can save it when state is saved.
        currentPage = page;
    }

    @Override
    public void l1(View view, Bundle savedInstanceState) {
        super.l1(view, savedInstanceState);
        bindViews(view, view.getContext());
    }

    @Override
    public void m(int nbPages) {
        // Uses the view's page count rather than nbPages; a single-page document hides the
        // indicator.
        if (pdfView.getPageCount() == 1) {
            pageIndicatorLayout.setVisibility(View.GONE);
        }

        pdfView.getDocumentMeta();
        List<com.shockwave.pdfium.a_2.a_3> docChapters = pdfView.getTableOfContents();
        // Recursion adds one "-" per nesting level: the top level gets "-" and its children "--".
        addOutlineTitles(docChapters, "-");
    }

    @SuppressLint("DefaultLocale")
    public void addOutlineTitles(List<com.shockwave.pdfium.a_2.a_3> chapters, String chapterIndent) {
        for (com.shockwave.pdfium.a_2.a_3 chapter : chapters) {
            if (chapter.b()) {
                addOutlineTitles(chapter.a(), chapterIndent + "-");
            }
        }
    }

    protected void bindViews(View base, Context context)
    {
        pdfView = base.findViewById(R.id.pdf_view);
        pageIndicatorLayout = base.findViewById(R.id.page_indicator);
        pageNumberText = base.findViewById(R.id.page_number);

        toolbarLayout = base.findViewById(R.id.toolbar_layout);
    }
}
