/*
 * Activity base whose helpers check for null before acting: a null progress bar is ignored, and
 * titles are dropped when there is no support action bar.
 */
package base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's activities: progress indicator and toolbar title.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected void showProgress(boolean isVisible, ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public ActionBar getTitleBar() {
        return getSupportActionBar();
    }

    public void setToolbarTitle(String title) {
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    public void setTitleText(String title) {
        // Same effect as setToolbarTitle, to which it only forwards.
        setToolbarTitle(title);
    }
}
