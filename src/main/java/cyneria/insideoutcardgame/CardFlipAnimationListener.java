package cyneria.insideoutcardgame;

import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Runs after player 2's card lands on the table. A match slides the card away, otherwise the card
 * joins the table pile.
 */
class CardFlipAnimationListener implements Animation.AnimationListener {
    final TwoPlayerCardClickListener outer;
    final MediaPlayer player;
    final ImageView view;
    final TranslateAnimation slideAnimation;
    final TranslateAnimation returnAnimation;
    
    CardFlipAnimationListener(TwoPlayerCardClickListener listener, MediaPlayer mediaPlayer, ImageView imageView, 
        TranslateAnimation slide, TranslateAnimation moveBack) {
        outer = listener;
        player = mediaPlayer;
        view = imageView;
        slideAnimation = slide;
        returnAnimation = moveBack;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        player.stop();
        player.release();
        // Check if the player 2 card matches the table card. If matched, slide the card away
        if (outer.activity.baseImg.getTag().equals(outer.activity.player2Deck.get(0))) {

            // Increment the table card count
            outer.activity.thrownCount = outer.activity.thrownCount + 1;
            outer.activity.cardCountText.setText("" + outer.activity.thrownCount);

            // The moving image is kept for the slide and the return, so it is not removed on this
            // path.
            view.startAnimation(slideAnimation);

            // Disable ImageView clicks during the animation
            outer.activity.player1Img.setClickable(false);
            outer.activity.player2Img.setClickable(false);
            MediaPlayer mediaPlayer = MediaPlayer.create(outer.activity, R.raw.card_won);

            // Continue once the sliding animation ends
            slideAnimation.setAnimationListener(new RoundEndAnimationListener(this, mediaPlayer));
        }
        // If player 2 card is not a match
        else {
            // Increment the table card count
            outer.activity.thrownCount = outer.activity.thrownCount + 1;
            outer.activity.cardCountText.setText("" + outer.activity.thrownCount);

            // Place player 2 card on the table
            outer.activity.tablePile.add(outer.activity.player2Deck.get(0));
            outer.activity.baseImg.setImageResource(outer.activity.player2Deck.get(0));
            outer.activity.baseImg.setTag(outer.activity.player2Deck.get(0));

            // Remove the card from the player 2 hand list
            outer.activity.player2Deck.remove(0);

            // Remove the card moving animation image from the view
            outer.activity.parentLayout.removeView(view);

            // Set remaining card count
            outer.activity.player2TotalCards.setText("" + outer.activity.player2Deck.size());

            // Only the non-match path hands control on here. The match path continues through
            // RoundEndAnimationListener.
            outer.activity.playTurn();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        player.start();
    }
}
