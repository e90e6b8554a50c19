// Stand-in for Minecraft 1.21.5's ClientWorld (class_638); it also takes the server's packets, as the client's connection does.
package net.minecraft;

public class class_638 extends class_1937 implements class_2602 {
    public class_638() { super(true); }

    @Override
    public void method_11094(class_2622 packet) {
        class_2586 entity = method_8321(packet.pos());
        if (entity != null && !packet.nbt().isEmpty()) entity.read(packet.nbt(), class_7225.class_7874.INSTANCE);
    }
}
