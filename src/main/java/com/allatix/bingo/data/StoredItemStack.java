package com.allatix.bingo.data;

import net.minecraft.nbt.CompoundTag;

/**
 * Plain field holder with no serialization or validation of its own.
 */
public class StoredItemStack {

	public String szItemID;
	public String szItemPath;
	public int iStackSize;
	public int iDamage;
	public boolean bDamagable;
	public CompoundTag kNBT;
}
