// Stand-in for Bukkit's YamlConfiguration: dotted paths into nested maps, kept by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

@SuppressWarnings("unchecked")
public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();
    private Map<String, Object> defaults = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            // A YAML syntax error escapes here as an exception; Bukkit's loadConfiguration logs it
            // instead.
            Map<String, Object> root = new Yaml().load(reader);
            if (root != null) config.root = root;
        } catch (IOException e) { // no file: empty
        }
        return config;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults) defaults.keySet().forEach(path -> set(path, get(path)));
        file.getAbsoluteFile().getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), new Yaml().dumpAs(root, null, DumperOptions.FlowStyle.BLOCK).getBytes());
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value != null ? value : defaults.get(path);
    }

    public void set(String path, Object value) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        map.put(keys[keys.length - 1], value);
    }

    public String getString(String path) { return Objects.toString(get(path), null); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public Map<String, Object> getDefaults() { return defaults; }
    public void setDefaults(Map<String, Object> map) { defaults = map; }
    public YamlConfigurationOptions options() { return options; }
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Every item, null too, becomes a string; Bukkit keeps only strings and primitive
        // wrappers.
        if (get(path) instanceof List) for (Object item : (List<?>) get(path)) list.add(String.valueOf(item));
        return list;
    }
}
