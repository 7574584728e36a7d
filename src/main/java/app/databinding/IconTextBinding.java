package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a row with an icon and a title. It holds no model; values are set by a subclass.
 */
public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    protected IconTextBinding(Object root, View view, int intValue, ImageView imageView, TextView textView) {
        super(root, view, intValue);
        this.icon = imageView;
        this.title = textView;
    }
}
