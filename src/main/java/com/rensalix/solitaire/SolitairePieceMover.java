package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.BoardUpdateRequestedEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.PlaySoundEvent;
import com.rensalix.move.MoveExecutor;
import com.rensalix.serializable.solitaire.SolitairePieceMove;

/**
 * The player's mover: hands the move to the session's executor (which plays it if legal, autosaves
 * and reports the game's end), shows the board, posts BoardUpdateRequestedEvent for what else shows
 * the game (the HUD) and, when the move was played, posts its sound on the sound bus (not the board
 * bus, whose listeners take BoardEvents only).
 */
public final class SolitairePieceMover implements MoveExecutor<Card, SolitairePieceMove> {
    private final MoveExecutor<Card, SolitairePieceMove> player;
    private final SolitaireGameState game;
    private final SolitaireBoardView view;
    private final EventBus<BoardEvent> events;
    private final EventBus<PlaySoundEvent> sounds;

    public SolitairePieceMover(MoveExecutor<Card, SolitairePieceMove> player, SolitaireGameState game,
            SolitaireBoardView view, EventBus<BoardEvent> events, EventBus<PlaySoundEvent> sounds) {
        this.player = player;
        this.game = game;
        this.view = view;
        this.events = events;
        this.sounds = sounds;
    }

    @Override
    public void execute(SolitairePieceMove move) {
        final int movesBefore = game.getMoveHistory().size();
        player.execute(move);
        new ApplyResultTask(view.actors, view.session).run();
        events.post(new BoardUpdateRequestedEvent());
        if (game.getMoveHistory().size() != movesBefore) {
            new PlayMoveSound(sounds).run();
        }
    }
}
