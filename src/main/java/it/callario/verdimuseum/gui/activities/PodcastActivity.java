/*
 * Plays one media stream given by the "uri" extra, showing the "image" extra (loaded with Glide)
 * and the "title" extra above the player. The ExoPlayer is built in onCreate, attached to the
 * PlayerView, started as soon as it is ready, and stopped and released in onDestroy.
 */
package it.callario.verdimuseum.gui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import it.callario.verdimuseum.R;

public class PodcastActivity extends AppCompatActivity {

  private PlayerView playerView;
  private ImageView imageView;
  private TextView podcastTitle;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_podcast);

    View closeButton = findViewById(R.id.btn_ar_close);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        PodcastActivity.this.finish();
      }
    });

    // A new player is created on every onCreate, including when the activity is recreated.
    SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(this);


    playerView = findViewById(R.id.player);
    // With auto-show on, a timeout of 0 and hide-on-touch off, the playback controls stay visible
    // the whole time.
    playerView.setControllerAutoShow(true);
    playerView.setControllerShowTimeoutMs(0);
    playerView.setControllerHideOnTouch(false);
    playerView.setPlayer(player);

    imageView = findViewById(R.id.image);
    podcastTitle = findViewById(R.id.podcastTitle);

    String image = getIntent().getStringExtra("image");
    Glide.with(this).load(image).into(imageView);
    podcastTitle.setText(getIntent().getStringExtra("title"));


    // The user agent is built from the given name together with the app's version.
    DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "OasiDellePievi"));
    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
        .createMediaSource(Uri.parse(getIntent().getStringExtra("uri")));

    // Set before prepare, so playback starts by itself once enough media has buffered.
    player.setPlayWhenReady(true);
    player.getPlaybackState();

    // prepare starts loading the stream from the parsed URI.
    player.prepare(mediaSource);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The player is not kept in a field, so it is reached through the view to stop playback and
    // release it when the screen closes.
    playerView.getPlayer().stop();
    playerView.getPlayer().release();
  }

}
