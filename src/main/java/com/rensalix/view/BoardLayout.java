package com.rensalix.view;

import com.rensalix.layout.Layout;

/** The layout of the board on the board screen. */
public interface BoardLayout extends Layout {
}
