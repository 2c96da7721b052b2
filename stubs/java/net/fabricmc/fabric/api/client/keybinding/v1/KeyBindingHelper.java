// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper
{
    private KeyBindingHelper() {}

    /** Binds the key so that pressing its code counts on it; a second binding of the same name is refused. */
    public static class_304 registerKeyBinding(class_304 kKeyBinding)
    {
        if (!class_304.Register(kKeyBinding))
            throw new RuntimeException("Attempted to register two key bindings with equal ID: " + kKeyBinding.method_1431());
        return kKeyBinding;
    }
}
