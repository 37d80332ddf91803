package com.rensalix.solitaire;

import com.rensalix.card.Dealer;
import com.rensalix.card.Deck;
import com.rensalix.card.RandomDealer;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.Listeners;
import com.rensalix.stage.StageInfo;

import java.util.Random;

import javax.inject.Provider;

/**
 * Deals with a seed picked from a fixed list, unless the stage allows a random deal.
 */
public final class ShuffledDeck implements Dealer {
    private final Random random = new Random();
    private final Dealer deck;
    private final Provider<StageInfo> stageProvider;

    int[] cardOrder;


    public ShuffledDeck(final RandomDealer deck,
                        final EventBus<GameEvent> eventBus,
                        final Provider<StageInfo> stageProvider)
    {
        super();
        this.deck = deck;
        this.stageProvider = stageProvider;
        eventBus.register(Listeners.filtered(RestartEventFilter.INSTANCE,
            new LayoutLoader(this)));
    }

    @Override public Deck deal() {
        if (stageProvider.get().allowsRandomDeal()) {
            return deck.deal();
        } else {
            // cardOrder must be non-empty when this branch runs; Random.nextInt throws on a zero
            // bound.
            final int seed = cardOrder[random.nextInt(cardOrder.length)];
            deck.setSeed(seed);
            return deck.deal();
        }
    }

    /**
     * Seeds only the picker that chooses from cardOrder, not the wrapped dealer.
     */
    @Override public void setSeed(final long seed) {
        random.setSeed(seed);
    }
}
