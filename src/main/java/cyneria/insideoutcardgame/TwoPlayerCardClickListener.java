/*
 * Runs player 2's move when their card image is tapped, picking a case from player 2's hand size
 * and the table count shown in cardCountText. With cards in hand, the top card flies to the table
 * and CardFlipAnimationListener decides match or no match. With an empty hand, the count decides
 * between game over, taking back the single table card, or splitting the table between both
 * players through CardSlideListener.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

class TwoPlayerCardClickListener implements View.OnClickListener {
    final Two_player activity;
    TwoPlayerCardClickListener(Two_player act) {
        activity = act;
    }
    
    @Override
    public void onClick(View v) {
        // Only turn 2 plays a card; any other value falls to the toast at the end.
        if(activity.turn == 2) {
            //If player2 has cards in hand
            if(activity.player2Deck.size() != 0) {
                // The card shown is index 0 of player2Deck, and it stays in the deck because
                // CardFlipAnimationListener compares that same index with the table card before
                // removing it.
                ImageView tempImg = new ImageView(activity.getApplicationContext());
                tempImg.setLayoutParams(activity.cardLayoutParams);
                tempImg.setImageResource(activity.player2Deck.get(0));

                //Move card from player 2 deck to table
                TranslateAnimation translate = new TranslateAnimation(activity.pl2X, activity.baseX, activity.pl2Y, activity.baseY);
                // The pl2 and base coordinates read after layout move the image from player 2's
                // pile to the table in 200 ms; a repeat count of 0 means a single run.
                translate.setDuration(200);
                translate.setRepeatMode(Animation.RESTART);
                translate.setRepeatCount(0);

                //Slide the card on the table to the right
                TranslateAnimation slideAnimation = new TranslateAnimation(activity.baseX, activity.baseX + 200, activity.baseY, activity.baseY);
                // Used only on a match, when CardFlipAnimationListener starts this 2000 ms slide
                // 200 pixels right of the table spot.
                slideAnimation.setDuration(2000);
                slideAnimation.setRepeatMode(Animation.RESTART);
                slideAnimation.setRepeatCount(0);

                //Move card from the table back to player 2
                TranslateAnimation returnAnimation = new TranslateAnimation(activity.baseX, activity.pl2X, activity.baseY, activity.pl2Y);
                // Only defaults: RoundEndAnimationListener later shortens this return trip and
                // repeats it once per table card.
                returnAnimation.setDuration(50);
                returnAnimation.setRepeatMode(Animation.RESTART);
                returnAnimation.setRepeatCount(0);

                activity.parentLayout.addView(tempImg);
                tempImg.startAnimation(translate);
                MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.card_drawn);

                translate.setAnimationListener(new CardFlipAnimationListener(this, mediaPlayer, tempImg, slideAnimation, returnAnimation));
            }
            //If player2 has no remaining cards in hand and thrown count is zero
            else if(activity.player2Deck.size() == 0 && Integer.parseInt(activity.cardCountText.getText().toString()) == 0) {
                // An empty hand with nothing on the table ends the game with player 1 as winner,
                // and both pile images stop taking clicks.
                activity.player2Img.setImageResource(R.drawable.game_over);
                activity.player1Img.setImageResource(R.drawable.won_game);
                activity.showGameOver("Player - 1", "Player - 2", activity.player1Deck.size(), activity.player2Deck.size());
                activity.showInterstitial();
                activity.player1Img.setClickable(false);
                activity.player2Img.setClickable(false);
            }
            //If player 2 has no remaining cards in hand and thrown count is 1
            else if(activity.player2Deck.size() == 0 && Integer.parseInt(activity.cardCountText.getText().toString()) == 1) {
                // An empty hand with one table card: that card goes back to player 2, the table
                // resets and player 1 plays next; tablePile must hold a card or get(0) throws.
                ImageView tempImg = new ImageView(activity.getApplicationContext());
                TranslateAnimation translate = new TranslateAnimation(activity.baseX, activity.pl1X, activity.baseY, activity.pl1Y);
                translate.setDuration(200);
                translate.setRepeatMode(Animation.RESTART);
                translate.setRepeatCount(0);
                activity.baseImg.setImageResource(R.drawable.throw_card);
                activity.baseImg.setTag(1234);
                tempImg.setImageResource(activity.tablePile.get(0));
                tempImg.startAnimation(translate);
                // The card is copied into player 2's hand before the pile is cleared, since get(0)
                // would fail afterwards.
                activity.player2Deck.add(activity.tablePile.get(0));
                activity.tablePile.clear();
                activity.player1TotalCards.setText("" + activity.player1Deck.size());
                activity.player2TotalCards.setText("" + activity.player2Deck.size());
                // Both the field and the text are reset because later clicks read the count back
                // from cardCountText.
                activity.thrownCount = 0;
                activity.cardCountText.setText("0");
                activity.tablePile.clear();
                // Player 1 plays next, as after every other move of player 2.
                activity.turn = 1;
                activity.playTurn();
                return;
            }
            //If player 2 has no remaining cards in hand and thrown count is more than 1
            else if(activity.player2Deck.size() == 0 && Integer.parseInt(activity.cardCountText.getText().toString()) > 1) {
                //Split the thrown count into two shares, the first one rounded up
                int i = Integer.parseInt(activity.cardCountText.getText().toString());
                // Even counts halve exactly; odd counts give the extra card to player1Share, so 5
                // gives ceil(2.5) = 3 and 2, as i / 2 is already integer division.
                if (i % 2 == 0) {
                    activity.player1Share = i / 2;
                    activity.player2Share = i / 2;
                } else {
                    activity.player1Share = (int) Math.ceil(i / 2.0);
                    activity.player2Share = (int) Math.floor(i / 2);
                    System.out.println("j=" + activity.player1Share + ",k=" + activity.player2Share);
                }

                //Move the first share of table cards to player 2 deck
                for (int n = 0; n < activity.player1Share; n++) {
                    // Taking index 0 each time moves the earliest placed cards first, so
                    // player2Deck gets the first player1Share cards; tablePile must hold at least
                    // player1Share + player2Share cards or get(0) throws.
                    activity.player2Deck.add(activity.tablePile.get(0));
                    activity.tablePile.remove(0);
                }

                //Move the second share of table cards to player 1 deck
                for (int n = 0; n < activity.player2Share; n++) {
                    activity.player1Deck.add(activity.tablePile.get(0));
                    activity.tablePile.remove(0);
                }

                ImageView tempImg = new ImageView(activity.getApplicationContext());
                ImageView temp2Img = new ImageView(activity.getApplicationContext());
                tempImg.setImageResource(R.drawable.card_back);
                temp2Img.setImageResource(R.drawable.card_back);


                //Animation to slide the card into player 2 pile
                TranslateAnimation translate = new TranslateAnimation(activity.baseX, activity.pl2X, activity.baseY, activity.pl2Y);
                // A repeat count of player1Share plays the table-to-pile move player1Share + 1
                // times, for example 3 runs for a share of 2.
                translate.setDuration(200);
                translate.setRepeatMode(Animation.RESTART);
                translate.setRepeatCount(activity.player1Share);
                activity.parentLayout.addView(tempImg);

                tempImg.startAnimation(translate);
                activity.player1Img.setClickable(false);
                activity.player2Img.setClickable(false);

                MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.card_back);

                translate.setAnimationListener(new CardSlideListener(this, mediaPlayer, tempImg, temp2Img));
            }
            // The turn passes to player 1 after every branch but the single-card one, which
            // returns first; in the card-play branch this happens while the card is still flying,
            // so another tap only shows the toast.
            activity.turn = 1;
        }
        else {
            Toast.makeText(activity.getApplicationContext(), "Player - 1 turn", Toast.LENGTH_SHORT).show();
        }
    }
}
