// Stand-in for Minecraft 1.21.5's MutableText (class_5250): its string, style and siblings, compared by value.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * toString here gives the plain string with its siblings, unlike Minecraft's MutableText, whose
 * toString gives the content's debug form with its style and siblings.
 */
public final class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String content) { this.content = content; }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_54663(int color) { return method_10862(style.method_36139(color)); }

    public class_2583 getStyle() { return style; }

    public List<class_2561> getSiblings() { return siblings; }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(content);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 text && text.content.equals(content) && text.style.equals(style) && text.siblings.equals(siblings);
    }

    @Override
    public int hashCode() { return Objects.hash(content, style, siblings); }

    @Override
    public String toString() { return getString(); }
}
