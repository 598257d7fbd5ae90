/*
 * Highlight annotation adding nothing to MarkupAnnotation; the dictionary passes straight up.
 */
package pdf.annotation;

/**
 * Highlight annotation.
 */
public final class HighlightAnnotation extends MarkupAnnotation
{
    public HighlightAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
