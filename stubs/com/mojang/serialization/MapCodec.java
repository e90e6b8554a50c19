// Stand-in for Mojang DataFixerUpper's MapCodec: a codec of the fields of one JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    JsonObject encode(A value);

    A decode(JsonObject object);

    static <A> MapCodec<A> of(Function<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
        return new MapCodec<>() {
            public JsonObject encode(A value) { return encoder.apply(value); }
            public A decode(JsonObject object) { return decoder.apply(object); }
        };
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    default Codec<A> codec() {
        // A non-object throws here, where DataFixerUpper's MapCodec.codec() gives an error result.
        return Codec.of(this::encode, json -> decode(json.getAsJsonObject()));
    }
}
