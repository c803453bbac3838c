/*
 * Runs a two-player card game screen. onCreate builds 400 random cards from 13 face images, gives
 * the first 200 to player1Deck and the rest to player2Deck, and registers a layout listener, a
 * click listener on player 2's image and an end button. playTurn drives player 1's move: it flies
 * the front card to the base and hands off to CardThrowListener. With an empty deck it instead
 * ends the game, returns a lone table card or splits the pile. The listener classes read and write
 * the decks, tablePile, thrownCount, positions and on-screen texts directly, and several texts are
 * parsed back as integers.
 */
package cyneria.insideoutcardgame;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class Two_player extends android.support.v7.app.AppCompatActivity {

    /**
     * cardCountText is also parsed with Integer.parseInt by playTurn and the scoring listeners, so
     * it must always hold an integer string.
     */
    TextView player1TotalCards,player2TotalCards,cardCountText;
    ImageView player1Img, player2Img, baseImg;
    /**
     * Used as TranslateAnimation endpoints. They start at 0 and are not assigned in this class, so
     * an animation built before they are set runs from or to the origin.
     */
    float pl1X = 0, pl2X = 0, pl1Y = 0, pl2Y = 0, baseX = 0, baseY = 0;
    /**
     * How many cards each player gets when a pile is split. DealListener and CardSlideListener use
     * them as animation repeat counts.
     */
    int player1Share=0,player2Share=0;
    /**
     * The 13 face images. A card in any deck is stored as its drawable id, so card matching is a
     * comparison of resource ids.
     */
    int[] cardImages={R.drawable.one,R.drawable.two,R.drawable.three,R.drawable.four,R.drawable.five,R.drawable.six,
            R.drawable.seven,R.drawable.eight,R.drawable.nine,R.drawable.ten,
            R.drawable.king,R.drawable.queen,R.drawable.jack};
    /**
     * Cards on the table in throw order, with index 0 the earliest.
     */
    ArrayList<Integer> tablePile = new ArrayList<Integer>();
    /**
     * turn must be 1 for playTurn to act, and playTurn sets it to 2 at its end.
     */
    int turn = 1,thrownCount=0;
    final ArrayList<Integer> player1Deck = new ArrayList<Integer>();
    final ArrayList<Integer> player2Deck = new ArrayList<Integer>();
    /**
     * Holds the 400 random cards made in onCreate before they are split between the decks.
     */
    final ArrayList<Integer> allCards = new ArrayList<Integer>();

    /**
     * A 520 by 720 pixel size shared by every flying card that playTurn creates for a throw.
     */
    final RelativeLayout.LayoutParams cardLayoutParams
            = new RelativeLayout.LayoutParams(520,720);

    RelativeLayout parentLayout;
    TextView player1Won,player1Lost,player2Won,player2Lost;

    private InterstitialAd interstitialAd;

    /**
     * Shows a game-over dialog from R.layout.game_over that cannot be cancelled, with OK wired to
     * DialogOkListener. For a draw it shows the draw image and labels the counts "CPU" and loser.
     * Otherwise the winner image spins without end, 2 s per turn about its centre, and the title
     * fades in over 1 s. Counts are written as " :" plus the number, for example " :250".
     */
    public void showGameOver(String winner,String loser,int wonCount,int lostCount){

        showInterstitial();
        Dialog dialog = new Dialog(Two_player.this);
        dialog.setTitle("Game over...!");
        dialog.setContentView(R.layout.game_over);
        dialog.setCancelable(false);
        dialog.show();
        TextView t_playerid=(TextView)dialog.findViewById(R.id.t_playerid);
        TextView t_med_won_id=(TextView)dialog.findViewById(R.id.t_medium_won_id);
        TextView t_med_lost_id=(TextView)dialog.findViewById(R.id.t_medium_lost_id);
        TextView t_med_won_count=(TextView)dialog.findViewById(R.id.t_medium_won_count);
        TextView t_med_lost_count=(TextView)dialog.findViewById(R.id.t_medium_lost_count);
        ImageView img_won_show =(ImageView)dialog.findViewById(R.id.img_won_show);
        Button b_ok =(Button)dialog.findViewById(R.id.b_ok);
        b_ok.setOnClickListener(new DialogOkListener(this,dialog));
        // Relative pivots of 0.5 and 0.5 put the rotation centre in the middle of the image.
        RotateAnimation animation = new RotateAnimation(0f,360f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1f);
        alphaAnimation.setDuration(1000);
        // fillAfter holds the end alpha of 1 once the fade completes.
        alphaAnimation.setFillAfter(true);
        // The draw case is chosen by exact string match on "Match draw", as EndGameClickListener
        // passes it.
        if (winner.equals("Match draw")){
            img_won_show.setImageResource(R.drawable.drawshow);
            t_playerid.setText(winner);
            t_med_won_id.setText("CPU");
            t_med_lost_id.setText(loser);
            t_med_won_count.setText(" :"+wonCount);
            t_med_lost_count.setText(" :"+lostCount);}
        else {
            img_won_show.setAnimation(animation);
            t_playerid.startAnimation(alphaAnimation);
            t_playerid.setText(winner);
            t_med_won_id.setText(winner);
            t_med_lost_id.setText(loser);
            t_med_won_count.setText(" :"+wonCount);
            t_med_lost_count.setText(" :"+lostCount);
        }
    }
    /**
     * Starts player 1's move when turn is 1, choosing a branch by deck size and the count parsed
     * from cardCountText, then sets turn to 2. With cards left, the front card flies to the base
     * and CardThrowListener decides the outcome. With none, a count of 0 ends the game, 1 hands
     * the lone table card back and recurses, and more than 1 splits the pile. A negative count
     * matches no branch.
     */
    public void playTurn(){
        if(turn ==1)
        {
            // The card stays in player1Deck during the flight, and a later listener either moves
            // it to the table or leaves it for the won-pile path.
            if(player1Deck.size() != 0){
                ImageView flyingCard = new ImageView(getApplicationContext());
                flyingCard.setLayoutParams(cardLayoutParams);
                flyingCard.setImageResource(player1Deck.get(0));
                // Flight from player 1's position to the base, 500 ms, played once.
                TranslateAnimation translateAnimation =new TranslateAnimation(pl1X,baseX,pl1Y,baseY);
                translateAnimation.setDuration(500);
                translateAnimation.setRepeatMode(Animation.RESTART);
                translateAnimation.setRepeatCount(0);
                // Slides 200 pixels right of the base over 2 s, started only when the thrown card
                // matches.
                final TranslateAnimation slideAnimation =new TranslateAnimation(baseX,baseX+200,baseY,baseY);
                slideAnimation.setDuration(2000);
                slideAnimation.setRepeatMode(Animation.RESTART);
                slideAnimation.setRepeatCount(0);
                // Path back from the base to player 1, which WonCardListener shortens to 20 ms and
                // repeats once per counted card.
                final TranslateAnimation returnAnimation =new TranslateAnimation(baseX,pl1X,baseY,pl1Y);
                returnAnimation.setDuration(200);
                returnAnimation.setRepeatMode(Animation.RESTART);
                returnAnimation.setRepeatCount(0);
                parentLayout.addView(flyingCard);
                flyingCard.startAnimation(translateAnimation);
                // A new sound per throw: CardThrowListener starts it as the flight starts and
                // releases it when the flight ends.
                final MediaPlayer cardSound = MediaPlayer.create (Two_player.this, R.raw.card_drawn);
                translateAnimation.setAnimationListener (
                    new CardThrowListener (Two_player.this, cardSound, flyingCard, slideAnimation, returnAnimation));
            }
            else if (player1Deck.size() == 0 && Integer.parseInt(cardCountText.getText().toString())==0){
                // Player 1 has no cards and the table is empty, so player 2 wins with the size of
                // player2Deck.
                player1Img.setImageResource(R.drawable.game_over);
                player2Img.setImageResource(R.drawable.won_game);
                showGameOver("Player - 2","Player - 1",player2Deck.size(),player1Deck.size());
                showInterstitial();
                // Both images stay unclickable after game over, and turn still becomes 2 below.
                player1Img.setClickable(false);
                player2Img.setClickable(false);
            }
            else if (player1Deck.size() == 0 && Integer.parseInt(cardCountText.getText().toString())==1){
                ImageView tempCard =new ImageView(getApplicationContext());
                final TranslateAnimation returnAnimation =new TranslateAnimation(baseX,pl1X,baseY,pl1Y);
                returnAnimation.setDuration(50);
                returnAnimation.setRepeatMode(Animation.RESTART);
                returnAnimation.setRepeatCount(0);
                // The single table card goes back to player 1 and the table state is reset. The
                // recursive playTurn then finds a player1Deck of size 1 and throws that card at
                // once.
                baseImg.setImageResource(R.drawable.throw_card);
                baseImg.setTag(1234);
                // Index 0 is read here and again below, before clear empties the list.
                tempCard.setImageResource(tablePile.get(0));
                tempCard.startAnimation(returnAnimation);
                player1Deck.add(tablePile.get(0));
                tablePile.clear();
                player1TotalCards.setText("" + player1Deck.size());
                player2TotalCards.setText("" + player2Deck.size());
                thrownCount =0;
                cardCountText.setText("0");
                tablePile.clear();
                // The recursion happens while turn is still 1, so it takes the first branch, and
                // both calls end by setting turn to 2.
                playTurn();
            }
            else if (player1Deck.size() == 0 && Integer.parseInt(cardCountText.getText().toString())>1){
                // Player 1 gets the odd card: count 7 gives j = ceil(3.5) = 4 and k = 3, while
                // count 6 gives 3 and 3.
                int i,j, k;
                i=Integer.parseInt(cardCountText.getText().toString());
                    if (i%2 == 0) {
                        j = k = i / 2;
                        player1Share=j;
                        player2Share=k;
                    }
                    else {
                        j = (int) Math.ceil (i / 2.0);
                        // i / 2 is integer division, so 7 / 2 is already 3 before floor.
                        k = (int) Math.floor (i / 2);
                        System.out.println ("j=" + j + ",k=" + k);
                        player1Share=j;
                        player2Share=k;
                    }

                    // The first j table cards go to the back of player1Deck and the next k to
                    // player2Deck. Removing index 0 each time shifts the rest forward, so
                    // tablePile must hold at least j + k entries.
                    for (i = 0; i < j; i++) {
                        player1Deck.add (tablePile.get (0));
                        tablePile.remove (0);
                    }
                    for (i = 0; i < k; i++) {
                        player2Deck.add (tablePile.get (0));
                        tablePile.remove (0);
                    }
                // Both views show card backs and only picture the move done above, and
                // DealListener adds player2FlyingCard later.
                final ImageView player1FlyingCard = new ImageView(getApplicationContext());
                final ImageView player2FlyingCard = new ImageView(getApplicationContext());

                player1FlyingCard.setImageResource (R.drawable.card_back);
                player2FlyingCard.setImageResource (R.drawable.card_back);
                final TranslateAnimation pl1TranslateAnimation = new TranslateAnimation(baseX,pl1X,baseY,pl1Y);
                pl1TranslateAnimation.setDuration(20);
                pl1TranslateAnimation.setRepeatMode(Animation.RESTART);
                // Each run takes 20 ms with j extra runs: j = 4 gives 5 runs, 100 ms.
                pl1TranslateAnimation.setRepeatCount(j);
                parentLayout.addView(player1FlyingCard);
                player1FlyingCard.startAnimation(pl1TranslateAnimation);
                // Clicks stay blocked until DealEndListener turns them back on.
                player1Img.setClickable(false);player2Img.setClickable(false);
                pl1TranslateAnimation.setAnimationListener (
                    new DealListener (Two_player.this, player1FlyingCard, player2FlyingCard));
            }

            // Reached after every branch, including game over.
            turn = 2;
        }
    }
    /**
     * Animates the opening deal to player 1. A card-back view moves along x from 0 to pl1X with no
     * vertical shift, 60 ms per run with 13 repeats (14 runs, 840 ms), while card_stack plays.
     * DealToPlayer1Listener then removes the view and calls dealPlayer2Pile.
     */
    public void dealPlayer1Pile(){
        final MediaPlayer mediaPlayer=MediaPlayer.create (Two_player.this, R.raw.card_stack);
        // A local 260 by 430 size for the dealing card, separate from the cardLayoutParams field.
        RelativeLayout.LayoutParams cardLayoutParams = new RelativeLayout.LayoutParams(260,430);
        final ImageView flyingCard = new ImageView(Two_player.this);
        flyingCard.setLayoutParams(cardLayoutParams);
        flyingCard.setImageResource (R.drawable.card_back);

        TranslateAnimation translateAnimation =new TranslateAnimation(0,pl1X,0,0);
        translateAnimation.setDuration(60);
        translateAnimation.setRepeatCount(13);
        translateAnimation.setRepeatMode(Animation.RESTART);

        parentLayout.addView(flyingCard);
        flyingCard.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new DealToPlayer1Listener(Two_player.this, mediaPlayer, flyingCard));


    }
    /**
     * Same deal for player 2 but with 16 repeats, 17 runs and 1020 ms. The y delta is pl2Y at both
     * ends, so the card moves across while shifted down by pl2Y. DealToPlayer2Listener then calls
     * playTurn.
     */
    public void dealPlayer2Pile(){
        final MediaPlayer mediaPlayer=MediaPlayer.create (Two_player.this, R.raw.card_stack);

        RelativeLayout.LayoutParams cardLayoutParams = new RelativeLayout.LayoutParams(260,430);
        final ImageView flyingCard = new ImageView(Two_player.this);
        flyingCard.setLayoutParams(cardLayoutParams);
        flyingCard.setImageResource (R.drawable.card_back);
        TranslateAnimation translateAnimation =new TranslateAnimation(0,pl2X,pl2Y,pl2Y);
        translateAnimation.setDuration(60);
        translateAnimation.setRepeatCount(16);
        translateAnimation.setRepeatMode(Animation.RESTART);
        parentLayout.addView(flyingCard);
        flyingCard.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener (
            new DealToPlayer2Listener (Two_player.this, mediaPlayer, flyingCard));

    }

    /**
     * Shows the ad only once it reports loaded. Otherwise nothing happens here and no new load is
     * requested.
     */
    public void showInterstitial(){
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_main);
        // Loading starts at creation, and showInterstitial shows the ad only after this load has
        // finished.
        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest= new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        player1Img = (ImageView) findViewById(R.id.pl1_img);
        player2Img = (ImageView) findViewById(R.id.pl2_img);
        baseImg = (ImageView) findViewById(R.id.base_img);
        cardCountText = (TextView) findViewById(R.id.t_count);
        // The first tag is the throw_card drawable id, while later resets write 1234.
        baseImg.setTag(R.drawable.throw_card);
        player1Won=(TextView) findViewById(R.id.pl1_won);
        player1Lost=(TextView) findViewById(R.id.pl1_lost);
        player2Won=(TextView) findViewById(R.id.pl2_won);
        player2Lost=(TextView) findViewById(R.id.pl2_lost);
        player1TotalCards=(TextView) findViewById(R.id.pl1_totalcards);
        player2TotalCards=(TextView) findViewById(R.id.pl2_totalcards);
        int i=0,x;
        // Each card is one of the 13 faces picked by nextInt(13), which returns 0 to 12, so face
        // counts vary between games.
        for(i=0;i<400;i++){
            x=new Random().nextInt(13);
            allCards.add(cardImages[x]);
        }
        // Indices 0 to 199 go to player1Deck and 200 to 399 to player2Deck, 200 cards each.
        for (i=0;i<400;i++){
            if(i<200) {
                player1Deck.add (allCards.get(i));
            }
            else
                player2Deck.add (allCards.get(i));
        }

        // Registered on the parent's tree observer, which calls it after layout passes, once view
        // positions are known.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TwoPlayerLayoutListener(this));
        // Only player 2's image gets a click listener here, and player 1's moves start from
        // playTurn.
        player2Img.setOnClickListener(new TwoPlayerCardClickListener(this));

        // The end button is an ImageView with a click listener, not a Button.
        ImageView button=(ImageView)findViewById(R.id.b_end);
        button.setOnClickListener(new EndGameClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // The settings item is consumed with no action, and other items go to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
