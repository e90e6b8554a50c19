// Stand-in for Minecraft 1.21.5's SliderWidget (class_357): a value from 0 to 1 set by where it is clicked or dragged.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void method_25348(double mouseX, double mouseY) { setValueFromMouse(mouseX); }

    @Override
    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) { setValueFromMouse(mouseX); }

    private void setValueFromMouse(double mouseX) {
        double old = field_22753;
        // The public slider divides mouseX - (x + 4) by width - 8; this stub divides mouseX - x by
        // width - 1.
        field_22753 = Math.clamp((mouseX - method_46426()) / (field_22758 - 1), 0.0, 1.0);
        if (old != field_22753) method_25344();
        method_25346();
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF000000);
        int handle = method_46426() + (int) (field_22753 * (field_22758 - 4));
        context.method_25294(handle, method_46427(), handle + 4, method_46427() + field_22759, 0xFFC6C6C6);
    }
}
