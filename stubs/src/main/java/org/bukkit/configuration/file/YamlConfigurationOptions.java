// Stand-in for the Bukkit API (no registry serves it).
package org.bukkit.configuration.file;

public class YamlConfigurationOptions extends FileConfigurationOptions {

	@Override
	public YamlConfigurationOptions header(String value) {
		super.header(value);
		return this;
	}

	@Override
	public YamlConfigurationOptions copyDefaults(boolean value) {
		super.copyDefaults(value);
		return this;
	}
}
