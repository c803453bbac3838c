package cyneria.insideoutcardgame;

import android.view.ViewTreeObserver;

/**
 * View coordinates are only valid after layout, so dealing waits until the first layout pass has
 * filled every position field.
 */
class TwoPlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Two_player activity;
    TwoPlayerLayoutListener(Two_player act) {
        activity = act;
    }
    
    // Fill in values for the coordinates of the images into the Two_player fields
    // We use the getX and getY functions to retrieve the top left corner coordinates
    @Override
    public void onGlobalLayout() {
        // The coordinates are needed only once, so the listener is removed
        activity.parentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.pl1X = activity.player1Img.getX();
        activity.pl1Y = activity.player1Img.getY();
        activity.pl2X = activity.player2Img.getX();
        activity.pl2Y = activity.player2Img.getY();
        activity.baseX = activity.baseImg.getX();
        activity.baseY = activity.baseImg.getY();
        // Dealing starts only after all six coordinates above have been stored.
        activity.dealPlayer1Pile();
    }
}
