/*
 * Checks the message a share produces on each platform. The helper seeds a three-card game with
 * 1234, records board events and sent messages in one list, and triggers the share. Each result
 * therefore shows the GameSharedEvent entry first and then the text handed to the Sharer.
 */
package com.rensalix.solitaire;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rensalix.card.RandomDealer;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameSharedEvent;
import com.rensalix.platform.AppPlatform;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import share.ShareAction;

class ShareGameActionTest {

    private List<String> share(AppPlatform platform) {
        SolitaireGame game = (SolitaireGame) new SolitaireGameProvider(RandomDealer::new, RandomDealer::new).get();
        game.setSeed(1234);
        game.startNewGame(CardsDealingVariation.THREE_CARDS, false);
        List<String> seen = new ArrayList<>();
        EventBus<BoardEvent> bus = new EventBus<>();
        bus.register(event -> seen.add(event instanceof GameSharedEvent ? "shared" : "other"));
        // The Sharer supplier is seen::add, so the sent message lands in the list after the event
        // entry.
        ShareAction action = (ShareAction) new ShareGameActionProvider(() -> bus, () -> seen::add, () -> game,
                () -> platform).get();
        action.share();
        return seen;
    }

    @Test
    void htmlSendsTheCodeInPlainText() {
        // Code 31234 is the draw count 3 followed by seed 1234, in line with the 11234 that
        // SolitaireCodecTest expects for a one-card game.
        assertEquals(List.of("shared",
                "Hey, I'm playing this awesome Solitaire game #31234. Do you want to play with me?"),
                share(AppPlatform.HTML));
    }

    @Test
    void otherPlatformsSendALinkWithTheCode() {
        // Every platform other than HTML gets a link that carries the same code.
        assertEquals(List.of("shared", "Please check out this Solitaire game http://cards.example/solitaire/open?31234"),
                share(AppPlatform.DESKTOP));
    }
}
