/*
 * Non-final base for circle, highlight, ink, polygon, square and text annotations.
 */
package pdf.annotation;

/**
 * Markup annotation.
 */
public class MarkupAnnotation extends Annotation
{
    public MarkupAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
