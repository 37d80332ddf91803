/*
 * Callers get a BoardLayout through this single method without knowing which implementation builds
 * it.
 */
package com.rensalix.view;

/** Makes the board layout that the screens share. */
public interface BoardLayoutProvider {

    BoardLayout createLayout();
}
