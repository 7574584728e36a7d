/*
 * Enum of nine view kinds with no fields or methods attached.
 */
package de.weldetia.dsbmobile.data.models.enums;

public enum ContentViewType {
    PLANS,
    POSTER,
    NEWS,
    FOLDER,
    FOLDER_ITEMS,
    VIDEO,
    HOME_IHK,
    HOME,
    FILTERS_LIST
}
