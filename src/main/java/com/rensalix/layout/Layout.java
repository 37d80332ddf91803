package com.rensalix.layout;

/** The layout of a board screen. */
public interface Layout {
}
