// Stand-in for DataFixerUpper: a codec, only built here as a plain holder (the stand-in saves nothing).
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public class Codec<A> {
    public static final Codec<Boolean> BOOL = new Codec<>();
    public static final Codec<String> STRING = new Codec<>();

    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(); }

    public Codec<List<A>> listOf() { return new Codec<>(); }

    public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return new Codec<>(); }
}
