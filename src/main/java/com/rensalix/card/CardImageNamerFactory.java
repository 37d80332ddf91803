package com.rensalix.card;

public final class CardImageNamerFactory implements a.a.d_2 {

    private static final CardImageNamerFactory INSTANCE = new CardImageNamerFactory();

    @Override
    public final Object get() {
        // The factory is shared, but each get() returns a new namer.
        return new CardImageNamer();
    }

    public static CardImageNamerFactory instance() {
        return INSTANCE;
    }
}
