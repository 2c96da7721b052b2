// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.api;

public interface ModInitializer
{
    void onInitialize();
}
