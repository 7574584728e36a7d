package json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Lets Gson honour {@link JsonField} names and {@link JsonSkip}.
 */
public final class JsonStrategy implements FieldNamingStrategy, ExclusionStrategy {
    public static final JsonStrategy INSTANCE = new JsonStrategy();

    @Override
    public String translateName(Field f) {
        JsonField name = f.getAnnotation(JsonField.class);
        return name != null ? name.value() : f.getName();
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(JsonSkip.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
