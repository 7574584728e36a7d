/*
 * Holds final references to the views of a row inside a constraint container: a barrier, a label
 * text and a value text, and selection, action and trailing icons, all supplied once through the
 * constructor by the subclass that locates them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierItemBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final TextView labelText;

  public final ImageView selectionIcon;

  public final ConstraintLayout container;

  public final ImageView actionIcon;

  public final ImageView trailingIcon;

  public final TextView valueText;

  protected BarrierItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView labelText, ImageView selectionIcon, ConstraintLayout container,
      ImageView actionIcon, ImageView trailingIcon, TextView valueText) {
    // The root and the observed-field count go to the superclass; callers then read the view
    // fields directly, with no further lookups.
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
