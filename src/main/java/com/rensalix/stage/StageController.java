package com.rensalix.stage;

/** The stage of play, as the HUD sees it; the same stage as {@link StageInfo}. */
public interface StageController extends StageInfo {
}
