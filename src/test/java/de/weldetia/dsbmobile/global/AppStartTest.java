/*
 * Boots the app under Robolectric with the manifest's App class and builds the login activity
 * through its full start-up lifecycle. It then collects every visible text on its window, prints
 * them, and checks that the login button label and the password hint are among them.
 */
package de.weldetia.dsbmobile.global;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.ui.activities.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as the launcher would: App from the manifest, then the launcher activity.
 * The README's start command runs {@link #firstScreen()}, which prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so the walk returns here without visiting
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // A TextInputLayout contributes its hint, because its inner edit field is empty and the
        // TextView branch skips empty text.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            texts.add(((TextInputLayout) view).getHint().toString());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in order after their parent, so the list follows a depth-first,
        // top-down order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void firstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        System.out.println("First screen (" + activity.getClass().getSimpleName() + "):");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(texts.contains(activity.getString(R.string.login_button)));
        assertTrue(texts.contains(activity.getString(R.string.login_password_hint)));
    }
}
