/*
 * Shares the current game through a Sharer. share() first posts a GameSharedEvent on the board
 * bus, then builds the message from the game's share code. On the HTML platform the message is an
 * invitation that names the code; elsewhere it is a link that carries the code as its query
 * string.
 */
package com.rensalix.solitaire;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameSharedEvent;
import com.rensalix.platform.AppPlatform;

import share.ShareAction;
import share.Sharer;

public final class
ShareGameAction
implements ShareAction {
    private final EventBus<BoardEvent> eventBus;
    private final Sharer messenger;
    private final SolitaireGameState game;
    private final AppPlatform platform;

    public ShareGameAction(
        final EventBus<BoardEvent> eventBus,
        final Sharer messenger,
        final SolitaireGameState game,
        final AppPlatform platform) {
        super();
        this.eventBus = eventBus;
        this.messenger = messenger;
        this.game = game;
        this.platform = platform;
    }

    @Override
    public final void share() {
        this.eventBus.post(new GameSharedEvent());
        // As SolitaireGame builds it, this is the deal-variation digit followed by the deck seed;
        // for example, three-card play with seed 42 gives "342".
        final String gameCode = this.game.getShareCode();
        if (this.platform == AppPlatform.HTML) {
            this.messenger.send("Hey, I'm playing this awesome Solitaire game #" +
                gameCode + ". Do you want to play with me?");
        } else {
            this.messenger.send("Please check out this Solitaire game " +
                "http://cards.example/solitaire/open?" + gameCode);
        }
    }
}
