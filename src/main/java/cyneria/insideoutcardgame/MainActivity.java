/*
 * Runs a two-player card game screen. onCreate starts loading an interstitial ad, builds a
 * 400-card deck of random faces, and splits it evenly into two player lists. It then wires layout,
 * draw and end listeners, passing each one this activity and the shared lists. animateLeftCard and
 * animateRightCard add a card-back image to parentLayout and slide it in repeated runs, then hand
 * the view and a new MediaPlayer to a listener. showGameOverDialog shows the ad when one is ready
 * and then the result dialog. These methods read parentLayout, interstitialAd and the offsets, so
 * they need onCreate to have run first.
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

public class MainActivity extends android.support.v7.app.AppCompatActivity
{
  /**
   * These fields are package-private, so listener classes in this package that are given this
   * activity can read and update the score views and offsets.
   */
  TextView player1TotalCards;
  TextView player1Won;
  TextView player1Lost;
  TextView player2TotalCards;
  TextView player2Won;
  TextView player2Lost;
  TextView tableCountText;
  private InterstitialAd interstitialAd;
  RelativeLayout parentLayout;
  /**
   * The offsets start at 0 and are only read when an animation is built. A card animation started
   * before anything sets them slides no distance.
   */
  float offsetX1 = 0.0F;
  float offsetX2 = 0.0F;
  float offsetY1 = 0.0F;
  float offsetY2 = 0.0F;
  float cardOffsetX = 0.0F;
  float cardOffsetY = 0.0F;
  int player1Share = 0;
  int player2Share = 0;
  /**
   * Thirteen card faces. onCreate picks an index from 0 to 12 with equal odds for each card.
   */
  int[] cardDrawables = { R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine, R.drawable.ten, R.drawable.king, R.drawable.queen, R.drawable.jack };
  ArrayList discardPile = new ArrayList();
  ArrayList playerOneCards;
  ArrayList playerTwoCards;
  int currentPlayer = 1;
  int roundCount = 0;
  
  /**
   * Shows the ad first if one has loaded, then a dialog that the back key cannot dismiss; the OK
   * button's listener is given the dialog. For the exact text "Match draw" the image stays still
   * and the first label is fixed to "Player - 1 :". Any other result becomes the first label
   * itself and spins the image while the title fades in. For example, "Player - 2", "Player - 1",
   * 120 and 80 show "Player - 2 : 120" and "Player - 1 : 80".
   */
  public void showGameOverDialog(String result, String otherPlayer, int wonCount, int lostCount)
  {
    showInterstitialAd();
    final Dialog dialog = new Dialog(this);
    dialog.setTitle("Game over...!");
    dialog.setContentView(R.layout.game_over);
    dialog.setCancelable(false);
    dialog.show();
    TextView titleText = (TextView)dialog.findViewById(R.id.t_playerid);
    TextView wonLabelText = (TextView)dialog.findViewById(R.id.t_medium_won_id);
    TextView lostLabelText = (TextView)dialog.findViewById(R.id.t_medium_lost_id);
    TextView wonCountText = (TextView)dialog.findViewById(R.id.t_medium_won_count);
    TextView lostCountText = (TextView)dialog.findViewById(R.id.t_medium_lost_count);
    ImageView wonImage = (ImageView)dialog.findViewById(R.id.img_won_show);
    ((Button)dialog.findViewById(R.id.b_ok)).setOnClickListener(new MenuDialogListener(this, dialog));
    // Pivots relative to the view's own size, so 0.5, 0.5 spins the image about its centre. An
    // infinite repeat count never stops, at one turn every 2 s.
    RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    rotateAnimation.setDuration(2000L);
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
    fadeInAnimation.setDuration(1000L);
    fadeInAnimation.setFillAfter(true);
    // The draw branch returns early, so no rotation or fade is attached in that case.
    if (result.equals("Match draw"))
    {
      wonImage.setImageResource(R.drawable.drawshow);
      titleText.setText(result);
      wonLabelText.setText("Player - 1 :");
      lostLabelText.setText(otherPlayer + " : ");
      // Concatenating with "" turns the count into text. A bare int passed to setText would be
      // taken as a string resource id instead.
      wonCountText.setText("" + wonCount);
      lostCountText.setText("" + lostCount);
      return;
    }
    // setAnimation only attaches the spin, which starts when the image is next drawn, while
    // startAnimation begins the title fade straight away.
    wonImage.setAnimation(rotateAnimation);
    titleText.startAnimation(fadeInAnimation);
    titleText.setText(result);
    wonLabelText.setText(result + " : ");
    lostLabelText.setText(otherPlayer + " : ");
    wonCountText.setText("" + wonCount);
    lostCountText.setText("" + lostCount);
  }
  
  /**
   * Skips the ad when none has loaded yet, so the caller never waits for one. interstitialAd is
   * set only in onCreate, so a call made before that throws.
   */
  public void showInterstitialAd()
  {
    if (this.interstitialAd.isLoaded()) {
      this.interstitialAd.show();
    }
  }
  
  public void animateLeftCard()
  {
    // Each call creates its own player and card view and hands both to the listener.
    // MediaPlayer.create returns null if the sound cannot be prepared.
    final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.card_stack);
    // The card is 260 by 430 pixels. It is added with no layout rules, so it sits at the top-left
    // of parentLayout, and all movement comes from the animation.
    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(260, 430);
    final ImageView cardView = new ImageView(this);
    cardView.setLayoutParams(layoutParams);
    cardView.setImageResource(R.drawable.card_back);
    final TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, this.offsetX1, 0.0F, 0.0F);
    translateAnimation.setDuration(60L);
    // A repeat count of 13 gives 14 runs of 60 ms, about 840 ms in all. RESTART starts each run
    // from the start point, and Y stays 0 throughout.
    translateAnimation.setRepeatCount(13);
    translateAnimation.setRepeatMode(Animation.RESTART);
    this.parentLayout.addView(cardView);
    cardView.startAnimation(translateAnimation);
    // The listener is set just after start. The animation only begins on the next draw, after this
    // method returns, so the listener is in place for every callback.
    translateAnimation.setAnimationListener(new ScoreAnimationListener(this, mediaPlayer, cardView));
  }
  
  public void animateRightCard()
  {
    final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.card_stack);
    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(260, 430);
    final ImageView cardView = new ImageView(this);
    cardView.setLayoutParams(layoutParams);
    cardView.setImageResource(R.drawable.card_back);
    // Unlike the left card, Y runs from offsetY2 to offsetY2, so the card is shifted down by that
    // amount for the whole slide. A repeat count of 16 gives 17 runs of 60 ms, about 1020 ms.
    final TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, this.offsetX2, this.offsetY2, this.offsetY2);
    translateAnimation.setDuration(60L);
    translateAnimation.setRepeatCount(16);
    translateAnimation.setRepeatMode(Animation.RESTART);
    this.parentLayout.addView(cardView);
    cardView.startAnimation(translateAnimation);
    translateAnimation.setAnimationListener(new CardFlyListener(this, mediaPlayer, cardView));
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // loadAd returns before the ad arrives. Starting it here gives the ad the whole game to load
    // before showInterstitialAd checks isLoaded.
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    AdRequest adRequest = new AdRequest.Builder().build();
    
    this.interstitialAd.loadAd(adRequest);
    

    this.parentLayout = ((RelativeLayout)findViewById(R.id.parent));
    // This single 520 by 720 params object is shared by both draw listeners.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(520, 720);
    
    this.tableCountText = ((TextView)findViewById(R.id.t_count));
    ImageView playerOneImage = (ImageView)findViewById(R.id.pl1_img);
    ImageView playerTwoImage = (ImageView)findViewById(R.id.pl2_img);
    ImageView baseImage = (ImageView)findViewById(R.id.base_img);
    baseImage.setTag(R.drawable.throw_card);
    this.player1Won = ((TextView)findViewById(R.id.pl1_won));
    this.player1Lost = ((TextView)findViewById(R.id.pl1_lost));
    this.player2Won = ((TextView)findViewById(R.id.pl2_won));
    this.player2Lost = ((TextView)findViewById(R.id.pl2_lost));
    this.player1TotalCards = ((TextView)findViewById(R.id.pl1_totalcards));
    this.player2TotalCards = ((TextView)findViewById(R.id.pl2_totalcards));
    this.playerOneCards = new ArrayList();
    this.playerTwoCards = new ArrayList();
    ArrayList allCards = new ArrayList();
    // Each slot gets an independently drawn face. For example, nextInt returning 10 stores
    // R.drawable.king. A face can repeat any number of times, since nothing limits its count.
    for (int i = 0; i < 400; i++)
    {
      int cardIndex = new Random().nextInt(13);
      allCards.add(this.cardDrawables[cardIndex]);
    }
    // The first half of the deck goes to player one, the second half to player two
    for (int i = 0; i < 400; i++)
    {
      // Indexes 0 to 199 go to player one and 200 to 399 to player two, so each player starts with
      // 200 cards.
      if (i < 200) {
        playerOneCards.add(allCards.get(i));
      } else {
        playerTwoCards.add(allCards.get(i));
      }
    }
    // A global layout listener runs once views have their sizes, and it may run again after later
    // layout passes. It receives the three images that card positions are worked out from.
    this.parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CardPositionListener(this, playerOneImage, playerTwoImage, baseImage));
    

    // Both draw listeners receive both card lists, with the clicked player's list first and the
    // opponent's last.
    playerOneImage.setOnClickListener(new Player1DrawListener(this, playerOneCards, layoutParams, baseImage, playerOneImage, playerTwoImage, playerTwoCards));
    

    playerTwoImage.setOnClickListener(new Player2DrawListener(this, playerTwoCards, layoutParams, baseImage, playerOneImage, playerTwoImage, playerOneCards));
    

    ((ImageView)findViewById(R.id.b_end)).setOnClickListener(new ResultClickListener(this, playerOneCards, playerTwoCards));
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int itemId = item.getItemId();
    // The settings item is consumed by returning true, and no other action is taken.
    if (itemId == R.id.action_settings) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
