/*
 * Drives login. onCreate binds fragment_login to a LoginViewModel, injects dependencies, wires the
 * keyboard Done action and fills the form from the last account; on first creation it also tries
 * an automatic login. Manual and automatic attempts both build a LoginTask with the shared
 * loginCallback, and login marks the form busy before running it. The callback returns to the UI
 * thread: on failure it shows an error dialog and clears the busy state, and on a session result
 * it replaces the task with NewMainActivity. The view model's listeners send button clicks back to
 * the activity's methods.
 */
package de.weldetia.dsbmobile.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.dao.UserRepository;
import app.data.DataRepository;
import app.databinding.LoginBaseBinding;
import app.settings.SettingsStore;

import auth.AuthCallback;

import base.BaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import javax.inject.Inject;

import tasks.LoginTask;

/**
 * Launch screen: logs in with a school id and password, or automatically with the stored account
 * that was used last, and then opens NewMainActivity. The account manager opens inside it.
 */
public class LoginActivity extends BaseActivity implements HasAndroidInjector {
	/**
	 * Returned by androidInjector(), so children that look up an injector through
	 * HasAndroidInjector find this one.
	 */
	private DispatchingAndroidInjector<Object> androidInjector;
	/**
	 * Set during AndroidInjection.inject in onCreate and null before it; every LoginTask receives
	 * this instance.
	 */
	private repository.UserRepository userRepository;
	private DataRepository repository;

	private LoginBaseBinding binding;
	/**
	 * Created with the activity, so it exists before onCreate attaches it to the binding. As an
	 * inner class it reaches the activity's methods and binding.
	 */
	private final LoginViewModel viewModel = new LoginViewModel();

	@Inject
	public void setUserRepository(repository.UserRepository userRepository) {
		this.userRepository = userRepository;
	}

	@Inject
	public void setAndroidInjector(DispatchingAndroidInjector<Object> androidInjector) {
		this.androidInjector = androidInjector;
	}

	@Inject
	public void setRepository(DataRepository repository) {
		this.repository = repository;
	}

	@Override
	public AndroidInjector<Object> androidInjector() {
		return androidInjector;
	}

	/**
	 * The account that was used last; logout sets the last user to -1, so leaving through logout
	 * does not log straight back in.
	 */
	private User getActiveUser() {
		// Callers treat a null result as no stored account.
		return UserRepository.getInstance().findUserById(SettingsStore.getInstance().getLastUser());
	}

	private void tryAutoLogin() {
		final User user = getActiveUser();
		// With no account, nothing starts and the form waits for manual entry.
		if (user != null) {
			login(new LoginTask(user, false, loginCallback, userRepository));
		}
	}

	private void bindViews() {
		// Done on the keyboard submits like the login button. Returning true consumes the action;
		// false leaves other IME actions to their default handling.
		binding.passwordInput.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				attemptLogin();
				return true;
			}
			return false;
		});
		// Runs after the binding has its view model, so the filled values reach the form.
		refreshLoginState();
	}

	/**
	 * Fills the form with the active account. The account manager calls it when it comes back.
	 */
	public void refreshLoginState() {
		User user = getActiveUser();
		if (user != null) {
			// The id goes into the email field as text, e.g. 12345 becomes "12345", which
			// attemptLogin parses back.
			viewModel.setEmail(String.valueOf(user.getId()));
			viewModel.setPassword(user.getPassword());
		}
	}

	public void setTitleResource(int titleRes) {
		setToolbarTitle(getString(titleRes));
	}

	final void openAboutScreen() {
		Intent intent = new Intent(LoginActivity.this, AboutActivity.class);
		startActivity(intent);
	}

	final void openUserSelection() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragmentContainer, new UserManagerFragment())
				.addToBackStack(null)
				.commit();
	}

	/**
	 * Both fields are checked, each empty one shows its error; no request is sent then.
	 */
	final void attemptLogin() {
		dismissKeyboard();

		// Null fields count as empty. Only the id is trimmed, so spaces around a password are
		// kept.
		String id = viewModel.getEmail() == null ? "" : viewModel.getEmail().trim();
		String password = viewModel.getPassword() == null ? "" : viewModel.getPassword();
		boolean valid = true;
		if (id.length() == 0) {
			binding.emailInput.setError(getString(R.string.errorFieldEmpty));
			valid = false;
		} else if (!android.text.TextUtils.isDigitsOnly(id)) {
			binding.emailInput.setError(getString(R.string.errorDigitsOnly));
			valid = false;
		}
		// Checked separately from the id, so both field errors can show at once.
		if (password.length() == 0) {
			binding.passwordInput.setError(getString(R.string.errorFieldEmpty));
			valid = false;
		}
		if (valid) {
			// A stored account keeps its name when it logs in again.
			User stored = UserRepository.getInstance().findUserById(Long.parseLong(id));
			// An id with no stored account gets a null username.
			String username = stored != null ? stored.getUsername() : null;
			login(new LoginTask(Long.parseLong(id), password, username, loginCallback, userRepository));
		}
	}

	private void login(LoginTask task) {
		// Busy state and progress bar are set before execute. Only the failure callback clears
		// them, because success leaves the screen.
		viewModel.setInProgress(true);
		showProgress(true, binding.progressBar);
		task.execute();
	}

	private void openMainScreen() {
		Intent intent = new Intent(this, NewMainActivity.class);
		// NEW_TASK with CLEAR_TASK drops this activity and anything below it, so Back from the
		// main screen does not return to login.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * Shared by manual and automatic logins, so both end the same way.
	 */
	private final AuthCallback loginCallback = new AuthCallback() {
		@Override
		public void onAuthFailed() {
			// View changes and the dialog are posted to the UI thread, whatever thread the
			// callback arrives on.
			runOnUiThread(() -> {
				viewModel.setInProgress(false);
				showProgress(false, binding.progressBar);
				new AlertDialog.Builder(LoginActivity.this).setTitle(R.string.auth_failed_heading)
						.setMessage(R.string.auth_failed_text)
						.setPositiveButton(R.string.action_ok, (dialog, which) -> dialog.dismiss())
						.show();
			});
		}

		@Override
		public void onSessionResult(boolean active) {
			// Any session result opens the main screen, whether active is true or false.
			runOnUiThread(LoginActivity.this::openMainScreen);
		}
	};

	public void dismissKeyboard() {
		// With nothing focused there is no window token, so the keyboard is left as it is.
		View focused = getCurrentFocus();
		if (focused != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.fragment_login);
		// Injection must finish before tryAutoLogin, which hands userRepository to LoginTask.
		AndroidInjection.inject(this);
		binding.setViewModel(viewModel);

		bindViews();

		// Only on first creation, so rotating the screen starts no second login.
		if (savedInstanceState == null)
			tryAutoLogin();
	}

	/**
	 * State of the login form, bound by fragment_login.
	 */
	public class LoginViewModel extends BaseObservable {
		private String email;
		private String password;
		private boolean inProgress;
		private boolean passwordVisible;

		/**
		 * Each listener is created once per view model, so the binding always receives the same
		 * instances.
		 */
		private final View.OnClickListener registerListener = v -> openUserSelection();
		private final View.OnClickListener publicLoginListener = v -> attemptLogin();
		private final View.OnClickListener helpListener = v -> openAboutScreen();
		private final View.OnClickListener passwordToggleListener = v -> togglePasswordVisible();

		@Bindable
		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			// Notifies only on a real change, comparing nulls too: null to "" counts as a change,
			// "1" to "1" does not.
			if (email == null ? this.email != null : !email.equals(this.email)) {
				this.email = email;
				notifyPropertyChanged(BR.identifier);
			}
		}

		@Bindable
		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			if (password == null ? this.password != null : !password.equals(this.password)) {
				this.password = password;
				notifyPropertyChanged(BR.password);
			}
		}

		@Bindable
		public boolean getEnabled() {
			return !inProgress;
		}

		/**
		 * Unlike the text setters, this always notifies, even when the value is unchanged.
		 */
		public void setInProgress(boolean inProgress) {
			this.inProgress = inProgress;
			notifyPropertyChanged(BR.inProgress);
		}

		@Bindable
		public boolean isPasswordToggleEnabled() {
			return !inProgress;
		}

		public boolean isPasswordVisible() {
			return passwordVisible;
		}

		private void togglePasswordVisible() {
			// A null transformation shows plain text; PasswordTransformationMethod masks it again.
			// passwordVisible starts false, so the first tap reveals the password.
			passwordVisible = !passwordVisible;
			binding.passwordInput.setTransformationMethod(
					passwordVisible ? null : PasswordTransformationMethod.getInstance());
		}

		@Bindable
		public int getPublicLoginVisibility() {
			// Always visible; no code path hides it.
			return View.VISIBLE;
		}

		@Bindable
		public View.OnClickListener getRegisterListener() {
			return registerListener;
		}

		@Bindable
		public View.OnClickListener getPublicLoginListener() {
			return publicLoginListener;
		}

		@Bindable
		public View.OnClickListener getHelpListener() {
			return helpListener;
		}

		@Bindable
		public View.OnClickListener getPasswordToggleListener() {
			return passwordToggleListener;
		}
	}
}
