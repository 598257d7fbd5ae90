/*
 * Circle annotation adding nothing to MarkupAnnotation; the dictionary passes straight up.
 */
package pdf.annotation;

/**
 * Circle annotation.
 */
public final class CircleAnnotation extends MarkupAnnotation
{
    public CircleAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
