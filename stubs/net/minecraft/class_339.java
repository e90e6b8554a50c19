// Stand-in for Minecraft 1.21.5's ClickableWidget (class_339).
package net.minecraft;

public abstract class class_339 {
    public int field_22758;
    public int field_22759;
    public boolean field_22763 = true;
    protected final class_2561 message;
    private final int x;
    private final int y;
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    protected abstract void method_47399(class_6382 builder);

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks);

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        method_48579(context, mouseX, mouseY, deltaTicks);
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
    }

    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }

    public class_7919 getTooltip() { return tooltip; }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    /**
     * The public widget also takes a mouse button, acts only on a valid one and plays a click
     * sound; this stub takes no button and plays nothing.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        if (!field_22763 || !isMouseOver(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public boolean mouseDragged(double mouseX, double mouseY, double deltaX, double deltaY) {
        if (!field_22763) return false;
        method_25349(mouseX, mouseY, deltaX, deltaY);
        return true;
    }
}
