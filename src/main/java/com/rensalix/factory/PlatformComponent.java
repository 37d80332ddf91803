package com.rensalix.factory;

/** The platform module the platform factories take. */
public interface PlatformComponent {
}
