// Stand-in for the PDF viewer library's listener (android-pdf-viewer, not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /** Called once the document is open, with its page count. */
    void loadComplete(int nbPages);
}
