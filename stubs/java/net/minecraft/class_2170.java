// Stand-in for Minecraft 1.20.1 (class_2170, CommandManager, with the vanilla /advancement grant and /give), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Registers the vanilla commands a player needs, then hands the dispatcher to every mod through
 * the Fabric command registration event.
 */
public class class_2170
{
    private final CommandDispatcher<class_2168> m_kDispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 kEnvironment, class_7157 kRegistryAccess)
    {
        // Only the single-advancement form of /advancement grant exists in this stub, with no
        // criterion argument, and it grants every criterion; vanilla also has the everything,
        // from, through and until forms.
        m_kDispatcher.register(method_9247("advancement").then(method_9247("grant")
                .then(method_9244("targets", class_2186.method_9305()).then(method_9247("only")
                .then(method_9244("advancement", class_2232.method_9441()).executes(class_2170::GrantAdvancement))))));
        // The count accepts any integer here, including zero and negatives, where vanilla requires
        // at least 1. The item is also a bare id, without the NBT that vanilla's item argument
        // allows.
        m_kDispatcher.register(method_9247("give").then(method_9244("targets", class_2186.method_9305())
                .then(method_9244("item", class_2232.method_9441()).executes(kContext -> Give(kContext, 1))
                .then(method_9244("count", IntegerArgumentType.integer()).executes(kContext -> Give(kContext, IntegerArgumentType.getInteger(kContext, "count")))))));

        CommandRegistrationCallback.EVENT.invoker().register(m_kDispatcher, kRegistryAccess, kEnvironment);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String szLiteral)
    {
        return LiteralArgumentBuilder.literal(szLiteral);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String szName, ArgumentType<T> kType)
    {
        return RequiredArgumentBuilder.argument(szName, kType);
    }

    /** Runs a typed command; a syntax error, or a command that fails, is told to the source in red. */
    public int method_44252(class_2168 kSource, String szCommand)
    {
        try
        {
            return m_kDispatcher.execute(szCommand.startsWith("/") ? szCommand.substring(1) : szCommand, kSource);
        }
        catch (CommandSyntaxException kException)
        {
            kSource.method_9213(class_2561.method_43470(kException.getMessage()));
        }
        catch (RuntimeException kException)
        {
            kException.printStackTrace();
            kSource.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }

    private static int GrantAdvancement(CommandContext<class_2168> kContext) throws CommandSyntaxException
    {
        class_3222 kTarget = class_2186.method_9315(kContext, "targets");
        class_2960 kID = class_2232.method_9443(kContext, "advancement");
        class_161 kAdvancement = kContext.getSource().method_9211().method_3851().method_12896(kID);
        if (kAdvancement == null)
            throw new CommandSyntaxException("Unknown advancement: " + kID);

        boolean bGranted = false;
        for (String szCriterion : kAdvancement.method_682().keySet())
            bGranted |= kTarget.method_14236().method_12878(kAdvancement, szCriterion);
        if (!bGranted)
            throw new CommandSyntaxException("Couldn't grant advancement [" + kID + "] to " + kTarget.method_5476().getString() + " as they already have it");

        kContext.getSource().method_45068(class_2561.method_43470("Granted the advancement [" + kID + "] to " + kTarget.method_5476().getString()));
        return 1;
    }

    /** What does not fit in the inventory drops at the player's feet. */
    private static int Give(CommandContext<class_2168> kContext, int iCount) throws CommandSyntaxException
    {
        class_3222 kTarget = class_2186.method_9315(kContext, "targets");
        class_2960 kID = class_2232.method_9443(kContext, "item");
        if (!class_7923.field_41178.method_10250(kID))
            throw new CommandSyntaxException("Unknown item '" + kID + "'");

        class_1799 kStack = new class_1799(class_7923.field_41178.method_10223(kID), iCount);
        if (!kTarget.method_31548().method_7394(kStack))
            kTarget.method_37908().method_8649(new class_1542(kTarget.method_37908(), kTarget.method_19538().field_1352, kTarget.method_19538().field_1351, kTarget.method_19538().field_1350, kStack));

        kContext.getSource().method_45068(class_2561.method_43470("Gave " + iCount + " [" + kID + "] to " + kTarget.method_5476().getString()));
        return 1;
    }

    public enum class_5364
    {
        field_25419,
        field_25420,
        field_25421
    }
}
