/*
 * Abstract view of a stored event: its numeric id, its transport context and its event data.
 */
package app.eventstore;

import transport.EventData;
import transport.TransportContextInfo;

public abstract class PersistedEventBase {
   public abstract EventData getEvent();

   public abstract long getId();

   public abstract TransportContextInfo getTransportContext();
}
