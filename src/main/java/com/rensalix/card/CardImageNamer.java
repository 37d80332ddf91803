/*
 * Builds image file names for cards: the card back gets a fixed name, and each face gets its text
 * form plus .png.
 */
package com.rensalix.card;

import com.rensalix.item.IndexedItem;

/**
 * {@link com.rensalix.image.ImageNamer} for {@link Card}s.
 */
public final class CardImageNamer implements com.rensalix.image.ImageNamer {

    @Override
    public final String imageName(IndexedItem item) {
        // Items that are not Cards make this cast throw.
        return imageName((Card) item);
    }

    public static String imageName(Card card) {
        return card.isBack() ? "cardBack.png" : card.toString() + ".png";
    }
}
