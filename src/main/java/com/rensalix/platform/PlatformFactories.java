/*
 * Static methods each return a fixed string for one feature, so repeated calls give equal values.
 * The class cannot be instantiated, and Dependencies declares no methods.
 */
package com.rensalix.platform;

/** The features a platform can offer, in the order a platform's list names them. */
public final class PlatformFactories {

    /** What the platform features are made with; it holds nothing itself. */
    public interface Dependencies {
    }

    private PlatformFactories() {
    }

    public static Object primaryFeature() {
        return "primary";
    }

    public static Object secondaryFeature() {
        return "secondary";
    }

    public static Object tertiaryFeature() {
        return "tertiary";
    }

    public static Object quaternaryFeature() {
        return "quaternary";
    }

    public static Object quinaryFeature() {
        return "quinary";
    }
}
