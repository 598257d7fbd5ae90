/*
 * Polygon annotation adding nothing to MarkupAnnotation; the dictionary passes straight up.
 */
package pdf.annotation;

/**
 * Polygon annotation.
 */
public final class PolygonAnnotation extends MarkupAnnotation
{
    public PolygonAnnotation(yg.d_2 dict)
    {
        super(dict);
    }
}
