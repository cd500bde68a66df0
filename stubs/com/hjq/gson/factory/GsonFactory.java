// Stands in for GsonFactory (com.hjq.gson.factory), the fault-tolerant Gson, which no registry serves.
// getSingletonGson() is a Gson whose beans (classes Gson reads by reflection) are read through a
// TypeAdapterFactory that first checks each field's JSON value against the field's type: a value that does not
// fit (an object for a String, "" or "abc" for an int, a string for a list, ...) is skipped, reported to the
// JsonCallback and the field keeps its default, where plain Gson would throw. A bean given a non-object is
// reported and read as null. Only the members the app calls.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GsonFactory {

    private static volatile Gson singletonGson;
    private static volatile JsonCallback jsonCallback;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        Gson gson = singletonGson;
        if (gson == null) {
            synchronized (GsonFactory.class) {
                gson = singletonGson;
                if (gson == null) {
                    gson = new GsonBuilder().registerTypeAdapterFactory(new TolerantBeanFactory()).create();
                    singletonGson = gson;
                }
            }
        }
        return gson;
    }

    public static void setJsonCallback(JsonCallback callback) {
        jsonCallback = callback;
    }

    static void report(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken) {
        JsonCallback callback = jsonCallback;
        if (callback != null) {
            callback.onTypeException(typeToken, fieldName, jsonToken);
        }
    }

    /** Wraps Gson's reflective adapter of each bean with the field checks. */
    static final class TolerantBeanFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!isBean(type.getRawType())) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return null;
            }
            return new TolerantBeanAdapter<>(type, delegate);
        }
    }

    static final class TolerantBeanAdapter<T> extends TypeAdapter<T> {
        private final TypeToken<T> type;
        private final TypeAdapter<T> delegate;
        private List<CheckedField> fields;

        TolerantBeanAdapter(TypeToken<T> type, TypeAdapter<T> delegate) {
            this.type = type;
            this.delegate = delegate;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
        }

        @Override
        public T read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            JsonElement tree = JsonParser.parseReader(in);
            if (!tree.isJsonObject()) {
                report(type, null, tokenOf(tree));
                return null;
            }
            JsonObject object = tree.getAsJsonObject();
            for (CheckedField field : fields()) {
                for (String name : field.names) {
                    JsonElement value = object.get(name);
                    if (value != null && !fits(value, field.type)) {
                        object.remove(name);
                        report(type, field.name, tokenOf(value));
                    }
                }
            }
            return delegate.fromJsonTree(object);
        }

        private List<CheckedField> fields() {
            if (fields == null) {
                fields = checkedFields(type);
            }
            return fields;
        }
    }

    /** A field of a bean, by its JSON names and its resolved type. */
    static final class CheckedField {
        final String name;
        final List<String> names;
        final Type type;

        CheckedField(String name, List<String> names, Type type) {
            this.name = name;
            this.names = names;
            this.type = type;
        }
    }

    /** The fields Gson reads by reflection (not static, transient or synthetic), less those with a @JsonAdapter. */
    static List<CheckedField> checkedFields(TypeToken<?> typeToken) {
        List<CheckedField> result = new ArrayList<>();
        Type type = typeToken.getType();
        Class<?> raw = typeToken.getRawType();
        while (raw != null && raw != Object.class) {
            for (Field field : raw.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(JsonAdapter.class)) {
                    continue;
                }
                List<String> names = new ArrayList<>();
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                if (serializedName == null) {
                    names.add(field.getName());
                } else {
                    names.add(serializedName.value());
                    Collections.addAll(names, serializedName.alternate());
                }
                result.add(new CheckedField(field.getName(), names,
                        $Gson$Types.resolve(type, raw, field.getGenericType())));
            }
            type = $Gson$Types.resolve(type, raw, raw.getGenericSuperclass());
            raw = TypeToken.get(type).getRawType();
        }
        return result;
    }

    /** Classes Gson reads by reflection: the app's own classes, not the platform's or the libraries'. */
    static boolean isBean(Class<?> raw) {
        if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface()
                || Modifier.isAbstract(raw.getModifiers())) {
            return false;
        }
        String name = raw.getName();
        return !(name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.") || name.startsWith("com.google.gson."));
    }

    /** Whether Gson can read [value] as [type] without a type error. */
    static boolean fits(JsonElement value, Type type) {
        if (value.isJsonNull()) {
            return true;
        }
        Class<?> raw = TypeToken.get(type).getRawType();
        if (raw == Object.class || JsonElement.class.isAssignableFrom(raw)) {
            return true;
        }
        if (raw.isArray() || Collection.class.isAssignableFrom(raw)) {
            return value.isJsonArray();
        }
        if (Map.class.isAssignableFrom(raw)) {
            return value.isJsonObject() || value.isJsonArray();
        }
        boolean simple = raw.isPrimitive() || raw.isEnum() || raw == String.class || raw == Character.class
                || raw == Boolean.class || Number.class.isAssignableFrom(raw);
        if (!value.isJsonPrimitive()) {
            // An object or array: fits a bean only as an object, never a simple value; other types are Gson's call.
            return simple ? false : !isBean(raw) || value.isJsonObject();
        }
        if (!simple) {
            return !isBean(raw);
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (raw == String.class || raw.isEnum()) {
            return true;
        }
        if (raw == boolean.class || raw == Boolean.class) {
            // A number given for a boolean field is skipped here, and the field keeps its default.
            // The library's GsonFactory reads 1 as true and other numbers as false.
            return primitive.isBoolean() || primitive.isString();
        }
        if (primitive.isBoolean()) {
            return false;
        }
        String text = primitive.getAsString();
        if (raw == char.class || raw == Character.class) {
            return text.length() == 1;
        }
        if (primitive.isNumber() && (raw.isPrimitive() || raw.getName().startsWith("java.lang."))) {
            return true;
        }
        try {
            if (raw == int.class || raw == Integer.class || raw == short.class || raw == Short.class
                    || raw == byte.class || raw == Byte.class) {
                Integer.parseInt(text);
            } else if (raw == long.class || raw == Long.class) {
                Long.parseLong(text);
            } else if (raw == double.class || raw == Double.class || raw == float.class || raw == Float.class) {
                Double.parseDouble(text);
            } else if (raw == BigInteger.class) {
                new BigInteger(text);
            } else {
                new BigDecimal(text);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JsonToken tokenOf(JsonElement value) {
        if (value.isJsonObject()) {
            return JsonToken.BEGIN_OBJECT;
        }
        if (value.isJsonArray()) {
            return JsonToken.BEGIN_ARRAY;
        }
        if (value.isJsonNull()) {
            return JsonToken.NULL;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        return primitive.isBoolean() ? JsonToken.BOOLEAN : primitive.isNumber() ? JsonToken.NUMBER : JsonToken.STRING;
    }
}
