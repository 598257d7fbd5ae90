// Stands for Glide's RecyclableBufferedInputStream (obfuscated f5.w_2) in com/bumptech/glide/load/a_2.java:
// hands on to the served class.
package f5;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

public class w_2 extends RecyclableBufferedInputStream {
    public w_2(InputStream in, ArrayPool byteArrayPool) {
        super(in, byteArrayPool);
    }
}
