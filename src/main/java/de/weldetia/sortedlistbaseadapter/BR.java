/*
 * Maps binding property names to int ids 0 through 39, one per field, with no gaps or repeats.
 * DataBinderMapperImpl.convertBrIdToString turns an id back into its name by scanning these
 * fields, so 17 yields "model".
 */
package de.weldetia.sortedlistbaseadapter;

public class BR {
    /**
     * As static final ints set from literals, these are compile-time constants copied into any
     * class that reads them, so a changed value only reaches classes that are recompiled.
     */
    public static final int _all = 0;
    /**
     * If two fields ever shared a value, the name returned for that id would depend on the order
     * in which reflection lists the fields.
     */
    public static final int TextColor = 1;
    public static final int TintColor = 2;
    public static final int demoButtonVisibility = 3;
    public static final int displayList = 4;
    public static final int displayPreview = 5;
    public static final int displayVisibility = 6;
    public static final int drawerHandler = 7;
    public static final int error = 8;
    public static final int handler = 9;
    public static final int icon = 10;
    public static final int identifier = 11;
    public static final int imageVisibility = 12;
    public static final int inProgress = 13;
    public static final int infoEnabled = 14;
    public static final int itemsAvailable = 15;
    public static final int loginEnabled = 16;
    public static final int model = 17;
    public static final int name = 18;
    public static final int onClick = 19;
    public static final int onContainerClickListener = 20;
    public static final int onDemoClickListener = 21;
    public static final int onInfoClickListener = 22;
    public static final int onLoginClickListener = 23;
    public static final int password = 24;
    public static final int placeholderImage = 25;
    public static final int placeholderModel = 26;
    public static final int placeholderText = 27;
    public static final int placeholderVisibility = 28;
    public static final int selected = 29;
    public static final int selectedCategory = 30;
    public static final int shimmerVisibility = 31;
    public static final int showPlaceholder = 32;
    public static final int sortModeDate = 33;
    public static final int sortModeTitle = 34;
    public static final int sortOrderASC = 35;
    public static final int sortOrderDESC = 36;
    public static final int textVisibility = 37;
    public static final int title = 38;
    public static final int viewType = 39;
}
