/*
 * Two sort modes, each carrying an explicit int code: DATE is 0 and TITLE is 1.
 */
package de.weldetia.dsbmobile.data.models.enums;

public enum SortMode {
    DATE(0),
    TITLE(1);

    private final int value;

    SortMode(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
