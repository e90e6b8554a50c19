/*
 * Reads packed records from a bundled resource into Solution values, builds a balanced k-d tree
 * over their three components, and answers nearest-match queries against it. The constructor must
 * finish before search, which starts at root. buildTree splits each level at the median along an
 * axis that cycles 0, 1, 2. search walks the tree with an explicit stack and skips far subtrees
 * whose gap on the split axis exceeds the best distance found.
 */
package bunz.beaconpalette.util;

import static bunz.beaconpalette.BeaconPalette.MOD_ID;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1767;
import net.minecraft.class_2382;

// Nearest-colour lookup over precomputed glass stacks, backed by a k-d tree on RGB.
@Environment(EnvType.CLIENT)
public class ColorSolution {
    /**
     * axis is the component, 0 to 2, this node splits on; left holds entries sorted at or below
     * data on that axis and right those at or above, so ties may land on either side.
     */
    private @Environment(EnvType.CLIENT) record Node(
            Solution data,
            Optional<Node> left,
            Optional<Node> right,
            int axis
    ) {}

    public @Environment(EnvType.CLIENT) record Solution(
            class_2382 color,
            List<class_1767> glasses
    ) {}

    /**
     * Stays null if reading or building throws, because the constructor's catch only prints the
     * trace.
     */
    private Node root;

    public ColorSolution() {
        String filePath = "/assets/%s/5.bin".formatted(MOD_ID);
        try (InputStream is = this.getClass().getResourceAsStream(filePath))
        {
            DataInputStream stream = new DataInputStream(is);
            List<Solution> solutions = new ArrayList<>();
            // Each record: 3 colour bytes, a glass count, then up to 6 dye ids packed as nibbles.
            for(byte[] item_buffer; (item_buffer = stream.readNBytes(7)).length != 0; )
            {
                List<class_1767> colors = new ArrayList<>();
                // Byte 3 is read unsigned. The loop adds at most six entries, the high nibble then
                // the low nibble of each of bytes 4 to 6, and stops as soon as the list reaches
                // total.
                final int total = item_buffer[3] & 0xFF;
                for(int i = 4; i < 7; ++i)
                {
                    int idx;

                    idx = (item_buffer[i] & 0xF0) >> 4;
                    colors.add(class_1767.method_7791(idx));
                    if(colors.size() == total) break;

                    idx = (item_buffer[i] & 0x0F) >> 0;
                    colors.add(class_1767.method_7791(idx));
                    if(colors.size() == total) break;
                }
                solutions.add(
                        new Solution(
                                new class_2382(item_buffer[0] & 0xFF, item_buffer[1] & 0xFF, item_buffer[2] & 0xFF),
                                colors
                        )
                );
            }

            // The index list 0..n-1 is wrapped in an ArrayList because buildTree sorts it in
            // place; an empty resource makes buildTree return empty, so get() throws and root
            // stays null.
            this.root = buildTree(solutions, new ArrayList<>(IntStream.range(0, solutions.size()).boxed().toList()), 0).get();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private int vecGet(class_2382 vec, int axis)
    {
        return switch (axis) {
            case 0 -> vec.method_10263();
            case 1 -> vec.method_10264();
            case 2 -> vec.method_10260();
            // Not reached from this class, since every axis comes from a Node or from taking a
            // value modulo 3.
            default -> 0;
        };
    }

    private Optional<Node> buildTree(
            List<Solution> solutions,
            List<Integer> subs,
            int axis
    )
    {
        if(subs.isEmpty()) return Optional.empty();
        // Sorting on the current axis puts the median at size/2: with 5 indices mid_idx is 2,
        // leaving two on each side; with 4 it is 2, leaving two left and one right. Subtraction
        // cannot overflow, as tree components lie in 0 to 255.
        subs.sort((lhs, rhs) -> vecGet(solutions.get(lhs).color, axis) - vecGet(solutions.get(rhs).color, axis));
        int mid_idx = subs.size() / 2;
        int mid = subs.get(mid_idx);
        // Copies are taken because subList is a view of subs, and the recursive calls re-sort
        // their lists.
        List<Integer> left = new ArrayList<>(subs.subList(0, mid_idx));
        List<Integer> right = new ArrayList<>(subs.subList(mid_idx + 1, subs.size()));
        return Optional.of(new Node(
                solutions.get(mid),
                buildTree(solutions, left, (axis + 1) % 3),
                buildTree(solutions, right, (axis + 1) % 3),
                axis
        ));
    }

    public Solution search(class_2382 target)
    {
        double bestDist = Double.MAX_VALUE;
        Solution bestSolution = this.root.data;

        // Iterative nearest-neighbour search; a backtrack distance lets a far branch be skipped
        // once a closer match has been found.
        List<Optional<Node>> searchPath = new ArrayList<>();
        // Parallel to searchPath: each entry is the gap on the parent's split axis for a far
        // subtree, or empty for the near side.
        List<Optional<Double>> backtrackDist = new ArrayList<>();
        searchPath.add(Optional.of(this.root));
        backtrackDist.add(Optional.empty());
        while(!searchPath.isEmpty())
        {
            Optional<Node> o_node = searchPath.removeLast();
            Optional<Double> o_bd = backtrackDist.removeLast();
            // The test uses bestDist at pop time, so a far subtree pushed early is dropped once
            // any later match comes closer than its gap.
            if(o_node.isEmpty() || (o_bd.isPresent() && bestDist < o_bd.get())) continue;

            Node node = o_node.get();
            double dist = Math.sqrt(target.method_10262(node.data.color));
            if(dist < bestDist) {
                bestDist = dist;
                bestSolution = node.data;
            }

            double axisDelta = vecGet(target, node.axis) - vecGet(node.data.color, node.axis);
            // The near side is pushed last so it pops first; e.g. target 100 against node 80 on
            // axis 0 gives 20, so right is searched first and left is skipped if bestDist falls
            // below 20. A zero gap takes the else branch and is never pruned.
            if(axisDelta > 0)
            {
                searchPath.add(node.left);
                backtrackDist.add(Optional.of(axisDelta));
                searchPath.add(node.right);
                backtrackDist.add(Optional.empty());
            }
            else
            {
                searchPath.add(node.right);
                backtrackDist.add(Optional.of(-axisDelta));
                searchPath.add(node.left);
                backtrackDist.add(Optional.empty());
            }
        }

        return bestSolution;
    }
}
