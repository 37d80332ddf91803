/*
 * Builds a PlatformConfig for Dagger that maps AppPlatform.GOOGLE to a mutable list of five
 * features from PlatformFactories, then returns it after a not-null check, so each get() call
 * yields a new config and list.
 */
package com.rensalix.factory;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.rensalix.platform.AppPlatform;
import com.rensalix.platform.PlatformConfig;
import com.rensalix.platform.PlatformFactories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlatformConfigProvider implements Factory {
	private final PlatformComponent component;

	/**
	 * Supplies the PlatformFactories dependencies, requested once on every get() call.
	 */
	private final Provider<PlatformFactories.Dependencies> dependencyProvider;

	public PlatformConfigProvider(
			PlatformComponent component, Provider<PlatformFactories.Dependencies> dependencyProvider) {
		this.component = component;
		this.dependencyProvider = dependencyProvider;
	}

	@Override
	public final Object get() {
		// Obtains the dependencies before the config is built; the returned object is not kept or
		// passed on.
		dependencyProvider.get();

		// Only the Google platform is mapped, with its features in this order
		return Preconditions.checkNotNull(new PlatformConfig(ImmutableMap.of(AppPlatform.GOOGLE,
		                                                   Lists.newArrayList(PlatformFactories.primaryFeature(), PlatformFactories.secondaryFeature(),
		                                                           PlatformFactories.tertiaryFeature(), PlatformFactories.quaternaryFeature(),
		                                                           PlatformFactories.quinaryFeature()))),
		             "Cannot return null from a non-@Nullable @Provides method");

	}
}
