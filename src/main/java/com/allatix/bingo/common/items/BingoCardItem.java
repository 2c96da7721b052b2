/*
 * Defines the bingo card item. Using it where world.method_8608() returns false casts the user to
 * class_3222 and, if that player has a server, asks BingoCommonProxy to open the card screen for
 * them.
 */
package com.allatix.bingo.common.items;

import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class BingoCardItem extends class_1792
{
    protected boolean m_bCardScreenOpen;

    public BingoCardItem(class_1792.class_1793 settings)
    {
        super(settings);
        this.m_bCardScreenOpen = false;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand)
    {
        if (!world.method_8608())
        {
            // Throws ClassCastException if the user here is not a class_3222.
            class_3222 kServerPlayerEntity = (class_3222)user;

            MinecraftServer kServer = kServerPlayerEntity.method_5682();
            // method_5682 can yield null; then no screen opens, but the result below is still
            // returned.
            if (kServer != null)
            {
                BingoCommonProxy.OpenBingoCardScreen(kServer, kServerPlayerEntity);
            }
        }

        // On both sides, the result carries the stack in the used hand and the world's field_9236
        // flag.
        return class_1271.method_29237(user.method_5998(hand), world.field_9236);
    }
}
