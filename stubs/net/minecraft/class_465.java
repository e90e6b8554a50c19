// Stand-in for Minecraft 1.21.5's HandledScreen (class_465), with the parts of Screen it uses: init, removed, children, clicks and drags.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_465<T extends class_1703> {
    protected final T field_2797;
    protected final class_2561 title;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected int field_25269 = 8;
    protected int field_25270;
    public int width;
    public int height;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        this.field_2797 = handler;
        this.title = title;
        this.field_25270 = field_2779 - 94;
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    // Screen.removed: the client calls it when the screen is closed or replaced.
    public void method_25432() { }

    protected <E extends class_339> E method_37063(E child) {
        children.add(child);
        return child;
    }

    protected abstract void method_2389(class_332 context, float deltaTicks, int mouseX, int mouseY);

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        method_2389(context, deltaTicks, mouseX, mouseY);
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    /**
     * Only child widgets see clicks here; the public screen also takes a mouse button and handles
     * clicks on slots.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (class_339 child : children) {
            if (child.mouseClicked(mouseX, mouseY)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    /**
     * Drags reach the last clicked child without the public screen's dragging and button checks.
     */
    public boolean mouseDragged(double mouseX, double mouseY, double deltaX, double deltaY) {
        return focused != null && focused.mouseDragged(mouseX, mouseY, deltaX, deltaY);
    }

    public List<class_339> children() { return children; }

    public T getScreenHandler() { return field_2797; }

    public int getX() { return field_2776; }

    public int getY() { return field_2800; }
}
