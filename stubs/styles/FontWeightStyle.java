// Stand-in for the ad SDK's typeface weight styles (DivKit-like, outside code) that
// fontweight/FontWeightMapper returns; compile-only.
package styles;

public enum FontWeightStyle {
    LIGHT, MEDIUM, REGULAR, BOLD
}
