/*
 * Stores a stack of item indexes for each cell in a row-major array and turns indexes back into
 * items through the lookup. Every operation works on the last entry of a cell's IntArray, which is
 * the pile's top. The alias methods forward to getTop, push and replaceTop.
 */
package com.rensalix.grid;

import com.badlogic.gdx.utils.IntArray;
import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.util.index.Indexable;

/** A {@link PileGrid} over a Dimension that stores each item by its index. */
public final class ArrayPileGrid<T extends IndexedItem> implements PileGrid<T> {
    private final Indexable.Lookup lookup;
    private final Dimension size;
    private final IntArray[] piles;

    public ArrayPileGrid(Indexable.Lookup lookup, Dimension size) {
        this.lookup = lookup;
        this.size = size;
        // One pile per cell, all allocated up front, so no slot is ever null.
        piles = new IntArray[size.getRows() * size.getColumns()];
        for (int i = 0; i < piles.length; i++) {
            piles[i] = new IntArray();
        }
    }

    private IntArray pile(Cell cell) {
        // Row-major slot: on a 3-column grid, row 2 column 1 maps to 2*3+1 = 7. Cells must lie
        // inside the dimension.
        return piles[cell.getRow() * size.getColumns() + cell.getColumn()];
    }

    @SuppressWarnings("unchecked")
    private T item(int index) {
        return (T) lookup.lookup(index);
    }

    @Override
    public IndexedItem getPiece(Cell cell) {
        return getTop(cell);
    }

    @Override
    public T getTop(Cell cell) {
        IntArray pile = pile(cell);
        // peek reads the top index without removing it; an empty pile gives null.
        return pile.isEmpty() ? null : item(pile.peek());
    }

    @Override
    public boolean isEmpty(Cell cell) {
        return pile(cell).isEmpty();
    }

    @Override
    public void push(Cell cell, T item) {
        pile(cell).add(item.index());
    }

    @Override
    public void replaceTop(Cell cell, T item) {
        IntArray pile = pile(cell);
        if (pile.isEmpty()) {
            pile.add(item.index());
        } else {
            // Overwrites the top in place, so the pile keeps its height: [4,7] with item 9 becomes
            // [4,9].
            pile.set(pile.size - 1, item.index());
        }
    }

    @Override
    public void move(Cell from, Cell to) {
        IntArray source = pile(from);
        // An empty source makes the move do nothing.
        if (source.notEmpty()) {
            pile(to).add(source.pop());
        }
    }

    @Override
    public T pop(Cell cell) {
        // The pile must not be empty, because IntArray.pop then throws.
        return item(pile(cell).pop());
    }

    @Override
    public PileGrid<T> copy() {
        ArrayPileGrid<T> copy = new ArrayPileGrid<>(lookup, size);
        for (int i = 0; i < piles.length; i++) {
            // Each copy gets its own IntArrays, so later pushes or pops on one grid never reach
            // the other.
            copy.piles[i].addAll(piles[i]);
        }
        return copy;
    }

    @Override
    public void remove(Cell cell) {
        pile(cell).clear();
    }

    @Override
    public T get(Cell cell) {
        return getTop(cell);
    }

    @Override
    public void put(Cell cell, T item) {
        push(cell, item);
    }

    @Override
    public void set(Cell cell, T item) {
        replaceTop(cell, item);
    }

    @Override
    public T find(Cell cell) {
        return getTop(cell);
    }
}
