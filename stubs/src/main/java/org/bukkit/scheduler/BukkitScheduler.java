// Stand-in for the Bukkit API (no registry serves it).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	BukkitTask runTask(Plugin plugin, Runnable task);
}
