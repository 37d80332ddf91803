// Stand-in for the analytics service.
package com.rensalix.stubs;

import com.rensalix.analytics.Analytics;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;

/** Stands in for the analytics service: writes each call to the libGDX log. */
public final class LogAnalytics implements Analytics {

    private final Logger log = LoggerFactory.DEFAULT.getLogger(Analytics.class);

    @Override
    public void logEvent(String category, String action) {
        // Nothing is sent to an analytics service; the call is only logged.
        log.info("event %s/%s", category, action);
    }

    @Override
    public void logEventWithValue(String category, String action, long value) {
        log.info("event %s/%s = %s", category, action, value);
    }

    @Override
    public void logException(String message, Throwable exception) {
        log.info("exception %s: %s", message, exception);
    }

    @Override
    public void logScreen(String screenName) {
        log.info("screen %s", screenName);
    }
}
