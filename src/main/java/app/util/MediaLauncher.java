/*
 * Opens MediaFullscreenActivity in one of two modes, passing the start position, a ContentViewType
 * under "type_key" and the media under "mediaList". The list launcher sends POSTER with parcelable
 * items, and the video launcher sends VIDEO with a single path string under that same key.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.ui.activities.MediaFullscreenActivity;

import java.util.ArrayList;
import java.util.List;

public class MediaLauncher {
    public static void launchWithMediaList(Context context,
                                           int position,
                                           List<? extends Content> mediaList) {
        Intent intent = new Intent(context, MediaFullscreenActivity.class);
        // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
        intent.putParcelableArrayListExtra("mediaList", new ArrayList<>(mediaList));
        intent.putExtra("position", position);
        intent.putExtra("type_key", ContentViewType.POSTER);
        context.startActivity(intent);
    }

    public static void launchWithVideo(Context context,
                                       int position,
                                       String path) {
        Intent intent = new Intent(context, MediaFullscreenActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type_key", ContentViewType.VIDEO);
        intent.putExtra("mediaList", path);
        context.startActivity(intent);
    }
}
