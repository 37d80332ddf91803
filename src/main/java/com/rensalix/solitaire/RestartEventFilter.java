/*
 * A predicate that accepts only RestartEvent objects; ShuffledDeck uses INSTANCE to route restarts
 * to its LayoutLoader.
 */
package com.rensalix.solitaire;

import com.google.common.base.Predicate;
import com.rensalix.event.GameEvent;
import com.rensalix.event.RestartEvent;

final class RestartEventFilter implements Predicate {
    @Override public final boolean apply(final Object event) {
        return ((GameEvent) event) instanceof RestartEvent;
    }

    static final Predicate INSTANCE = new RestartEventFilter();

    private RestartEventFilter() {}
}
