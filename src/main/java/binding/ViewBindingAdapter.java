/*
 * Static, stateless helpers that map one bound value to one view change: visibility, an error text
 * or an image.
 */
package binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's own binding adapters, for what androidx.databinding.adapters does not cover.
 */
public final class ViewBindingAdapter {

    /**
     * The private constructor stops the class from being instantiated.
     */
    private ViewBindingAdapter() {
    }

    /**
     * Shows the view only while the bound text has content.
     */
    public static void bindString(View view, @Nullable String text) {
        // Null and "" both hide the view, through TextUtils.isEmpty.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the string resource as the field's error; an id that is no resource (0, or the model's -1) clears it.
     */
    public static void setErrorRes(TextInputLayout layout, @StringRes int resString) {
        // A positive id is resolved with the layout's own context, so the string follows that
        // context's configuration.
        layout.setError(resString > 0 ? layout.getContext().getString(resString) : null);
    }

    /**
     * Shows the drawable resource; 0 clears the image.
     */
    public static void setImageRes(ImageView view, @DrawableRes int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }
}
