/*
 * Handles a tap on a deck for player 1 and picks one of four cases from player 1's hand and the
 * table count. With cards in hand, the top card flies to the table and
 * Player1DrawAnimationListener decides the outcome. With an empty hand, a count of 0 ends the
 * game, 1 takes the single table card back, and more than 1 splits the table between both hands.
 * The split is animated through Player1WarSpreadListener and Player1WarEndListener. Hands, discard
 * pile, counters and turn number are shared through MainActivity and the lists passed in.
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

class Player1DrawListener implements View.OnClickListener {
    /**
     * Player 1's hand as card resource ids. Index 0 is the next card drawn, and cards won are
     * appended at the end.
     */
    final ArrayList ownCards;
    final MainActivity activity;
    final RelativeLayout.LayoutParams cardParams;
    final ImageView throwView;
    final ImageView firstDeckView;
    final ImageView secondDeckView;
    final ArrayList otherCards;

    Player1DrawListener(MainActivity mActivity, ArrayList player1Cards, RelativeLayout.LayoutParams params, ImageView baseView, ImageView player1DeckView, ImageView player2DeckView, ArrayList player2Cards) {
        activity = mActivity;
        ownCards = player1Cards;
        cardParams = params;
        throwView = baseView;
        firstDeckView = player1DeckView;
        secondDeckView = player2DeckView;
        otherCards = player2Cards;
    }

    @Override
    public void onClick(View view) {
        // A tap while currentPlayer is not 1 only shows a toast and changes no state.
        if (activity.currentPlayer==1) {
            if (ownCards.size() != 0) {

                ImageView playerView = new ImageView(activity.getApplicationContext());
                playerView.setLayoutParams(cardParams);
                playerView.setImageResource((Integer) ownCards.get(0));

                // Three animations are built up front: a 200 ms flight to the table, a 2 s slide
                // 200 pixels right used only on a match, and a return flight to the player 1 deck
                // position that the win sequence reuses.
                TranslateAnimation moveAnim = new TranslateAnimation(activity.offsetX1, activity.cardOffsetX, activity.offsetY1, activity.cardOffsetY);
                moveAnim.setDuration(200);
                moveAnim.setRepeatMode(Animation.RESTART);
                moveAnim.setRepeatCount(0);

                TranslateAnimation spreadAnim = new TranslateAnimation(activity.cardOffsetX, activity.cardOffsetX + 200, activity.cardOffsetY, activity.cardOffsetY);
                spreadAnim.setDuration(2000);
                spreadAnim.setRepeatMode(Animation.RESTART);
                spreadAnim.setRepeatCount(0);

                TranslateAnimation moveBackAnim = new TranslateAnimation(activity.cardOffsetX, activity.offsetX1, activity.cardOffsetY, activity.offsetY1);
                moveBackAnim.setDuration(50);
                moveBackAnim.setRepeatMode(Animation.RESTART);
                moveBackAnim.setRepeatCount(0);


                activity.parentLayout.addView(playerView);
                playerView.startAnimation(moveAnim);

                final MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.card_drawn);

                moveAnim.setAnimationListener(new Player1DrawAnimationListener(this, mediaPlayer, playerView, spreadAnim, moveBackAnim));

            } else if (ownCards.size() == 0 && Integer.parseInt(activity.tableCountText.getText().toString()) == 0) {

                // An empty hand with nothing on the table ends the game with player 2 as winner.
                // Disabling both decks stops any further draw.
                firstDeckView.setImageResource(R.drawable.game_over);
                secondDeckView.setImageResource(R.drawable.won_game);

                firstDeckView.setClickable(false);
                secondDeckView.setClickable(false);
                activity.showGameOverDialog("Player - 2", "Player - 1", otherCards.size(), ownCards.size());
                activity.showInterstitialAd();


            }else if(ownCards.size() == 0 && Integer.parseInt(activity.tableCountText.getText().toString()) == 1) {

                ImageView canvasPlayerView = new ImageView(activity.getApplicationContext());
                TranslateAnimation canvasMoveAnim = new TranslateAnimation(activity.cardOffsetX,activity.offsetX1,activity.cardOffsetY,activity.offsetY1);
                canvasMoveAnim.setDuration(50);
                canvasMoveAnim.setRepeatMode(Animation.RESTART);
                canvasMoveAnim.setRepeatCount(0);
                throwView.setImageResource(R.drawable.throw_card);
                // Tag 1234 marks a reset table, so the next draw is compared with it rather than
                // with a real card.
                throwView.setTag(1234);
                canvasPlayerView.setImageResource((Integer) activity.discardPile.get(0));

                canvasPlayerView.startAnimation(canvasMoveAnim);

                // The only table card goes to the end of player 1's hand and the pile is emptied,
                // so player 1 keeps playing with one card.
                ownCards.add(activity.discardPile.get(0));
                activity.discardPile.clear();
                activity.player1TotalCards.setText(ownCards.size() + "");
                activity.player2TotalCards.setText(otherCards.size() + "");
                activity.roundCount = 0;
                activity.tableCountText.setText("0");
                activity.discardPile.clear();

            } else if (ownCards.size() == 0 && Integer.parseInt(activity.tableCountText.getText().toString()) > 1) {

                int tableCount = Integer.parseInt(activity.tableCountText.getText().toString());

                // The table count text is parsed here. On an odd count player 1, whose hand ran
                // out, gets the larger half; for example, 5 gives player 1 three cards and player
                // 2 two.
                if (tableCount%2==0) {

                    activity.player1Share = tableCount / 2;
                    activity.player2Share = tableCount / 2;

                } else {

                    activity.player1Share = (int) Math.ceil(tableCount / 2.);
                    activity.player2Share = (int) Math.floor(tableCount / 2);
                    System.out.println("j="+activity.player1Share+",k="+activity.player2Share);
                }

                // Both loops take from the front of the pile, so player 1 gets the earliest-thrown
                // cards and player 2 the rest. The pile must hold at least tableCount cards, which
                // holds while each non-matching draw adds one card per count increment.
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

                TranslateAnimation moveAnim = new TranslateAnimation(activity.cardOffsetX, activity.offsetX1, activity.cardOffsetY, activity.offsetY1);
                moveAnim.setDuration(50);
                moveAnim.setRepeatMode(Animation.RESTART);
                // A repeat count equal to the share gives share + 1 passes; for example, a share
                // of 3 makes 4 passes of 50 ms.
                moveAnim.setRepeatCount(activity.player1Share);

                activity.parentLayout.addView(playerView1);
                playerView1.startAnimation(moveAnim);
                firstDeckView.setClickable(false);
                secondDeckView.setClickable(false);

                moveAnim.setAnimationListener(new Player1WarSpreadListener(this, playerView1, playerView2));

            }

            // The turn passes as soon as the click is handled, before any animation started above
            // has finished.
            activity.currentPlayer = 2;
        }


        else {
            Toast.makeText(activity.getApplicationContext(), "Player - 2 turn", Toast.LENGTH_SHORT).show();

        }
    }
}
