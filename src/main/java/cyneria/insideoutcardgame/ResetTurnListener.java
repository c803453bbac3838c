/*
 * Last link of the chain, created by CardSlideListener with a card_back sound that plays during
 * nextCard's flight to player 1. It reaches the activity through outer.outer.activity and removes
 * the same nextCard view the previous stage added.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;

/**
 * Finishes the split. It resets the table count and base marker, refreshes both totals,
 * unblocks both players and lets player 1 play through playTurn.
 */
class ResetTurnListener implements Animation.AnimationListener {

        final CardSlideListener outer;
        final MediaPlayer player;

        ResetTurnListener(CardSlideListener listener, MediaPlayer mediaPlayer) {
            outer = listener;
            player = mediaPlayer;
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // The sound is released once the flight ends, so this MediaPlayer is not used again.
            player.stop();
            player.release();
            // Without this the card view would stay in the layout after its animation ends.
            outer.outer.activity.parentLayout.removeView(outer.nextCard);
            outer.outer.activity.thrownCount =0;
            outer.outer.activity.cardCountText.setText("0");
            outer.outer.activity.baseImg.setImageResource(R.drawable.throw_card);
            outer.outer.activity.baseImg.setTag(1234);
            outer.outer.activity.player1TotalCards.setText(""+outer.outer.activity.player1Deck.size());
            outer.outer.activity.player2TotalCards.setText(""+outer.outer.activity.player2Deck.size());
            outer.outer.activity.thrownCount =0;
            // The decks are not changed here: their sizes are only shown, and the table list is
            // emptied.
            outer.outer.activity.tablePile.clear();
            outer.outer.activity.player1Img.setClickable(true);
            outer.outer.activity.player2Img.setClickable(true);
            // playTurn acts only when turn is 1, and it sets turn to 2 when done.
            outer.outer.activity.playTurn();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            player.start();

        }
    }
