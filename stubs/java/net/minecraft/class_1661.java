// Stand-in for Minecraft 1.20.1 (class_1661, PlayerInventory: the 36 main slots), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661
{
    private final List<class_1799> m_vkMain = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public int field_7545 = 0;

    public int method_5439()
    {
        return m_vkMain.size();
    }

    public class_1799 method_5438(int iSlot)
    {
        return m_vkMain.get(iSlot);
    }

    public class_1799 method_7391()
    {
        return m_vkMain.get(field_7545);
    }

    /**
     * Tops up stacks of the same kind, then fills empty slots. True when all of kStack went in;
     * otherwise kStack keeps what did not fit.
     */
    public boolean method_7394(class_1799 kStack)
    {
        if (kStack.method_7960())
            return false;
        for (int iSlot = 0; iSlot < m_vkMain.size() && kStack.method_7947() > 0; iSlot++)
        {
            class_1799 kSlot = m_vkMain.get(iSlot);
            if (!kSlot.method_7960() && kSlot.CanStackWith(kStack) && kSlot.method_7947() < kSlot.method_7914())
            {
                int iMoved = Math.min(kStack.method_7947(), kSlot.method_7914() - kSlot.method_7947());
                kSlot.method_7939(kSlot.method_7947() + iMoved);
                kStack.method_7939(kStack.method_7947() - iMoved);
            }
        }
        for (int iSlot = 0; iSlot < m_vkMain.size() && kStack.method_7947() > 0; iSlot++)
        {
            if (m_vkMain.get(iSlot).method_7960())
            {
                class_1799 kPlaced = kStack.method_7972();
                kPlaced.method_7939(Math.min(kStack.method_7947(), kStack.method_7914()));
                m_vkMain.set(iSlot, kPlaced);
                kStack.method_7939(kStack.method_7947() - kPlaced.method_7947());
            }
        }
        return kStack.method_7947() <= 0;
    }

    /** Empties the slot holding this very stack. */
    public void method_7378(class_1799 kStack)
    {
        for (int iSlot = 0; iSlot < m_vkMain.size(); iSlot++)
        {
            if (m_vkMain.get(iSlot) == kStack)
            {
                m_vkMain.set(iSlot, class_1799.field_8037);
                return;
            }
        }
    }
}
