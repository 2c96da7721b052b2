// Part of the stand-in host for Minecraft 1.20.1 / Fabric (stubs/): does what the game does around
// a mod: loads it through fabric.mod.json, runs a server and one client for a player, ticks both,
// and passes on a user's keys, clicks and typing.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

public class Host
{
    public final MinecraftServer kServer;
    public final class_3222 kPlayer;
    public final class_310 kClient;

    /** A new world. */
    public Host(String szPlayerName)
    {
        this(szPlayerName, new HashMap<>());
    }

    /** The world saved in vkStorage; the client's player is an operator, as in a single-player world. */
    public Host(String szPlayerName, Map<String, class_2487> vkStorage)
    {
        FabricLoader.InitClient();
        kServer = new MinecraftServer(vkStorage);
        kPlayer = kServer.JoinPlayer(szPlayerName, 4);
        kClient = new class_310(kPlayer);
    }

    /** Saves, stops and starts the server again on the same world, with the same player. */
    public Host Restart()
    {
        kServer.Save();
        return new Host(kPlayer.method_5476().getString(), kServer.GetStorage());
    }

    /** Another player, without a client and without operator rights. */
    public class_3222 Join(String szName)
    {
        return kServer.JoinPlayer(szName, 0);
    }

    public int Command(String szCommand)
    {
        return Command(kPlayer, szCommand);
    }

    public int Command(class_3222 kSender, String szCommand)
    {
        return kServer.RunCommand(kSender, szCommand);
    }

    public void Tick(int iTicks)
    {
        for (int iTick = 0; iTick < iTicks; iTick++)
        {
            kServer.Tick();
            kClient.Tick();
        }
    }

    /** A key by its letter, as GLFW numbers letter keys. */
    public void Press(char chKey)
    {
        kClient.PressKey(Character.toUpperCase(chKey));
    }

    /** The player uses what is in the main hand; the server handles it. */
    public void UseItem()
    {
        kServer.execute(() -> kPlayer.method_5998(class_1268.field_5808).method_7913(kPlayer.method_51469(), kPlayer, class_1268.field_5808));
    }

    public List<class_364> Widgets()
    {
        return kClient.field_1755 == null ? List.of() : kClient.field_1755.method_25396();
    }

    /** Clicks the middle of the widget with this number on the open screen. */
    public boolean Click(int iWidget)
    {
        class_339 kWidget = (class_339)Widgets().get(iWidget);
        return Click(kWidget.method_46426() + kWidget.method_25368() / 2, kWidget.method_46427() + kWidget.method_25364() / 2);
    }

    public boolean Click(int iX, int iY)
    {
        return kClient.field_1755 != null && kClient.field_1755.method_25402(iX, iY, 0);
    }

    /** Typed into the focused text field; '\b' is backspace. */
    public void Type(String szText)
    {
        for (char chCharacter : szText.toCharArray())
        {
            if (chCharacter == '\b')
                kClient.field_1755.method_25404(259, 0, 0);
            else
                kClient.field_1755.method_25400(chCharacter, 0);
        }
    }

    /** Renders the open screen and returns what it draws. */
    public class_332 Render()
    {
        class_332 kContext = new class_332();
        kClient.field_1755.method_25394(kContext, 0, 0, 0.0f);
        return kContext;
    }

    /** The open screen as text: title, numbered widgets with label and state, strings drawn with their colours. */
    public String ScreenText()
    {
        class_437 kScreen = kClient.field_1755;
        if (kScreen == null)
            return "(no screen open)";
        StringBuilder kText = new StringBuilder("== " + kScreen.method_25440().getString() + " ==\n");
        List<class_364> vkWidgets = Widgets();
        for (int iWidget = 0; iWidget < vkWidgets.size(); iWidget++)
        {
            class_339 kWidget = (class_339)vkWidgets.get(iWidget);
            kText.append("  [").append(iWidget).append("] ").append(kWidget.method_25369().getString());
            if (kWidget instanceof class_4286 kCheckbox)
                kText.append(kCheckbox.method_20372() ? " (checked)" : " (unchecked)");
            if (kWidget instanceof class_342 kField)
                kText.append(" text \"").append(kField.method_1882()).append("\"");
            kText.append(kWidget.field_22763 ? "" : " (inactive)").append(" at ").append(kWidget.method_46426()).append(',').append(kWidget.method_46427()).append('\n');
        }
        for (String szDrawn : Render().GetColouredStrings())
            kText.append("  | ").append(szDrawn).append('\n');
        return kText.toString();
    }
}
