// Stand-in for Minecraft 1.20.1 (class_2487, NbtCompound), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Values are kept as Byte, Integer, Long, String or class_2487; a getter of the wrong type or of a
 * missing key gives the type's default, as the game does.
 */
public class class_2487 implements class_2520, java.io.Serializable
{
    /**
     * Keys keep insertion order here, unlike the game's compound, whose hash map gives them no set
     * order.
     */
    private final Map<String, Object> m_vkValues = new LinkedHashMap<>();

    @Override
    public byte method_10711()
    {
        return 10;
    }

    /**
     * Only five tag types exist here; the game also has short, float, double, list and array tags.
     */
    private static int TypeOf(Object kValue)
    {
        if (kValue instanceof Byte) return 1;
        if (kValue instanceof Integer) return 3;
        if (kValue instanceof Long) return 4;
        if (kValue instanceof String) return 8;
        if (kValue instanceof class_2487) return 10;
        return 0;
    }

    /** Type 99 matches any number. */
    public boolean method_10573(String szKey, int iType)
    {
        int iFound = TypeOf(m_vkValues.get(szKey));
        return iFound == iType || (iType == 99 && iFound >= 1 && iFound <= 6);
    }

    public Set<String> method_10541()
    {
        return m_vkValues.keySet();
    }

    public void method_10556(String szKey, boolean bValue)
    {
        m_vkValues.put(szKey, (byte)(bValue ? 1 : 0));
    }

    public boolean method_10577(String szKey)
    {
        return method_10571(szKey) != 0;
    }

    public void method_10567(String szKey, byte iValue)
    {
        m_vkValues.put(szKey, iValue);
    }

    public byte method_10571(String szKey)
    {
        return m_vkValues.get(szKey) instanceof Number kNumber ? kNumber.byteValue() : 0;
    }

    public void method_10569(String szKey, int iValue)
    {
        m_vkValues.put(szKey, iValue);
    }

    public int method_10550(String szKey)
    {
        return m_vkValues.get(szKey) instanceof Number kNumber ? kNumber.intValue() : 0;
    }

    public void method_10544(String szKey, long iValue)
    {
        m_vkValues.put(szKey, iValue);
    }

    public long method_10537(String szKey)
    {
        return m_vkValues.get(szKey) instanceof Number kNumber ? kNumber.longValue() : 0L;
    }

    public void method_10582(String szKey, String szValue)
    {
        m_vkValues.put(szKey, szValue);
    }

    public String method_10558(String szKey)
    {
        return m_vkValues.get(szKey) instanceof String szValue ? szValue : "";
    }

    public class_2520 method_10566(String szKey, class_2520 kElement)
    {
        // Returns the element just put, whereas the game's method returns the value the key held
        // before, or null.
        m_vkValues.put(szKey, kElement);
        return kElement;
    }

    public class_2487 method_10562(String szKey)
    {
        return m_vkValues.get(szKey) instanceof class_2487 kCompound ? kCompound : new class_2487();
    }

    /** A deep copy. */
    public class_2487 method_10553()
    {
        class_2487 kCopy = new class_2487();
        m_vkValues.forEach((szKey, kValue) -> kCopy.m_vkValues.put(szKey, kValue instanceof class_2487 kCompound ? kCompound.method_10553() : kValue));
        return kCopy;
    }

    @Override
    public boolean equals(Object kOther)
    {
        return kOther instanceof class_2487 kCompound && kCompound.m_vkValues.equals(m_vkValues);
    }

    @Override
    public int hashCode()
    {
        return m_vkValues.hashCode();
    }
}
