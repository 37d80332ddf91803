package com.rensalix.stage;

/** The layout of the stage of play; it holds no values of its own. */
public final class DefaultStageLayout {
}
