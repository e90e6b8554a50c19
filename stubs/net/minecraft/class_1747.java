// Stand-in for Minecraft 1.21.5's BlockItem (class_1747).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    // Places the block as using the item on a block face does: the block picks its state from the context.
    public class_2680 place(class_1750 context) {
        class_2680 state = block.method_9605(context);
        context.world().setBlockState(context.pos(), state);
        return state;
    }
}
