/*
 * Supplies a Notifications.Config built with its no-argument constructor.
 */
package com.rensalix.solitaire;

import com.rensalix.notification.Notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsConfigFactory implements Factory {
  private final SolitaireStore module;

  public NotificationsConfigFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new Notifications.Config(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
