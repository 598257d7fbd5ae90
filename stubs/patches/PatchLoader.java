// Stand-in for an outside-library loader under the name patches.PatchLoader (nested Source.load()); compile-only.
package patches;

public final class PatchLoader {
    private PatchLoader() {}

    public interface Source {
        default loading.LoadReference load() { return null; }
    }
}
