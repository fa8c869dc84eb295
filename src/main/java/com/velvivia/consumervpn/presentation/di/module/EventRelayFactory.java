/*
 * Supplies the event relay by calling AppModule.provideEventRelay on each get(), and rejects a
 * null result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.events.Event;
import com.velvivia.consumervpn.presentation.events.EventRelay;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the app event relay from AppModule.provideEventRelay.
 */
public final class EventRelayFactory implements Provider<EventRelay<Event.Empty>> {
  private final AppModule module;

  public EventRelayFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventRelay<Event.Empty> get() {
    // provideEventRelay builds a new relay on every call, so two get() calls on this factory
    // return two different relays.
    return provide(module);
  }

  public static EventRelayFactory create(AppModule module) {
    return new EventRelayFactory(module);
  }

  public static EventRelay<Event.Empty> provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideEventRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
