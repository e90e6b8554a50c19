// Stand-in host tool: makes the mod's 5.bin from the stand-in's DyeColor and ColorHelper. Run: see README.
package host;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1767;
import net.minecraft.class_9848;

public final class ColorTable {
    // One 7-byte record for each colour a beam takes through 1 to 5 plates, with the fewest plates that give it:
    // 3 colour bytes, the plate count, then the dye ids as nibbles, first plate first, high nibble first.
    public static void main(String[] args) throws IOException {
        Map<Integer, int[]> fewest = new LinkedHashMap<>();
        Map<Integer, int[]> level = new LinkedHashMap<>();
        for (class_1767 dye : class_1767.values()) level.putIfAbsent(dye.method_7787(), new int[]{dye.method_7789()});
        for (int plates = 1; plates <= 5; plates++) {
            Map<Integer, int[]> next = new LinkedHashMap<>();
            level.forEach((color, dyes) -> {
                fewest.putIfAbsent(color, dyes);
                for (class_1767 dye : class_1767.values()) {
                    int[] longer = java.util.Arrays.copyOf(dyes, dyes.length + 1);
                    longer[dyes.length] = dye.method_7789();
                    next.putIfAbsent(class_9848.method_61332(color, dye.method_7787()), longer);
                }
            });
            level = next;
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(args[0]))) {
            for (Map.Entry<Integer, int[]> entry : fewest.entrySet()) {
                int[] dyes = entry.getValue();
                out.write(new byte[]{(byte) (entry.getKey() >> 16), (byte) (entry.getKey() >> 8), (byte) (int) entry.getKey(), (byte) dyes.length});
                for (int i = 0; i < 6; i += 2) {
                    out.write((i < dyes.length ? dyes[i] << 4 : 0) | (i + 1 < dyes.length ? dyes[i + 1] : 0));
                }
            }
            System.out.println(fewest.size() + " colours written to " + args[0]);
        }
    }
}
