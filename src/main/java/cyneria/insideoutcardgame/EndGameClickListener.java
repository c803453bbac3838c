/*
 * Ends the game on a button press by comparing deck sizes. The larger deck wins and its label and
 * size are passed first. Player 1's deck is labelled "CPU", and equal sizes give "Match draw".
 * Example: 150 against 250 calls showGameOver("Player - 2", "CPU", 250, 150).
 */
package cyneria.insideoutcardgame;

import android.view.View;

class EndGameClickListener implements View.OnClickListener{

        final Two_player game;
        EndGameClickListener(Two_player two_player) {
            game = two_player;
        }

        @Override
        public void onClick(View view) {
            if(game.player1Deck.size()>game.player2Deck.size())
                game.showGameOver("CPU","Player - 2"
                        ,game.player1Deck.size(),game.player2Deck.size());
            else if(game.player1Deck.size()==game.player2Deck.size())
                game.showGameOver("Match draw","Player - 2"
                        ,game.player1Deck.size(),game.player2Deck.size());
            else game.showGameOver("Player - 2","CPU"
                    ,game.player2Deck.size(),game.player1Deck.size());
        }
    }
