/*
 * Routes every click on its attached view to the menu activity's animateSingleButton, keeping no
 * state.
 */
package cyneria.insideoutcardgame;

import android.view.View;

class MenuOptionOneClickListener implements View.OnClickListener {
    final Menu_activity activity;
    MenuOptionOneClickListener(Menu_activity act) {
        activity = act;
    }
    
    @Override
    public void onClick(View v) {
        activity.animateSingleButton();
    }

}
