// Stand-in for the Bukkit API (no registry serves it): a plugin as the stand-in server loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor, TabCompleter {

	// Set by the host before it creates the plugin, so the data folder is known in its constructor.
	public static PluginDescriptionFile loading;

	private final PluginDescriptionFile description = loading;
	private final File dataFolder = new File(Bukkit.getServer().root, "plugins/" + description.getName());
	private final File configFile = new File(dataFolder, "config.yml");
	private final Logger logger = Logger.getAnonymousLogger();
	private FileConfiguration config;
	private boolean enabled;

	protected JavaPlugin() {
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] [" + description.getName() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		// Unlike Bukkit, setting the same state again runs onEnable or onDisable once more.
		this.enabled = enabled;
		if (enabled) {
			onEnable();
		} else {
			onDisable();
		}
	}

	public PluginCommand getCommand(String name) {
		// This returns any plugin's command, whereas Bukkit gives null for a command owned by
		// another plugin.
		return Bukkit.getServer().commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, the jar's own config.yml is not attached as defaults.
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (Exception ex) {
			logger.severe("Could not save " + configFile);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		return null;
	}
}
