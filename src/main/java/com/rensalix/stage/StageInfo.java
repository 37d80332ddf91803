package com.rensalix.stage;

/** What the current stage of play allows. */
public interface StageInfo {

    /** True when a deal may be random; false when it comes from the list of winnable deals. */
    boolean allowsRandomDeal();
}
