/*
 * When a TwoPlayerGameEndedEvent arrives, passes the event's difficulty and the game's current
 * score to SolitaireScorer.reportScore.
 */
package com.rensalix.solitaire;

import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.util.callback.Callback;

final class ScoreEventHandler implements Callback  {
    private final SolitaireScorer scorer;
    private final SolitaireGameState game;
    @Override public final void onEvent(Object object) {
        // The cast depends on SolitaireScorer's bus filter letting only TwoPlayerGameEndedEvent
        // objects reach this handler.
        final TwoPlayerGameEndedEvent event = (TwoPlayerGameEndedEvent) object;
        this.scorer.reportScore(
            event.settings.getDifficulty(),
            this.game.getScore());
    }

    ScoreEventHandler(
        final SolitaireScorer scorer,
        final SolitaireGameState game) {
        super();
        this.scorer = scorer;
        this.game = game;
    }
}
