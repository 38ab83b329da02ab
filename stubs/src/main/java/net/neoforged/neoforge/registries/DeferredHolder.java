// Stand-in for NeoForge 21.1: a registry entry, present once its registry event has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, valueName));
    }

    /**
     * Takes the value directly; NeoForge's holder instead resolves it from the registry by its
     * key.
     */
    void bind(T value) { this.value = value; }

    @Override
    public T get() { if (value == null) throw new NullPointerException("Registry Object not present: " + key.location()); return value; }

    @Override
    public R value() { return get(); }

    public ResourceLocation getId() { return key.location(); }
}
