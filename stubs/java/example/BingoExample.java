// The example that plays the host's part for the bingo mod on the stand-in in stubs/: a server and
// one client for the named player, the mod loaded through fabric.mod.json, then typed lines.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_3222;
import standin.Host;

public class BingoExample
{
    private static final String HELP = "/command      run a chat command as the player\n"
            + "key <letter>  press a key (O opens the card, B the start screen)\n"
            + "esc           press escape (closes the open screen)\n"
            + "use           use the item in the main hand\n"
            + "join <name>   another player joins\n"
            + "click <n>     click widget n of the open screen; click <x> <y> clicks a point\n"
            + "type <text>   type into the focused text field; back deletes a character\n"
            + "screen        show the open screen as text";

    public static void main(String[] vszArgs) throws Exception
    {
        String szName = vszArgs.length > 0 ? vszArgs[0] : "Steve";
        Host kHost = new Host(szName);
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
            switch (szLine.startsWith("/") ? "/" : vszWords[0])
            {
                case "/" -> kHost.Command(szLine);
                case "key" -> kHost.Press(szRest.charAt(0));
                case "esc" -> kHost.kClient.PressKey(256);
                case "use" -> kHost.UseItem();
                case "join" -> Watch(kHost.Join(szRest));
                case "click" -> {
                    String[] vszPoint = szRest.split(" ");
                    if (vszPoint.length == 2)
                        kHost.Click(Integer.parseInt(vszPoint[0]), Integer.parseInt(vszPoint[1]));
                    else
                        kHost.Click(Integer.parseInt(vszPoint[0]));
                }
                case "type" -> kHost.Type(szRest);
                case "back" -> kHost.Type("\b");
                case "screen" -> System.out.print(kHost.ScreenText());
                default -> System.out.println(HELP);
            }
            kHost.Tick(20);
        }
    }

    private static void Watch(class_3222 kPlayer)
    {
        String szName = kPlayer.method_5476().getString();
        kPlayer.kOnMessage = kMessage -> System.out.println("[chat to " + szName + "] " + kMessage.getString());
    }
}
