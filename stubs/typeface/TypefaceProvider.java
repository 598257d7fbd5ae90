// Stand-in for the ad SDK layout's typeface provider (DivKit-like, outside code) that app/internal/ObjectAdapter
// can wrap; compile-only.
package typeface;

public interface TypefaceProvider {
}
