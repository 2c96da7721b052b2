/*
 * Turns a game advancement object into a display record with an id, a title, a description and
 * three kind flags. BingoSquare holds one of these records per board cell. CreateBingoAdvancement
 * first seeds the text from the object's own values, then overrides it from method_686() when that
 * is present. It then runs the title through a chain of prefix-based rewrites that set the flags
 * and reshape the title and description into readable text. The two constructors give a
 * placeholder record and a copy of another record.
 */
package com.allatix.bingo.common.game;

import net.minecraft.class_161;

public class BingoAdvancement 
{
	public static final String DEFAULT_MINECRAFT_ID = "AdvancementID";
	public static final String DEFAULT_ADVANCEMENT_TITLE = "Advancement Title";
	public static final String DEFAULT_ADVANCEMENT_DESCRIPTION = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.";
	
    /**
     * Set to -1 by the no-argument constructor. BingoCard's centre square keeps that value, and
     * BingoCard.GetSquare(int) finds squares by matching this field.
     */
    public int iBingoID;
    public String szMinecraftID = DEFAULT_MINECRAFT_ID;
    public String szTitle = DEFAULT_ADVANCEMENT_TITLE;
    public String szDescription = DEFAULT_ADVANCEMENT_DESCRIPTION;
    
    public boolean bRecipe       = false;	
    public boolean bCustom       = false;
    public boolean bVanilla      = false;    
    
    // ----- // 
    
    public BingoAdvancement() 
    {    	
		this.iBingoID       = -1;
        this.szMinecraftID  = DEFAULT_MINECRAFT_ID;
        this.szTitle        = DEFAULT_ADVANCEMENT_TITLE;    // "Advancement Title";
        this.szDescription  = DEFAULT_ADVANCEMENT_DESCRIPTION;  // "Lorem ipsum dolor sit amet, consectetur adipiscing elit.";
    }

    // ----- // 
    
    public BingoAdvancement(BingoAdvancement kAdvancement) 
    {
        // Copies only the id and the three strings; the copy's three flags stay at their false
        // initial values.
        this.iBingoID       = kAdvancement.iBingoID;
        this.szMinecraftID  = kAdvancement.szMinecraftID;
        this.szTitle        = kAdvancement.szTitle;
        this.szDescription  = kAdvancement.szDescription;
    }

    // ----- //
    
    public static BingoAdvancement CreateBingoAdvancement(int iBingoID, class_161 kAdvancement) 
	{
    	// A null source gives null rather than a placeholder record.
    	if ( kAdvancement == null ) return null;
    	BingoAdvancement  kBingoAdvancement = new BingoAdvancement();
    	kBingoAdvancement.iBingoID = iBingoID;
    	// Fallback text for when method_686() is null: the id and the title both start as the id's
    	// string, and the description starts as the object's toString.
    	kBingoAdvancement.szMinecraftID = kAdvancement.method_688().toString();
    	kBingoAdvancement.szTitle       = kAdvancement.method_688().toString();
    	kBingoAdvancement.szDescription = kAdvancement.toString();
    	
	    if ( kAdvancement.method_686() != null ) 
	    {  	    	
	    	 // Replaced again just below when method_811() is non-null; the description changes
	    	 // only when method_817() is non-null.
	    	 kBingoAdvancement.szTitle = kAdvancement.method_686().toString();
	    	 
		     if ( kAdvancement.method_686().method_817() != null )
		     {
		    	 kBingoAdvancement.szDescription = kAdvancement.method_686().method_817().getString();
		     } 

		    if ( kAdvancement.method_686().method_811() != null )
		    {
		    	 kBingoAdvancement.szTitle = kAdvancement.method_686().method_811().getString();
		    } 	    	 
	     } 

	     // Branches are chosen on the title after the overrides above. Example:
	     // 'minecraft:recipes/food/baked_potato' keeps 'baked_potato' after the last slash, which
	     // becomes the description 'Baked potato' under the title 'minecraft recipe:'.
	     if ( kBingoAdvancement.szTitle.startsWith("minecraft:recipe") )
	     {
	    	 String szItem = kBingoAdvancement.szTitle.substring(kBingoAdvancement.szTitle.lastIndexOf('/') + 1);
	    	 kBingoAdvancement.szTitle = "minecraft recipe:";
	    	 szItem = szItem.replace('_', ' ');
	    	 szItem = szItem.substring(0, 1).toUpperCase() + szItem.substring(1);

	    	 kBingoAdvancement.szDescription = szItem;
	     	 kBingoAdvancement.bVanilla  = true;
	    	 kBingoAdvancement.bCustom   = false;
	    	 kBingoAdvancement.bRecipe   = true;
	     }
	     // VANILLA
     	 // advancement
	     else if ( kBingoAdvancement.szTitle.startsWith("minecraft:") )
	     {
	     	 kBingoAdvancement.bVanilla  = true;
	    	 kBingoAdvancement.bCustom   = false;
	    	 kBingoAdvancement.bRecipe   = false;
	     } 
	     else 
	     {
	     	 kBingoAdvancement.bVanilla  = false;
	    	 kBingoAdvancement.bCustom   = true;
	    	 kBingoAdvancement.bRecipe   = false;
	    	 
	  		 if ( kBingoAdvancement.szTitle.contains("recipes/") )
	  		 {
	  			 kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring(kBingoAdvancement.szTitle.indexOf("Recipes/") + "Recipes/".length(), kBingoAdvancement.szTitle.length());
	  			 
	  			 // Example:
	  			 // Appliedengiadvancements:recipes/automation/mage_furnace/fire_essence_convert.title
	  			 // name:path/.../title
	  			 // 
	  			 if ( kBingoAdvancement.szTitle.indexOf('/') >= 0 )
	  			 {
	  				 String szModName = kBingoAdvancement.szTitle.substring(kBingoAdvancement.szTitle.indexOf('/') + 1, kBingoAdvancement.szTitle.length());
	  				 String szRecipe  = szModName;
	  				 
	  				 if ( szRecipe.lastIndexOf('/') >= 0 )
	  				 {
	  					 szRecipe = szRecipe.substring(szRecipe.lastIndexOf('/') + 1, szRecipe.length());
	  				 }
	  				 
	  				 if ( szRecipe.indexOf('_') >= 0 )
	  				 {
	  					 szRecipe = szRecipe.replace('_', ' ');
	  				 }
	  				 
	  				 if ( szModName.indexOf('/') >= 0 )
	  				 {
	  					 szModName = szModName.substring(0, szModName.indexOf('/'));
	  					 szModName = szModName.replace('/', ' ');
	  					 if ( szModName.indexOf('.') >= 0 )
	  					 {
	  						szModName = szModName.replace('.', '-');
	  					 }
	  				 }
	  				 
	  				 szRecipe = szRecipe.trim();
	  				 szRecipe = szRecipe.substring(0, 1).toUpperCase() + szRecipe.substring(1);
	  				 
	  				 if ( szRecipe.endsWith(".title") )
	  				 {
	  					 szRecipe = szRecipe.substring(0, szRecipe.lastIndexOf('.'));
	  				 }
	  				 
	  				 kBingoAdvancement.szTitle       = szModName + " recipe:";
			    	 kBingoAdvancement.szDescription = szRecipe;
	  			 }
	  			 
		    	 kBingoAdvancement.bRecipe   = true;
	  		 }
	    	 
	    	 // Example: for 'reiners_decorative_blocks:smooth_basalt/death', the description
	    	 // becomes 'smooth basalt/death'. The title then becomes 'reiners_decorative_blocks
	    	 // smooth basalt:' and the description 'death'.
	    	 if ( kBingoAdvancement.szDescription.contains("{") && kBingoAdvancement.szTitle.indexOf(':') >= 0 )
	    	 {
	    		 kBingoAdvancement.szDescription = kBingoAdvancement.szTitle.substring(kBingoAdvancement.szTitle.indexOf(':') + 1);
	    		 
	    		 kBingoAdvancement.szDescription = kBingoAdvancement.szDescription.replace('_', ' ');
	    		 
	    		 // reiners_decorative_blocks:smooth_basalt/death
	    		 if ( kBingoAdvancement.szDescription.indexOf('/') >= 0 )
	    		 {
		    		 kBingoAdvancement.szTitle        = kBingoAdvancement.szTitle.substring(0, kBingoAdvancement.szTitle.indexOf(':'));
		    		 
		    		 String szType = kBingoAdvancement.szDescription.substring(0, kBingoAdvancement.szDescription.indexOf('/'));
		    		 
		    		 kBingoAdvancement.szTitle      = kBingoAdvancement.szTitle + " " + szType + ":";
		    		 kBingoAdvancement.szDescription = kBingoAdvancement.szDescription.substring(kBingoAdvancement.szDescription.indexOf('/') + 1);
	    		 }
		    	 else
	    		 {
		    		 kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring(0, kBingoAdvancement.szTitle.indexOf(':') + 1);
	    		 }
	    	 }
	     }    
	     
	     // Example: 'advancements.story.mine_stone.title' becomes 'Story : mine stone'. The
	     // description is then rebuilt from the first string of each criterion array, joined by '.
	     // '.
	     if ( kBingoAdvancement.szTitle.startsWith("advancements.") )
		 {
			 kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring(kBingoAdvancement.szTitle.indexOf('.') + 1);
			  kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring(0, kBingoAdvancement.szTitle.lastIndexOf('.'));
			  kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.replace('_', ' ');
			  kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.replace(".", " : ");
			  kBingoAdvancement.szTitle = kBingoAdvancement.szTitle.substring(0, 1).toUpperCase() + kBingoAdvancement.szTitle.substring(1);
	
			  kBingoAdvancement.szDescription = "";
			  int iCount = 0;
			  for ( String[] vszCriterion : kAdvancement.method_680() )
			  {
				  if ( iCount > 0 )
				  {
					  kBingoAdvancement.szDescription += ". ";
				  }
				  
			      kBingoAdvancement.szDescription += vszCriterion[0]; 
			      iCount++;
			  }
		 }
	     
	     // Finding an underscore guarantees the string is non-empty before its first character is
	     // upper-cased.
	     if ( kBingoAdvancement.szDescription.indexOf('_') >= 0 )
	     {
	    	 kBingoAdvancement.szDescription = kBingoAdvancement.szDescription.replace('_', ' ');  // replace underscores with spaces
	    	 kBingoAdvancement.szDescription = kBingoAdvancement.szDescription.substring(0, 1).toUpperCase() + kBingoAdvancement.szDescription.substring(1);	 
	     }
	     
	     // An empty description, for instance from the criteria loop above finding no criteria,
	     // falls back to the title.
	     if ( kBingoAdvancement.szDescription.length() == 0 )
	     {
	    	 kBingoAdvancement.szDescription = kBingoAdvancement.szTitle;
	     }
	     
    	 return kBingoAdvancement;
	}
};
