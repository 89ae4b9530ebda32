package com.evbero.showme.android.net.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Gson adapter for Long and long. An empty string or the text "null" reads as 0.
 */
public class LongDefault0Adapter implements JsonSerializer<Long>, JsonDeserializer<Long> {
  @Override
  public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // The first lookup is only a check for blank text; an object or array fails it and is left
    // to the numeric read below.
    try {
      String value = json.getAsString();
      // Only these exact texts give 0. Anything else, even whitespace, reaches getAsLong.
      if (value.equals("") || value.equals("null")) {
        return 0L;
      }
    } catch (Exception e) {
    }
    try {
      // As quoted text, a value beyond Long.MAX_VALUE fails Long.parseLong and becomes a
      // JsonSyntaxException.
      return json.getAsLong();
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
  }

  @Override
  public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
    return new JsonPrimitive(src);
  }
}
