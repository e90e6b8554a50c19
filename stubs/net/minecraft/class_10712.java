// Stand-in for Minecraft 1.21.5's TooltipDisplayComponent (class_10712): which components show a tooltip line.
package net.minecraft;

import java.util.Set;

public record class_10712(boolean hideTooltip, Set<class_9331<?>> hiddenComponents) {
    public static final class_10712 field_56318 = new class_10712(false, Set.of());

    public boolean shouldDisplay(class_9331<?> type) { return !hideTooltip && !hiddenComponents.contains(type); }
}
