package pdf.annotation;

/**
 * Widget annotation.
 */
public final class WidgetAnnotation extends Annotation
{
    public WidgetAnnotation(yg.d_2 dict)
    {
        super(dict);
        // This runs after super(dict), so it comes after the base constructor's call on the same
        // dictionary.
        dict.O0(yg.j_2.w3, "Widget");
    }

    /**
     * Creates a new widget annotation.
     */
    public WidgetAnnotation()
    {
        super();
        // Both constructors make this same call, so read and newly created widgets match.
        dictionary.O0(yg.j_2.w3, "Widget");
    }

    /**
     * Returns the border style dictionary, or null if there is none.
     */
    public final BorderStyle getBorderStyle()
    {
        yg.b_2 bs = dictionary.r0(yg.j_2.D);
        // A missing value, or one that is not a yg.d_2, yields null instead of an exception.
        if (bs instanceof yg.d_2)
        {
            return new BorderStyle((yg.d_2) bs);
        }
        return null;
    }

    /**
     * Returns the appearance characteristics dictionary, or null if there is none.
     */
    public final gh.a_2 getAppearanceCharacteristics()
    {
        yg.b_2 mk = dictionary.r0(yg.j_2.n2);
        // A missing value, or one that is not a yg.d_2, yields null.
        if (mk instanceof yg.d_2)
        {
            return new gh.a_2((yg.d_2) mk, 1);
        }
        return null;
    }
}
