/*
 * Builds a lookup from model class to LogEvent handler out of a set of Handler2 entries.
 */
package app.model;

import app.events.LogEvent;

import java.util.HashMap;
import java.util.Set;

public final class ModelRegistry {

    public final HashMap handlers;

    public ModelRegistry(Set<Handler2> set) {
        HashMap map = new HashMap();
        this.handlers = map;
        // Every Handler2 has type ModelBase.class, so later puts replace earlier ones and the map
        // holds at most one entry.
        for (Handler2 handler2 : set) {
            map.put(handler2.type, handler2.handler);
        }
    }

    public static final class Handler2 {
        public final Class<? extends ModelBase> type = ModelBase.class;

        public final LogEvent handler;

        public Handler2(LogEvent logEvent) {
            this.handler = logEvent;
        }
    }
}
