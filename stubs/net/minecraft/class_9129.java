// Stand-in for Minecraft 1.21.5's RegistryByteBuf (class_9129): bytes written, then read back in order.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class class_9129 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    /**
     * Uses DataOutputStream's two-byte-length modified UTF-8, not the public buffer's
     * VarInt-prefixed UTF-8.
     */
    public void writeString(String value) {
        try { out.writeUTF(value); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void writeInt(int value) {
        try { out.writeInt(value); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String readString() {
        try { return input().readUTF(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int readInt() {
        try { return input().readInt(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private DataInputStream input() {
        // Writes made after reading starts stay unreadable.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }
}
