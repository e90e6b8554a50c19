// Stand-in for Minecraft 1.21.5's ItemGroup (class_1761), its Entries and Builder.
package net.minecraft;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import java.util.List;
import java.util.function.Supplier;

public final class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;

    private class_1761(class_2561 displayName, Supplier<class_1799> icon) {
        this.displayName = displayName;
        this.icon = icon;
    }

    public class_2561 getDisplayName() { return displayName; }

    /**
     * Calls the supplier each time, where Minecraft's ItemGroup caches the first icon it gets.
     */
    public class_1799 getIcon() { return icon.get(); }

    // The entries as the game builds them: each listener of Fabric's event for this group's key adds to them.
    public List<class_1799> getDisplayStacks() {
        // Rebuilt per call from Fabric's listeners alone, where Minecraft returns the stacks
        // cached at its last entries update.
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        class_5321<class_1761> key = class_5321.method_29179(class_7923.field_44687.method_46765(), class_7923.field_44687.getId(this));
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.stacks;
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(displayName, icon); }
    }
}
