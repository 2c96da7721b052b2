// Stand-in for Minecraft 1.20.1 (class_1799, ItemStack), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.Objects;

public final class class_1799
{
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 m_kItem;
    private int m_iCount;
    private int m_iDamage;
    private class_2487 m_kNBT;

    public class_1799(class_1792 kItem, int iCount)
    {
        m_kItem = kItem;
        m_iCount = iCount;
    }

    public class_1792 method_7909()
    {
        return method_7960() ? class_1802.field_8162 : m_kItem;
    }

    public int method_7947()
    {
        return method_7960() ? 0 : m_iCount;
    }

    public void method_7939(int iCount)
    {
        m_iCount = iCount;
    }

    public boolean method_7960()
    {
        return this == field_8037 || m_kItem == class_1802.field_8162 || m_iCount <= 0;
    }

    public int method_7914()
    {
        return m_kItem.method_7882();
    }

    public boolean method_7963()
    {
        return m_kItem.method_7841() > 0;
    }

    public int method_7919()
    {
        return m_iDamage;
    }

    /**
     * Damage lives in its own field in this stub, so the NBT from method_7969 never holds it; in
     * Minecraft 1.20.1, setting damage writes a Damage tag into the stack's NBT.
     */
    public void method_7974(int iDamage)
    {
        m_iDamage = Math.max(0, iDamage);
    }

    public class_2487 method_7969()
    {
        return m_kNBT;
    }

    public void method_7980(class_2487 kNBT)
    {
        m_kNBT = kNBT;
    }

    public class_1799 method_7972()
    {
        class_1799 kCopy = new class_1799(m_kItem, m_iCount);
        kCopy.m_iDamage = m_iDamage;
        kCopy.m_kNBT = m_kNBT == null ? null : m_kNBT.method_10553();
        return kCopy;
    }

    /** Stacks of the same item, damage and NBT merge in an inventory. */
    public boolean CanStackWith(class_1799 kOther)
    {
        return m_kItem == kOther.m_kItem && m_iDamage == kOther.m_iDamage && Objects.equals(m_kNBT, kOther.m_kNBT);
    }

    public class_1271<class_1799> method_7913(class_1937 kWorld, class_1657 kUser, class_1268 kHand)
    {
        return m_kItem.method_7836(kWorld, kUser, kHand);
    }

    @Override
    public String toString()
    {
        return method_7947() + " " + method_7909();
    }
}
