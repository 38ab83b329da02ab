// Stand-in for DataFixerUpper: builds a record codec from its fields, a plain holder.
package com.mojang.serialization.codecs;

import java.util.function.*;

import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) { return new P2<>(); }
    }

    public static final class P2<O, F1, F2> {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) { return new Codec<>(); }
    }
}
