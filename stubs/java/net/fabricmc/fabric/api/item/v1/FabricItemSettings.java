// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

public class FabricItemSettings extends class_1792.class_1793
{
    public FabricItemSettings maxCount(int iMaxCount)
    {
        this.iMaxCount = iMaxCount;
        return this;
    }
}
