// Stand-in for the PDF viewer library's listener (android-pdf-viewer, not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    /** Called while scrolling; positionOffset runs from 0 (top) to 1 (end of the document). */
    void onPageScrolled(int page, float positionOffset);
}
