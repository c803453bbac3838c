/*
 * Ends player 2's collection of the table pile, reaching the activity and flying view through
 * outer.outer.outer. After the last animation the view is removed and player 2's front card joins
 * tablePile. The pile then goes to the back of player2Deck and is cleared. Scores are updated from
 * cardCountText, the count and base marker are reset and player 2's total is refreshed. Clicks
 * come back on before playTurn gives player 1 the next move.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;

class PileTransferListener implements Animation.AnimationListener {

        final RoundEndAnimationListener outer;
        final MediaPlayer player;

        PileTransferListener(RoundEndAnimationListener listener, MediaPlayer mediaplayer) {
            outer = listener;
            player = mediaplayer;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            player.stop();
            player.release();
            outer.outer.outer.activity.parentLayout.removeView(outer.outer.view);
            // The matching card is still at the front of player2Deck, and adding it to tablePile
            // first returns it with the pile. Example: pile [a, b] and front card c leave
            // player2Deck ending in a, b, c.
            outer.outer.outer.activity.tablePile.add(outer.outer.outer.activity.player2Deck.get(0));
            outer.outer.outer.activity.player2Deck.remove(0);
            int i;
            // Cards are appended in table order, so the earliest thrown card lands first in the
            // appended run.
            for(i=0;i<outer.outer.outer.activity.tablePile.size();i++)
                outer.outer.outer.activity.player2Deck.add(outer.outer.outer.activity.tablePile.get(i));
            outer.outer.outer.activity.tablePile.clear ();
            // thrownCount is zeroed here, but the scoring below reads the count from
            // cardCountText, which is still unchanged.
            outer.outer.outer.activity.thrownCount =0;
            // player2Won grows by the pile count, and player1Lost grows by half the count, rounded
            // down. Example: count 6 and won 10 give won 16, and player1Lost rises by 3.
            int j=Integer.parseInt (outer.outer.outer.activity.cardCountText.getText ().toString ())
                + Integer.parseInt (outer.outer.outer.activity.player2Won.getText ().toString ());
            outer.outer.outer.activity.player2Won.setText (j + "");
            j = (int) Math.floor (Integer.parseInt (outer.outer.outer.activity.cardCountText.getText ().toString ()) / 2.0)
                + Integer.parseInt (outer.outer.outer.activity.player1Lost.getText ().toString ());
            outer.outer.outer.activity.player1Lost.setText (j + "");
            // The shown count is cleared only after both score reads above, which depend on it.
            outer.outer.outer.activity.cardCountText.setText ("0");
            outer.outer.outer.activity.baseImg.setImageResource (R.drawable.throw_card);
            // Resetting the tag with the image keeps the next throw from matching a card of the
            // pile just taken.
            outer.outer.outer.activity.baseImg.setTag (1234);
            outer.outer.outer.activity.player2TotalCards.setText (outer.outer.outer.activity.player2Deck.size () + "");
            // Clicks come back only now, so a tap during the animations cannot start another
            // throw.
            outer.outer.outer.activity.player1Img.setClickable (true);
            outer.outer.outer.activity.player2Img.setClickable (true);
            outer.outer.outer.activity.playTurn ();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            player.start();
        }
    }
