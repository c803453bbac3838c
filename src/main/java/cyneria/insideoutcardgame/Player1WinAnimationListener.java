/*
 * Plays the win step after player 1's card matched. While the card slides aside, the decks show
 * won and lost images and the win sound plays. At the end the card turns face down and flies back
 * to the player 1 deck position on the return animation built by Player1DrawListener, and
 * Player1RoundEndListener takes over.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;

class Player1WinAnimationListener implements Animation.AnimationListener {
    final Player1DrawAnimationListener drawAnimationListener;
    final MediaPlayer mediaPlayer;

    Player1WinAnimationListener(Player1DrawAnimationListener listener, MediaPlayer player) {
        this.drawAnimationListener = listener;
        this.mediaPlayer = player;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        this.drawAnimationListener.playerView.setImageResource(R.drawable.card_back);
        // The return flight repeats once per table card; for example, a count of 4 gives 5 passes
        // of 100 ms.
        this.drawAnimationListener.moveBackAnim.setRepeatCount(Integer.parseInt(this.drawAnimationListener.drawListener.activity.tableCountText.getText().toString()));
        this.drawAnimationListener.moveBackAnim.setDuration(100);
        this.drawAnimationListener.playerView.startAnimation(this.drawAnimationListener.moveBackAnim);
        // Deck images go back to card backs once the won and lost display is over.
        this.drawAnimationListener.drawListener.firstDeckView.setImageResource(R.drawable.card_back);
        this.drawAnimationListener.drawListener.secondDeckView.setImageResource(R.drawable.card_back);
        MediaPlayer backPlayer = MediaPlayer.create(this.drawAnimationListener.drawListener.activity, R.raw.card_back);
        this.drawAnimationListener.moveBackAnim.setAnimationListener(new Player1RoundEndListener(this, backPlayer));
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
        this.drawAnimationListener.drawListener.firstDeckView.setImageResource(R.drawable.won);
        this.drawAnimationListener.drawListener.secondDeckView.setImageResource(R.drawable.lost);
        this.mediaPlayer.start();
    }
}
