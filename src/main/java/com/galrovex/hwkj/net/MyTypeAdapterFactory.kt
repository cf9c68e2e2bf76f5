/*
 * Gives Gson a String adapter that reads a JSON null as an empty string and passes every other
 * token, and all writes, to the next String adapter. create answers only for the String raw type;
 * returning null for any other type lets Gson try its other factories.
 */
package com.galrovex.hwkj.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null as "" for String fields, so the entities' non-null strings stay non-null.
 */
class MyTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != String::class.java) return null
        // getDelegateAdapter skips this factory, so the wrapped adapter is the next String adapter
        // and not this one again.
        val delegate = gson.getDelegateAdapter(this, type) as TypeAdapter<String>
        return object : TypeAdapter<String>() {
            override fun write(out: JsonWriter, value: String?) = delegate.write(out, value)

            override fun read(reader: JsonReader): String {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return ""
                }
                return delegate.read(reader)
            }
        } as TypeAdapter<T>
    }
}
