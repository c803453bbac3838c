/*
 * Drives the move from the first flying card to nextCard. When the first animation ends, its sound
 * is released and the card view is removed. Then nextCard is added and flies from the base to
 * player 1, and a ResetTurnListener with a new card_back sound is attached to finish the round.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Second stage of a split pile shown on player 2's side. The first flying card is removed, then
 * nextCard flies from the base to player 1.
 */
class CardSlideListener implements Animation.AnimationListener {

        final TwoPlayerCardClickListener outer;
        final MediaPlayer player;
        final ImageView card;
        final ImageView nextCard;
        CardSlideListener(TwoPlayerCardClickListener listener,
                          MediaPlayer mediaPlayer, ImageView card, ImageView nextCard) {
            this.outer = listener;
            this.player = mediaPlayer;
            this.card = card;
            this.nextCard = nextCard;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Each MediaPlayer serves one animation: it is started in onAnimationStart and stopped
            // and released here.
            player.stop();
            player.release();
            outer.activity.parentLayout.removeView(card);
            // TranslateAnimation takes fromX, toX, fromY, toY, so the card moves from (baseX,
            // baseY) to (pl1X, pl1Y).
            TranslateAnimation translateAnimation =new TranslateAnimation(outer.activity.baseX,outer.activity.pl1X
                    ,outer.activity.baseY,outer.activity.pl1Y);
            translateAnimation.setDuration(200);
            translateAnimation.setRepeatMode(Animation.RESTART);
            // The repeat count gives extra runs: with player2Share 3 the flight plays 4 times at
            // 200 ms each, 800 ms in all.
            translateAnimation.setRepeatCount(outer.activity.player2Share);
            // nextCard enters the layout only here, so it appears after the first card has been
            // removed.
            outer.activity.parentLayout.addView(nextCard);
            nextCard.startAnimation(translateAnimation);

            final MediaPlayer cardSound=MediaPlayer.create (outer.activity, R.raw.card_back);
            // The listener is attached right after startAnimation and still gets the start
            // callback that plays cardSound, because the animation begins on the next drawn frame.
            translateAnimation.setAnimationListener (
                new ResetTurnListener (this, cardSound));

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            player.start();

        }
    }
