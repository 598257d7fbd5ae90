/*
 * Stamp annotation extending Annotation directly, not MarkupAnnotation; adds no behaviour.
 */
package pdf.annotation;

/**
 * Stamp annotation.
 */
public final class StampAnnotation extends Annotation
{
    public StampAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
