/*
 * Sets vertical offsets for each item through RecyclerView's getItemOffsets hook. Its only state
 * is the pixel spacing fixed at construction.
 */
package app.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space between the items of a list, and above the first one.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Example with spacing 16: the first item gets 16 above and 16 below, and each later gap
        // is 16 because only a bottom is added. An item at position -1 gets only the bottom.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
