/*
 * Runs the win step after player 2's card matched. While the card slides aside, the decks show
 * lost for player 1 and won for player 2, and the win sound plays. At the end the card turns face
 * down and flies back to the player 2 deck position, and then Player2RoundEndListener settles the
 * round.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;

class Player2WinAnimationListener implements Animation.AnimationListener {
    final Player2DrawAnimationListener drawAnimationListener;
    final MediaPlayer mediaPlayer;

    Player2WinAnimationListener(Player2DrawAnimationListener listener, MediaPlayer player) {
        this.drawAnimationListener = listener;
        this.mediaPlayer = player;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        this.drawAnimationListener.moveBackAnim.setDuration(20);
        this.drawAnimationListener.playerView.setImageResource(R.drawable.card_back);
        // The return repeats once per table card at 20 ms, so a count of 4 gives 5 passes taking
        // 100 ms.
        this.drawAnimationListener.moveBackAnim.setRepeatCount(Integer.parseInt(this.drawAnimationListener.drawListener.activity.tableCountText.getText().toString()));
        this.drawAnimationListener.playerView.startAnimation(this.drawAnimationListener.moveBackAnim);
        this.drawAnimationListener.drawListener.firstDeckView.setImageResource(R.drawable.card_back);
        this.drawAnimationListener.drawListener.secondDeckView.setImageResource(R.drawable.card_back);
        // A new player is created because the win sound's player was released above.
        MediaPlayer backPlayer = MediaPlayer.create(this.drawAnimationListener.drawListener.activity, R.raw.card_back);
        this.drawAnimationListener.moveBackAnim.setAnimationListener(new Player2RoundEndListener(this, backPlayer));
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
        this.drawAnimationListener.drawListener.firstDeckView.setImageResource(R.drawable.lost);
        this.drawAnimationListener.drawListener.secondDeckView.setImageResource(R.drawable.won);
        this.mediaPlayer.start();
    }
}
