/*
 * Maps each platform to the list of feature objects it offers. The constructor stores the given
 * map reference as is.
 */
package com.rensalix.platform;

import java.util.List;
import java.util.Map;

/** The features each platform offers. */
public final class PlatformConfig {

    public final Map<AppPlatform, List<Object>> featuresByPlatform;

    public PlatformConfig(Map<AppPlatform, List<Object>> featuresByPlatform) {
        this.featuresByPlatform = featuresByPlatform;
    }
}
