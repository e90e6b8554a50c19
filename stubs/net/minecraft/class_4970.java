// Stand-in for Minecraft 1.21.5's AbstractBlock (class_4970) and its Settings.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected abstract MapCodec<? extends class_2248> method_53969();

    public abstract class_1792 method_8389();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return MapCodec.of(block -> new JsonObject(), object -> factory.apply(class_2251.method_9637()));
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0, 0, 0, 1, 1, 1);
    }

    /**
     * Ignores the navigation type and answers from opacity alone; the public method decides per
     * type from the block's shape and fluid.
     */
    protected boolean method_9516(class_2680 state, class_10 type) { return !settings.opaque; }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.PASS;
    }

    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return null; }

    public static class class_2251 {
        class_5321<class_2248> key;
        boolean opaque = true;

        public static class_2251 method_9637() { return new class_2251(); }

        /**
         * The sound group is dropped.
         */
        public class_2251 method_9626(class_2498 sounds) { return this; }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }
    }
}
