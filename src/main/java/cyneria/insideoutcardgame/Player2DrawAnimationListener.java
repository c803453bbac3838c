/*
 * Finishes player 2's draw once the card has flown from the player 2 deck position to the table,
 * and decides the outcome. The draw sound plays during the flight and is stopped and released at
 * its end. A card equal to the table view's tag starts the 2 s slide and hands over to
 * Player2WinAnimationListener. Any other card is placed on the table, added to the discard pile
 * and removed from player 2's hand.
 */
package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class Player2DrawAnimationListener implements Animation.AnimationListener {
    final Player2DrawListener drawListener;
    final MediaPlayer mediaPlayer;
    final ImageView playerView;
    final TranslateAnimation spreadAnim;
    final TranslateAnimation moveBackAnim;

    Player2DrawAnimationListener(Player2DrawListener listener, MediaPlayer player, ImageView view, TranslateAnimation spread, TranslateAnimation moveBack) {
        this.drawListener = listener;
        this.mediaPlayer = player;
        this.playerView = view;
        this.spreadAnim = spread;
        this.moveBackAnim = moveBack;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
        // The tag is either the id of the last card player 1 threw or 1234 after a reset, and
        // Integer values are compared, not references.
        if (this.drawListener.throwView.getTag().equals(this.drawListener.ownCards.get(0))) {
            this.drawListener.activity.roundCount++;
            this.drawListener.activity.tableCountText.setText(this.drawListener.activity.roundCount + "");
            this.playerView.startAnimation(this.spreadAnim);
            this.drawListener.firstDeckView.setClickable(false);
            this.drawListener.secondDeckView.setClickable(false);
            MediaPlayer wonPlayer = MediaPlayer.create(this.drawListener.activity, R.raw.card_won);
            this.spreadAnim.setAnimationListener(new Player2WinAnimationListener(this, wonPlayer));
            return;
        }
        this.drawListener.activity.roundCount++;
        this.drawListener.activity.tableCountText.setText(this.drawListener.activity.roundCount + "");
        this.drawListener.activity.discardPile.add(this.drawListener.ownCards.get(0));
        this.drawListener.throwView.setImageResource((Integer)this.drawListener.ownCards.get(0));
        this.drawListener.throwView.setTag(this.drawListener.ownCards.get(0));
        this.drawListener.ownCards.remove(0);
        this.drawListener.activity.parentLayout.removeView(this.playerView);
        // Only player 2's count changes, because a draw leaves player 1's hand untouched.
        this.drawListener.activity.player2TotalCards.setText(this.drawListener.ownCards.size() + "");
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
        this.mediaPlayer.start();
    }
}
