/*
 * Parcelable wrapper around an event parameter bundle. Iterating it goes through
 * EventBundleIterator. When parcelled, the bundle is written as a single field tagged 2, which
 * EventBundleCreator looks for when reading it back.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class EventBundle extends t8.a_2 implements Iterable<String> {
    public static final Parcelable.Creator<EventBundle> CREATOR = new EventBundleCreator();
    public final Bundle bundle;

    public EventBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Bundle getBundleCopy() {
        // Hands out a new Bundle, so a caller that adds or removes keys does not change the
        // wrapped one.
        return new Bundle(this.bundle);
    }

    public final Double getDoubleValue() {
        // Bundle.getDouble returns 0.0 for a missing or non-double "value" entry, so the boxed
        // result is never null.
        return this.bundle.getDouble("value");
    }

    @Override
    public final Iterator iterator() {
        return new EventBundleIterator(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ah.a_2.K(parcel, 20293);
        ah.a_2.A(parcel, 2, getBundleCopy());
        ah.a_2.L(parcel, beginHeader);
    }
}
