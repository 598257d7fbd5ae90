// Stand-in for an outside-library load handle under the name loading.LoadReference; compile-only.
package loading;

public class LoadReference {
}
