package pdf.annotation;

/**
 * A dictionary representing the various states of an annotation's appearance.
 */
public final class AppearanceDictionary implements fh.c_2
{
    public final yg.d_2 dictionary;

    /**
     * Constructor for creating a new appearance dictionary.
     */
    public AppearanceDictionary()
    {
        dictionary = new yg.d_2();
        // This seeds yg.j_2.q2 with an empty yg.d_2, the one type getAppearanceEntry accepts
        // before it returns an entry.
        dictionary.M0(yg.j_2.q2, new yg.d_2());
    }

    /**
     * Constructor for reading an appearance dictionary from a PDF.
     *
     * @param dict The dictionary.
     */
    public AppearanceDictionary(yg.d_2 dict)
    {
        // The dictionary is wrapped, not copied; changes are shared with the caller.
        this.dictionary = dict;
    }
    
    /**
     * Returns the appearance entry of this dictionary, or null if there is none.
     */
    public final AppearanceEntry getAppearanceEntry()
    {
        yg.b_2 ap = dictionary.r0(yg.j_2.q2);
        // Only a yg.d_2 value gives an entry, and each call builds a new AppearanceEntry.
        if (ap instanceof yg.d_2)
        {
            AppearanceEntry appearanceEntry = new AppearanceEntry();
            appearanceEntry.value = ap;
            return appearanceEntry;
        }
        return null;
    }

    @Override
    public final yg.b_2 h()
    {
        return dictionary;
    }

}
