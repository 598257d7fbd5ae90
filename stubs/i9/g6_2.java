// Stand-in for ML Kit's internal input-image-info builder (obfuscated i9.g6_2): a = construction time,
// b/c = image kinds, d = byte size, e = width, f = height, g = rotation.
package i9;

public class g6_2 {
    public Long a;
    public h6_2 b;
    public c6_2 c;
    public Integer d;
    public Integer e;
    public Integer f;
    public Integer g;
}
