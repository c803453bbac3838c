/*
 * Handles the end of player 1's card flight from the pile to the base in Two_player. If the card
 * matches the base tag, the count rises, the card plays its slide and both player images stop
 * taking clicks. WonCardListener then continues with the card_won sound. Otherwise the front card
 * of player1Deck moves onto tablePile, becomes the new base image and tag, and the flying view is
 * removed. returnAnimation is only held here for WonCardListener to use.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class CardThrowListener implements Animation.AnimationListener {

        final Two_player game;
        final MediaPlayer player;
        final ImageView card;
        final TranslateAnimation slideAnimation;
        final TranslateAnimation returnAnimation;

        CardThrowListener(Two_player two_player,
                          MediaPlayer cardSound, ImageView flyingCard,
                          TranslateAnimation slide, TranslateAnimation moveBack) {
            game = two_player;
            player = cardSound;
            card = flyingCard;
            slideAnimation = slide;
            returnAnimation = moveBack;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            player.stop ();
            player.release ();

            // The base tag holds the resource id of the last card placed, so equals compares
            // Integer values. In the match branch the card stays at the front of player1Deck for
            // WonPileListener to move.
            if (game.baseImg.getTag ().equals (game.player1Deck.get (0))) {
                // The count rises in both branches, so the shown total includes the matching card.
                game.thrownCount = game.thrownCount + 1;
                game.cardCountText.setText (game.thrownCount + "");
                card.startAnimation (slideAnimation);
                // Clicks stay off while the won pile animates, and WonPileListener turns them back
                // on.
                game.player1Img.setClickable (false);
                game.player2Img.setClickable (false);
                final MediaPlayer cardWonSound = MediaPlayer.create (game, R.raw.card_won);
                slideAnimation.setAnimationListener (new WonCardListener (this, cardWonSound));

            } else {
                game.thrownCount = game.thrownCount + 1;
                game.cardCountText.setText (game.thrownCount + "");
                // The front card is read three times before remove(0) drops it, so this order must
                // hold.
                game.tablePile.add (game.player1Deck.get (0));
                game.baseImg.setImageResource (game.player1Deck.get (0));
                game.baseImg.setTag (game.player1Deck.get (0));
                game.player1Deck.remove (0);
                game.parentLayout.removeView (card);

                game.player1TotalCards.setText (game.player1Deck.size () + "");

            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            player.start ();

        }
    }
