// Stands for Glide's ByteBufferUtil (obfuscated r5.a_2) in com/bumptech/glide/load/a_2.java: c(buffer) = rewind,
// handed on to the served class.
package r5;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public final class a_2 {
    private a_2() {
    }

    public static ByteBuffer c(ByteBuffer buffer) {
        return ByteBufferUtil.rewind(buffer);
    }
}
