// Stand-in for Minecraft 1.20.1 (class_5250, MutableText), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ClasspathResources;

/**
 * A text holds a literal or a translation key plus appended siblings; getString resolves the key
 * and joins each sibling's string, and formats are only recorded for GetColouredString.
 */
public class class_5250 implements class_2561
{
    private static Map<String, String> m_vszLanguage;

    private final String m_szLiteral;
    private final String m_szKey;
    private final List<class_124> m_vkFormatting = new ArrayList<>();
    private final List<class_2561> m_vkSiblings = new ArrayList<>();

    class_5250(String szLiteral, String szKey)
    {
        m_szLiteral = szLiteral;
        m_szKey = szKey;
    }

    /** Every assets/<ns>/lang/en_us.json on the classpath, read once; a missing key shows as itself. */
    private static synchronized String Translate(String szKey)
    {
        // Unlike Minecraft, which reads the language the player selected, only en_us files are
        // loaded here, so the chosen game language never changes what getString returns.
        if (m_vszLanguage == null)
        {
            m_vszLanguage = new HashMap<>();
            for (String szPath : ClasspathResources.Find(szPath -> szPath.matches("assets/[^/]+/lang/en_us\\.json")))
                ClasspathResources.ReadJson(szPath).entrySet().forEach(kLine -> m_vszLanguage.put(kLine.getKey(), kLine.getValue().getAsString()));
        }
        return m_vszLanguage.getOrDefault(szKey, szKey);
    }

    public class_5250 method_10852(class_2561 kText)
    {
        m_vkSiblings.add(kText);
        return this;
    }

    public class_5250 method_27693(String szText)
    {
        return method_10852(class_2561.method_43470(szText));
    }

    public class_5250 method_27692(class_124 kFormatting)
    {
        m_vkFormatting.add(kFormatting);
        return this;
    }

    @Override
    public String getString()
    {
        StringBuilder kText = new StringBuilder(m_szKey != null ? Translate(m_szKey) : m_szLiteral);
        for (class_2561 kSibling : m_vkSiblings)
            kText.append(kSibling.getString());
        return kText.toString();
    }

    @Override
    public class_5250 method_27661()
    {
        class_5250 kCopy = new class_5250(m_szLiteral, m_szKey);
        kCopy.m_vkFormatting.addAll(m_vkFormatting);
        for (class_2561 kSibling : m_vkSiblings)
            kCopy.m_vkSiblings.add(kSibling.method_27661());
        return kCopy;
    }

    @Override
    public class_5481 method_30937()
    {
        return new class_5481(this);
    }

    @Override
    public List<class_124> GetFormatting()
    {
        return m_vkFormatting;
    }

    @Override
    public String GetColouredString()
    {
        StringBuilder kText = new StringBuilder();
        AppendColoured(kText, null, new class_124[1]);
        return kText.toString();
    }

    /** A part without a colour of its own has its parent's; a blank part changes nothing shown. */
    private void AppendColoured(StringBuilder kText, class_124 kParentColour, class_124[] vkShown)
    {
        class_124 kColour = m_vkFormatting.isEmpty() ? kParentColour : m_vkFormatting.get(m_vkFormatting.size() - 1);
        String szOwn = m_szKey != null ? Translate(m_szKey) : m_szLiteral;
        if (kColour != null && kColour != vkShown[0] && !szOwn.isBlank())
        {
            String szWords = szOwn.stripLeading();
            kText.append(szOwn, 0, szOwn.length() - szWords.length()).append('[').append(kColour.szName).append("] ");
            szOwn = szWords;
            vkShown[0] = kColour;
        }
        kText.append(szOwn);
        for (class_2561 kSibling : m_vkSiblings)
            ((class_5250)kSibling).AppendColoured(kText, kColour, vkShown);
    }

    @Override
    public String toString()
    {
        return getString();
    }
}
