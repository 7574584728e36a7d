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

import g5.a_2;

import de.weldetia.dsbmobile.R;

import j5.n_2;

import javax.annotation.Nonnull;

import k5.h0_2;

import r4.e0_2;

import w3.j1_2;
import w3.u_2;
import w3.x0_2;
import w3.z0_2;

public class VideoFragment extends BaseFragment {
    private String logTag;

    private com.google.android.exoplayer2.ui.c_2 playerView;
    private j1_2 player;

    private boolean playWhenReady;
    /**
     * -1 means no saved position. c1 stores one, and the ready callback seeks to it once and then
     * sets it back to -1.
     */
    private long playbackPosition = -1L;

    private ContentViewType contentViewType;

    private String fileUrl;

    public VideoFragment()
    {
        this.logTag = VideoFragment.class.getSimpleName();
        this.player = null;
        // Starts true so the first ready state resumes playback; the ready handler clears it after
        // resuming once.
        this.playWhenReady = true;
        this.contentViewType = ContentViewType.VIDEO;
    }

    private void resetPlayer(){
        player.a(false);
        player.Z(0L);
    }

    public static VideoFragment newInstance(String url) {
        Bundle args = new Bundle();
        // This key must match the one readArguments reads.
        args.putString("KEY_FILE_URL", url);
        VideoFragment fragment = new VideoFragment();
        fragment.U1(args);
        return fragment;
    }

    private void resumePlayback(){
        playerView.getPlayer().a(true);
    }

    private void onPlayerViewReady(){
    }

    private void initializePlayer() {
        Context c = K();
        // Without a context no player is built and player stays null; c1 checks for that before
        // using it.
        if (c == null) return;
        n_2 bandwidthMeter = new n_2();
        a_2.d_2 videoTrackSelectionFactory = new a_2.d_2(bandwidthMeter);
        g5.c_2 trackSelector = new g5.c_2(videoTrackSelectionFactory);

        player = w3.v_2.a(c, trackSelector);
        playerView.setPlayer(player);
        playerView.setVisibility(View.VISIBLE);

        j5.q_2 videoFactory =
                new j5.q_2(c, h0_2
                        .O(c,
                                "sampleapp"), null);

        r4.h_2 videoSource = new r4.h_2.b_2(videoFactory).a(Uri.parse(fileUrl));

        player.a(false);
        player.B0(videoSource);
        player.o(new z0_2.a_2() {
            @Override
            public void e(boolean playWhenReady, int playbackState) {
                // 4: playback ended
                if (playbackState == 4){
                    resetPlayer();
                }
                // 3: ready to play
                if (playbackState == 3){
                    // Seek only once per restore; clearing the marker stops later ready states
                    // from jumping back to it.
                    if (playbackPosition != -1L){
                        player.Z(playbackPosition);
                        playbackPosition = -1L;
                    }
                    if(VideoFragment.this.playWhenReady){
                        resumePlayback();
                        // Cleared so later returns to state 3, for example after a seek, do not
                        // resume again.
                        VideoFragment.this.playWhenReady = false;

                    }
                }
            }

            @Override
            public void i(int reason) {
                Log.d(logTag, "onPositionDiscontinuity");
            }

            @Override
            public void J(u_2 error) {
                Log.e(logTag, "onPlayerError");
            }

            @Override
            public void E(e0_2 trackGroups, g5.h_2 trackSelections) {
                Log.d(logTag, "onTracksChanged");
            }

            @Override
            public void f(boolean isLoading) {
                Log.d(logTag, "onLoadingChanged");
            }

            @Override
            public void c(x0_2 playbackParameters) {
                Log.d(logTag, "onPlaybackParametersChanged");
            }
        });

        playerView.post(VideoFragment.this::onPlayerViewReady);
    }

    @Override
    public void P0(@Nonnull Menu menu, @Nonnull MenuInflater inflater)
    {
        // Existing items are removed before the superclass call.
        menu.clear();
        super.P0(menu, inflater);
    }

    @Override
    public View Q0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void c1()
    {
        super.c1();
        if (player != null) {
            // Position and the k() flag are saved before D0(), so a player built later restores
            // them through the ready callback.
            playbackPosition = player.U();
            playWhenReady = player.k();
            player.D0();
        }
    }

    @Override
    public void h1()
    {
        super.h1();
    }

    @Override
    protected void readArguments(Bundle bundle) {
        fileUrl = bundle.getString("KEY_FILE_URL");
    }

    @Override
    public void l1(View view, Bundle savedInstanceState)
    {
        // Arguments must be read before bindViews, because initializePlayer parses fileUrl.
        readArguments(I());
        bindViews(view, K());
    }

    protected void bindViews(View base, Context context)
    {
        W1(true);
        playerView = base.findViewById(R.id.player_view);
        initializePlayer();
    }
}
