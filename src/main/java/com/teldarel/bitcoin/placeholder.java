/*
 * Exposes each player's stored bitcoin balance to PlaceholderAPI under the "bitcoin" identifier,
 * reading it through the plugin's shared instance.
 */
package com.teldarel.bitcoin;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public class placeholder extends PlaceholderExpansion{

	public String getIdentifier(){
		return "bitcoin";
	}
	public String getAuthor(){
		return "ExampleDev";
	}
	public String getVersion(){
		return main.instance.getDescription().getVersion();
	}

	public String getName(){
		return "BitCoin";
	}

	public String onRequest(OfflinePlayer p, String params) {
		if(params.equalsIgnoreCase("balance")) {
			// Without a player there is no balance to show.
			if(p == null) {
				return "";
			}
			// Missing balances read as "0"; any other parameter returns null.
			return main.instance.getDataConfig().getString(p.getUniqueId() + ".bitcoin", "0");
		}
		return null;
	}

}
