// Stand-in for the PDF viewer library's listener (android-pdf-viewer, not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    /** Called after the pages were first drawn, with the size of the first page in pixels. */
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
