/*
 * Exposes the views of a web screen so code can drive them directly: a CustomWebView, a refresh
 * layout with a list, a progress bar, a back button, a logo, a title and a message. No variables
 * are declared; the constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores each of the nine views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.weldetia.dsbmobile.ui.views.CustomWebView;

public abstract class WebScreenBinding extends ViewDataBinding {
  public final ImageButton backButton;

  /**
   * Despite its name, the concrete binding fills this with a nested layout, not the screen's root
   * view.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView logoView;

  public final ProgressBar loadingBar;

  public final RecyclerView listView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleView;

  public final TextView messageView;

  public final CustomWebView webView;

  protected WebScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout rootLayout, ImageView logoView,
      ProgressBar loadingBar, RecyclerView listView, SwipeRefreshLayout refreshLayout,
      TextView titleView, TextView messageView, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.logoView = logoView;
    this.loadingBar = loadingBar;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.messageView = messageView;
    this.webView = webView;
  }
}
