/*
 * Handles a tap on a deck for player 2, mirroring Player1DrawListener with player 2's hand as its
 * own cards. A non-empty hand sends the top card to the table, and Player2DrawAnimationListener
 * decides the outcome. An empty hand ends the game when the table count is 0 and takes back the
 * single table card when it is 1. When the count is larger it splits the table, animated through
 * Player2WarSpreadListener and Player2WarEndListener. MainActivity's turn number is set to 1 after
 * any of these cases.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

class Player2DrawListener implements View.OnClickListener {
    final MainActivity activity;
    /**
     * Player 2's hand as card resource ids. Index 0 is the next card drawn.
     */
    final ArrayList ownCards;
    final RelativeLayout.LayoutParams cardParams;
    final ImageView throwView;
    final ImageView firstDeckView;
    final ImageView secondDeckView;
    /**
     * Player 1's hand, which this class changes only when it splits a table.
     */
    final ArrayList otherCards;

    Player2DrawListener(MainActivity mActivity, ArrayList player2Cards, RelativeLayout.LayoutParams params, ImageView baseView, ImageView player1DeckView, ImageView player2DeckView, ArrayList player1Cards) {
        activity = mActivity;
        ownCards = player2Cards;
        cardParams = params;
        throwView = baseView;
        firstDeckView = player1DeckView;
        secondDeckView = player2DeckView;
        otherCards = player1Cards;
    }

    @Override
    public void onClick(View view) {
        // A tap while currentPlayer is not 2 only shows a toast.
        if (activity.currentPlayer == 2) {
            if (ownCards.size() != 0) {

                ImageView playerView = new ImageView(activity.getApplicationContext());
                playerView.setLayoutParams(cardParams);
                playerView.setImageResource((Integer) ownCards.get(0));

                // The flight runs from the player 2 deck position to the table in 200 ms. The
                // slide and return animations are used only if the card matches.
                TranslateAnimation moveAnim = new TranslateAnimation(activity.offsetX2, activity.cardOffsetX,
                        activity.offsetY2, activity.cardOffsetY);
                moveAnim.setDuration(200);
                moveAnim.setRepeatMode(Animation.RESTART);
                moveAnim.setRepeatCount(0);

                TranslateAnimation spreadAnim = new TranslateAnimation(activity.cardOffsetX, activity.cardOffsetX + 200, activity.cardOffsetY, activity.cardOffsetY);
                spreadAnim.setDuration(2000);
                spreadAnim.setRepeatMode(Animation.RESTART);
                spreadAnim.setRepeatCount(0);

                TranslateAnimation moveBackAnim = new TranslateAnimation(activity.cardOffsetX, activity.offsetX2, activity.cardOffsetY, activity.offsetY2);
                moveBackAnim.setDuration(50);
                moveBackAnim.setRepeatMode(Animation.RESTART);
                moveBackAnim.setRepeatCount(0);

                activity.parentLayout.addView(playerView);
                playerView.startAnimation(moveAnim);

                // Player2DrawAnimationListener starts this sound with the flight and releases it
                // when the flight ends.
                MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.card_drawn);
                moveAnim.setAnimationListener(new Player2DrawAnimationListener(this, mediaPlayer, playerView,spreadAnim,moveBackAnim));

            } else if (ownCards.size() == 0 && Integer.parseInt(activity.tableCountText.getText().toString()) == 0) {

                // An empty hand with an empty table ends the game with player 1 as winner and
                // player 2 shown with 0 cards.
                secondDeckView.setImageResource(R.drawable.game_over);
                firstDeckView.setImageResource(R.drawable.won_game);
                firstDeckView.setClickable(false);
                secondDeckView.setClickable(false);
                activity.showGameOverDialog("Player - 1", "Player - 2", otherCards.size(), ownCards.size());
                activity.showInterstitialAd();


            } else if (ownCards.size() == 0 && Integer.parseInt(activity.tableCountText.getText().toString()) == 1) {
                ImageView canvasPlayerView = new ImageView(activity.getApplicationContext());
                TranslateAnimation canvasMoveAnim = new TranslateAnimation(activity.cardOffsetX, activity.offsetX1, activity.cardOffsetY, activity.offsetY1);
                canvasMoveAnim.setDuration(50);
                canvasMoveAnim.setRepeatMode(Animation.RESTART);
                canvasMoveAnim.setRepeatCount(0);
                throwView.setImageResource(R.drawable.throw_card);
                // Tag 1234 marks a reset table, so the next draw is not compared with a real card.
                throwView.setTag(1234);
                canvasPlayerView.setImageResource((Integer) activity.discardPile.get(0));
                canvasPlayerView.startAnimation(canvasMoveAnim);
                // The single table card goes to the end of player 2's hand, leaving it one card to
                // play.
                ownCards.add(activity.discardPile.get(0));
                activity.discardPile.clear();
                // In this class otherCards is player 1's hand, so it feeds player1TotalCards.
                activity.player1TotalCards.setText(otherCards.size() + "");
                activity.player2TotalCards.setText(ownCards.size() + "");
                activity.roundCount = 0;
                activity.tableCountText.setText("0");
                activity.discardPile.clear();

            } else if (ownCards.size() == 0 && Integer.parseInt(activity.tableCountText.getText().toString()) > 1) {

                // Here player1Share is the drawing player's share and goes to ownCards, so player
                // 2 gets the larger half. For example, 5 cards give player 2 three and player 1
                // two.
                int tableCount = Integer.parseInt(activity.tableCountText.getText().toString());

                if (tableCount%2==0) {
                    activity.player1Share = tableCount / 2;
                    activity.player2Share= tableCount / 2;

                } else {
                    activity.player1Share = (int) Math.ceil(tableCount / 2.);
                    activity.player2Share = (int) Math.floor(tableCount / 2);
                    System.out.println("j="+activity.player1Share+",k="+activity.player2Share);
                }

                // Both loops take from the front of the pile, so the earlier-thrown cards go to
                // player 2 and the rest to player 1. The pile must hold at least tableCount cards.
                for (int i = 0; i < activity.player1Share; i++) {

                    ownCards.add(activity.discardPile.get(0));
                    activity.discardPile.remove(0);
                }

                for (int i = 0; i < activity.player2Share; i++) {

                    otherCards.add(activity.discardPile.get(0));
                    activity.discardPile.remove(0);
                }


                ImageView playerView1 = new ImageView(activity.getApplicationContext());
                ImageView playerView2 = new ImageView(activity.getApplicationContext());

                playerView1.setImageResource(R.drawable.card_back);
                playerView2.setImageResource(R.drawable.card_back);

                TranslateAnimation moveAnim = new TranslateAnimation(activity.cardOffsetX, activity.offsetX2, activity.cardOffsetY, activity.offsetY2);
                moveAnim.setDuration(20);
                moveAnim.setRepeatMode(Animation.RESTART);
                // The repeat count equals player1Share, so a share of 3 makes 4 passes of 20 ms
                // toward the player 2 deck position.
                moveAnim.setRepeatCount(activity.player1Share);

                activity.parentLayout.addView(playerView1);
                playerView1.startAnimation(moveAnim);
                // Both decks stay disabled until Player2WarEndListener turns them back on.
                firstDeckView.setClickable(false);
                secondDeckView.setClickable(false);

                // This sound plays during the first view's flight and is stopped and released by
                // Player2WarSpreadListener.
                final MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.card_back);
                moveAnim.setAnimationListener(new Player2WarSpreadListener(this, mediaPlayer, playerView1, playerView2));

            }

            // The turn moves to player 1 as soon as the click is handled, before the animations
            // above finish.
            activity.currentPlayer =1;

        } else {
            Toast.makeText(activity.getApplicationContext(), "Player - 1 turn", Toast.LENGTH_SHORT).show();

        }
    }
}
