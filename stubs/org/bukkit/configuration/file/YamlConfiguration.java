// Stand-in for Bukkit's YamlConfiguration, on SnakeYAML: values under dotted paths of nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private Map<String, Object> root = new LinkedHashMap<>();
    private YamlConfiguration defaults;
    private final Options options = new Options();

    public static YamlConfiguration loadConfiguration(File file) {
        // Any read failure gives an empty configuration silently in this stub, while Bukkit logs
        // failures other than a missing file.
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        // A YAML syntax error escapes in this stub, while Bukkit logs it and returns an empty
        // configuration.
        Map<String, Object> loaded = new Yaml().load(reader);
        if (loaded != null) config.root = loaded;
        return config;
    }

    private Object find(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    public Object get(String path) {
        Object value = find(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public List<String> getStringList(String path) {
        // Every element, maps included, becomes text in this stub, while Bukkit keeps only strings
        // and simple values.
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    public Location getLocation(String path) {
        Object value = get(path);
        // Any map is read as a location in this stub, while Bukkit returns only a saved Location,
        // else null.
        return value == null ? null : Location.deserialize((Map<String, Object>) value);
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        // A null value is stored in this stub, while Bukkit removes the key.
        section.put(keys[keys.length - 1], value instanceof Location location ? location.serialize() : value);
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) defaults = new YamlConfiguration();
        defaults.set(path, value);
    }

    public void setDefaults(YamlConfiguration defaults) {
        this.defaults = defaults;
    }

    public Options options() {
        return options;
    }

    // a section comes before its children, in file order
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        addKeys(keys, "", root, deep);
        return keys;
    }

    private void addKeys(Set<String> keys, String prefix, Map<?, ?> section, boolean deep) {
        for (Map.Entry<?, ?> entry : section.entrySet()) {
            String key = prefix + entry.getKey();
            keys.add(key);
            if (deep && entry.getValue() instanceof Map<?, ?> child) addKeys(keys, key + ".", child, true);
        }
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults && defaults != null) {
            for (String key : defaults.getKeys(true)) {
                Object value = defaults.get(key);
                if (!(value instanceof Map) && find(key) == null) set(key, value);
            }
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(dumperOptions).dump(root));
    }

    public static class Options {

        private boolean copyDefaults;

        public boolean copyDefaults() {
            return copyDefaults;
        }

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
