/*
 * Records where the two player card views and the base view sit once layout has run, then starts
 * the first card animation. It unregisters itself on its first callback, so the positions are
 * captured once and animateLeftCard is called once.
 */
package cyneria.insideoutcardgame;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

class CardPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final MainActivity game;
        final ImageView pl1View;
        final ImageView pl2View;
        final ImageView baseView;

        CardPositionListener(MainActivity activity,
                             ImageView player1View, ImageView player2View, ImageView base) {
            this.game = activity;
            this.pl1View = player1View;
            this.pl2View = player2View;
            this.baseView = base;
        }

        @Override
        public void onGlobalLayout() {
            // Removing the listener first stops later layout passes on the parent from repeating
            // the capture and restarting the animation.
            game.parentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            game.offsetX1=pl1View.getX();
            game.offsetY1=pl1View.getY();
            game.offsetX2=pl2View.getX();
            game.offsetY2=pl2View.getY();
            game.cardOffsetX=baseView.getX();
            game.cardOffsetY=baseView.getY();
            // Runs only after all six offsets are stored above, so the animation reads measured
            // positions rather than zeros.
            game.animateLeftCard();
        }
    }
