/*
 * Text annotation adding nothing to MarkupAnnotation; the dictionary passes straight up.
 */
package pdf.annotation;

/**
 * A text annotation.
 */
public final class TextAnnotation extends MarkupAnnotation
{
    public TextAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
