package com.rensalix.listener;

/** Listens for the events of a board of TYPE items at COORD coordinates within a DIM. */
public interface BoardListener<TYPE, COORD, DIM> {
}
