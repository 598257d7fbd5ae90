// Stand-in for an outside-library item source marker under the name items.ItemSource; compile-only.
package items;

public interface ItemSource {
}
