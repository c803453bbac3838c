/*
 * Opens MainActivity once a menu animation finishes: onAnimationEnd builds an explicit Intent from
 * the stored menu activity and starts it, while the start and repeat callbacks do nothing.
 */
package cyneria.insideoutcardgame;

import android.content.Intent;
import android.view.animation.Animation;

class MenuToMainAnimationListener implements Animation.AnimationListener {
    final Menu_activity activity;
    MenuToMainAnimationListener(Menu_activity act) {
        activity = act;
    }
    
    // Launch the MainActivity activity when the animation ends
    @Override
    public void onAnimationEnd(Animation animation) {
        Intent mainActivityPage = new Intent(activity, MainActivity.class);
        activity.startActivity(mainActivityPage);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
