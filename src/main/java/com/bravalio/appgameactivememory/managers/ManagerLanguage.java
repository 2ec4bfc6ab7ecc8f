package com.bravalio.appgameactivememory.managers;

/*******************************
 * Keeps track of all the language strings to display.
 *
 */

public interface ManagerLanguage {
	
	/**
	 * Compile-time constants inlined into the classes that use them, so changing a value needs
	 * those classes recompiled.
	 */
	public static final String
 // Main menu string
    BTN_PLAY    = "PLAY", 
    BTN_OPTIONS = "Options", 
    BTN_CREDITS = "Credits", 
    BTN_DONATE  = "Donate", 
    BTN_QUIT    = "EXIT", 
    // Game string
	BTN_ANIMAL  = "Active M", 
	BTN_ALPHAB  = "Alphabet", 
	BTN_NUMBER  = "Numbers",  
    // Option string
	BTN_LANGU   = "Language", 
	BTN_ENGLISH = "English", 
	BTN_SPANISH = "Spanish",  
	BTN_FRENCH  = "French",  
	BTN_RESET   = "Reset Game",  
	BTN_GAME_M  = "\n",
    // Button
	BTN_BACK    = "Back",

	// titles
	TITLE_MAIN = "\n\nActive\nMemory", 
	
	// some String display on screen
	BY_LINE     = " ",
	TXT_CREDITS = " ", 
	TXT_LEVEL   = "  \nLevel\nComplete", 
	TXT_RESET   = "   "
    ;
}
