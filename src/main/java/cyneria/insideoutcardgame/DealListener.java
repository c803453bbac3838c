/*
 * Second stage of the pile split that playTurn starts. When player1FlyingCard's flight to player 1
 * ends, that view is removed and player2FlyingCard flies from the base to player 2.
 * DealEndListener is attached to finish the deal. The decks were already changed in playTurn, so
 * these views only show the move.
 */
package cyneria.insideoutcardgame;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class DealListener implements Animation.AnimationListener {

        final Two_player game;
        final ImageView card;
        final ImageView nextCard;

        DealListener(Two_player two_player, ImageView player1FlyingCard, ImageView player2FlyingCard) {
            game = two_player;
            card = player1FlyingCard;
            nextCard = player2FlyingCard;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            game.parentLayout.removeView (card);
            final TranslateAnimation playerTranslateAnimation =new TranslateAnimation(game.baseX,game.pl2X
                    ,game.baseY,game.pl2Y);
            // Each run takes 20 ms and the extra runs come from player1Share: a share of 5 gives 6
            // runs, 120 ms.
            playerTranslateAnimation.setDuration(20);
            playerTranslateAnimation.setRepeatMode(Animation.RESTART);
            playerTranslateAnimation.setRepeatCount(game.player1Share);
            // The second card view is added only now, so the two flights never show at the same
            // time.
            game.parentLayout.addView(nextCard);
            nextCard.startAnimation(playerTranslateAnimation);
            // DealEndListener reaches game and nextCard back through this instance.
            playerTranslateAnimation.setAnimationListener(new DealEndListener(this));

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
