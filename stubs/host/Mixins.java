// Stand-in host: applies the mod's Mixin configs by defining the transformed stand-in beacon class before anything loads it.
package host;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.invoke.MethodHandles;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.class_2586;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import org.spongepowered.asm.util.Annotations;

public final class Mixins {
    public static final String TARGET = "net.minecraft.class_2580";

    private static final Set<String> applied = new LinkedHashSet<>();
    private static boolean defined;

    /**
     * Boots Mixin and MixinExtras, adds {@code configs}, and defines the transformed {@link #TARGET} in the
     * class loader of its superclass. Must run before anything loads {@link #TARGET}. Repeated calls with
     * configs already applied do nothing; new configs after the target is defined are an error.
     */
    public static synchronized void apply(List<String> configs) {
        if (defined) {
            if (applied.containsAll(configs)) return;
            throw new IllegalStateException("Mixins already applied to " + TARGET + "; too late to add " + configs);
        }
        if (System.getProperty("mixin.service") == null) { // else Mixin's own services may be tried first and fail
            System.setProperty("mixin.service", MixinService.class.getName());
        }
        MixinBootstrap.init();
        if (!(org.spongepowered.asm.service.MixinService.getService() instanceof MixinService service)) {
            throw new IllegalStateException("Mixin picked another service: " + org.spongepowered.asm.service.MixinService.getService());
        }
        IMixinTransformer transformer = service.transformerFactory().createTransformer(); // becomes the active one
        MixinExtrasBootstrap.init(); // hooks into the active transformer; must precede reading configs and mixins
        for (String config : configs) {
            org.spongepowered.asm.mixin.Mixins.addConfiguration(config); // only logs if the file is unreadable
            if (org.spongepowered.asm.mixin.Mixins.getConfigs().stream().map(Config::getName).noneMatch(config::equals)) {
                throw new IllegalStateException("Mixin config " + config + " could not be read");
            }
            applied.add(config);
        }
        service.gotoPhase(MixinEnvironment.Phase.DEFAULT); // configs without a "target" are selected in DEFAULT

        byte[] bytes;
        try { // read from the loader that will define it; a failing required mixin throws from transformClassBytes
            bytes = transformer.transformClassBytes(TARGET, TARGET, MixinService.classBytes(class_2586.class.getClassLoader(), TARGET));
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + TARGET, e);
        }
        ClassNode merged = new ClassNode();
        new ClassReader(bytes).accept(merged, ClassReader.SKIP_CODE);
        if (merged.methods.stream().noneMatch(m -> Annotations.getVisible(m, MixinMerged.class) != null)) {
            throw new IllegalStateException("No mixin was applied to " + TARGET + " (configs " + configs + ")");
        }
        try {
            MethodHandles.privateLookupIn(class_2586.class, MethodHandles.lookup()).defineClass(bytes); // same loader and package
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot define " + TARGET, e);
        } catch (LinkageError e) {
            throw new IllegalStateException(TARGET + " could not be defined; was it loaded before Mixins.apply?", e);
        }
        defined = true;
    }
}
