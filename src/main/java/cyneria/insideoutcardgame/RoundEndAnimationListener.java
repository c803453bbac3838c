/*
 * Handles the slide-away of a matched card. When the slide starts it plays the sound it was given
 * and shows player 1 as lost and player 2 as won. When it ends it frees that sound, turns the
 * moving card face down and sends it back to player 2's pile with a fresh sound and a
 * PileTransferListener.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;

class RoundEndAnimationListener implements Animation.AnimationListener {
    final CardFlipAnimationListener outer;
    final MediaPlayer player;
    
    RoundEndAnimationListener(CardFlipAnimationListener o, MediaPlayer p) {
        outer = o;
        player = p;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        player.stop();
        player.release();
        // Move the card back to player 2 pile
        // The animation is repeated once per card on the table
        outer.returnAnimation.setRepeatCount(Integer.parseInt(outer.outer.activity.cardCountText.getText().toString()));
        // The repeat count just set is parsed from the on-screen count text, so "3" gives three
        // repeats and four runs in all; the 20 ms set next replaces the click listener's 50 ms.
        outer.view.setImageResource(R.drawable.card_back);
        outer.returnAnimation.setDuration(20);

        outer.view.startAnimation(outer.returnAnimation);

        outer.outer.activity.player1Img.setImageResource(R.drawable.card_back);
        outer.outer.activity.player2Img.setImageResource(R.drawable.card_back);
        MediaPlayer mediaPlayer = MediaPlayer.create(outer.outer.activity, R.raw.card_back);

        outer.returnAnimation.setAnimationListener(new PileTransferListener(this, mediaPlayer));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    
    // Play the sound and display winner-loser indicator images
    @Override
    public void onAnimationStart(Animation animation) {
        player.start();
        outer.outer.activity.player1Img.setImageResource(R.drawable.lost);
        outer.outer.activity.player2Img.setImageResource(R.drawable.won);
    }
}
