/*
 * Holds the photo page's view references: an image view, a zoomable PhotoView, a progress bar, a
 * CustomWebView and their containing layout. Each is set once in the constructor and read through
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.weldetia.dsbmobile.ui.views.CustomWebView;

public abstract class PhotoPageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as CustomWebView, so the subclass's cast of slot 2 must produce that class.
   */
  @NonNull
  public final CustomWebView webView;

  protected PhotoPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, PhotoView photoView, ConstraintLayout container, ProgressBar progressBar,
      CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.photoView = photoView;
    this.container = container;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
