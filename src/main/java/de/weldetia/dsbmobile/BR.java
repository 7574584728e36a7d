/*
 * Gives each bindable property name its own int id: 0 for _all and 1 to 39 for the rest, with no
 * gaps and no repeats. Both the names and the values matter.
 * DataBinderMapperImpl.convertBrIdToString reads these public fields by reflection, finds the
 * field whose value equals the id it is given and returns that field's name. Renaming a field
 * therefore changes the string returned for its id, and giving two fields the same value would
 * make that lookup return whichever field it meets first.
 */
package de.weldetia.dsbmobile;

/**
 * Ids of the bindable properties used by data binding.
 */
public class BR {
	public static final int _all = 0;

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
