/*
 * Dagger factory whose get call returns a new CardImageNamer each time, reached through one shared
 * static instance.
 */
package com.rensalix.card;

public final class CardImageNamerFactory implements dagger.internal.Factory<Object> {

    private static final CardImageNamerFactory INSTANCE = new CardImageNamerFactory();

    @Override
    public final Object get() {
        return new CardImageNamer();
    }

    public static CardImageNamerFactory instance() {
        return INSTANCE;
    }
}
