// Stand-in for NeoForge 21.1: data attached to a holder such as a chunk, created from its default on first read.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

public final class AttachmentType<T> {
    private final Supplier<T> defaultValueSupplier;

    private AttachmentType(Supplier<T> defaultValueSupplier) { this.defaultValueSupplier = defaultValueSupplier; }

    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) { return new Builder<>(defaultValueSupplier); }

    // the stand-in's own: a fresh default value
    public T createDefault() { return defaultValueSupplier.get(); }

    public static class Builder<T> {
        private final Supplier<T> defaultValueSupplier;

        private Builder(Supplier<T> defaultValueSupplier) { this.defaultValueSupplier = defaultValueSupplier; }

        public Builder<T> serialize(Codec<T> codec) { return this; }

        public AttachmentType<T> build() { return new AttachmentType<>(defaultValueSupplier); }
    }
}
