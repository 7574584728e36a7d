/*
 * Exposes a content page's views, an icon, a title, a subtitle, a recycler list and its page
 * indicator inside a constraint container, along with two bindable values, a content item and a
 * view type. Subclasses implement the setters so that storing either value schedules a rebind. The
 * getters return whatever was last stored, which is null until a setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ContentItem;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ContentPageBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final ScrollingPagerIndicator pagerIndicator;

  public final TextView subtitle;

  /**
   * Read by the subclass when it rebinds the views; it is protected so the subclass setter can
   * write it.
   */
  protected ContentItem mItem;

  protected ContentViewType mViewType;

  protected ContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, ConstraintLayout container, RecyclerView recyclerView,
      ScrollingPagerIndicator pagerIndicator, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.recyclerView = recyclerView;
    this.pagerIndicator = pagerIndicator;
    this.subtitle = subtitle;
  }

  public abstract void setItem(ContentItem item);

  public abstract void setViewType(ContentViewType viewType);

  public ContentItem getItem() {
    return mItem;
  }

  public ContentViewType getViewType() {
    return mViewType;
  }
}
