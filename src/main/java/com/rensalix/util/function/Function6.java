/*
 * Its single abstract method makes it usable as a lambda target.
 */
package com.rensalix.util.function;

/** A function of six arguments. */
@FunctionalInterface
public interface Function6<A, B, C, D, E, F, R> {
    R apply(A a, B b, C c, D d, E e, F f);
}
