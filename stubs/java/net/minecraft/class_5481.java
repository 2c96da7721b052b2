// Stand-in for Minecraft 1.20.1 (class_5481, OrderedText), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

/** Text made ready to draw. */
public final class class_5481
{
    public final class_2561 kText;

    class_5481(class_2561 kText)
    {
        this.kText = kText;
    }
}
