// Stand-in for an outside ads-library response object under the name al.AdResponse; compile-only shell.
package al;

public class AdResponse {
}
