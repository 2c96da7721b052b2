// Stand-in for Minecraft 1.20.1 (class_746, ClientPlayerEntity), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657
{
    public class_746(class_638 kWorld, String szName, UUID kUUID)
    {
        super(kWorld, szName, kUUID);
    }
}
