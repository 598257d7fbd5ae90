// Stand-in for Firebase components LibraryVersionComponent under the name versions.VersionComponent (nested VersionExtractor.extract(context)); compile-only.
package versions;

public final class VersionComponent {
    private VersionComponent() {}

    public interface VersionExtractor {
        default String extract(android.content.Context context) { return ""; }
    }
}
