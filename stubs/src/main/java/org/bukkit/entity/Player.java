// Stand-in for the Bukkit API (no registry serves it): an online player of the stand-in server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements OfflinePlayer, CommandSender {

	private final String name;
	private final Set<String> permissions;

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = new HashSet<>(permissions);
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only names given at join count; Bukkit's permission defaults and operator status don't
	 * apply.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
}
