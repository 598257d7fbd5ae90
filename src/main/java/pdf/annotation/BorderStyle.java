package pdf.annotation;

/**
 * The border style dictionary of an annotation.
 */
public final class BorderStyle implements fh.c_2
{
    public final yg.d_2 dictionary;

    public BorderStyle(yg.d_2 dict)
    {
        this.dictionary = dict;
    }

    /**
     * Returns the border width in points.
     */
    public final float getWidth()
    {
        // A name in place of the width gives 0; any other value is read by x0 with 1.0F supplied.
        if (dictionary.r0(yg.j_2.O3) instanceof yg.j_2)
        {
            // a name in place of the width yields zero
            return 0.0F;
        }
        else
        {
            return dictionary.x0(yg.j_2.O3, 1.0F);
        }
    }

    @Override
    public final yg.b_2 h()
    {
        return dictionary;
    }
}
