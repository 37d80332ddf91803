/*
 * Supplies LocaleConstants.LOCALE as a Dagger factory result, rejecting a null value through
 * Preconditions.checkNotNull with the standard @Provides message.
 */
package com.rensalix.factory;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleProvider implements Factory {
	private final PlatformComponent component;

	public LocaleProvider(PlatformComponent component) {
		this.component = component;
	}

	@Override
	public final Object get() {
		return Preconditions.checkNotNull(LocaleConstants.LOCALE,
		             "Cannot return null from a non-@Nullable @Provides method");
	}
}
