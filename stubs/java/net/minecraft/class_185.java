// Stand-in for Minecraft 1.20.1 (class_185, AdvancementDisplay), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_185
{
    private final class_2561 m_kTitle;
    private final class_2561 m_kDescription;

    public class_185(class_2561 kTitle, class_2561 kDescription)
    {
        m_kTitle = kTitle;
        m_kDescription = kDescription;
    }

    public class_2561 method_811()
    {
        return m_kTitle;
    }

    public class_2561 method_817()
    {
        return m_kDescription;
    }
}
