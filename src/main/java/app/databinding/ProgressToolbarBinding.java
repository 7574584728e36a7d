/*
 * Holds final references to a toolbar, a progress bar, and content and overlay frames, each set
 * once by the subclass constructor and read directly as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressToolbarBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final FrameLayout overlayFrame;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  protected ProgressToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout overlayFrame, ProgressBar progressBar,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }
}
