// Stand-in server (no Minecraft server is served): loads the plugins, holds the online players and
// dispatches commands. Not a game server: there is no world, network or tick loop.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final File root;
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager();
	public final Map<String, PluginCommand> commands = new HashMap<>();

	// The console holds every permission.
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	// Loads plugins/*.jar, the given plugin jars or folders and a stand-in PlaceholderAPI, then enables them.
	@SuppressWarnings("unchecked")
	public Server(File root, File... pluginFiles) throws Exception {
		this.root = root;
		Bukkit.server = this;
		List<File> files = new ArrayList<>(Arrays.asList(pluginFiles));
		File[] jars = new File(root, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			files.addAll(Arrays.asList(jars));
		}
		JavaPlugin.loading = new PluginDescriptionFile(new Yaml().load("name: PlaceholderAPI\nversion: stand-in"));
		// PlaceholderAPI shows up as a loaded plugin with an empty body, so a lookup by name finds
		// it.
		pluginManager.plugins.put("PlaceholderAPI", new JavaPlugin() {});
		for (File file : files) {
			URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				JavaPlugin.loading = new PluginDescriptionFile(new Yaml().load(in));
			}
			Map<String, Object> yml = JavaPlugin.loading.yml;
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
			pluginManager.plugins.put(plugin.getDescription().getName(), plugin);
			Map<String, Map<String, Object>> pluginCommands = (Map<String, Map<String, Object>>) yml.get("commands");
			if (pluginCommands != null) {
				for (Map.Entry<String, Map<String, Object>> command : pluginCommands.entrySet()) {
					commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage"), plugin));
				}
			}
		}
		// Plugins are enabled in the order they were loaded, with no depend or softdepend ordering
		// as in Bukkit.
		for (JavaPlugin plugin : pluginManager.plugins.values()) {
			plugin.setEnabled(true);
		}
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public void join(String name, Collection<String> permissions) {
		players.put(name.toLowerCase(), new Player(name, permissions));
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		// Only a command's own name is looked up, so plugin.yml aliases aren't recognised, unlike
		// Bukkit.
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	// The last word of the line is the one being completed; it is empty after a trailing space.
	public List<String> tabComplete(CommandSender sender, String line) {
		String[] words = line.split(" ", -1);
		PluginCommand command = commands.get(words[0].toLowerCase());
		return command == null ? null : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void stop() {
		for (JavaPlugin plugin : pluginManager.plugins.values()) {
			plugin.setEnabled(false);
		}
	}
}
