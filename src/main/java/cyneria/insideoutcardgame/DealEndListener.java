/*
 * Finishes the pile-split deal that DealListener continues. When player 2's flying card lands, the
 * view is removed and the table state is cleared: count, pile, base image and tag. Both deck
 * totals are refreshed and both images take clicks again before playTurn runs.
 */
package cyneria.insideoutcardgame;

import android.view.animation.Animation;

class DealEndListener implements Animation.AnimationListener {

        final DealListener outer;

        DealEndListener(DealListener listener) {
            outer = listener;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            outer.game.parentLayout.removeView (outer.nextCard);
            outer.game.thrownCount = 0;
            outer.game.cardCountText.setText ("0");
            // Resetting the tag with the image means the next throw is compared with 1234 and not
            // with the last card of the cleared pile.
            outer.game.baseImg.setImageResource (R.drawable.throw_card);
            outer.game.baseImg.setTag (1234);
            outer.game.player1TotalCards.setText (outer.game.player1Deck.size () + "");
            outer.game.player2TotalCards.setText (outer.game.player2Deck.size () + "");
            outer.game.thrownCount = 0;
            // Only the table list is emptied here, because the deck moves were already done in
            // playTurn.
            outer.game.tablePile.clear ();
            outer.game.player1Img.setClickable (true);
            outer.game.player2Img.setClickable (true);
            // playTurn acts only when turn is 1.
            outer.game.playTurn ();

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
