/*
 * Keeps the viewer's item list as observable data, so observers are told when it is replaced. The
 * current page is a plain int, and nothing is notified when it changes.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.weldetia.dsbmobile.data.models.Content;

import java.util.List;

/**
 * Holds the items the full-screen viewer pages through and the current page, scoped to the
 * viewer activity. The position is -1 until one is set.
 */
public class MediaViewModel extends ViewModel {
    private final MutableLiveData<List<Content>> contents = new MutableLiveData<>();
    private int position = -1;

    public LiveData<List<Content>> getContents() {
        return contents;
    }

    public void setContents(List<Content> contents) {
        // LiveData.setValue must be called on the main thread.
        this.contents.setValue(contents);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
