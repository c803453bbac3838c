package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Second step of the split after player 2's hand runs out. It swaps the first card-back view for
 * the second and flies it from the table to player 1's deck.
 */
class Player2WarSpreadListener implements Animation.AnimationListener {
    final Player2DrawListener drawListener;
    final MediaPlayer mediaPlayer;
    final ImageView playerView1;
    final ImageView playerView2;

    Player2WarSpreadListener(Player2DrawListener listener, MediaPlayer player, ImageView view1, ImageView view2) {
        this.drawListener = listener;
        this.mediaPlayer = player;
        this.playerView1 = view1;
        this.playerView2 = view2;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Stops and releases the sound Player2DrawListener started for the first flight.
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        this.drawListener.activity.parentLayout.removeView(this.playerView1);
        TranslateAnimation moveAnim = new TranslateAnimation(this.drawListener.activity.cardOffsetX, this.drawListener.activity.offsetX1, this.drawListener.activity.cardOffsetY, this.drawListener.activity.offsetY1);
        moveAnim.setDuration(20);
        moveAnim.setRepeatMode(Animation.RESTART);
        // The repeat count comes from player2Share and gives player2Share + 1 passes of 20 ms.
        moveAnim.setRepeatCount(this.drawListener.activity.player2Share);
        this.drawListener.activity.parentLayout.addView(this.playerView2);
        this.playerView2.startAnimation(moveAnim);
        MediaPlayer backPlayer = MediaPlayer.create(this.drawListener.activity, R.raw.card_back);
        // A fresh player for the second flight; Player2WarEndListener stops and releases it.
        moveAnim.setAnimationListener(new Player2WarEndListener(this, backPlayer));
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
        this.mediaPlayer.start();
    }
}
