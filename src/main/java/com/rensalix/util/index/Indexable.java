/*
 * Items are stored by an int index and rebuilt through a Lookup.
 */
package com.rensalix.util.index;

/** Something a grid stores by its index and gets back through a {@link Lookup}. */
public interface Indexable {

    /** Turns a stored index back into its item. */
    interface Lookup {
        Indexable lookup(int index);
    }
}
