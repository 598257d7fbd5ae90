// Stand-in for an outside-library observer holder under the name t0.DocumentRepository (nested Observer marker); compile-only.
package t0;

public final class DocumentRepository {
    private DocumentRepository() {}

    public interface Observer {
    }
}
