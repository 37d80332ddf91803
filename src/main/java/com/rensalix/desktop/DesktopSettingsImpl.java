package com.rensalix.desktop;

/** The desktop's {@link DesktopSettings}. */
public class DesktopSettingsImpl implements DesktopSettings {
}
