// Stand-in for Minecraft 1.20.1 (class_332, DrawContext: records what a screen draws), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import standin.ClasspathResources;

/**
 * Nothing is rendered: a texture must exist on the classpath (assets/<ns>/<path>) or the draw
 * fails, and every string drawn is kept in order.
 */
public class class_332
{
    private final List<class_2561> m_vkStrings = new ArrayList<>();
    private final List<class_2960> m_vkTextures = new ArrayList<>();

    public void method_25302(class_2960 kTexture, int iX, int iY, int iU, int iV, int iWidth, int iHeight)
    {
        if (!ClasspathResources.Exists("assets/" + kTexture.method_12836() + "/" + kTexture.method_12832()))
            throw new IllegalStateException("Missing texture " + kTexture);
        m_vkTextures.add(kTexture);
    }

    public void method_35719(class_327 kTextRenderer, class_5481 kText, int iCenterX, int iY, int iColor)
    {
        m_vkStrings.add(kText.kText);
    }

    public void method_51434(class_327 kTextRenderer, List<class_2561> vkLines, int iX, int iY)
    {
        m_vkStrings.addAll(vkLines);
    }

    public List<String> GetStrings()
    {
        return m_vkStrings.stream().map(class_2561::getString).toList();
    }

    public List<String> GetColouredStrings()
    {
        return m_vkStrings.stream().map(class_2561::GetColouredString).toList();
    }

    public List<class_2960> GetTextures()
    {
        return m_vkTextures;
    }
}
