/*
 * Plays a sound during one card animation at full volume. When the animation ends, it removes the
 * animated view, releases the player, shows player 1's card count and calls the activity's
 * animateRightCard, so the animations run one after another.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;

class ScoreAnimationListener implements Animation.AnimationListener {
    final ImageView view;
    final MainActivity activity;
    final MediaPlayer player;

    ScoreAnimationListener(MainActivity mActivity, MediaPlayer player, ImageView view) {
        this.activity = mActivity;
        this.player = player;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.parentLayout.removeView(this.view);
        this.player.stop();
        this.player.release();
        // The count text is updated before animateRightCard starts the next step.
        this.activity.player1TotalCards.setText(this.activity.playerOneCards.size() + "");
        this.activity.animateRightCard();
    }
    @Override
    public void onAnimationRepeat(Animation animation) {}
    @Override
    public void onAnimationStart(Animation animation) {
        this.player.setVolume(1.0F, 1.0F);
        this.player.start();
    }
}
