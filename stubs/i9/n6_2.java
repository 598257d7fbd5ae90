// Stand-in for ML Kit's internal logging event types (obfuscated i9.n6_2).
package i9;

public enum n6_2 {
    INPUT_IMAGE_CONSTRUCTION
}
