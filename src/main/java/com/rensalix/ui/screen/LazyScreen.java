/*
 * One get() call yields the part; when it is made is left to implementations.
 */
package com.rensalix.ui.screen;

/** A screen part made or looked up only when it is first needed. */
public interface LazyScreen<T> {
    T get();
}
