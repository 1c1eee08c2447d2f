// Stand-in for the Bukkit API type DyeColor, as far as the hub plug-in calls it.
package org.bukkit;

public enum DyeColor {
	BLUE(11);

	private final byte woolData;

	DyeColor(int woolData) {
		this.woolData = (byte) woolData;
	}

	public byte getWoolData() {
		return woolData;
	}
}
