/*
 * Exposes final references to a constraint-based row's views: a barrier, label and value texts,
 * and selection, action and trailing icons, each set once by the constructor of a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierRowBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final TextView labelText;

  public final ImageView selectionIcon;

  public final ConstraintLayout container;

  public final ImageView actionIcon;

  public final ImageView trailingIcon;

  public final TextView valueText;

  protected BarrierRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView labelText, ImageView selectionIcon, ConstraintLayout container,
      ImageView actionIcon, ImageView trailingIcon, TextView valueText) {
    // The superclass takes the root and the observed-field count; the view fields are plain final
    // references, so callers read them directly without lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.labelText = labelText;
    this.selectionIcon = selectionIcon;
    this.container = container;
    this.actionIcon = actionIcon;
    this.trailingIcon = trailingIcon;
    this.valueText = valueText;
  }
}
