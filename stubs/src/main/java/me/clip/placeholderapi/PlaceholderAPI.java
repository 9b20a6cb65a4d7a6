// Stand-in for PlaceholderAPI (no registry serves it): sets %identifier_params% through registered expansions.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public class PlaceholderAPI {

	public static final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

	// A placeholder no expansion handles is left as it is.
	public static String setPlaceholders(OfflinePlayer player, String text) {
		Matcher matcher = Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			PlaceholderExpansion expansion = expansions.get(matcher.group(1).toLowerCase());
			String value = expansion == null ? null : expansion.onRequest(player, matcher.group(2));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		return matcher.appendTail(result).toString();
	}
}
