// Stand-in for the Bukkit API type ChatColor, as far as the hub plug-in calls it.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only eight colour and format codes exist here, while Bukkit's ChatColor defines every code
	 * from BLACK to RESET along with lookups such as getByChar, so code naming any other constant
	 * will not compile against this stub.
	 */
	GOLD('6'), GRAY('7'), AQUA('b'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l'), STRIKETHROUGH('m');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return new String(new char[] { COLOR_CHAR, code });
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++) {
			if (text[i] == altColorChar && CODES.indexOf(text[i + 1]) > -1) {
				text[i] = COLOR_CHAR;
				text[i + 1] = Character.toLowerCase(text[i + 1]);
			}
		}
		return new String(text);
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9A-FK-OR]", "");
	}
}
