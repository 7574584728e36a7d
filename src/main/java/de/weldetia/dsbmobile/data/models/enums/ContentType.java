/*
 * Maps the integer content-type codes stored in Content.conType to named constants. Each constant
 * also carries a flag saying whether it is supported. A static table keyed by code lets findByKey
 * turn a raw int back into a constant.
 */
package de.weldetia.dsbmobile.data.models.enums;

import java.util.HashMap;
import java.util.Map;

public enum ContentType {
    Undefined   (0, false),
    Dir         (1, true),
    Spot        (2, true),
    Htm         (3, true),
    Img         (4, true),
    News        (5, true),
    Url         (6, true),
    Video       (7, true),
    Pdf         (8, false),
    Dsbplan     (9, true),
    Xap         (10, true);

    /**
     * Filled once in the static block below, after every constant exists. Two constants sharing a
     * code would leave only the later one reachable.
     */
    private static final Map<Integer, ContentType> map = new HashMap<>();

    static {
        for (ContentType cT : ContentType.values()) {
            map.put(cT.getValue(), cT);
        }
    }

    private final int value;
    private final boolean isSupported;
    ContentType(int conTypeValue, boolean isSupported) {
        this.value = conTypeValue;
        this.isSupported = isSupported;
    }

    /**
     * Returns null for any code not in the table, such as -1 or 11, so callers must check the
     * result.
     */
    public static ContentType findByKey(int key) {
        return map.get(key);
    }

    public int getValue() {
        return value;
    }

    public boolean isSupported() {
        return isSupported;
    }
}
