/*
 * Provider whose get always returns the same fixed string constant. NameProviderHolder keeps one
 * shared provider instance of it for injection.
 */
package app.eventstore;

import inject.Provider;

public final class EventStoreNameProvider implements Provider {
   @Override
   public final Object get() {
      return "com.google.android.datatransport.events";
   }

   public static final class NameProviderHolder {
      public static final EventStoreNameProvider INSTANCE = new EventStoreNameProvider();
   }
}
