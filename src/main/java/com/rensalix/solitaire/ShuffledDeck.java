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
    private final Dealer dealer;
    private final Provider<StageInfo> stageProvider;

    int[] seeds;


    public ShuffledDeck(final RandomDealer dealer,
                        final EventBus<GameEvent> eventBus,
                        final Provider<StageInfo> stageProvider)
    {
        super();
        this.dealer = dealer;
        this.stageProvider = stageProvider;
        eventBus.register(Listeners.filtered(RestartEventFilter.INSTANCE,
            new LayoutLoader(this)));
    }

    @Override public Deck deal() {
        if (stageProvider.get().allowsRandomDeal()) {
            return dealer.deal();
        } else {
            // seeds must be non-empty when this branch runs; Random.nextInt throws on a zero
            // bound.
            final int seed = seeds[random.nextInt(seeds.length)];
            dealer.setSeed(seed);
            return dealer.deal();
        }
    }

    /**
     * Seeds only the picker that chooses from seeds, not the wrapped dealer.
     */
    @Override public void setSeed(final long seed) {
        random.setSeed(seed);
    }
}
