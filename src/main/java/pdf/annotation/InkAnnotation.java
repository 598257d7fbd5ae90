/*
 * Ink annotation adding nothing to MarkupAnnotation; the dictionary passes straight up.
 */
package pdf.annotation;

/**
 * Ink annotation.
 */
public final class InkAnnotation extends MarkupAnnotation
{
    public InkAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
