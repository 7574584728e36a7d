/*
 * Wrapper around one content that derives the strings and visibility values a row layout binds. It
 * reads unread state and notification settings from SettingsStore at call time. Equality and the
 * hash code rest on the wrapped content alone, which the sorted list uses to detect changed rows.
 */
package app.content;

import android.view.View;

import java.util.Date;
import java.util.Objects;

import app.settings.SettingsStore;
import app.util.DateUtils;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

/**
 * A row of a content list: wraps one content and gives the texts and visibilities its row binds.
 */
public class ContentItem<T extends Content> {
    private final T content;

    public ContentItem(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public String getId() {
        return content.getId();
    }

    public Date getDate() {
        return content.getDateAsDate();
    }

    public String getTitle() {
        return content.getTitle();
    }

    /** The date, shown under the title. */
    public String getSubtitle() {
        return DateUtils.reformatDateTime(content.getDate());
    }

    /** Short name of the title, shown in the row's circle. */
    public String getLabel() {
        String title = content.getTitle();
        // A null, empty or blank title gives an empty label.
        if (title == null || title.trim().isEmpty()) {
            return "";
        }
        String[] words = title.trim().split("\\s+");
        // Example: "Class 5a" gives "C5"; the single word "math" gives "MA"; a one-letter title
        // gives that letter.
        if (words.length > 1) {
            return (words[0].substring(0, 1) + words[1].substring(0, 1)).toUpperCase();
        }
        return words[0].substring(0, Math.min(2, words[0].length())).toUpperCase();
    }

    /** The date, shown beside the title of a plan row. */
    public String getIcon() {
        return getSubtitle();
    }

    /** The page indicator shows for more than one child. */
    public int getIndicatorVisibility() {
        // Null children count as none.
        return content.getChilds() != null && content.getChilds().size() > 1 ? View.VISIBLE : View.GONE;
    }

    /** The unread badge shows for unread content when the list's notifications are on. */
    public int getIconVisibility(ContentViewType viewType) {
        SettingsStore settings = SettingsStore.getInstance();
        // Read state is checked for both id and date. A null viewType always hides the badge.
        boolean unread = !settings.isRead(content.getId(), content.getDate());
        return unread && viewType != null && settings.isVisible(viewType) ? View.VISIBLE : View.GONE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Only the contents are compared, so two wrappers of equal contents are equal.
        return Objects.equals(content, ((ContentItem<?>) o).content);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(content);
    }
}
