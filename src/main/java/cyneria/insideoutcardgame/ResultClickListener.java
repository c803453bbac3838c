/*
 * Shows the game-over dialog from whichever hand is larger at the moment of the tap, passing the
 * leader's label and count first.
 */
package cyneria.insideoutcardgame;

import android.view.View;

import java.util.ArrayList;

class ResultClickListener implements View.OnClickListener
{
  final MainActivity activity;
  final ArrayList player1Cards;
  final ArrayList player2Cards;

  ResultClickListener(MainActivity activity1, ArrayList playerCards1, ArrayList playerCards2)
  {
    activity = activity1;
    player1Cards = playerCards1;
    player2Cards = playerCards2;
  }
  
  @Override
  public void onClick(View view)
  {
    if (player1Cards.size() > player2Cards.size()) {
      activity.showGameOverDialog("Player - 1", "Player - 2", player1Cards.size(), player2Cards.size());
      return;
    }
    // On equal sizes the first label is "Match draw" and both counts are the same, for example 26
    // and 26.
    if (player1Cards.size() == player2Cards.size()) {
          activity.showGameOverDialog("Match draw", "Player - 2", player1Cards.size(), player2Cards.size());
      return;
    }
    // Here player 2 leads, so its label and count go first, for example 30 then 22.
    activity.showGameOverDialog("Player - 2", "Player - 1", player2Cards.size(), player1Cards.size());
  }
}
