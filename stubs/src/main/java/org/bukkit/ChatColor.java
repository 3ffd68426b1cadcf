// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two of Bukkit's colour constants exist here.
	 */
	GRAY('7'), DARK_GRAY('8');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			char next = Character.toLowerCase(chars[i + 1]);
			if (chars[i] == alt && "0123456789abcdefklmnor".indexOf(next) >= 0) {
				chars[i] = '\u00a7';
				chars[i + 1] = next;
			}
		}
		return new String(chars);
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
