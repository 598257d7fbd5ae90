// Stand-in for a Google Mobile Ads internal: VideoOptionsParcel (obfuscated w7.h3_2), ctor(VideoOptions).
package w7;

public class h3_2 {
    public final q7.s_2 a;

    public h3_2(q7.s_2 videoOptions) {
        this.a = videoOptions;
    }
}
