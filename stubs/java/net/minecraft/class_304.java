// Stand-in for Minecraft 1.20.1 (class_304, KeyBinding), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Each press of the bound key code makes method_1436 true once. */
public class class_304
{
    private static final Map<String, class_304> m_vkBound = new LinkedHashMap<>();

    private final String m_szTranslationKey;
    private final int m_iKeyCode;
    private int m_iTimesPressed;

    public class_304(String szTranslationKey, class_3675.class_307 kType, int iKeyCode, String szCategory)
    {
        m_szTranslationKey = szTranslationKey;
        m_iKeyCode = iKeyCode;
    }

    public String method_1431()
    {
        return m_szTranslationKey;
    }

    public boolean method_1436()
    {
        if (m_iTimesPressed == 0)
            return false;
        m_iTimesPressed--;
        return true;
    }

    /** False when a binding of the same translation key is bound already. */
    public static boolean Register(class_304 kKeyBinding)
    {
        return m_vkBound.putIfAbsent(kKeyBinding.m_szTranslationKey, kKeyBinding) == null;
    }

    /** A key press outside any screen. */
    public static void method_1420(int iKeyCode)
    {
        for (class_304 kKeyBinding : m_vkBound.values())
        {
            if (kKeyBinding.m_iKeyCode == iKeyCode)
                kKeyBinding.m_iTimesPressed++;
        }
    }
}
