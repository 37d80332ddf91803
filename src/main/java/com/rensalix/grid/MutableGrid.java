package com.rensalix.grid;

/** A grid whose pieces can change. */
public interface MutableGrid<T> extends Grid {
}
