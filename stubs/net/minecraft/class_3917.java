// Stand-in for Minecraft 1.21.5's ScreenHandlerType (class_3917) and its Factory.
package net.minecraft;

public final class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    /**
     * requiredFeatures is dropped here; the public class keeps it.
     */
    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) { this.factory = factory; }

    public T create(int syncId, class_1661 playerInventory) { return factory.create(syncId, playerInventory); }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
