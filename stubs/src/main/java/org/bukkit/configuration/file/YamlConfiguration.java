// Stand-in for the Bukkit API (no registry serves it): a configuration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	@Override
	public YamlConfigurationOptions options() {
		return options;
	}

	// A missing or empty file gives an empty configuration.
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			Object root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			if (root instanceof Map) {
				config.root.putAll((Map<String, Object>) root);
			}
		} catch (IOException ex) {
		}
		return config;
	}
}
