/*
 * Drives the full-screen media viewer end to end under Robolectric. Poster tiles are bound by
 * ContentAdapter in a laid-out RecyclerView, and a tap or a MediaLauncher call starts
 * MediaFullscreenActivity, which viewer() rebuilds from the captured Intent. All media URLs come
 * from file(), which reads the address that the StubServer class rule publishes, so images and
 * previews are really fetched over loopback. Asynchronous loads are waited for with
 * StubServer.await and settle, and the assertions then inspect the fragment shown in the
 * activity's content root along with the server's request log.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;

import app.adapters.ContentAdapter;
import app.holders.BaseHolder;
import app.util.MediaLauncher;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentType;
import de.weldetia.dsbmobile.ui.activities.MediaFullscreenActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.StubServer;

/** The full-screen viewer, started as the poster tiles start it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerTest {
    /**
     * A static class rule, so one server process serves every test and its URL property exists
     * before any test builds content.
     */
    @ClassRule
    public static final StubServer server = new StubServer();

    /**
     * The title goes both to the constructor and to setTitle. The detail carries the media URL and
     * is empty for a folder, and the type is stored through getValue.
     */
    private static Content page(String title, String date, String detail, ContentType type) {
        Content content = new Content(title);
        content.setTitle(title);
        content.setDate(date);
        content.setDetail(detail);
        content.setConType(type.getValue());
        return content;
    }

    private static String file(String name) {
        return System.getProperty("dsb.server.url") + "files/" + name;
    }

    /** The viewer from the Intent the host started, after the trip through a Parcel. */
    private static ActivityController<MediaFullscreenActivity> viewer(Activity host) {
        // Robolectric only records the start on the host's shadow, so the viewer has to be built
        // from this Intent by hand.
        Intent started = shadowOf(host).getNextStartedActivity();
        // Writing the Intent to a Parcel and reading it back puts the extras through the same
        // marshalling as a real activity start, so content that does not survive parcelling fails
        // here.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras are unmarshalled lazily, and this loader lets classes such as Content be
        // found when the activity reads them.
        intent.setExtrasClassLoader(Content.class.getClassLoader());
        // setup() takes the activity through create, start and resume, so its fragment view exists
        // on return.
        return Robolectric.buildActivity(MediaFullscreenActivity.class, intent).setup();
    }

    /** The poster's page tiles as a poster row shows them (app.adapters.ContentAdapter), laid out. */
    private static RecyclerView tiles(Activity host, Content poster) {
        RecyclerView tiles = new RecyclerView(host);
        tiles.setLayoutManager(new LinearLayoutManager(host));
        tiles.setAdapter(new ContentAdapter(poster, null));
        host.setContentView(tiles);
        // The exact 1080 by 5000 pixel measure and layout make the RecyclerView create and bind a
        // holder for every tile. Without them it has no children and getChildAt returns null.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 5000);
        return tiles;
    }

    private static Fragment shown(ActivityController<MediaFullscreenActivity> controller) {
        // The viewer puts its fragment in the activity's content root, so this finds either the
        // pager or the video fragment.
        return controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void posterPagesLoadFromTheServerAndOpenAtTheTappedPage() {
        // A folder-type poster with no detail of its own; only its children become tiles.
        Content poster = page("Aushang", "10.12.2026 09:00", "", ContentType.Dir);
        List<Content> pages = new ArrayList<>();
        pages.add(page("Seite 1", "14.12.2026 07:30", file("plan_montag.png"), ContentType.Img));
        pages.add(page("Seite 2", "15.12.2026 07:30", file("plan_dienstag.png"), ContentType.Img));
        poster.setChilds(pages);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView tiles = tiles(host, poster);
        ProgressBar first = tiles.getChildAt(0).findViewById(R.id.progress);
        ProgressBar second = tiles.getChildAt(1).findViewById(R.id.progress);
        // Both bars reaching 100 means both downloads finished. await idles the main looper
        // between checks so the load callbacks can run.
        assertTrue(StubServer.await(() -> first.getProgress() == 100 && second.getProgress() == 100, 15000));
        // The request log is the failure message, so a mismatch shows what was actually fetched.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.endsWith("/files/plan_montag.png")));
        assertTrue(server.requests.stream().anyMatch(r -> r.endsWith("/files/plan_dienstag.png")));

        // Tapping the second tile must open the viewer at index 1, with that page's title and date
        // in the toolbar.
        tiles.getChildAt(1).performClick();
        ActivityController<MediaFullscreenActivity> controller = viewer(host);
        Fragment pager = shown(controller);
        assertTrue(pager instanceof MediaPagerFragment);
        ViewPager viewPager = pager.getView().findViewById(R.id.viewPager);
        Toolbar toolbar = pager.getView().findViewById(R.id.toolbar);
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals("Seite 2", toolbar.getTitle());
        assertEquals("15.12.2026 07:30", toolbar.getSubtitle());
        // Shown for two pages; the single-page web test below expects it gone.
        assertEquals(View.VISIBLE, pager.getView().findViewById(R.id.pagerIndicator).getVisibility());

        // Switching back to page 0 and settling lets the pager attach that page and start its
        // load.
        viewPager.setCurrentItem(0);
        StubServer.settle();
        assertEquals(0, viewPager.getCurrentItem());
        List<Fragment> shownPages = pager.getChildFragmentManager().getFragments();
        // Both pages have live child fragments here, so the check below covers each page's own
        // image.
        assertEquals(2, shownPages.size());
        // A BitmapDrawable in photoView means that page's downloaded image was decoded and set.
        assertTrue(StubServer.await(() -> shownPages.stream().allMatch(page ->
                ((ImageView) page.getView().findViewById(R.id.photoView)).getDrawable() instanceof BitmapDrawable), 15000));
    }

    @Test
    public void missingImageStillHidesTheProgressBar() {
        Content poster = page("Aushang", "10.12.2026 09:00", "", ContentType.Dir);
        poster.setChilds(Collections.singletonList(
                page("Fehlt", "10.12.2026 09:00", file("fehlt.png"), ContentType.Img)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressBar progress = tiles(host, poster).getChildAt(0).findViewById(R.id.progress);
        // Right after binding, the load is still running, so the bar is visible. It must reach
        // GONE once the request for fehlt.png has ended, whatever its result.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(StubServer.await(() -> progress.getVisibility() == View.GONE, 15000));
        assertTrue(server.requests.stream().anyMatch(r -> r.endsWith("/files/fehlt.png")));
    }

    @Test
    public void videoAndUnsupportedTilesShowTheirPreviewsAndDropThemWhenRecycled() {
        Content poster = page("Aushang", "10.12.2026 09:00", "", ContentType.Dir);
        Content video = page("Film", "10.12.2026 09:00", file("film.mp4"), ContentType.Video);
        // Video and PDF tiles load a preview image in place of the media itself.
        video.setPreview(file("plan_nord.png"));
        Content document = page("Ordnung", "10.12.2026 09:00", file("ordnung.pdf"), ContentType.Pdf);
        document.setPreview(file("aushang_bibliothek.png"));
        poster.setChilds(Arrays.asList(video, document));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView tiles = tiles(host, poster);
        ImageView videoPreview = tiles.getChildAt(0).findViewById(R.id.firstImage);
        ImageView documentPreview = tiles.getChildAt(1).findViewById(R.id.firstImage);
        View infoIcon = tiles.getChildAt(1).findViewById(R.id.cardSecondImage);
        assertTrue(StubServer.await(() -> documentPreview.getVisibility() == View.VISIBLE
                && infoIcon.getVisibility() == View.GONE
                && server.requests.stream().anyMatch(r -> r.endsWith("/files/plan_nord.png")), 15000));
        // Only previews are fetched: the tiles never request the video or the PDF file itself.
        assertFalse(server.requests.stream().anyMatch(r -> r.endsWith("/files/film.mp4") || r.endsWith("/files/ordnung.pdf")));

        // the same tiles bound again to items without a preview
        video.setPreview(null);
        // A blank string must count as no preview, just as null does.
        document.setPreview(" ");
        ContentAdapter adapter = (ContentAdapter) tiles.getAdapter();
        // Binding the existing holders directly reuses the same views, as recycling would, and
        // runs synchronously without another layout pass.
        for (int i = 0; i < 2; i++) {
            adapter.onBindViewHolder((BaseHolder<Content>) tiles.getChildViewHolder(tiles.getChildAt(i)), i);
        }
        // Without a preview, both images are hidden and the document tile shows its info icon.
        assertEquals(View.GONE, videoPreview.getVisibility());
        assertEquals(View.GONE, documentPreview.getVisibility());
        assertEquals(View.VISIBLE, infoIcon.getVisibility());
    }

    @Test
    public void webPageShowsItsUrlInTheWebView() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = System.getProperty("dsb.server.url") + "aushang.html";
        // Starts the viewer directly at index 0 of a one-item list, with no tiles involved.
        MediaLauncher.launchWithMediaList(host, 0,
                Collections.singletonList(page("Aushang", "10.12.2026 09:00", url, ContentType.Htm)));
        Fragment pager = shown(viewer(host));
        StubServer.settle();
        View page = pager.getChildFragmentManager().getFragments().get(0).getView();
        WebView webView = page.findViewById(R.id.photoWebView);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.photoView).getVisibility());
        // Robolectric's WebView shadow records the URL given to loadUrl without loading it, so
        // this checks which address was requested.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, pager.getView().findViewById(R.id.pagerIndicator).getVisibility());
    }

    @Test
    public void videoOpensInThePlayerWithItsUrl() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = file("film.mp4");
        // A single video URL makes the viewer show VideoFragment in place of the pager.
        MediaLauncher.launchWithVideo(host, 0, url);
        ActivityController<MediaFullscreenActivity> controller = viewer(host);
        Fragment video = shown(controller);
        assertTrue(video instanceof VideoFragment);
        PlayerView playerView = video.getView().findViewById(R.id.player_view);
        assertEquals(url, String.valueOf(playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri));
        // leaving and coming back releases the player and builds a new one for the same video
        Object released = playerView.getPlayer();
        controller.pause().resume();
        assertNotSame(released, playerView.getPlayer());
        assertEquals(url, String.valueOf(playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri));
        // Ends paused, so the player built on resume is released as well.
        controller.pause();
    }
}
