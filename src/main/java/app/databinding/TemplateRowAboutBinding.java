/*
 * The setters store the label, icon and badge, mark one dirty bit each and request a rebind.
 * executeBindings then writes only the changed parts into the label text, the icon image and the
 * icon tint. The 0x8 bit from invalidateAll makes the next pass write all three. label, badge,
 * icon and iconView come from IconLabelBinding, and rootLayout and labelView are held here.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one row of template_row_about: the icon, the label and the badge colour, which tints the icon.
 */
public class TemplateRowAboutBinding extends IconLabelBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelView;
    // 0x1: label, 0x2: badge, 0x4: icon, 0x8: everything
    private long dirtyFlags = -1L;

    public TemplateRowAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, icon 1, label 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TemplateRowAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the superclass as iconView, and slots 0 and 2 are kept here.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed: any pending bits are dropped because 0x8
            // already covers every part.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The rows are filled through the setters only.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setBadge(Integer badge) {
        this.badge = badge;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 0x9 is the label bit 0x1 plus the full bit 0x8. Example: dirty 0x2 (badge only) & 0x9 =
        // 0, so the label is left as it is.
        if ((dirty & 0x9L) != 0) {
            TextViewBindingAdapter.setText(labelView, label);
        }
        // 0xc is the icon bit 0x4 plus the full bit 0x8.
        if ((dirty & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(iconView, icon);
        }
        if ((dirty & 0xaL) != 0) {
            // badge is null-checked before ColorStateList.valueOf unboxes it. A non-null badge
            // gives one colour for every state, and a null badge clears the tint.
            ImageViewCompat.setImageTintList(iconView, badge == null ? null : ColorStateList.valueOf(badge));
        }
    }
}
