// Stand-in for the Bukkit API (no registry serves it): the loaded plugins by name.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}
}
