// Stand-in for Minecraft 1.20.1 (class_2561, Text), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.List;

public interface class_2561
{
    /** Literal text. */
    static class_5250 method_43470(String szText)
    {
        return new class_5250(szText, null);
    }

    /** Text shown through the translation key, from the en_us.json files on the classpath. */
    static class_5250 method_43471(String szKey)
    {
        return new class_5250(null, szKey);
    }

    /** The plain text, translated, with every appended part. */
    String getString();

    class_5250 method_27661();

    class_5481 method_30937();

    /** This part's colours; appended parts keep their own. */
    List<class_124> GetFormatting();

    /** The plain text with each colour's name in brackets where the colour changes. */
    String GetColouredString();
}
