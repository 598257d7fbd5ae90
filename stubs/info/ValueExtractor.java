// Stand-in for an outside-library (Firebase components LibraryVersionComponent.VersionExtractor) interface under the name info.ValueExtractor (extract(context)); compile-only.
package info;

public interface ValueExtractor {
    default String extract(android.content.Context context) { return ""; }
}
