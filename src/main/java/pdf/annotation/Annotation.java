package pdf.annotation;

import android.util.Log;

import yg.r_2;

/**
 * Common attributes of annotations.
 */
public abstract class Annotation implements fh.c_2
{
    /**
     * Shared with the wrapped data: equals, hashCode and h all go through this field, so wrappers
     * over one yg.d_2 behave as one annotation.
     */
    public final yg.d_2 dictionary;

    /**
     * Constructor for creating a new annotation.
     */
    public Annotation()
    {
        dictionary = new yg.d_2();
        // The same call runs in both constructors, so new and read annotations end up with the
        // same yg.j_2.F3 entry.
        dictionary.M0(yg.j_2.F3, yg.j_2.l);
    }

    /**
     * Constructor for reading an annotation from a PDF.
     */
    public Annotation(yg.d_2 dict)
    {
        // The dictionary is wrapped, not copied; changes made through this object affect the
        // caller's yg.d_2.
        this.dictionary = dict;
        dictionary.M0(yg.j_2.F3, yg.j_2.l);
    }

    /**
     * Returns the appearance dictionary of this annotation, or null if there is none.
     */
    public final AppearanceDictionary getAppearance()
    {
        // Only a yg.d_2 value is wrapped; any other value, including null, yields null.
        yg.b_2 value = dictionary.r0(yg.j_2.n);
        if (value instanceof yg.d_2)
        {
            return new AppearanceDictionary((yg.d_2) value);
        }
        return null;
    }

    /**
     * Returns the appearance stream of this annotation, or null if there is none.
     */
    public final AppearanceStream getAppearanceStream()
    {
        AppearanceDictionary appearance = getAppearance();
        if (appearance == null)
        {
            return null;
        }
        AppearanceEntry appearanceEntry = appearance.getAppearanceEntry();
        if (appearanceEntry == null)
        {
            return null;
        }
        // A yg.r_2 value goes to getStream, and anything else to getSubdictionary; each of these
        // throws on the other kind.
        if (appearanceEntry.value instanceof r_2)
        {
            return appearanceEntry.getStream();
        }

        // the entry is a subdictionary: pick the stream under the name stored in this annotation's dictionary
        yg.j_2 as = dictionary.n0(yg.j_2.o);
        return (AppearanceStream) appearanceEntry.getSubdictionary().c.get(as);
    }

    /**
     * Returns the rectangle of this annotation, or null if it is missing or malformed.
     */
    public final fh.h_2 getRectangle()
    {
        yg.a_2 rect = (yg.a_2) dictionary.r0(yg.j_2.Y2);
        if (rect != null)
        {
            // This needs exactly four elements, each a yg.l_2; an array of three, or one holding a
            // string, is logged and yields null.
            if (rect.size() != 4 ||
                    !(rect.i0(0) instanceof yg.l_2) ||
                    !(rect.i0(1) instanceof yg.l_2) ||
                    !(rect.i0(2) instanceof yg.l_2) ||
                    !(rect.i0(3) instanceof yg.l_2))
            {
                Log.w("PdfBox-Android", rect + " is not a rectangle array, returning null");
                return null;
            }
            return new fh.h_2(rect);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof Annotation))
        {
            return false;
        }

        // Any Annotation subclass counts here, so a SquareAnnotation and a CircleAnnotation over
        // one dictionary compare equal.
        return ((Annotation) obj).dictionary.equals(dictionary);
    }

    @Override
    public final int hashCode()
    {
        return dictionary.hashCode();
    }

    @Override
    public final yg.b_2 h()
    {
        // This returns the field itself, so changes through the result reach this annotation.
        return dictionary;
    }
}
