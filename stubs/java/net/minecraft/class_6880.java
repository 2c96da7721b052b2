// Stand-in for Minecraft 1.20.1 (class_6880, RegistryEntry), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

@FunctionalInterface
public interface class_6880<T>
{
    T comp_349();
}
