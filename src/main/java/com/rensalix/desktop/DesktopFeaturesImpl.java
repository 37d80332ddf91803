package com.rensalix.desktop;

/** The desktop's {@link DesktopFeatures}. */
public class DesktopFeaturesImpl implements DesktopFeatures {
}
