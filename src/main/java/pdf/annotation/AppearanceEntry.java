package pdf.annotation;

import java.util.HashMap;
import java.util.Map;

import yg.r_2;

/**
 * Represents an annotation's normal, rollover, or down appearance, an entry in an appearance dictionary.
 */
public final class AppearanceEntry implements fh.c_2
{
    /**
     * The field is public and mutable; getSubdictionary and getStream pick their path by whether
     * it is a yg.r_2.
     */
    public yg.b_2 value;

    /**
     * Returns the value entry if this is an subdictionary.
     */
    public final fh.b_2 getSubdictionary()
    {
        yg.b_2 obj = value;
        if (!(obj instanceof r_2))
        {
            // collect every stream of the subdictionary, keyed by its name
            yg.d_2 dict = (yg.d_2) obj;
            Map<yg.j_2, fh.c_2> map = new HashMap<yg.j_2, fh.c_2>();
            // Values that are not yg.r_2 are skipped, so the map may be empty or hold fewer names
            // than dict.
            for (yg.j_2 name : dict.d.keySet())
            {
                yg.b_2 item = dict.r0(name);
                if (item instanceof r_2)
                {
                    map.put(name, new AppearanceStream((r_2) item));
                }
            }
            return new fh.b_2<>(map, dict);
        }
        else
        {
            // This throws instead of returning null, so callers must check the value's type first,
            // as getAppearanceStream does.
            throw new IllegalStateException("This entry is not an appearance subdictionary");
        }
    }

    /**
     * Returns the value entry if this an appearance stream.
     */
    public final AppearanceStream getStream()
    {
        yg.b_2 obj = value;
        if (obj instanceof r_2)
        {
            // A new wrapper is built on each call; two calls never return the same object.
            return new AppearanceStream((r_2) obj);
        }
        else
        {
            throw new IllegalStateException("This entry is not an appearance stream");
        }
    }

    @Override
    public final yg.b_2 h()
    {
        return value;
    }
}
