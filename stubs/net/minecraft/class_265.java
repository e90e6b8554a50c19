// Stand-in for Minecraft 1.21.5's VoxelShape (class_265): the boxes it is made of, each {minX, minY, minZ, maxX, maxY, maxZ}.
package net.minecraft;

import java.util.List;

public record class_265(List<List<Double>> boxes) {
}
