// Stand-in for the Bukkit API (no registry serves it).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	String header;
	boolean copyDefaults;

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
