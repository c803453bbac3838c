package cyneria.insideoutcardgame;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Records both menu buttons' laid-out positions once, after the first layout pass, so later button
 * animations can start from them.
 */
class MenuPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Menu_activity activity;
    final RelativeLayout layout;
    MenuPositionListener(Menu_activity act, RelativeLayout menuLayout) {
        activity = act;
        layout = menuLayout;
    }
    
    // This function is automatically called whenever UI changes occur
    // Capture the top left corner coordinates for the two buttons
    // This layout listener reference needs to be removed as we do not
    // need to update coordinates multiple times
    @Override
    public void onGlobalLayout() {
        // Removed before reading, so positions come from the first layout only and are never
        // overwritten.
        layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.buttonOffsetX = activity.singleButton.getX();
        activity.offsetY1 = activity.singleButton.getY();
        activity.offsetX2 = activity.doubleButton.getX();
        activity.offsetY2 = activity.doubleButton.getY();
    }
}
