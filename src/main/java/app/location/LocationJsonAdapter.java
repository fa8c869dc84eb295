/*
 * Converts ServerLocation values to and from a two-entry JSON wrapper so the concrete
 * implementation survives a round trip. serialize puts the runtime class's canonical name under
 * CLASSNAME and the context's serialization of the value under INSTANCE. deserialize reads the
 * name back, loads that class and has the context build INSTANCE as it. Both directions must agree
 * on these two keys.
 */
package app.location;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import app.data.model.ServerLocation;

import kotlin.jvm.internal.Intrinsics;

// Stores the concrete class name next to the serialized instance so the interface type can be restored.
public final class LocationJsonAdapter implements JsonSerializer<ServerLocation>, JsonDeserializer<ServerLocation> {

    @Override
    public ServerLocation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNull(json);
        // Throws if the element is not a JSON object, so input must have the wrapper shape that
        // serialize writes.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement classNameElement = jsonObject.get("CLASSNAME");
        // A wrapper without a CLASSNAME entry fails here with a NullPointerException rather than a
        // JsonParseException.
        Intrinsics.checkNotNullExpressionValue(classNameElement, "jsonObject.get(CLASSNAME)");
        String className = classNameElement.getAsString();
        Class clazz;
        try {
            // Any class on the classpath named in the JSON is loaded here; a non-ServerLocation class
            // fails only at the cast below.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message is kept; the ClassNotFoundException is not attached as the cause.
            throw new JsonParseException(e.getMessage());
        }
        Intrinsics.checkNotNull(context);
        // INSTANCE is parsed against the loaded concrete class rather than ServerLocation, so that
        // class's own fields are filled in.
        Object deserialized = context.deserialize(jsonObject.get("INSTANCE"), clazz);
        Intrinsics.checkNotNullExpressionValue(deserialized, "context!!.deserialize(js\u2026ect.get(INSTANCE), klass)");
        return (ServerLocation) deserialized;
    }

    @Override
    public JsonElement serialize(ServerLocation src, Type typeOfSrc, JsonSerializationContext context) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
        Intrinsics.checkNotNullParameter(context, "context");
        JsonObject jsonObject = new JsonObject();
        // For these top-level location classes the canonical name is the dotted name that
        // Class.forName accepts in deserialize.
        jsonObject.addProperty("CLASSNAME", src.getClass().getCanonicalName());
        jsonObject.add("INSTANCE", context.serialize(src));
        return jsonObject;
    }
}
