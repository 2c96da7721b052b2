// Stand-in for Minecraft 1.20.1 (class_4185, ButtonWidget), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

/**
 * A click hands this button to its press callback; unlike Minecraft's button, which draws a button
 * texture behind the label, drawing here goes through the base widget and shows only the label.
 */
public class class_4185 extends class_339
{
    private final class_4241 m_kOnPress;

    protected class_4185(int iX, int iY, int iWidth, int iHeight, class_2561 kMessage, class_4241 kOnPress)
    {
        super(iX, iY, iWidth, iHeight, kMessage);
        m_kOnPress = kOnPress;
    }

    public static class_7840 method_46430(class_2561 kMessage, class_4241 kOnPress)
    {
        return new class_7840(kMessage, kOnPress);
    }

    @Override
    public void method_25348(double fMouseX, double fMouseY)
    {
        m_kOnPress.onPress(this);
    }

    @FunctionalInterface
    public interface class_4241
    {
        void onPress(class_4185 kButton);
    }

    public static class class_7840
    {
        private final class_2561 m_kMessage;
        private final class_4241 m_kOnPress;
        private int m_iX;
        private int m_iY;
        private int m_iWidth = 150;
        private int m_iHeight = 20;

        public class_7840(class_2561 kMessage, class_4241 kOnPress)
        {
            m_kMessage = kMessage;
            m_kOnPress = kOnPress;
        }

        public class_7840 method_46433(int iX, int iY)
        {
            m_iX = iX;
            m_iY = iY;
            return this;
        }

        public class_7840 method_46437(int iWidth, int iHeight)
        {
            m_iWidth = iWidth;
            m_iHeight = iHeight;
            return this;
        }

        public class_4185 method_46431()
        {
            return new class_4185(m_iX, m_iY, m_iWidth, m_iHeight, m_kMessage, m_kOnPress);
        }
    }
}
