/*
 * Holds two lookup tables keyed by class_1767: COLOR2GLASS maps each key to a class_2248 block,
 * and COLOR2DYE maps each key to a class_1792 item. Both tables have 16 entries with the same keys
 * in the same order. StainerScreenHandler's dye slot uses COLOR2DYE to test stacks against the
 * colors listed in StainerEntity.DYE_COLOR.
 */
package bunz.beaconpalette.util;

import java.util.Map;

import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;

public class ColorMapper {
    /**
     * Map.ofEntries builds an immutable map and throws when the class initializes if a key appears
     * twice. Its iteration order is unspecified, so code that needs a fixed order has to walk its
     * own list, as the dye slot walks DYE_COLOR. Calling get with a key that is not in the map
     * returns null.
     */
    public static final Map<class_1767, class_2248> COLOR2GLASS = Map.ofEntries(
            Map.entry(class_1767.field_7952, class_2246.field_10087),
            Map.entry(class_1767.field_7946, class_2246.field_10227),
            Map.entry(class_1767.field_7958, class_2246.field_10574),
            Map.entry(class_1767.field_7951, class_2246.field_10271),
            Map.entry(class_1767.field_7947, class_2246.field_10049),
            Map.entry(class_1767.field_7961, class_2246.field_10157),
            Map.entry(class_1767.field_7954, class_2246.field_10317),
            Map.entry(class_1767.field_7944, class_2246.field_10555),
            Map.entry(class_1767.field_7967, class_2246.field_9996),
            Map.entry(class_1767.field_7955, class_2246.field_10248),
            Map.entry(class_1767.field_7945, class_2246.field_10399),
            Map.entry(class_1767.field_7966, class_2246.field_10060),
            Map.entry(class_1767.field_7957, class_2246.field_10073),
            Map.entry(class_1767.field_7942, class_2246.field_10357),
            Map.entry(class_1767.field_7964, class_2246.field_10272),
            Map.entry(class_1767.field_7963, class_2246.field_9997)
    );

    /**
     * Holds the same 16 keys as COLOR2GLASS. The dye slot filter calls get for each DYE_COLOR
     * entry, so a color listed there can match a stack only if it has an entry here.
     */
    public static final Map<class_1767, class_1792> COLOR2DYE = Map.ofEntries(
            Map.entry(class_1767.field_7952, class_1802.field_8446),
            Map.entry(class_1767.field_7946, class_1802.field_8492),
            Map.entry(class_1767.field_7958, class_1802.field_8669),
            Map.entry(class_1767.field_7951, class_1802.field_8273),
            Map.entry(class_1767.field_7947, class_1802.field_8192),
            Map.entry(class_1767.field_7961, class_1802.field_8131),
            Map.entry(class_1767.field_7954, class_1802.field_8330),
            Map.entry(class_1767.field_7944, class_1802.field_8298),
            Map.entry(class_1767.field_7967, class_1802.field_8851),
            Map.entry(class_1767.field_7955, class_1802.field_8632),
            Map.entry(class_1767.field_7945, class_1802.field_8296),
            Map.entry(class_1767.field_7966, class_1802.field_8345),
            Map.entry(class_1767.field_7957, class_1802.field_8099),
            Map.entry(class_1767.field_7942, class_1802.field_8408),
            Map.entry(class_1767.field_7964, class_1802.field_8264),
            Map.entry(class_1767.field_7963, class_1802.field_8226)
    );
}
