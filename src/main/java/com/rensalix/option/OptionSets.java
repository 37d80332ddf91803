/*
 * One shared instance; the private constructor stops any other being made.
 */
package com.rensalix.option;

/** The option sets of the game; SHARED is the one every part sees. */
public final class OptionSets {
    public static final OptionSets SHARED = new OptionSets();

    private OptionSets() {
    }
}
