/*
 * Declares the calls that report plain events, valued events, exceptions and screen views to the
 * analytics service.
 */
package com.rensalix.analytics;

/** The analytics service: events, values, exceptions and screen views. */
public interface Analytics {

    void logEvent(String category, String action);

    void logEventWithValue(String category, String action, long value);

    void logException(String message, Throwable exception);

    void logScreen(String screenName);
}
