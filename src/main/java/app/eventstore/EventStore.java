/*
 * Declares a closeable store of events grouped by transport context. It can persist events, load
 * them per context, delete them or mark them failed, count them, and record or read a per-context
 * next call time.
 */
package app.eventstore;

import java.io.Closeable;

import transport.EventData;
import transport.TransportContextData;
import transport.TransportContextInfo;

public interface EventStore extends Closeable {
   Iterable loadEventsFor(TransportContextData context);

   Iterable<TransportContextInfo> loadTransportContexts();

   void deleteEvents(Iterable<PersistedEventBase> events);

   void markEventsAsFailed(Iterable<PersistedEventBase> events);

   PersistedEventImpl persist(TransportContextData context, EventData event);

   int getEventCount();

   long getNextCallTime(TransportContextInfo context);

   void recordNextCallTime(long time, TransportContextData context);

   boolean hasPendingEvents(TransportContextData context);
}
