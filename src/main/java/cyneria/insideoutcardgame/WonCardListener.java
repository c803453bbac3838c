/*
 * Continues a matching throw once the card's slide ends. It releases the card_won sound and sends
 * the card back to player 1 face down, on the return animation cut to 20 ms and repeated once per
 * counted card. WonPileListener then takes over with a card_back sound. During the slide player
 * 1's image shows the won picture and player 2's the lost one, and both turn to card backs at the
 * end.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;

class WonCardListener implements Animation.AnimationListener {

        final CardThrowListener outer;
        final MediaPlayer player;

        WonCardListener(CardThrowListener listener, MediaPlayer mediaPlayer) {
            outer = listener;
            player = mediaPlayer;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            player.stop ();
            player.release ();
            // The duration is set before the start, so each run takes 20 ms instead of the 200 ms
            // set in playTurn.
            outer.returnAnimation.setDuration (20);

            outer.card.setImageResource (R.drawable.card_back);
            // cardCountText still holds the count here: 5 gives 5 repeats, 6 runs of 20 ms, 120
            // ms.
            outer.returnAnimation.setRepeatCount (Integer.parseInt (outer.game.cardCountText.getText ().toString ()));
            // returnAnimation was built in playTurn to run from the base to player 1.
            outer.card.startAnimation (outer.returnAnimation);

            outer.game.player1Img.setImageResource (R.drawable.card_back);
            outer.game.player2Img.setImageResource (R.drawable.card_back);

            final MediaPlayer cardSound = MediaPlayer.create (outer.game, R.raw.card_back);
            outer.returnAnimation.setAnimationListener (
                new WonPileListener (this, cardSound));

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            outer.game.player1Img.setImageResource (R.drawable.won);
            outer.game.player2Img.setImageResource (R.drawable.lost);
            player.start ();

        }
    }
