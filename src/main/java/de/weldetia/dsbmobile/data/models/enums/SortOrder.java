/*
 * Adding a constant anywhere but the end would shift the ordinals and break the value/ordinal
 * match that stored indexes rely on.
 */
package de.weldetia.dsbmobile.data.models.enums;

/**
 * Sort direction; the value is also the ordinal, as SettingsStore reads it back by index.
 */
public enum SortOrder {
    ASCENDING(0),
    DESCENDING(1);

    private final int value;

    SortOrder(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
