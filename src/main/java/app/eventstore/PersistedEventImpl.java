/*
 * Immutable value pairing a stored event's id with its transport context and event data. The
 * constructor rejects a null context or a null event, so equals, hashCode and toString use both
 * without null checks.
 */
package app.eventstore;

import transport.EventData;
import transport.TransportContextInfo;

public final class PersistedEventImpl extends PersistedEventBase {
   public final EventData event;
   public final long id;
   public final TransportContextInfo transportContext;

   public PersistedEventImpl(long id, TransportContextInfo transportContext, EventData event) {
      this.id = id;
      // The context is checked before the event, so when both are null the exception message names
      // transportContext.
      if (transportContext != null) {
         this.transportContext = transportContext;
         if (event != null) {
            this.event = event;
         } else {
            throw new NullPointerException("Null event");
         }
      } else {
         throw new NullPointerException("Null transportContext");
      }
   }

   @Override
   public final EventData getEvent() {
      return this.event;
   }

   @Override
   public final long getId() {
      return this.id;
   }

   @Override
   public final TransportContextInfo getTransportContext() {
      return this.transportContext;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof PersistedEventBase) {
         PersistedEventBase persisted = (PersistedEventBase)other;
         // Accepts any PersistedEventBase. It compares the id by value, and the context and the
         // event through their own equals methods.
         if (this.id != persisted.getId() || !this.transportContext.equals(persisted.getTransportContext()) || !this.event.equals(persisted.getEvent())) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      long idValue = this.id;
      // Folds the id, then the context, then the event with multiplier 1000003. The long id is
      // first reduced to an int by XOR of its two 32-bit halves, so events that are equal get
      // equal hashes.
      return this.event.hashCode() ^ (((int)(idValue ^ idValue >>> 32) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PersistedEvent{id=");
      builder.append(this.id);
      builder.append(", transportContext=");
      builder.append(this.transportContext);
      builder.append(", event=");
      builder.append(this.event);
      builder.append("}");
      return builder.toString();
   }
}
