// Stand-in for an outside-library placement value under the name placement.DataPlacement; compile-only.
package placement;

public class DataPlacement {
}
