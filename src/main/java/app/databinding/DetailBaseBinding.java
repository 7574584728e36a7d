/*
 * Holds final references to every view of a detail row layout so callers can reach them without
 * lookups, while rebinding is left to a concrete subclass. Nothing is computed here; the
 * constructor passes the binding component, root view and observed-field count up to
 * ViewDataBinding and then stores each view it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final View separator;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ConstraintLayout rootLayout;

  public final TextView actionText;

  public final ImageView chevronIcon;

  /**
   * View arguments are stored exactly as passed; no null checks are made.
   */
  protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View separator, ImageView iconView, TextView titleView,
      TextView subtitleView, ConstraintLayout rootLayout, TextView actionText,
      ImageView chevronIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.separator = separator;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.chevronIcon = chevronIcon;
  }
}
