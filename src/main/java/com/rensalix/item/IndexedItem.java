/*
 * A board piece that reports its own int index on top of Indexable.
 */
package com.rensalix.item;

import com.rensalix.util.index.Indexable;

/** A board piece with a unique index. */
public interface IndexedItem extends Indexable {
    int index();
}
