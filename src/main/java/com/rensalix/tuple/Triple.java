/*
 * Immutable holder of three values, made through of(), which lets the compiler infer the three
 * types from the arguments.
 */
package com.rensalix.tuple;

/** Three values held together. */
public final class Triple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    private Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triple<A, B, C> of(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }
}
