// Stand-in for the ad SDK layout's font weight values (DivKit-like, outside code) that
// fontweight/FontWeightMapper maps by declaration order; compile-only.
package typography;

public enum FontWeight {
    LIGHT, MEDIUM, REGULAR, BOLD
}
