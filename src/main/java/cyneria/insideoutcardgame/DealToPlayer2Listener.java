/*
 * Ends the opening deal to player 2 that dealPlayer2Pile starts. It removes the flying card, stops
 * and releases the sound, shows 200 as player 2's total and calls playTurn, so player 1 throws the
 * first card only after both deals finish.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;

class DealToPlayer2Listener implements Animation.AnimationListener {

        final Two_player game;
        final MediaPlayer player;
        final ImageView card;

        DealToPlayer2Listener(Two_player two_player,
                              MediaPlayer mediaPlayer,
                              ImageView imageView) {
            game = two_player;
            player = mediaPlayer;
            card = imageView;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            player.setVolume(1,1);
            player.start();

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            game.parentLayout.removeView(card);
            player.stop();
            player.release();
            // 200 matches player2Deck, which onCreate fills from indices 200 to 399.
            game.player2TotalCards.setText("200");
            game.playTurn();

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
