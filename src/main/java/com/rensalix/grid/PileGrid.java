/*
 * Per-cell stacks behind a grid interface. getPiece and all the alias methods reach the same top
 * item, so a plain Grid reader sees only what lies on top.
 */
package com.rensalix.grid;

import com.rensalix.serializable.tile.Cell;

/** A pile of items on each cell. Every read and write works on a pile's top item. */
public interface PileGrid<T> extends MutableGrid<T> {

    /** The top item, or null when no item is there. */
    T getTop(Cell cell);

    /** True when no item is there. */
    boolean isEmpty(Cell cell);

    /**
     * Adds the item on top, so it becomes what getTop returns.
     */
    void push(Cell cell, T item);

    /** Replaces the top item; on an empty cell it places the item. */
    void replaceTop(Cell cell, T item);

    /** Moves the top item of from onto to. */
    void move(Cell from, Cell to);

    /**
     * Removes the top item of the cell's pile and returns it.
     */
    T pop(Cell cell);

    PileGrid<T> copy();

    /** Clears the cell. */
    void remove(Cell cell);

    /** Same as getTop. */
    T get(Cell cell);

    /** Same as push. */
    void put(Cell cell, T item);

    /** Same as replaceTop. */
    void set(Cell cell, T item);

    /** Same as getTop. */
    T find(Cell cell);
}
