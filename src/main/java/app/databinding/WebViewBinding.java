/*
 * Holds final references to a web view and its constraint-layout root, set once by a subclass
 * constructor; the root field is typed as a ConstraintLayout, while _root is the plain View given
 * to the superclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final WebView webView;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.webView = webView;
  }
}
