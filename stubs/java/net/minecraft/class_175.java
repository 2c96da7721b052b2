// Stand-in for Minecraft 1.20.1 (class_175, AdvancementCriterion), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

/** One condition of an advancement; the mod only counts and names them. */
public class class_175
{
}
