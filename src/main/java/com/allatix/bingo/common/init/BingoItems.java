/*
 * Registers the bingo card item through a static field initializer. Calling the static Init first
 * initializes the class, so registration happens before its two log lines.
 */
package com.allatix.bingo.common.init;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.items.BingoCardItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class BingoItems
{
    /**
     * maxCount(1) keeps cards from stacking.
     */
    public static final class_1792 BINGO_CARD_ITEM = RegisterItem("bingo_card", new BingoCardItem(new FabricItemSettings().maxCount(1)));

    public static class_1792 RegisterItem(String szItemName, class_1792 kItem)
    {
        return class_2378.method_10230(class_7923.field_41178, BingoUtilities.GetIdentifier(szItemName), kItem);
    }

    public static void Init()
    {
        BingoUtilities.LogDebug("Registering items...");
        BingoUtilities.LogDebug("...registering items complete!");
    }

}
