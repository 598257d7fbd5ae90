// Stands for Glide's ArrayPool (obfuscated z4.b_2) in com/bumptech/glide/load/a_2.java: the served interface under
// the used name, so a z4.b_2 is handed on to Glide's parsers as the ArrayPool it is.
package z4;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface b_2 extends ArrayPool {
}
