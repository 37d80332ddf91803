package com.rensalix.graphics;

/** The default cell graphics. */
public class DefaultCellGraphics<T> implements CellGraphics<T> {
}
