/*
 * Closes the dialog it was given and opens Menu_activity from the game activity when the clicked
 * view is tapped. The dialog and the activity are fixed by the constructor.
 */
package cyneria.insideoutcardgame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class MenuDialogListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    MenuDialogListener(MainActivity mActivity, Dialog mDialog) {
        activity = mActivity;
        dialog = mDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, Menu_activity.class);
        // A running Menu_activity is reused and the activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
