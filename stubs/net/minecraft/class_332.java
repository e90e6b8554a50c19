// Stand-in for Minecraft 1.21.5's DrawContext (class_332): paints into an image that can be saved as PNG.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class class_332 {
    public final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    // Draws the region at u, v of the texture; a texture the resources do not hold draws nothing.
    public void method_25290(Function<class_2960, class_1921> layers, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        try (InputStream in = class_332.class.getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
            if (in == null) return;
            BufferedImage source = ImageIO.read(in);
            int sx = (int) (u * source.getWidth() / textureWidth), sy = (int) (v * source.getHeight() / textureHeight);
            int sw = width * source.getWidth() / textureWidth, sh = height * source.getHeight() / textureHeight;
            graphics.drawImage(source, x, y, x + width, y + height, sx, sy, sx + sw, sy + sh, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // An item is drawn as a 16 by 16 square in its first tint.
    public void method_51427(class_1799 stack, int x, int y) {
        int[] tints = class_310.method_1551().method_1480().tints(stack, class_310.method_1551().world);
        method_25294(x, y, x + 16, y + 16, tints.length > 0 ? tints[0] : 0xFFFFFFFF);
    }

    public void save(File file) throws IOException { ImageIO.write(image, "png", file); }
}
