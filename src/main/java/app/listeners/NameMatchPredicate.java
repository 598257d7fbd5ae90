/*
 * Tests whether an AlbumInfo has exactly the given name, using case-sensitive equals; any other
 * object type fails with ClassCastException.
 */
package app.listeners;

import app.document.AlbumInfo;

import com.zenlavo.bradera.camscanner.ImportImageActivity;

import java.util.function.Predicate;

public final class NameMatchPredicate implements Predicate {
    public final String name;

    public NameMatchPredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object o) {
        AlbumInfo productType = (AlbumInfo) o;
        return productType.name.equals(this.name);
    }
}
