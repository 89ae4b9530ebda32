/*
 * Gson adapter for String values: reading turns the JSON string "null" into an empty string and
 * returns any other primitive as its string form. Writing wraps the string unchanged in a
 * JsonPrimitive.
 */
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
 * Reads the literal string "null" as an empty string.
 */
public class StringDefaultConverter  implements JsonSerializer<String>,JsonDeserializer<String> {

  @Override
  public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // A failure in this first attempt is ignored on purpose, so the second attempt below alone
    // decides whether the value is accepted or rejected.
    try {
      String value = json.getAsString();
      if (value.equals("null")){
        return "";
      }
    }catch (Exception e){
    }
    try {
      // getAsJsonPrimitive throws for objects, arrays and JSON null, and that exception is not
      // caught here; only a NumberFormatException is rewrapped as JsonSyntaxException.
      JsonPrimitive  jsonObject = json.getAsJsonPrimitive();
      return jsonObject.getAsString();
    }catch (NumberFormatException e){
      throw new JsonSyntaxException(e);
    }
  }

  @Override
  public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
    // No reverse mapping happens, so an empty string is written as "" and never back as "null".
    return new JsonPrimitive(src);
  }
}
