// Stand-in for the pdfium binding's document types used by the PDF viewer (not served).
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

/**
 * Meta and Bookmark lack pdfium's title, author and page getters.
 */
public class PdfDocument {

    /** Document information; android.graphics.pdf.PdfRenderer reads none, so it stays empty. */
    public static class Meta {
    }

    /** An outline entry and its nested entries. */
    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }
    }
}
