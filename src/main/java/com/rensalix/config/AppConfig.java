package com.rensalix.config;

import com.rensalix.analytics.Analytics;

/** The program's settings that a screen stage is built with. */
public interface AppConfig {
    /** The analytics service the stage logs its screens to. */
    Analytics getAnalytics();
}
