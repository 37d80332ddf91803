/*
 * A renderer that also builds a BoardGeometry for each board size.
 */
package com.rensalix.geometry;

import com.rensalix.render.BoardRenderer;

/** Makes the board geometry for a board size. */
public interface BoardGeometryFactory extends BoardRenderer {
    BoardGeometry create(Size boardSize);
}
