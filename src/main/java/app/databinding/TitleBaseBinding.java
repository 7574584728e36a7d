/*
 * Base for a layout bound to one title string: the subclass's setTitle stores the value in mTitle,
 * which getTitle returns, null until set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
  protected String mTitle;

  protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }
}
