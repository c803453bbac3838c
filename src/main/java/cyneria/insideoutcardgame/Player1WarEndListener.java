/*
 * Finishes a table split started by player 1's empty hand, after the second face-down card reaches
 * the player 2 deck position. The cards were already moved between hands by Player1DrawListener.
 * This step only removes the view, resets the count, tag and pile, refreshes both hand counts and
 * re-enables both decks.
 */
package cyneria.insideoutcardgame;

import android.view.animation.Animation;

class Player1WarEndListener implements Animation.AnimationListener
{
  final Player1WarSpreadListener spreadListener;

  Player1WarEndListener(Player1WarSpreadListener listener)
  {
    this.spreadListener = listener;
  }
  @Override
  public void onAnimationEnd(Animation animation)
  {
    this.spreadListener.drawListener.activity.parentLayout.removeView(this.spreadListener.playerView2);
    this.spreadListener.drawListener.activity.roundCount = 0;
    this.spreadListener.drawListener.activity.tableCountText.setText("0");
    this.spreadListener.drawListener.throwView.setImageResource(R.drawable.throw_card);
    // Tag 1234 marks a reset table for the next draw.
    this.spreadListener.drawListener.throwView.setTag(1234);
    this.spreadListener.drawListener.activity.player1TotalCards.setText(this.spreadListener.drawListener.ownCards.size() + "");
    this.spreadListener.drawListener.activity.player2TotalCards.setText(this.spreadListener.drawListener.otherCards.size() + "");
    this.spreadListener.drawListener.activity.roundCount = 0;
    this.spreadListener.drawListener.activity.discardPile.clear();
    this.spreadListener.drawListener.firstDeckView.setClickable(true);
    this.spreadListener.drawListener.secondDeckView.setClickable(true);
  }
  @Override
  public void onAnimationRepeat(Animation animation)
  {
  }
  @Override
  public void onAnimationStart(Animation animation)
  {
  }
}
