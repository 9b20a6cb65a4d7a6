// Stand-in for PlaceholderAPI (no registry serves it): an expansion, registered by its identifier.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {

	public abstract String getIdentifier();

	public String onRequest(OfflinePlayer player, String params) {
		return null;
	}

	public boolean register() {
		PlaceholderAPI.expansions.put(getIdentifier().toLowerCase(), this);
		return true;
	}
}
