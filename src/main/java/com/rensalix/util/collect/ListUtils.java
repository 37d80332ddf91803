/*
 * Static helpers that work on a list's last element. The private constructor stops instances from
 * being made.
 */
package com.rensalix.util.collect;

import java.util.List;

/** List helpers that work at the end of a list. */
public final class ListUtils {

    private ListUtils() {}

    /** Removes and returns the last element. */
    public static <T> T take(List<T> list) {
        // Throws on an empty list, since size() - 1 is then -1.
        return list.remove(list.size() - 1);
    }

    /** The last element, or null for an empty list. */
    public static <T> T last(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Same as take. */
    public static <T> T removeLast(List<T> list) {
        return take(list);
    }
}
