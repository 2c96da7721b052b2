/*
 * Holds one item stack's identifier, path, size, damage and extra NBT as plain public fields.
 */
package com.allatix.bingo.data.save;

import net.minecraft.class_2487;

public class BingoStoredItemStack {

	public String szItemID;
	public String szItemPath;
	public int iStackSize;
	public int iDamage;
	public boolean bDamagable;
	public class_2487 kNBT;
}
