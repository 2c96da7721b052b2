/*
 * Static helpers shared by the mod. The builder methods turn short names into lowercased
 * translation keys prefixed with MOD_ID, GetIdentifier pairs MOD_ID with a name in a class_2960,
 * and two logging methods write through one slf4j logger named after MOD_ID.
 */
package com.allatix.bingo;

import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BingoUtilities
{
    public static final String MOD_ID = "bingo";
    
    public static final boolean DEBUG_VERSION = false;

    private static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

    public static final String[] MOD_DEVELOPER_MINECRAFT_USERS = {"ExampleDeveloper"};
    
    /**
     * Does an exact, case-sensitive match against each listed name; a null argument matches
     * nothing and returns false.
     */
    public static boolean ValidDeveloperPlayerName(String szPlayerName)
    {
        for(String szDeveloperName : MOD_DEVELOPER_MINECRAFT_USERS)
        {
            if(szDeveloperName.equals(szPlayerName))
                return true;
        }
        
        return false;
    }
    
    public static String GetTextID(String szName)
    {
        return MOD_ID + ".text." + szName.toLowerCase();
    }
    
    public static String GetCommandID(String szName)
    {
        return MOD_ID + ".commands." + szName.toLowerCase();
    }
    
    public static String GetScreenID(String szScreen)
    {
        return MOD_ID + "." + szScreen.toLowerCase() + "_screen";
    }
    
    public static String GetScreenID(String szScreen, String szName)
    {
        return GetScreenID(szScreen) + "." + szName.toLowerCase();
    }
    
    /**
     * GetStartScreenID("main", "game") gives "bingo.start_screen.main_tab.game"; unlike
     * GetScreenID, it appends the _tab suffix to the first part.
     */
    public static String GetStartScreenID(String szTab, String szName)
    {
        return MOD_ID + ".start_screen." + szTab.toLowerCase() + "_tab." + szName.toLowerCase();
    }
    
    public static class_2960 GetIdentifier(String szName)
    {
        return new class_2960(MOD_ID, szName);
    }

    private BingoUtilities()
    {
    }
    
    public static void Log(String szMessage)
    {
        LOG.info(szMessage);
    }
    
    /**
     * Checks BingoCommonProxy.DebugMode() on every call, so a change to debug mode takes effect
     * from the next message.
     */
    public static void LogDebug(String szMessage)
    {
        if(BingoCommonProxy.DebugMode())
            LOG.info(szMessage);
    }
}
