package com.rensalix.event;

/** The finished board was tapped. */
public class FinishedBoardTapEvent extends BoardEvent {
}
