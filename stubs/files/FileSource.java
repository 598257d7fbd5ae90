// Stands for the source handle of a file task of library code merged into app/listeners/MultiCallback.kt (no user path runs it); compile-level stand-in.
package files;

public interface FileSource {
}
