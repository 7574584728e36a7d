/*
 * Holds the views and variables shared by content item bindings. The six view references are fixed
 * at construction and exposed as public final fields. Item, view type and click listener are
 * protected, are written through the abstract setters and are read back by the getters here. In
 * ContentItemBinding those setters also mark the binding dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

import app.content.ContentItem;

public abstract class ContentItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  // variables
  protected ContentItem item;

  /**
   * May be null; it is passed unchanged to the item when icon visibility is computed.
   */
  protected ContentViewType contentViewType;

  protected View.OnClickListener clickListener;

  /**
   * Views arrive positionally, so ContentItemBinding's casts must list them in this same order.
   */
  protected ContentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Barrier barrier, View divider, TextView titleText, TextView subtitleText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.barrier = barrier;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setItem(@Nullable ContentItem item);

  public abstract void setContentViewType(@Nullable ContentViewType contentViewType);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public ContentItem getItem() {
    return item;
  }

  public ContentViewType getContentViewType() {
    return contentViewType;
  }

  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
