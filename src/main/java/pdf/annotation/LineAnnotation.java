/*
 * Line annotation extending Annotation directly, not MarkupAnnotation; adds no behaviour.
 */
package pdf.annotation;

/**
 * Line annotation.
 */
public final class LineAnnotation extends Annotation
{
    public LineAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
