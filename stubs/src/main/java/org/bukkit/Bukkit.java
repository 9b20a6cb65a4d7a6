// Stand-in for the Bukkit API (no registry serves it): the static calls the plugin and bStats make.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayerExact(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	// No tick loop here: a task runs at once on the caller's thread.
	public static BukkitScheduler getScheduler() {
		return (plugin, task) -> {
			task.run();
			return new BukkitTask() {};
		};
	}

	// Players get offline-mode UUIDs.
	public static boolean getOnlineMode() {
		return false;
	}

	public static String getVersion() {
		return "stand-in";
	}

	public static String getName() {
		return "stand-in";
	}
}
