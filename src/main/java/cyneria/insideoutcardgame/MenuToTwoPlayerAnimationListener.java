/*
 * Opens the Two_player activity once a menu animation finishes: onAnimationEnd builds an explicit
 * Intent from the stored menu activity and starts it, while the start and repeat callbacks do
 * nothing.
 */
package cyneria.insideoutcardgame;

import android.content.Intent;
import android.view.animation.Animation;

class MenuToTwoPlayerAnimationListener implements Animation.AnimationListener {
    final Menu_activity activity;
    MenuToTwoPlayerAnimationListener(Menu_activity act) {
        activity = act;
    }
    
    // Launch the Two_player activity when the animation ends
    @Override
    public void onAnimationEnd(Animation animation) {
        Intent twoPlayerActivityPage = new Intent(activity, Two_player.class);
        activity.startActivity(twoPlayerActivityPage);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
