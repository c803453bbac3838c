/*
 * Plays the game in which player 1 moves by itself: every test taps only player 2's pile, and the
 * looper idling inside Play.tap lets player 1's answer follow. The @Before step starts Two_player,
 * whose deal already ends with player 1's first throw. The helpers then overwrite both decks and
 * the table in place. assertPlayer1Threw checks the state the game must reach after each automatic
 * throw, with the turn back at player 2.
 */
package cyneria.insideoutcardgame;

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

import android.widget.ImageView;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerTest {
    Two_player game;

    @Before
    public void deal() {
        game = Play.start(Two_player.class);
    }

    private String text(int id) {
        return Play.text(game, id);
    }

    private void hands(List<Integer> player1, List<Integer> player2) {
        game.player1Deck.clear();
        game.player1Deck.addAll(player1);
        game.player2Deck.clear();
        game.player2Deck.addAll(player2);
    }

    /**
     * Clears first, because the deal leaves player 1's card on the table. It sets the base tag to
     * the top card, or to 1234, the tag the game shows for an empty table.
     */
    private void table(Integer... cards) {
        game.tablePile.clear();
        game.tablePile.addAll(Arrays.asList(cards));
        game.thrownCount = cards.length;
        game.cardCountText.setText("" + cards.length);
        game.baseImg.setTag(cards.length == 0 ? 1234 : cards[cards.length - 1]);
    }

    /** Player 1 has thrown its next card by itself, and player 2 may tap. */
    private void assertPlayer1Threw(Integer card, String count) {
        assertEquals(card, game.tablePile.get(game.tablePile.size() - 1));
        assertEquals(card, game.baseImg.getTag());
        assertEquals(count, text(R.id.t_count));
        assertEquals(2, game.turn);
        assertTrue(game.player2Img.isClickable());
    }

    @Test
    public void dealEndsInPlayer1sOwnThrow() {
        assertEquals("200", text(R.id.pl2_totalcards));
        // Player 1 has already thrown one card: 200 - 1 = 199.
        assertEquals("199", text(R.id.pl1_totalcards));
        assertEquals(199, game.player1Deck.size());
        assertEquals(200, game.player2Deck.size());
        assertEquals(game.player2Img.getX(), game.pl2X, 0);
        assertPlayer1Threw(game.allCards.get(0), "1");
    }

    @Test
    public void player2sThrowIsAnsweredByPlayer1s() {
        table(ONE);
        hands(Arrays.asList(THREE, FOUR), Arrays.asList(TWO));
        // The first click throws TWO. The looper has not run, so player 1 has not answered, and
        // the second click is refused with a toast while the pile stays clickable.
        game.player2Img.performClick();
        game.player2Img.performClick();
        assertEquals("Player - 1 turn", ShadowToast.getTextOfLatestToast());
        // tap clicks once more, refused the same way, then runs the looper, and player 1 throws
        // THREE onto ONE, TWO.
        tap(game.player2Img);
        assertEquals(Arrays.asList(ONE, TWO, THREE), game.tablePile);
        assertEquals("0", text(R.id.pl2_totalcards));
        assertEquals("1", text(R.id.pl1_totalcards));
        assertPlayer1Threw(THREE, "3");
    }

    @Test
    public void player2sMatchTakesThePileThenPlayer1Plays() {
        table(TWO, ONE);
        hands(Arrays.asList(THREE), Arrays.asList(ONE, FOUR));
        // Won starts at 6 to show that a take adds to the shown number: 6 + 3 = 9.
        game.player2Won.setText("6");
        // Player 2's ONE matches the top ONE, so it keeps FOUR and puts TWO, ONE and its own ONE
        // under it. Here the other side's lost grows, by 3 / 2 = 1. Player 1 then opens the empty
        // table with THREE.
        tap(game.player2Img);
        assertEquals(Arrays.asList(FOUR, TWO, ONE, ONE), game.player2Deck);
        assertEquals("4", text(R.id.pl2_totalcards));
        assertEquals("9", text(R.id.pl2_won));
        assertEquals("1", text(R.id.pl1_lost));
        assertPlayer1Threw(THREE, "1");
    }

    @Test
    public void player1sMatchTakesThePileThenWaitsForPlayer2() {
        table(ONE);
        hands(Arrays.asList(TWO, THREE), Arrays.asList(TWO));
        game.player1Won.setText("6");
        // Player 2's TWO misses ONE, and player 1's TWO matches it, putting ONE, TWO, TWO under
        // THREE. After its own take player 1 does not throw again, so the table stays empty and
        // the turn is player 2's.
        tap(game.player2Img);
        assertEquals(Arrays.asList(THREE, ONE, TWO, TWO), game.player1Deck);
        assertEquals("4", text(R.id.pl1_totalcards));
        assertEquals("9", text(R.id.pl1_won));
        assertEquals("1", text(R.id.pl2_lost));
        assertEquals("0", text(R.id.t_count));
        assertEquals(1234, game.baseImg.getTag());
        assertEquals(R.drawable.throw_card, shown(game.baseImg));
        assertTrue(game.tablePile.isEmpty());
        assertEquals(2, game.turn);
        assertTrue(game.player2Img.isClickable());
    }

    @Test
    public void player2sEmptyHandWithAnEmptyTableLoses() {
        table();
        hands(Arrays.asList(ONE), Arrays.<Integer>asList());
        tap(game.player2Img);
        // This dialog puts the colon in the count field: Player - 1 with ' :1' against Player - 2
        // with ' :0'.
        assertEquals("Player - 1|Player - 1| :1|Player - 2| :0|", gameOver());
        assertEquals(R.drawable.game_over, shown(game.player2Img));
        assertFalse(game.player1Img.isClickable() || game.player2Img.isClickable());
        Play.okReturnsToMenu(game);
    }

    @Test
    public void player2TakesBackTheOneTableCardThenPlayer1Plays() {
        table(ONE);
        hands(Arrays.asList(THREE, FOUR), Arrays.<Integer>asList());
        // Empty-handed player 2 takes back ONE, then player 1 throws THREE.
        tap(game.player2Img);
        assertEquals(Arrays.asList(ONE), game.player2Deck);
        assertPlayer1Threw(THREE, "1");
        tap(game.player2Img);
        // Player 2 throws ONE, and player 1 answers with FOUR.
        assertEquals(Arrays.asList(THREE, ONE, FOUR), game.tablePile);
    }

    @Test
    public void player2SplitsTheTableTakingTheLargerHalfThenPlayer1Plays() {
        table(ONE, TWO, THREE);
        hands(Arrays.asList(FOUR), Arrays.<Integer>asList());
        // Of 3 cards player 2 takes the first 2. THREE goes under player 1's FOUR, which player 1
        // then throws, leaving THREE.
        tap(game.player2Img);
        assertEquals(Arrays.asList(ONE, TWO), game.player2Deck);
        assertEquals(Arrays.asList(THREE), game.player1Deck);
        assertEquals("2", text(R.id.pl2_totalcards));
        assertPlayer1Threw(FOUR, "1");
    }

    @Test
    public void player1sEmptyHandWithAnEmptyTableLoses() {
        table(ONE);
        hands(Arrays.<Integer>asList(), Arrays.asList(ONE, TWO));
        // Player 2's ONE matches first, so its deck is TWO, ONE, ONE, three cards, before
        // empty-handed player 1 meets an empty table and loses.
        tap(game.player2Img);
        assertEquals("Player - 2|Player - 2| :3|Player - 1| :0|", gameOver());
        assertEquals(R.drawable.game_over, shown(game.player1Img));
        assertFalse(game.player1Img.isClickable() || game.player2Img.isClickable());
    }

    @Test
    public void player1TakesBackTheOneTableCardAndThrowsIt() {
        table();
        hands(Arrays.<Integer>asList(), Arrays.asList(ONE, TWO));
        // Player 2 throws ONE; player 1, with no cards, takes it back and throws it again at once,
        // so its deck is empty and the table holds ONE.
        tap(game.player2Img);
        assertTrue(game.player1Deck.isEmpty());
        assertPlayer1Threw(ONE, "1");
    }

    @Test
    public void player1SplitsTheTableTakingTheLargerHalfThenPlayer2Plays() {
        table(ONE, TWO);
        hands(Arrays.<Integer>asList(), Arrays.asList(THREE, FOUR));
        // Player 2's THREE makes three table cards; empty-handed player 1 takes ONE and TWO, and
        // THREE goes back under player 2's FOUR. The turn stays with player 2, whose next tap
        // throws FOUR, answered by player 1's ONE for a count of 2.
        tap(game.player2Img);
        assertEquals(Arrays.asList(ONE, TWO), game.player1Deck);
        assertEquals(Arrays.asList(FOUR, THREE), game.player2Deck);
        assertEquals("2", text(R.id.pl1_totalcards));
        assertEquals("2", text(R.id.pl2_totalcards));
        assertEquals("0", text(R.id.t_count));
        tap(game.player2Img);
        assertPlayer1Threw(ONE, "2");
    }

    @Test
    public void theEndButtonNamesTheLargerDeck() {
        ImageView end = game.findViewById(R.id.b_end);
        tap(end);
        // Player 1 is named CPU in this dialog. After the deal it holds 199 against 200; each
        // added card then gives 200 all, a draw, and then 201, a CPU win.
        assertEquals("Player - 2|Player - 2| :200|CPU| :199|", gameOver());
        game.player1Deck.add(ONE);
        tap(end);
        assertEquals("Match draw|CPU| :200|Player - 2| :200|", gameOver());
        game.player1Deck.add(ONE);
        tap(end);
        assertEquals("CPU|CPU| :201|Player - 2| :200|", gameOver());
    }
}
