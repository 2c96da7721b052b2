// Stand-in for Minecraft 1.20.1 (class_2540, PacketByteBuf, over a netty ByteBuf), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

/**
 * Strings go as a VarInt byte length followed by UTF-8 bytes.
 */
public class class_2540
{
    private final ByteBuf m_kBuffer;

    public class_2540(ByteBuf kBuffer)
    {
        m_kBuffer = kBuffer;
    }

    /** A new buffer holding a copy of the readable bytes, as a packet arrives on the other side. */
    public class_2540 Copy()
    {
        return new class_2540(Unpooled.copiedBuffer(m_kBuffer));
    }

    public class_2540 writeInt(int iValue)
    {
        m_kBuffer.writeInt(iValue);
        return this;
    }

    public int readInt()
    {
        return m_kBuffer.readInt();
    }

    public class_2540 writeBoolean(boolean bValue)
    {
        m_kBuffer.writeBoolean(bValue);
        return this;
    }

    public boolean readBoolean()
    {
        return m_kBuffer.readBoolean();
    }

    public class_2540 method_10804(int iValue)
    {
        while ((iValue & ~0x7F) != 0)
        {
            m_kBuffer.writeByte((iValue & 0x7F) | 0x80);
            iValue >>>= 7;
        }
        m_kBuffer.writeByte(iValue);
        return this;
    }

    public int method_10816()
    {
        int iValue = 0;
        for (int iShift = 0; iShift < 35; iShift += 7)
        {
            byte iByte = m_kBuffer.readByte();
            iValue |= (iByte & 0x7F) << iShift;
            if ((iByte & 0x80) == 0)
                return iValue;
        }
        throw new RuntimeException("VarInt too big");
    }

    public class_2540 method_10814(String szValue)
    {
        byte[] vbBytes = szValue.getBytes(StandardCharsets.UTF_8);
        method_10804(vbBytes.length);
        m_kBuffer.writeBytes(vbBytes);
        return this;
    }

    public String method_19772()
    {
        int iLength = method_10816();
        if (iLength < 0 || iLength > m_kBuffer.readableBytes())
            throw new RuntimeException("The received string length is wrong: " + iLength);
        String szValue = m_kBuffer.toString(m_kBuffer.readerIndex(), iLength, StandardCharsets.UTF_8);
        m_kBuffer.skipBytes(iLength);
        return szValue;
    }
}
