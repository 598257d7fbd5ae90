/*
 * Provider that hands out the shared default config from EventStoreConfigBase.DEFAULT and throws a
 * NullPointerException if that default is null. ConfigHolder keeps one lazily created provider
 * instance.
 */
package app.eventstore;

import inject.Provider;

public final class EventStoreConfigProvider implements Provider {
   @Override
   public final Object get() {
      EventStoreConfig config = EventStoreConfigBase.DEFAULT;
      if (config == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      return config;
   }

   public static final class ConfigHolder {
      public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
   }
}
