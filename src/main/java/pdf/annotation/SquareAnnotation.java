/*
 * Square annotation adding nothing to MarkupAnnotation; the dictionary passes straight up.
 */
package pdf.annotation;

/**
 * Square annotation.
 */
public final class SquareAnnotation extends MarkupAnnotation
{
    public SquareAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
