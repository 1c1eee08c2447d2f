// Stand-in for the Bukkit API type YamlConfiguration, as far as the hub plug-in calls it; snakeyaml reads and writes the files.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Represent;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

	/** Values the YAML types do not cover are written as their text; a UUID keeps its Java tag. */
	private static class TextRepresenter extends Representer {
		TextRepresenter(DumperOptions options) {
			super(options);
			this.representers.put(null, new Represent() {
				public Node representData(Object data) {
					return representScalar(Tag.STR, data.toString());
				}
			});
		}
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return root.isEmpty() ? "" : new Yaml(new TextRepresenter(options), options).dump(root);
	}

	/** Only plain YAML is read back, as on a server: a Java tag, such as a UUID's, fails the load. */
	@SuppressWarnings("unchecked")
	public void load(InputStream in) throws IOException {
		Object data = new Yaml(new SafeConstructor(new LoaderOptions())).load(new InputStreamReader(in, StandardCharsets.UTF_8));
		root = data instanceof Map ? stringKeys((Map<Object, Object>) data) : new LinkedHashMap<String, Object>();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> stringKeys(Map<Object, Object> map) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (Map.Entry<Object, Object> e : map.entrySet()) {
			Object v = e.getValue();
			out.put(String.valueOf(e.getKey()), v instanceof Map ? stringKeys((Map<Object, Object>) v) : v);
		}
		return out;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			InputStream in = Files.newInputStream(file.toPath());
			try {
				config.load(in);
			} finally {
				in.close();
			}
		} catch (IOException | YAMLException e) {
			org.bukkit.Bukkit.getLogger().severe("Cannot load " + file + ": " + e);
		}
		return config;
	}
}
