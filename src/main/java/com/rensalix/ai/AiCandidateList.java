package com.rensalix.ai;

import java.util.List;

/** The candidates an AI player chooses from; solitaire has none. */
public class AiCandidateList {

    private final List<?> candidates;

    public AiCandidateList(List<?> candidates) {
        this.candidates = candidates;
    }
}
