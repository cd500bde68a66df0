// Stands in for GsonFactory's JsonCallback (com.hjq.gson.factory), which no registry serves: told about each
// JSON value that GsonFactory's Gson skipped because its token did not fit the field's type.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface JsonCallback {

    /**
     * @param typeToken the class being read
     * @param fieldName the field whose value was skipped (null when the whole object did not fit)
     * @param jsonToken the token the JSON had there
     */
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
