/*
 * Gson converter between a content's child list and one JSON string. The TypeToken keeps the
 * List<Content> element type, which Gson could not learn from an erased List at runtime.
 */
package app.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.weldetia.dsbmobile.data.models.Content;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a content's children in one text column as JSON, and reads them back.
 */
public final class ChildrenConverter {
    /**
     * One shared Gson instance; Gson is thread-safe once built.
     */
    private static final Gson GSON = new Gson();
    private static final Type LIST_TYPE = new TypeToken<List<Content>>() { }.getType();

    private ChildrenConverter() {
    }

    /** null stays null. */
    public static String convert(List<Content> childs) {
        return childs == null ? null : GSON.toJson(childs, LIST_TYPE);
    }

    /** null stays null. */
    public static List<Content> toList(String json) {
        return json == null ? null : GSON.fromJson(json, LIST_TYPE);
    }
}
