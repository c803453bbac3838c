package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Pairs one card flight with its sound. The card image and the sound player belong to this single
 * flight.
 */
class CardFlyListener implements Animation.AnimationListener {
    final MainActivity activity;
    final MediaPlayer player;
    final ImageView view;
    CardFlyListener(MainActivity act, MediaPlayer mediaPlayer, ImageView cardView) { activity = act; player = mediaPlayer; view = cardView; }
    
    // Remove the animated card once the animation is complete
    @Override
    public void onAnimationEnd(Animation animation) {
        activity.parentLayout.removeView(view);
        activity.player2TotalCards.setText(activity.playerTwoCards.size() + "");
        // Stopping here, paired with start in onAnimationStart, keeps the sound from outlasting
        // the flight, and releasing frees this flight's player.
        player.stop();
        player.release();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    // Play the sound at full volume
    @Override
    public void onAnimationStart(Animation animation) {
        player.setVolume(1.0f, 1.0f);
        player.start();
    }
}
