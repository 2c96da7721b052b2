// Stand-in for Minecraft 1.20.1 (class_1657, PlayerEntity), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1297
{
    private final String m_szName;
    private final UUID m_kUUID;
    private final class_1661 m_kInventory = new class_1661();

    protected class_1657(class_1937 kWorld, String szName, UUID kUUID)
    {
        super(kWorld, 0.5, 64.0, 0.5);
        m_szName = szName;
        m_kUUID = kUUID;
    }

    /** The UUID an offline-mode server gives a name. */
    public static UUID OfflineUUID(String szName)
    {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + szName).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public class_2561 method_5476()
    {
        return class_2561.method_43470(m_szName);
    }

    public UUID method_5667()
    {
        return m_kUUID;
    }

    public class_1661 method_31548()
    {
        return m_kInventory;
    }

    public class_1799 method_5998(class_1268 kHand)
    {
        return kHand == class_1268.field_5808 ? m_kInventory.method_7391() : class_1799.field_8037;
    }

    /** Played in this player's world; a client world is what its player hears. */
    public void method_5783(class_3414 kSound, float fVolume, float fPitch)
    {
        m_kWorld.PlaySound(this, kSound);
    }
}
