/*
 * Acts as a user would and reads the results, for the game tests and the menu test. start and tap
 * both run their action through play. play hooks a pre-draw listener on the view tree and idles
 * the main looper so that posted work and animations finish. Meanwhile it gathers every
 * MediaPlayer held by a running view animation's listener, and at the end requires each one
 * gathered to be released. text, shown and gameOver only read what the screen or the latest dialog
 * shows.
 */
package cyneria.insideoutcardgame;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** What the tests do as a user and as the host: start a screen, tap, read what shows. */
final class Play {
    /** Card faces the tests deal by hand. */
    static final Integer ONE = R.drawable.one, TWO = R.drawable.two, THREE = R.drawable.three, FOUR = R.drawable.four;

    static <T extends Activity> T start(Class<T> screen) {
        // Robolectric's media player needs duration info for each source, or setting the source
        // fails; here every sound lasts 100 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<T> controller = Robolectric.buildActivity(screen).create();
        // Only create runs outside play: the decor view exists once create has run, and the
        // animations that start later in the lifecycle are run out and have their sounds checked.
        play(controller.get().getWindow().getDecorView(), () -> controller.start().postCreate(null).resume().visible());
        return controller.get();
    }

    /** Taps a view that takes taps now, and plays out what follows. */
    static void tap(View view) {
        // performClick would call the listener even on a view that is not clickable, so this check
        // limits tests to taps a user could make.
        assertTrue(view.isClickable());
        // The root view is used so that a tap on a dialog's button hooks the dialog's own window.
        play(view.getRootView(), view::performClick);
    }

    /**
     * Does what a user or the host does, lets every animation that follows run its course, and
     * checks that each sound that one of them played is released.
     */
    static void play(View screen, Runnable action) {
        Set<MediaPlayer> sounds = new HashSet<>();
        ViewTreeObserver.OnPreDrawListener ear = () -> {
            hear(screen, sounds);
            return true;
        };
        screen.getViewTreeObserver().addOnPreDrawListener(ear);
        action.run();
        shadowOf(getMainLooper()).idle();
        // Removed so that later frames of this screen do not add to a set that is no longer
        // checked.
        screen.getViewTreeObserver().removeOnPreDrawListener(ear);
        for (MediaPlayer sound : sounds) {
            // A MediaPlayer reaches END only through release(), so a sound that is left playing or
            // only stopped fails here.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        }
    }

    /** Adds the sound of each animation running in the view or under it. */
    private static void hear(View view, Set<MediaPlayer> sounds) {
        // mListener is the private field in which an Animation keeps the listener given to
        // setAnimationListener; property animators are not seen.
        Object listener = view.getAnimation() == null ? null : ReflectionHelpers.getField(view.getAnimation(), "mListener");
        // Only fields declared on the listener's own class and typed exactly MediaPlayer are
        // taken.
        for (Field field : listener == null ? new Field[0] : listener.getClass().getDeclaredFields()) {
            if (field.getType() == MediaPlayer.class) {
                // A set, so a sound seen on many frames counts once.
                sounds.add(ReflectionHelpers.getField(listener, field.getName()));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            hear(((ViewGroup) view).getChildAt(i), sounds);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int shown(ImageView view) {
        // Gives the resource the drawable was built from, for comparison with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The game-over dialog's title and counts, as one line. */
    static String gameOver() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StringBuilder line = new StringBuilder();
        // The order is title, winner label, winner count, loser label, loser count, each followed
        // by a bar, e.g. Player - 2|Player - 2 : |2|Player - 1 : |0|.
        for (int id : new int[] {R.id.t_playerid, R.id.t_medium_won_id, R.id.t_medium_won_count, R.id.t_medium_lost_id, R.id.t_medium_lost_count}) {
            line.append(((TextView) dialog.findViewById(id)).getText()).append('|');
        }
        return line.toString();
    }

    /** Taps the dialog's OK: it closes and the menu comes back over the game. */
    static void okReturnsToMenu(Activity game) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.b_ok));
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(Menu_activity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, with no other flag added.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }
}
