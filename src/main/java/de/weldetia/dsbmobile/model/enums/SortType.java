/*
 * Sort orders, each showing a German label with an arrow for direction. next() cycles through the
 * five labelled orders, and the two deprecated members keep an empty label.
 */
package de.weldetia.dsbmobile.model.enums;

public enum SortType
{
    Unsorted("Unsortiert"),
    Date_Ascending("Datum  \u2191"),
    Date_Descending("Datum  \u2193"),
    Title_Ascending("Titel  \u2191"),
    Title_Descending("Titel  \u2193"),
    @Deprecated
    TITLESORT,
    @Deprecated
    DATESORT;

    /**
     * Cached once because values() returns a new array on every call.
     */
    private static final SortType[] vals = values();
    private final String text;

    /**
     * Used only by TITLESORT and DATESORT, so their toString() returns an empty string.
     */
    SortType()
    {
        this.text = "";
    }

    SortType(String text)
    {
        this.text = text;
    }

    /**
     * For example, Title_Descending has ordinal 4, so (4 + 1) % 5 = 0 wraps to Unsorted. TITLESORT
     * has ordinal 5, so 6 % 5 = 1 moves it to Date_Ascending.
     */
    public SortType next()
    {
        //-2 so that cycling skips the two deprecated members at the end
        return vals[(this.ordinal() + 1) % (vals.length - 2)];
    }

    @Override
    public String toString()
    {
        return this.text;
    }
}
