// Stand-in for Google Analytics measurement's key iterator over an EventBundle (named
// app.analytics.EventBundleIterator here): walks the bundle's keys.
package app.analytics;

import java.util.Iterator;

public class EventBundleIterator implements Iterator<String> {
    private final Iterator<String> keys;

    public EventBundleIterator(EventBundle bundle) {
        this.keys = bundle.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
