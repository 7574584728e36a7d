/*
 * Holds final references to a constraint container, its left and right icons and a progress bar; a
 * subclass finds these views and passes them in once through the constructor, after which callers
 * read them directly as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  protected ImageProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, ConstraintLayout container,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.progressBar = progressBar;
  }
}
