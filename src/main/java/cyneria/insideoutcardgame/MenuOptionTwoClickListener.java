/*
 * Routes every click on its attached view to the menu activity's animateDoubleButton, keeping no
 * state.
 */
package cyneria.insideoutcardgame;

import android.view.View;

class MenuOptionTwoClickListener implements View.OnClickListener {
    final Menu_activity activity;
    MenuOptionTwoClickListener(Menu_activity act) {
        activity = act;
    }
    
    @Override
    public void onClick(View v) {
        activity.animateDoubleButton();
    }

}
