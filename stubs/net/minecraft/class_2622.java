// Stand-in for Minecraft 1.21.5's BlockEntityUpdateS2CPacket (class_2622): a block entity's position and NBT.
package net.minecraft;

public record class_2622(class_2338 pos, class_2487 nbt) implements class_2596<class_2602> {
    public static class_2622 method_38585(class_2586 entity) {
        return new class_2622(entity.method_11016(), entity.method_16887(class_7225.class_7874.INSTANCE));
    }

    @Override
    public void apply(class_2602 listener) { listener.method_11094(this); }
}
