/*
 * Accepts a list of candidates but keeps nothing from it.
 */
package com.rensalix.ai;

import java.util.List;

/** The candidates an AI player chooses from; solitaire has none, so none are kept. */
public class AiCandidateList {

    public AiCandidateList(List<?> candidates) {
    }
}
