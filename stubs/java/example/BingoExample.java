// The example that plays the host's part for the bingo mod on the stand-in in stubs/: a server and
// one client for the named player, the mod loaded through fabric.mod.json, then typed lines.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import standin.Host;

public class BingoExample
{
    private static final String HELP = "/command      run a chat command as the player\n"
            + "key <letter>  press a key (O opens the card, B the start screen)\n"
            + "esc           press escape (closes the open screen)\n"
            + "use           use the item in the main hand\n"
            + "inventory     show the player's inventory\n"
            + "join <name>   another player joins\n"
            + "click <n>     click widget n of the open screen; click <x> <y> clicks a point\n"
            + "type <text>   type into the focused text field; back deletes a character\n"
            + "screen        show the open screen as text";

    /** A line the example itself cannot carry out; it says why and reads on. */
    private static class LineException extends Exception
    {
        LineException(String szWhy)
        {
            super(szWhy);
        }
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] vszArgs) throws Exception
    {
        String szName = vszArgs.length > 0 ? vszArgs[0] : "Steve";
        File kWorldFile = vszArgs.length > 1 ? new File(vszArgs[1]) : null;
        Map<String, class_2487> vkStorage = new HashMap<>();
        if (kWorldFile != null && kWorldFile.exists())
        {
            try (ObjectInputStream kIn = new ObjectInputStream(new FileInputStream(kWorldFile)))
            {
                vkStorage = (Map<String, class_2487>)kIn.readObject();
            }
        }
        Host kHost = new Host(szName, vkStorage);
        Watch(kHost.kPlayer);
        kHost.kClient.field_1687.kOnSound = kSound -> System.out.println("[sound] " + kSound);
        kHost.kClient.kOnScreen = kScreen -> System.out.println(kScreen == null ? "[screen] closed" : "[screen] opened: " + kScreen.method_25440().getString());
        System.out.println("Playing as " + szName + ". Type help for the commands.");

        BufferedReader kInput = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String szLine = kInput.readLine(); szLine != null; szLine = kInput.readLine())
        {
            szLine = szLine.trim();
            if (szLine.isEmpty() || szLine.startsWith("#"))
                continue;
            System.out.println("> " + szLine);
            String[] vszWords = szLine.split(" ", 2);
            String szRest = vszWords.length > 1 ? vszWords[1] : "";
            try
            {
                switch (szLine.startsWith("/") ? "/" : vszWords[0])
                {
                    case "/" -> kHost.Command(szLine);
                    case "key" -> {
                        if (szRest.isEmpty())
                            throw new LineException("Which key? key <letter> presses one.");
                        kHost.Press(szRest.charAt(0));
                    }
                    case "esc" -> kHost.kClient.PressKey(256);
                    case "use" -> kHost.UseItem();
                    case "inventory" -> ShowInventory(kHost.kPlayer.method_31548());
                    case "join" -> Watch(kHost.Join(szRest));
                    case "click" -> {
                        String[] vszPoint = szRest.split(" ");
                        CheckScreen(kHost);
                        if (vszPoint.length == 2)
                            kHost.Click(Number(vszPoint[0]), Number(vszPoint[1]));
                        else
                        {
                            int iWidget = Number(vszPoint[0]);
                            if (iWidget < 0 || iWidget >= kHost.Widgets().size())
                                throw new LineException("The open screen has no widget " + iWidget + ".");
                            kHost.Click(iWidget);
                        }
                    }
                    case "type" -> {
                        CheckScreen(kHost);
                        kHost.Type(szRest);
                    }
                    case "back" -> {
                        CheckScreen(kHost);
                        kHost.Type("\b");
                    }
                    case "screen" -> System.out.print(kHost.ScreenText());
                    default -> System.out.println(HELP);
                }
            }
            catch (LineException kWhy)
            {
                System.out.println(kWhy.getMessage());
            }
            kHost.Tick(20);
        }

        // The server saves as the game does when it stops, and the world's storage goes to the file.
        if (kWorldFile != null)
        {
            kHost.kServer.Save();
            try (ObjectOutputStream kOut = new ObjectOutputStream(new FileOutputStream(kWorldFile)))
            {
                kOut.writeObject(kHost.kServer.GetStorage());
            }
        }
    }

    private static void Watch(class_3222 kPlayer)
    {
        String szName = kPlayer.method_5476().getString();
        kPlayer.kOnMessage = kMessage -> System.out.println("[chat to " + szName + "] " + kMessage.GetColouredString());
    }

    /** The non-empty slots, as the inventory screen shows them. */
    private static void ShowInventory(class_1661 kInventory)
    {
        for (int iSlot = 0; iSlot < kInventory.method_5439(); iSlot++)
        {
            if (!kInventory.method_5438(iSlot).method_7960())
                System.out.println("  slot " + iSlot + ": " + kInventory.method_5438(iSlot));
        }
    }

    private static void CheckScreen(Host kHost) throws LineException
    {
        if (kHost.kClient.field_1755 == null)
            throw new LineException("No screen is open.");
    }

    private static int Number(String szNumber) throws LineException
    {
        try
        {
            return Integer.parseInt(szNumber);
        }
        catch (NumberFormatException kError)
        {
            throw new LineException("Not a number: " + szNumber);
        }
    }
}
