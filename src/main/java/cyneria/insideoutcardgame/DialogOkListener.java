/*
 * Closes the game-over dialog and opens Menu_activity. FLAG_ACTIVITY_CLEAR_TOP finishes activities
 * above an existing Menu_activity in the task instead of stacking another copy.
 */
package cyneria.insideoutcardgame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DialogOkListener implements View.OnClickListener {

        final Dialog dialog;
        final Two_player game;
        DialogOkListener(Two_player two_player, Dialog dialog) {
            this.game = two_player;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // The dialog is dismissed first so it is not left showing when the activity changes.
            dialog.dismiss();
            Intent intent = new Intent(game, Menu_activity.class);
            intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
            game.startActivity(intent);
        }
    }
