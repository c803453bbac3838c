/*
 * Drives the two-pile game through its screen under Robolectric and checks the hands, table,
 * counters and game-over dialog after each move. The @Before step starts the activity with
 * Play.start, which runs the deal's animations out. It then takes each pile's ownCards list from
 * that pile's click listener, so a test can set both hands and the table before tapping. Taps go
 * through Play.tap, which also runs the animations that follow and checks that their sounds are
 * released; one split test clicks and idles by hand instead.
 */
package cyneria.insideoutcardgame;

import static android.os.Looper.getMainLooper;
import static cyneria.insideoutcardgame.Play.FOUR;
import static cyneria.insideoutcardgame.Play.ONE;
import static cyneria.insideoutcardgame.Play.THREE;
import static cyneria.insideoutcardgame.Play.TWO;
import static cyneria.insideoutcardgame.Play.gameOver;
import static cyneria.insideoutcardgame.Play.shown;
import static cyneria.insideoutcardgame.Play.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MainActivityTest {
    MainActivity game;
    ImageView pile1, pile2, base;
    ArrayList hand1, hand2;

    @Before
    public void deal() {
        game = Play.start(MainActivity.class);
        pile1 = game.findViewById(R.id.pl1_img);
        pile2 = game.findViewById(R.id.pl2_img);
        base = game.findViewById(R.id.base_img);
        // These are the listeners' own lists, reached through their fields, so clearing or filling
        // them changes the hands the game plays from.
        hand1 = ((Player1DrawListener) shadowOf(pile1).getOnClickListener()).ownCards;
        hand2 = ((Player2DrawListener) shadowOf(pile2).getOnClickListener()).ownCards;
    }

    private String text(int id) {
        return Play.text(game, id);
    }

    /**
     * Refills both hands in place; assigning new lists to these fields would leave the listeners
     * holding the old ones.
     */
    private void hands(Integer[] one, Integer[] two) {
        hand1.clear();
        hand1.addAll(Arrays.asList(one));
        hand2.clear();
        hand2.addAll(Arrays.asList(two));
    }

    /**
     * Adds to the pile without clearing it, so it relies on the deal leaving the table empty. It
     * sets the round count and the shown count to match, but not the base tag, which a test sets
     * itself when a match should happen.
     */
    private void table(Integer... cards) {
        game.discardPile.addAll(Arrays.asList(cards));
        game.roundCount = cards.length;
        game.tableCountText.setText("" + cards.length);
    }

    @Test
    public void dealGivesEachSide200() {
        assertEquals("200", text(R.id.pl1_totalcards));
        assertEquals("200", text(R.id.pl2_totalcards));
        assertEquals(200, hand1.size());
        assertEquals(200, hand2.size());
        // The offsets the activity records must equal where the views ended up once the deal has
        // run.
        assertEquals(pile2.getX(), game.offsetX2, 0);
        assertEquals(base.getY(), game.cardOffsetY, 0);
        assertEquals(12, game.parentLayout.getChildCount());
    }

    @Test
    public void throwsDuringTheDealShowInTheHandCounts() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class);
        // Each pile takes a throw while its own deal is still running.
        Handler clock = new Handler(getMainLooper());
        clock.postDelayed(() -> screen.get().findViewById(R.id.pl1_img).performClick(), 100);
        clock.postDelayed(() -> screen.get().findViewById(R.id.pl2_img).performClick(), 600);
        game = screen.setup().get();
        // Each side's single throw leaves it 200 - 1 = 199.
        assertEquals("199", text(R.id.pl1_totalcards));
        assertEquals("199", text(R.id.pl2_totalcards));
    }

    @Test
    public void aPlainThrowJoinsTheTableAndPassesTheTurn() {
        hands(new Integer[] {ONE, TWO}, new Integer[] {THREE});
        tap(pile1);
        assertEquals("1", text(R.id.t_count));
        assertEquals(ONE, base.getTag());
        assertEquals(R.drawable.one, shown(base));
        assertEquals(Arrays.asList(ONE), game.discardPile);
        assertEquals(Arrays.asList(TWO), hand1);
        assertEquals("1", text(R.id.pl1_totalcards));
        // A second throw by the same player is refused with a toast, and the hand stays as it was.
        tap(pile1);
        assertEquals("Player - 2 turn", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(TWO), hand1);
        tap(pile2);
        assertEquals("2", text(R.id.t_count));
        assertEquals(THREE, base.getTag());
        tap(pile2);
        assertEquals("Player - 1 turn", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void player1sMatchTakesThePile() {
        hands(new Integer[] {TWO, THREE}, new Integer[] {FOUR});
        table(ONE, TWO);
        base.setTag(TWO);
        // TWO matches the base tag, so player 1 keeps THREE and puts the table, then its own TWO,
        // under it: THREE, ONE, TWO, TWO. Won is the round count 2 + 1 = 3 and the taker's lost is
        // 3 / 2 = 1; the table resets to tag 1234 and the turn passes to player 2.
        tap(pile1);
        assertEquals(Arrays.asList(THREE, ONE, TWO, TWO), hand1);
        assertEquals("4", text(R.id.pl1_totalcards));
        assertEquals("3", text(R.id.pl1_won));
        assertEquals("1", text(R.id.pl1_lost));
        assertEquals("0", text(R.id.t_count));
        assertEquals(1234, base.getTag());
        assertEquals(R.drawable.throw_card, shown(base));
        assertEquals(R.drawable.card_back, shown(pile1));
        assertTrue(game.discardPile.isEmpty());
        assertTrue(pile1.isClickable() && pile2.isClickable());
        assertEquals(2, game.currentPlayer);
    }

    @Test
    public void wonGrowsByEachRoundsTableCountAndLostByHalfOfIt() {
        hands(new Integer[] {ONE, THREE, FOUR}, new Integer[] {ONE, TWO, FOUR});
        tap(pile1);
        // Player 2's ONE matches player 1's ONE: a round of 2 cards gives won 2 and lost 2 / 2 =
        // 1.
        tap(pile2);
        assertEquals("2", text(R.id.pl2_won));
        assertEquals("1", text(R.id.pl2_lost));
        tap(pile1);
        tap(pile2);
        tap(pile1);
        // The FOUR ends a round of 4 cards, so won becomes 2 + 4 = 6 and lost 1 + 4 / 2 = 3. hand2
        // is the remaining ONE, ONE, then the table THREE, TWO, FOUR, then the FOUR thrown.
        tap(pile2);
        assertEquals(Arrays.asList(ONE, ONE, THREE, TWO, FOUR, FOUR), hand2);
        assertEquals("6", text(R.id.pl2_won));
        assertEquals("3", text(R.id.pl2_lost));
    }

    @Test
    public void anEmptyHandWithAnEmptyTableLoses() {
        hands(new Integer[] {}, new Integer[] {ONE, TWO});
        tap(pile1);
        // The dialog's counts are hand sizes: 2 for player 2 and 0 for the loser.
        assertEquals("Player - 2|Player - 2 : |2|Player - 1 : |0|", gameOver());
        assertEquals(R.drawable.game_over, shown(pile1));
        assertEquals(R.drawable.won_game, shown(pile2));
        assertFalse(pile1.isClickable() || pile2.isClickable());
        Play.okReturnsToMenu(game);
    }

    @Test
    public void anEmptyHandTakesBackTheOneTableCard() {
        hands(new Integer[] {}, new Integer[] {TWO});
        table(ONE);
        base.setTag(ONE);
        // A table of one card goes back whole to the empty hand, and the turn passes to player 2.
        tap(pile1);
        assertEquals(Arrays.asList(ONE), hand1);
        assertTrue(game.discardPile.isEmpty());
        assertEquals(1234, base.getTag());
        assertEquals("1", text(R.id.pl1_totalcards));
        assertEquals(2, game.currentPlayer);
    }

    @Test
    public void anEmptyHandSplitsTheTableTheLargerHalfToTheDrawer() {
        hands(new Integer[] {}, new Integer[] {FOUR});
        table(ONE, TWO, THREE);
        assertTrue(pile1.isClickable());
        // Clicked and idled by hand rather than through tap, so the piles can be seen locked while
        // the split animates; the sounds are not checked here.
        pile1.performClick();
        assertFalse(pile1.isClickable() || pile2.isClickable());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Of 3 table cards the drawer takes the first 2, ONE and TWO, and THREE goes under player
        // 2's FOUR.
        assertEquals(Arrays.asList(ONE, TWO), hand1);
        assertEquals(Arrays.asList(FOUR, THREE), hand2);
        assertEquals("2", text(R.id.pl1_totalcards));
        assertEquals("2", text(R.id.pl2_totalcards));
        assertEquals("0", text(R.id.t_count));
        assertEquals(1234, base.getTag());
        assertTrue(pile1.isClickable() && pile2.isClickable());
    }

    @Test
    public void player2sEmptyHandSplitsTheTableThenLoses() {
        hands(new Integer[] {FOUR}, new Integer[] {});
        game.currentPlayer = 2;
        table(ONE, TWO, THREE);
        tap(pile2);
        assertEquals(Arrays.asList(ONE, TWO), hand2);
        assertEquals(Arrays.asList(FOUR, THREE), hand1);
        assertEquals("2", text(R.id.pl2_totalcards));
        assertEquals("0", text(R.id.t_count));
        hand2.clear();
        // The turn is set to 2 again, so the next tap counts as player 2's own move whatever turn
        // the split left.
        game.currentPlayer = 2;
        tap(pile2);
        // With its hand and the table both empty, player 2 loses 0 to 2, player 1's FOUR and
        // THREE.
        assertEquals("Player - 1|Player - 1 : |2|Player - 2 : |0|", gameOver());
        assertEquals(R.drawable.game_over, shown(pile2));
    }

    @Test
    public void theEndButtonGivesTheLargerHandTheWin() {
        ImageView end = game.findViewById(R.id.b_end);
        // The end button stays clickable after each dialog, and gameOver reads the newest one; 200
        // against 200 is a draw.
        tap(end);
        assertEquals("Match draw|Player - 1 :|200|Player - 2 : |200|", gameOver());
        hand2.add(ONE);
        tap(end);
        assertEquals("Player - 2|Player - 2 : |201|Player - 1 : |200|", gameOver());
        hand1.add(ONE);
        hand1.add(ONE);
        tap(end);
        assertEquals("Player - 1|Player - 1 : |202|Player - 2 : |201|", gameOver());
    }
}
