/*
 * Wraps the session's move executor for player moves. It redraws the board after every attempt and
 * plays a sound after each move that was actually played.
 */
package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.event.EventBus;
import com.rensalix.event.PlaySoundEvent;
import com.rensalix.move.MoveExecutor;
import com.rensalix.serializable.solitaire.SolitairePieceMove;

/**
 * The player's mover: hands the move to the session's executor (which plays it if legal, autosaves
 * and reports the game's end), shows the board and, when the move was played, posts its sound on
 * the sound bus (not the board bus, whose listeners take BoardEvents only).
 */
public final class SolitairePieceMover implements MoveExecutor<Card, SolitairePieceMove> {
    private final MoveExecutor<Card, SolitairePieceMove> executor;
    private final SolitaireGameState game;
    private final SolitaireBoardView view;
    private final EventBus<PlaySoundEvent> sounds;

    public SolitairePieceMover(MoveExecutor<Card, SolitairePieceMove> executor, SolitaireGameState game,
            SolitaireBoardView view, EventBus<PlaySoundEvent> sounds) {
        this.executor = executor;
        this.game = game;
        this.view = view;
        this.sounds = sounds;
    }

    @Override
    public void execute(SolitairePieceMove move) {
        // Taken before the executor runs, because execute returns nothing that tells a played move
        // from a rejected one.
        final int movesBefore = game.getMoveHistory().size();
        executor.execute(move);
        // Runs whether or not the move was played, so the board is redrawn even after a rejected
        // move.
        new ApplyResultTask(view.actors, view.session).run();
        // A rejected move leaves the history size unchanged, so no sound plays for it.
        if (game.getMoveHistory().size() != movesBefore) {
            new PlayMoveSound(sounds).run();
        }
    }
}
