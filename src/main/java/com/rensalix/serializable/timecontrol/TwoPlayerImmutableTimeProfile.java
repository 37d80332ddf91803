package com.rensalix.serializable.timecontrol;

/** The clock state of a timed game, saved with it. */
public final class TwoPlayerImmutableTimeProfile {
}
