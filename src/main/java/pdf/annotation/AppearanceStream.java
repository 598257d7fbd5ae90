package pdf.annotation;

import java.io.InputStream;

import yg.r_2;

/**
 * An appearance stream of an annotation.
 */
public final class AppearanceStream extends eh.d_2 implements wg.a_2
{
    public AppearanceStream(r_2 awtStream)
    {
        // A raw stream is always wrapped with yg.j_2.X0; the second constructor lets the caller
        // pass another yg.j_2.
        super(awtStream, yg.j_2.X0);
    }

    public AppearanceStream(eh.a_2 decodedStream, yg.j_2 parameters)
    {
        super(decodedStream, parameters);
    }

    @Override
    public final InputStream a()
    {
        return ((fh.i_2) c).b.S0();
    }

    /**
     * Returns the bounding box, or null if there is none.
     */
    public final fh.h_2 getBBox()
    {
        yg.a_2 bbox = (yg.a_2) ((fh.i_2) c).b.r0(yg.j_2.y);
        // A missing box gives null; unlike getRectangle, this does not check the element count or
        // types.
        return bbox != null ? new fh.h_2(bbox) : null;
    }

    /**
     * Returns the optional resources for this appearance stream, null if there are none.
     */
    public final eh.i_2 getResources()
    {
        // There are three outcomes: a dictionary gives wrapping resources, a non-dictionary entry
        // gives empty resources, and no entry gives null.
        yg.d_2 res = ((fh.i_2) c).b.j0(yg.j_2.a3);
        if (res != null)
        {
            return new eh.i_2(res, null);
        }
        else if (((fh.i_2) c).b.d.containsKey(yg.j_2.a3))
        {
            // the entry exists but is not a dictionary: return empty resources
            return new eh.i_2();
        }
        else
        {
            return null;
        }
    }

}
