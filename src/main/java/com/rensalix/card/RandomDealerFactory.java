/*
 * Dagger factory whose get call returns a new RandomDealer each time, reached through one shared
 * static instance.
 */
package com.rensalix.card;

public final class RandomDealerFactory implements dagger.internal.Factory<Object> {

    private static final RandomDealerFactory INSTANCE = new RandomDealerFactory();

    @Override
    public final Object get() {
        return new RandomDealer();
    }

    public static RandomDealerFactory instance() {
        return INSTANCE;
    }
}
