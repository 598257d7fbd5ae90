// Stand-in for ML Kit's internal logger options (obfuscated i9.e9_2).
package i9;

public class e9_2 {
}
