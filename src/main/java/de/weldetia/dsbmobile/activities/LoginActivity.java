/*
 * Login screen that signs in either with typed credentials or with a stored user, or hands over to
 * other screens. onCreate binds the views, saves and then deletes any leftover error file, and
 * then runs the storage permission check. Only when that check shows no dialog does it try an
 * automatic login with the active user. Screens opened from here get their fragment through the
 * static setFragment of FullScreenActivity or TopBarActivity, which must be called before that
 * activity starts. A denied permission is stored in shared preferences and checked again in
 * onResumeFragments.
 */
package de.weldetia.dsbmobile.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.fragments.UserSelectionFragment;
import de.weldetia.dsbmobile.fragments.pages.AboutFragment;
import de.weldetia.dsbmobile.fragments.pages.InfoFragment;
import de.weldetia.dsbmobile.fragments.pages.LoginFragment;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.global.UserManager;
import de.weldetia.dsbmobile.model.ResponseWrapper;
import de.weldetia.dsbmobile.model.User;
import de.weldetia.dsbmobile.utils.FileUtils;
import de.weldetia.dsbmobile.utils.PreferenceNames;

import java.io.IOException;

public class LoginActivity extends BaseActivity {
	/**
	 * Builds the login fragment and passes it to FullScreenActivity before starting it, because
	 * FullScreenActivity finishes at once when no fragment was set. NEW_TASK with CLEAR_TASK
	 * clears the current task, so this activity does not stay behind it. The zero transition ids
	 * suppress the animation.
	 */
	private void openLoginFragment() {
		LoginFragment frag = new LoginFragment();
		Bundle args = new Bundle();
		args.putBoolean("KEY_LOGIN", true);
		frag.setArguments(args);
		FullScreenActivity.setFragment(frag);
		FullScreenActivity.setRotationAllowed(true);

		Intent intent = new Intent(this, FullScreenActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Returns true only when a permission dialog was shown, which needs API 23 or up and the
	 * permission not granted; onCreate then skips tryAutoLogin. Below API 23, or with the
	 * permission granted, it returns false.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	final boolean checkStoragePermission() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (hasPermission != PackageManager.PERMISSION_GRANTED) {

                final SharedPreferences sharedPreferences = getSharedPreferences(PreferenceNames.getPreferencesName(), Context.MODE_PRIVATE);
                boolean wasDenied = sharedPreferences.getBoolean("PERMISSIONFAILED", false);

                // This branch covers a stored earlier denial with no rationale to show, where the
                // system will not show its request again. It shows the text that points to the app
                // settings and uses a different listener.
                if (wasDenied && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    showDialog("Speicherzugriff benötigt", "DSBmobile benötigt Speicherzugriff zum temporären Speichern von Daten. Es wird nicht auf Ihre persönlichen Daten zugegriffen. Die Einstellung können Sie ändern unter: Einstellungen/Apps/DSBmobile/Berechtigungen", "OK", new PermissionDeniedDialogListener(this), null, null);
                } else {
                    showDialog("Speicherzugriff benötigt", "DSBmobile benötigt Speicherzugriff zum temporären Speichern von Daten. Es wird nicht auf Ihre persönlichen Daten zugegriffen.", "OK", new PermissionRequestDialogListener(this), null, null);
                }

                return true;
			}
		}
		return false;
	}

	/**
	 * launchedFromInfo starts true, so a missing extras bundle or a missing key counts as leave to
	 * proceed.
	 */
	private void tryAutoLogin() {
        final UserManager userManager = App.getUserManager();
        boolean launchedFromInfo = true;

        final Bundle extras = getIntent().getExtras();

        boolean isUserSet = userManager.getUsers().size() != 0;
        boolean isAppYourSchool = getResources().getBoolean(R.bool.isAppYourSchool);

        // For a school-specific build with no saved users, KEY_CUSTOM_WEB alone decides whether
        // the login fragment opens. The method returns without trying an automatic login either
        // way.
        if (isAppYourSchool && !isUserSet) {
            if (extras != null) {
                launchedFromInfo = extras.getBoolean("KEY_CUSTOM_WEB", true);
            }
            if (launchedFromInfo) {
                openLoginFragment();
            }
            return;
        }

        // MainActivity.logout puts false here, so returning from a logout does not sign straight
        // back in.
        if (extras != null)
            launchedFromInfo = extras.getBoolean("AUTO_LOGIN_KEY", true);

        if (App.getAppSettings().isAutoLogin() && launchedFromInfo) {
            final User user = userManager.getActive();
            if (user != null) {
                login(user.getIdentifier(), user.getPassword(), new AutoLoginCallback(this), null);
            }
        }
    }

    private View dummyView;
	EditText idField;
	EditText passwordField;
	private boolean permissionDenied = false;

    /**
     * Fills both fields from the active user, if there is one, so the stored credentials are ready
     * when login is pressed.
     */
    private void bindViews() {
		dummyView = findViewById(R.id.dummy);
		idField = (EditText) findViewById(R.id.idText);
		passwordField = (EditText) findViewById(R.id.passText);

        passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));

		ImageView userButton = (ImageView) findViewById(R.id.userButton);
		userButton.setOnClickListener(new UserButtonClickListener(this));

		ImageView qrButton = (ImageView) findViewById(R.id.qrButton);
		qrButton.setOnClickListener(new QrButtonClickListener(this));

		Button loginButton = (Button) findViewById(R.id.loginButton);
		loginButton.setOnClickListener(new LoginButtonClickListener(this));

		Button aboutButton = (Button) findViewById(R.id.aboutButton);
		aboutButton.setOnClickListener(new AboutButtonClickListener(this));

		Button demoButton = (Button) findViewById(R.id.demoButton);
		demoButton.setOnClickListener(new DemoButtonClickListener(this));

		User user = App.getUserManager().getActive();
		if (user != null) {
			idField.setText(user.getIdentifier());
			passwordField.setText(user.getPassword());
		}
	}

    private void bindTouchListener() {
        View view = findViewById(R.id.login_view);
        view.setOnTouchListener(new LoginViewTouchListener(this));
    }

	final void openAboutScreen() {
		Bundle args = new Bundle();
		args.putString("TITLE", getString(R.string.title1));
		AboutFragment f = new AboutFragment();
		f.setArguments(args);
		TopBarActivity.setFragment(f);

		Intent intent = new Intent(LoginActivity.this, TopBarActivity.class);
		startActivity(intent);
	}

	final void openInfoScreen() {
		Bundle args = new Bundle();
		args.putString("TITLE", getString(R.string.title8));
		InfoFragment f = new InfoFragment();
		f.setArguments(args);
		TopBarActivity.setFragment(f);

		Intent intent = new Intent(LoginActivity.this, TopBarActivity.class);
		startActivity(intent);
	}

	/**
	 * Request code 2 is matched in onActivityResult, which reads the picked user's ID and PASS
	 * extras.
	 */
	final void openUserSelection() {
		UserSelectionFragment frag = new UserSelectionFragment();

		TopBarActivity.setFragment(frag);

		Intent intent = new Intent(this, TopBarActivity.class);
		startActivityForResult(intent, 2);
	}

    /**
     * The identifier is checked before the password. Both empty cases show the same title and
     * message but pass different listeners.
     */
    final void attemptLogin() {
        dismissKeyboard();

        if (idField.getText().length() == 0) {
            showDialog(getResources().getString(R.string.text3), getResources().getString(R.string.error_text1), "OK", new EmptyIdDialogListener(this), null, null);
        } else if (passwordField.getText().length() == 0) {
            showDialog(getResources().getString(R.string.text3), getResources().getString(R.string.error_text1), "OK", new EmptyPasswordDialogListener(this), null, null);
        } else {
            login(idField.getText().toString(), passwordField.getText().toString(), new LoginCallback(this), null);
        }
    }

	@Override
	public void dismissKeyboard() {
		// Moving focus to the dummy view takes it away from the text fields before the base class
		// hides the keyboard.
		dummyView.requestFocus();
		super.dismissKeyboard();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 2 with RESULT_OK leads to a login; other codes and cancelled results
		// are ignored.
		switch (requestCode) {
			case 2: {
				if (resultCode == RESULT_OK) {
                    login(data.getStringExtra("ID"), data.getStringExtra("PASS"), new SelectedUserLoginCallback(this), null);
				}
                break;
			}
		}
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_login);

		bindViews();
		bindTouchListener();

		// Check whether an error occurred
		if (FileUtils.ERROR_FILE.exists()) {
			// MainActivity.buildSidebarItems writes this file when the menu sections are null. Its
			// content is wrapped in a ResponseWrapper and stored through App.getStorage. The
			// delete below runs whether or not reading succeeded, so a file that fails to read is
			// not tried again.
			try {
				Log.e(TAG, "An error occurred");

				String data = org.a.a.a.b.b(FileUtils.ERROR_FILE);

				App.getStorage().save(new ResponseWrapper(data).toJson().toString().getBytes());
			} catch (IOException e) {
				Log.e(TAG, e.toString());
			}
			Log.w(TAG, "Error file " + (FileUtils.ERROR_FILE.delete() ? "" : "not") + " deleted");
		}

		// tryAutoLogin is called only here, so after a permission dialog this activity does not
		// start an automatic login.
		if (!checkStoragePermission())
			tryAutoLogin();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		final SharedPreferences sharedPreferences = getSharedPreferences(PreferenceNames.getPreferencesName(), Context.MODE_PRIVATE);

		// Only request code 1 is handled. One denied entry is enough to set permissionDenied and
		// to persist PERMISSIONFAILED, which checkStoragePermission reads later. An empty result
		// array changes nothing, and this method only ever writes the flag as true.
		switch (requestCode) {
			case 1: {
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						permissionDenied = true;
						sharedPreferences.edit().putBoolean("PERMISSIONFAILED", true).apply();
						return;
					}
				}
				break;
			}
		}
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		// The flag is cleared before checking again, so the dialog comes back once per denial
		// rather than on every resume.
		if (permissionDenied) {
			permissionDenied = false;
			checkStoragePermission();
		}
	}
}
