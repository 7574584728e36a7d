// Stand-in for the PDF viewer library's listener (android-pdf-viewer, not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** Called when another page becomes the current one; page is zero-based. */
    void onPageChanged(int page, int pageCount);
}
