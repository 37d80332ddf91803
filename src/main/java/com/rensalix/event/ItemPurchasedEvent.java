/*
 * A board event of type ITEM_PURCHASED that names the bought item by its category and its id, both
 * plain strings.
 */
package com.rensalix.event;

/** An item was purchased. */
public class ItemPurchasedEvent extends BoardEvent {

    public final String category;
    public final String itemId;

    public ItemPurchasedEvent(String category, String itemId) {
        super(BoardGameEventType.ITEM_PURCHASED);
        this.category = category;
        this.itemId = itemId;
    }
}
