/*
 * Holds the config's prefix and noPermission texts with their '&' codes translated. They are read
 * once, on the class's first use, so Main.instance must already be set.
 */
package me.seltedex.Main;

import org.bukkit.ChatColor;

public class Prefix {
	static String prefixConfig = (String) Main.getInstance().getConfig().get("prefix");
	static String prefixColor = ChatColor.translateAlternateColorCodes('&', prefixConfig);
	public static String prefix = prefixColor;
	
	static String permConfig = (String) Main.getInstance().getConfig().get("noPermission");
	static String permColor = ChatColor.translateAlternateColorCodes('&', permConfig);
	public static String permission = permColor;
}
