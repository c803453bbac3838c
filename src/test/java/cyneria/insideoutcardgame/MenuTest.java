/*
 * Checks the menu screen: that the manifest launches it, that its two buttons open the two game
 * screens, and that it and both games handle the options menu the same way. Each screen is started
 * through Play.start, so its opening animations have run before anything is read.
 */
package cyneria.insideoutcardgame;

import static cyneria.insideoutcardgame.Play.start;
import static cyneria.insideoutcardgame.Play.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void launcherShowsTheMenuAndRecordsButtonPositions() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent must name Menu_activity, the class Android would
        // start.
        assertEquals(Menu_activity.class.getName(),
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        Menu_activity menu = start(Menu_activity.class);
        assertEquals("Single", ((Button) menu.findViewById(R.id.b_single)).getText().toString());
        assertEquals("Double", ((Button) menu.findViewById(R.id.b_double)).getText().toString());
        // A positive offset shows that the positions were read after layout, not before it.
        assertTrue(menu.buttonOffsetX > 0);
        assertEquals(menu.singleButton.getX(), menu.buttonOffsetX, 0);
        assertEquals(menu.doubleButton.getY(), menu.offsetY2, 0);
        // The double button's recorded Y lies below the single button's.
        assertTrue(menu.offsetY2 > menu.offsetY1);
    }

    @Test
    public void singleOpensTheTwoPileGame() {
        assertOpens(R.id.b_single, MainActivity.class);
    }

    @Test
    public void doubleOpensTheGameAgainstTheApp() {
        assertOpens(R.id.b_double, Two_player.class);
    }

    private void assertOpens(int button, Class<? extends Activity> screen) {
        Menu_activity menu = start(Menu_activity.class);
        tap(menu.findViewById(button));
        // The screen is read from the shadow's record of started activities; Robolectric records
        // the intent without launching anything.
        assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachScreenOffersSettingsAndConsumesIt() {
        for (Activity screen : new Activity[] {start(Menu_activity.class), start(MainActivity.class), start(Two_player.class)}) {
            RoboMenu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            MenuItem settings = menu.findItem(R.id.action_settings);
            assertEquals("Settings", settings.getTitle().toString());
            // Selecting settings returns true, consumed; any other item, here android.R.id.copy,
            // returns false.
            assertTrue(screen.onOptionsItemSelected(settings));
            assertFalse(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
        }
    }
}
