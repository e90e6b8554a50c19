// Stand-in for Minecraft 1.21.5's TintSourceTypes (class_10402): the tint source codecs by type id.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public final class class_10402 {
    public static final class_5699.IdMapper<class_2960, MapCodec<? extends class_10401>> field_55235 = new class_5699.IdMapper<>();
}
