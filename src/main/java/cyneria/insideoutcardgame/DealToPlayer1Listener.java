/*
 * Ends the opening deal to player 1 that dealPlayer1Pile starts. It removes the flying card, stops
 * and releases the sound, shows 200 as player 1's total, then calls dealPlayer2Pile, so the two
 * deals run one after the other.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;

class DealToPlayer1Listener implements Animation.AnimationListener {

        final Two_player game;
        final MediaPlayer player;
        final ImageView card;

        DealToPlayer1Listener(Two_player two_player,
                              MediaPlayer mediaPlayer, ImageView imageView) {
            game = two_player;
            player = mediaPlayer;
            card = imageView;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            game.parentLayout.removeView(card);
            player.stop();
            player.release();
            // 200 is the number of cards onCreate places in player1Deck.
            game.player1TotalCards.setText("200");
            game.dealPlayer2Pile();

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Plays the stack sound at full volume on both channels while the card moves.
            player.setVolume(1,1);
            player.start();

        }
    }
