package com.rensalix;

/** The kind of board game a menu is built for. */
public interface BoardGameType {
}
