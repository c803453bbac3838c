/*
 * Closes a round that player 1 won by a match, after the face-down card has flown back to the
 * player 1 deck position. It releases the sound and removes the flying view. It moves the matching
 * card and then the whole discard pile to the end of player 1's hand. It then updates the won and
 * lost counters from the table count and resets the table so both decks can be tapped again.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;

class Player1RoundEndListener implements Animation.AnimationListener {
    final Player1WinAnimationListener winListener;
    final MediaPlayer mediaPlayer;

    Player1RoundEndListener(Player1WinAnimationListener listener, MediaPlayer player) {
        this.winListener = listener;
        this.mediaPlayer = player;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        this.winListener.drawAnimationListener.drawListener.activity.parentLayout.removeView(this.winListener.drawAnimationListener.playerView);
        // The matching card is still at index 0, so moving it onto the pile first puts it after
        // the table cards. For example, hand [A, B] with pile [X, Y] and A matching become hand
        // [B, X, Y, A].
        this.winListener.drawAnimationListener.drawListener.activity.discardPile.add(this.winListener.drawAnimationListener.drawListener.ownCards.get(0));
        this.winListener.drawAnimationListener.drawListener.ownCards.remove(0);
        int i = 0;
        for (;;) {

            // The loop copies every pile card in order and leaves only through this branch, which
            // clears the pile after the copy.
            if (i >= this.winListener.drawAnimationListener.drawListener.activity.discardPile.size()) {

                this.winListener.drawAnimationListener.drawListener.activity.discardPile.clear();
                this.winListener.drawAnimationListener.drawListener.activity.roundCount = 0;
                // The text has not been reset yet, so it still holds this round's count, including
                // the increment for the matching card made by Player1DrawAnimationListener.
                int tableCount = Integer.parseInt(this.winListener.drawAnimationListener.drawListener.activity.tableCountText.getText().toString());
                int wonCount = Integer.parseInt(this.winListener.drawAnimationListener.drawListener.activity.player1Won.getText().toString());
                int totalWon = tableCount + wonCount;
                this.winListener.drawAnimationListener.drawListener.activity.player1Won.setText(totalWon + "");
                int lostCount = Integer.parseInt(this.winListener.drawAnimationListener.drawListener.activity.player1Lost.getText().toString());
                // This is half of this round's table count. For example, 6 won before plus 4 now
                // gives 10, half of 4 is 2, and 2 lost before becomes 4.
                int half = (int)Math.floor(tableCount / 2.0D);
                int totalLost = half + lostCount;
                this.winListener.drawAnimationListener.drawListener.activity.player1Lost.setText(totalLost + "");
                this.winListener.drawAnimationListener.drawListener.activity.tableCountText.setText("0");
                this.winListener.drawAnimationListener.drawListener.throwView.setImageResource(R.drawable.throw_card);
                // Tag 1234 marks the table as empty for the next draw comparison.
                this.winListener.drawAnimationListener.drawListener.throwView.setTag(1234);
                this.winListener.drawAnimationListener.drawListener.activity.player1TotalCards.setText(this.winListener.drawAnimationListener.drawListener.ownCards.size() + "");
                this.winListener.drawAnimationListener.drawListener.firstDeckView.setClickable(true);
                this.winListener.drawAnimationListener.drawListener.secondDeckView.setClickable(true);
                return;
            }
            this.winListener.drawAnimationListener.drawListener.ownCards.add(this.winListener.drawAnimationListener.drawListener.activity.discardPile.get(i));
            i++;
        }
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
        this.mediaPlayer.start();
    }
}
