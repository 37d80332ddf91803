/*
 * Handles a long press by doing nothing. Any press the board input already holds stays in place
 * until its later release.
 */
package com.rensalix.stage;

import com.rensalix.geometry.Point;
import com.rensalix.util.callback.BoardCallback;

/** A long press on the board: the cards stay held, and their release plays them. */
public final class LongPressCallback<C> implements BoardCallback<C, Point> {

    public LongPressCallback(GameBoardScreen<?, ?, ?, ?> screen) {
    }

    @Override
    public void call(C coordinate, Point point) {
    }
}
