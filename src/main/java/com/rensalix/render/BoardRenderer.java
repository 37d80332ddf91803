package com.rensalix.render;

/** What the board is drawn with (a geometry factory, for solitaire). */
public interface BoardRenderer {
}
