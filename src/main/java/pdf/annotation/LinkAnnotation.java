/*
 * Link annotation extending Annotation directly, not MarkupAnnotation; adds no behaviour.
 */
package pdf.annotation;

/**
 * Link annotation.
 */
public final class LinkAnnotation extends Annotation
{
    public LinkAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
