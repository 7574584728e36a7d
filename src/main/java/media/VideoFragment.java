/*
 * Plays a video from a URL with ExoPlayer inside a PlayerView. onViewCreated reads the URL and
 * bindViews builds the player, which is prepared paused; the player listener starts playback when
 * it first becomes ready, seeking first to any saved position. onPause saves the position and play
 * state and releases the player, and onResume rebuilds it only when a position was saved. Reaching
 * the end rewinds to the start and pauses.
 */
package media;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.fragments.BaseFragment;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

import de.weldetia.dsbmobile.R;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import javax.annotation.Nonnull;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

public class VideoFragment extends BaseFragment {
    private String logTag;

    private com.google.android.exoplayer2.ui.PlayerView playerView;
    private ExoPlayer player;

    /**
     * True from the constructor, so the first ready state starts playback; cleared once used and
     * set from the player in onPause.
     */
    private boolean playWhenReady;
    /**
     * -1 means no saved position. onPause stores one; the ready callback seeks to it once and then
     * sets it back to -1.
     */
    private long playbackPosition = -1L;

    private ContentViewType contentViewType;

    private String fileUrl;

    public VideoFragment()
    {
        this.logTag = VideoFragment.class.getSimpleName();
        this.player = null;
        this.playWhenReady = true;
        this.contentViewType = ContentViewType.VIDEO;
    }

    /**
     * Called when playback ends: pauses and rewinds so the next play starts from the beginning.
     */
    private void resetPlayer(){
        player.setPlayWhenReady(false);
        player.seekTo(0L);
    }

    /**
     * The URL goes under KEY_FILE_URL, the key readArguments reads.
     */
    public static VideoFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("KEY_FILE_URL", url);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Goes through playerView, which initializePlayer attached to the same player.
     */
    private void resumePlayback(){
        playerView.getPlayer().setPlayWhenReady(true);
    }

    private void onPlayerViewReady(){
    }

    private void initializePlayer() {
        Context c = getContext();
        // Without a context no player is built and player stays null; onPause checks that before
        // using it.
        if (c == null) return;
        // Adaptive track selection and a bandwidth meter, both handed to the player builder below.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(c).build();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(c, videoTrackSelectionFactory);

        player = new ExoPlayer.Builder(c).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        playerView.setPlayer(player);
        playerView.setVisibility(View.VISIBLE);

        // Data source factory with a user agent built from the context and the given name; the
        // null argument passes no transfer listener.
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory videoFactory =
                new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(c, Util
                        .getUserAgent(c,
                                "sampleapp"), null);

        // A progressive source reads one media file by URL, for formats that are not adaptive
        // streams.
        com.google.android.exoplayer2.source.MediaSource videoSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(videoFactory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(fileUrl)));

        // Prepared paused so the ready callback can restore the saved position before playback
        // starts.
        player.setPlayWhenReady(false);
        player.prepare(videoSource);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // By the end the playWhenReady field was already cleared at an earlier ready
                // state, so the rewind in resetPlayer does not start playback again.
                if (playbackState == Player.STATE_ENDED){
                    resetPlayer();
                }
                if (playbackState == Player.STATE_READY){
                    // Seeking before resuming makes playback continue from the saved position.
                    if (playbackPosition != -1L){
                        player.seekTo(playbackPosition);
                        playbackPosition = -1L;
                    }
                    if(VideoFragment.this.playWhenReady){
                        resumePlayback();
                        // Cleared so later returns to STATE_READY, for example after a seek, do not
                        // resume again.
                        VideoFragment.this.playWhenReady = false;

                    }
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d(logTag, "onPositionDiscontinuity");
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Log.e(logTag, "onPlayerError");
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                Log.d(logTag, "onTracksChanged");
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d(logTag, "onLoadingChanged");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.d(logTag, "onPlaybackParametersChanged");
            }
        });

        // Posted to run from the view's message queue after the current setup work.
        playerView.post(VideoFragment.this::onPlayerViewReady);
    }

    @Override
    public void onCreateOptionsMenu(@Nonnull Menu menu, @Nonnull MenuInflater inflater)
    {
        // Removes menu items already added, for example by the activity, before this fragment's
        // own; called because bindViews sets setHasOptionsMenu(true).
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (player != null) {
            // Position and playWhenReady are saved before release(), so a player built later restores
            // them through the ready callback.
            playbackPosition = player.getCurrentPosition();
            playWhenReady = player.getPlayWhenReady();
            // After release the field still points at the released player until onResume builds a
            // new one.
            player.release();
        }
    }

    @Override
    public void onResume()
    {
        // On the first resume after creation playbackPosition is -1, so the player built in
        // onViewCreated is kept.
        super.onResume();
        // onPause released the player and kept its position: build the player again
        if (playbackPosition != -1L) initializePlayer();
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // bundle must be non-null; fragments built with newInstance carry arguments with this key.
        fileUrl = bundle.getString("KEY_FILE_URL");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Reading arguments first gives initializePlayer, run from bindViews, the URL it needs.
        readArguments(getArguments());
        bindViews(view, getContext());
    }

    protected void bindViews(View base, Context context)
    {
        // Makes the fragment receive onCreateOptionsMenu, where the menu is cleared.
        setHasOptionsMenu(true);
        playerView = base.findViewById(R.id.player_view);
        initializePlayer();
    }
}
