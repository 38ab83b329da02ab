// The stand-in's own Java agent (no NeoForge class): applies the mixin configs of mods.toml with Mixin, as NeoForge's loader does.
package net.neoforged.fml.loading.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.List;

import net.neoforged.fml.ModLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class MixinAgent {
    private static final List<String> SKIPPED = List.of("java/", "jdk/", "sun/", "org/spongepowered/", "org/objectweb/asm/",
            "com/google/common/", "org/junit/");

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (String config : ModLoader.readModsToml(ClassLoader.getSystemResourceAsStream(ModLoader.MODS_TOML), "config")) {
            Mixins.addConfiguration(config);
        }
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (className == null || SKIPPED.stream().anyMatch(className::startsWith)) return null;
                try {
                    return AgentMixinService.transformer.transformClass(MixinEnvironment.getDefaultEnvironment(), className.replace('/', '.'), bytes);
                } catch (Throwable e) {
                    // the JVM would load the class unmixed after an exception: bytes that are no class make it fail to load
                    System.err.println("Mixin failed on " + className + ", it will not load:");
                    e.printStackTrace();
                    return new byte[] {0};
                }
            }
        });
    }
}
