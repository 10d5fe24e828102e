/*
 * Owns the mod's JSON config files inside a BlockLimit subfolder of the given config directory.
 * init builds one ConfigObject per file, keeps them in both typed static fields and the configs
 * list, then loads each one or creates it. Callers read the live objects through data() and
 * persist changes with save().
 */
package ru.norrovan.blocklimit.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

import ru.norrovan.blocklimit.objects.DataSerializer;

public class Config {
    public static ConfigObject<MainConfig> mainConfig;
    public static ConfigObject<BlockLimits> limits;

    /**
     * This list is null until init runs, so initConfigs, save and load must not be called before
     * it.
     */
    public static List<ConfigObject> configs;

    public static File configDir;

    public static void init(File mcConfigDir) {
        configs = new ArrayList<>();

        configDir = new File(mcConfigDir, "BlockLimit");
        // mkdir creates only this one level, so the parent config directory must already exist.
        if (!configDir.exists()) configDir.mkdir();

        configs.add(mainConfig = new ConfigObject<>(new File(configDir, "MainConfig.json"), new MainConfig()));
        configs.add(limits = new ConfigObject<>(new File(configDir, "BlockLimits.json"), new BlockLimits()));

        initConfigs();
    }

    public static void initConfigs() {
        for (Config.ConfigObject config : configs) config.init();
    }

    public static void save() {
        for (Config.ConfigObject config : configs) config.save();
    }

    public static void load() {
        // A failure while loading one file is printed, and the loop then goes on to the next file.
        for (Config.ConfigObject config : configs) try {
            config.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ConfigObject<T extends DataSerializer> {
        private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        public final File configFile;
        /**
         * load replaces this reference, so code that kept an earlier data() result still sees the
         * old values.
         */
        private T data;

        /**
         * The initial object acts as the default written when no file exists, and its runtime
         * class tells Gson what type to build.
         */
        public ConfigObject(File file, T data) {
            this.configFile = file;
            this.data = data;
        }

        public T data() {
            return data;
        }

        /**
         * An existing file is loaded and then written back pretty-printed. If loading throws, the
         * method returns before saving, so a broken file is not overwritten with defaults. A
         * missing file is created empty, and save then fills it from the current data.
         */
        public void init() {
            if (configFile.exists()) {
                try {
                    load();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                try {
                    configFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            save();
        }

        public void save() {
            try {
                FileUtils.writeStringToFile(configFile, gson.toJson(data), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void load() throws Exception {
            // data.getClass() gives the concrete class at runtime, which the generic T cannot
            // supply, so the result needs the unchecked cast.
            this.data = (T) gson.fromJson(FileUtils.readFileToString(configFile, StandardCharsets.UTF_8), data.getClass());
        }
    }
}
