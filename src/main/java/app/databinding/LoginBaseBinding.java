/*
 * Exposes the login screen's views to code and holds its LoginActivity.LoginViewModel, leaving the
 * binding of model properties to views to a subclass. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores the eleven views it is
 * given. setViewModel is abstract; the subclass's version also registers for the model's changes,
 * and getViewModel returns the current model, or null before one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.weldetia.dsbmobile.ui.activities.LoginActivity;

public abstract class LoginBaseBinding extends ViewDataBinding {
  public final AppCompatButton loginButton;

  public final ImageButton passwordToggle;

  public final Button registerButton;

  public final ConstraintLayout formLayout;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final FrameLayout progressContainer;

  public final TextInputLayout emailLayout;

  public final ImageView logoImage;

  public final TextInputLayout passwordLayout;

  public final ProgressBar progressBar;

  /**
   * Written by the subclass's setViewModel and read both while binding and by the text listeners
   * that push edits back.
   */
  protected LoginActivity.LoginViewModel mViewModel;

  protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loginButton, ImageButton passwordToggle, Button registerButton,
      ConstraintLayout formLayout, TextInputEditText emailInput, TextInputEditText passwordInput,
      FrameLayout progressContainer, TextInputLayout emailLayout, ImageView logoImage,
      TextInputLayout passwordLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.passwordToggle = passwordToggle;
    this.registerButton = registerButton;
    this.formLayout = formLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.progressContainer = progressContainer;
    this.emailLayout = emailLayout;
    this.logoImage = logoImage;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(LoginActivity.LoginViewModel viewModel);

  public LoginActivity.LoginViewModel getViewModel() {
    return mViewModel;
  }
}
