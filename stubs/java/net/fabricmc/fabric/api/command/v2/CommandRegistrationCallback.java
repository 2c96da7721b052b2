// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

@FunctionalInterface
public interface CommandRegistrationCallback
{
    Event<CommandRegistrationCallback> EVENT = new Event<>(vkListeners -> (kDispatcher, kRegistryAccess, kEnvironment) -> {
        for (CommandRegistrationCallback kListener : vkListeners)
            kListener.register(kDispatcher, kRegistryAccess, kEnvironment);
    });

    void register(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment);
}
