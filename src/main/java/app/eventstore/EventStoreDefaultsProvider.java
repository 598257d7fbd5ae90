/*
 * Provider returning EventStoreDefaults.DEFAULT on each get, without a null check. DefaultsHolder
 * keeps one shared provider instance.
 */
package app.eventstore;

import inject.Provider;

public final class EventStoreDefaultsProvider implements Provider {
   @Override
   public final Object get() {
      return EventStoreDefaults.DEFAULT;
   }

   public static final class DefaultsHolder {
      public static final EventStoreDefaultsProvider INSTANCE = new EventStoreDefaultsProvider();
   }
}
