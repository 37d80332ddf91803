package com.rensalix.gamecode;

/** A game that a code names. */
public interface GameCode {
}
