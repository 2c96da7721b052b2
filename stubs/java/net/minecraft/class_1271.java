// Stand-in for Minecraft 1.20.1 (class_1271, TypedActionResult), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_1271<T>
{
    private final String m_szResult;
    private final T m_kValue;

    private class_1271(String szResult, T kValue)
    {
        m_szResult = szResult;
        m_kValue = kValue;
    }

    /** Success when the hand swings (the client side), consume otherwise. */
    public static <T> class_1271<T> method_29237(T kValue, boolean bSwingHand)
    {
        return new class_1271<>(bSwingHand ? "success" : "consume", kValue);
    }

    public static <T> class_1271<T> method_22430(T kValue)
    {
        return new class_1271<>("pass", kValue);
    }

    @Override
    public String toString()
    {
        return m_szResult;
    }
}
