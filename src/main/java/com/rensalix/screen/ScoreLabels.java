package com.rensalix.screen;

/** The labels of the score screen (the plain screen has no settings). */
public interface ScoreLabels {
}
