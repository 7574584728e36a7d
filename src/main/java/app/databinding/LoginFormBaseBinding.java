/*
 * Holds the view references of the login form layout, all assigned once in the constructor and
 * exposed as public final fields for callers to read and wire up. It declares no variables, so
 * nothing here is bound beyond these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton toggleButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText confirmInput;

  /**
   * Views are passed positionally, so the argument order must match the index casts in
   * LoginFormBinding's private constructor.
   */
  protected LoginFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ImageButton toggleButton, TextInputEditText emailInput,
      TextInputLayout emailLayout, TextInputEditText passwordInput,
      TextInputLayout passwordLayout, TextInputEditText confirmInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.toggleButton = toggleButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.confirmInput = confirmInput;
  }
}
