// Stand-in for an ML Kit internal logging enum (obfuscated i9.h6_2): the kind of input image.
package i9;

public enum h6_2 {
    BITMAP
}
