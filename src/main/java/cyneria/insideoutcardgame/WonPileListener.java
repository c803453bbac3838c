/*
 * Ends player 1's collection of the table pile. It removes the flying card, moves player 1's
 * matching front card onto tablePile, appends the whole pile to the back of player1Deck and clears
 * the table. It then updates the scores, resets the count and base marker, refreshes player 1's
 * total and turns clicks back on. Unlike PileTransferListener it does not call playTurn.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;

class WonPileListener implements Animation.AnimationListener {

        final WonCardListener outer;
        final MediaPlayer player;

        WonPileListener(WonCardListener listener, MediaPlayer mediaPlayer) {
            outer = listener;
            player = mediaPlayer;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            player.stop ();
            player.release ();
            outer.outer.game.parentLayout.removeView (outer.outer.card);
            // The front card is the one that matched, and moving it first returns it with the
            // pile. Example: tablePile [a, b] and front c become [a, b, c], so player1Deck loses c
            // from the front and gains a, b, c at the end.
            outer.outer.game.tablePile.add (outer.outer.game.player1Deck.get (0));
            outer.outer.game.player1Deck.remove (0);
            int i;
            // size() is read on each pass, but the list does not change inside the loop.
            for (i = 0; i < outer.outer.game.tablePile.size (); i++)
                outer.outer.game.player1Deck.add (outer.outer.game.tablePile.get (i));
            outer.outer.game.tablePile.clear ();
            // thrownCount is zeroed here, while cardCountText keeps the count for the scoring
            // below.
            outer.outer.game.thrownCount = 0;
            // Same scoring as on player 2's side, with player1Won growing by the count and
            // player2Lost growing by half the count.
            int j = Integer.parseInt (outer.outer.game.cardCountText.getText ().toString ())
                + Integer.parseInt (outer.outer.game.player1Won.getText ().toString ());
            outer.outer.game.player1Won.setText (j + "");
            // Count 5 adds 2 here, since 5 / 2.0 = 2.5 floors to 2.
            j = (int) Math.floor (Integer.parseInt (outer.outer.game.cardCountText.getText ().toString ()) / 2.0)
                + Integer.parseInt (outer.outer.game.player2Lost.getText ().toString ());
            outer.outer.game.player2Lost.setText (j + "");
            // The shown count is cleared only after both score reads above.
            outer.outer.game.cardCountText.setText ("0");
            outer.outer.game.baseImg.setImageResource (R.drawable.throw_card);
            outer.outer.game.baseImg.setTag (1234);
            // Only player 1's total is refreshed, since only player1Deck changed.
            outer.outer.game.player1TotalCards.setText (outer.outer.game.player1Deck.size () + "");
            outer.outer.game.player1Img.setClickable (true);
            outer.outer.game.player2Img.setClickable (true);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            player.start ();

        }
    }
