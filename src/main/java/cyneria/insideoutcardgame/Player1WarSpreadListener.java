/*
 * Runs between the two flights of a table split after player 1's hand ran out. When the first
 * face-down card reaches the player 1 deck position, it is removed and a second one flies from the
 * table to the player 2 deck position. Player1WarEndListener then finishes the split.
 */
package cyneria.insideoutcardgame;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class Player1WarSpreadListener implements Animation.AnimationListener {
    final Player1DrawListener drawListener;
    final ImageView playerView1;
    final ImageView playerView2;

    Player1WarSpreadListener(Player1DrawListener listener, ImageView view1, ImageView view2) {
        this.drawListener = listener;
        this.playerView1 = view1;
        this.playerView2 = view2;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.drawListener.activity.parentLayout.removeView(this.playerView1);
        TranslateAnimation moveAnim = new TranslateAnimation(this.drawListener.activity.cardOffsetX, this.drawListener.activity.offsetX2, this.drawListener.activity.cardOffsetY, this.drawListener.activity.offsetY2);
        moveAnim.setDuration(50);
        moveAnim.setRepeatMode(Animation.RESTART);
        // The repeat count comes from player1Share, so this flight makes player1Share + 1 passes
        // of 50 ms.
        moveAnim.setRepeatCount(this.drawListener.activity.player1Share);
        this.drawListener.activity.parentLayout.addView(this.playerView2);
        this.playerView2.startAnimation(moveAnim);
        moveAnim.setAnimationListener(new Player1WarEndListener(this));
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }
}
