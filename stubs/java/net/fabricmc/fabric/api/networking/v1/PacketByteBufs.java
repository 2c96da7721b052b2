// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;

public final class PacketByteBufs
{
    private PacketByteBufs() {}

    public static class_2540 create()
    {
        return new class_2540(Unpooled.buffer());
    }
}
