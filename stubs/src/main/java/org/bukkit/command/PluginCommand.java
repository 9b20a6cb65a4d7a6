// Stand-in for the Bukkit API (no registry serves it): a command from plugin.yml, run by the host.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, String usage, CommandExecutor owner) {
		super(name);
		this.usage = usage != null ? usage : "/" + name;
		executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	/**
	 * Unlike Bukkit, this skips the plugin.yml permission check and leaves <command> in the usage
	 * unreplaced.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage);
		}
	}

	public List<String> tabComplete(CommandSender sender, String label, String[] args) {
		TabCompleter tab = completer != null ? completer : executor instanceof TabCompleter ? (TabCompleter) executor : null;
		return tab == null ? null : tab.onTabComplete(sender, this, label, args);
	}
}
