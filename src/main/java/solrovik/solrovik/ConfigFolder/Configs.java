package solrovik.solrovik.ConfigFolder;

import java.io.File;

import solrovik.solrovik.SolroVik;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configs {

    /**
     * customConfig1 is messages.yml, customConfig2 is data.yml met het ATM blok, de tool en de loot
     */
    private static FileConfiguration customConfig1;
    private static FileConfiguration customConfig2;

    public static File customConfigFile2;

    /**
     * messages.yml wordt uit de jar geschreven als het nog niet bestaat; data.yml begint leeg
     */
    public static void createCustomConfigs(SolroVik plugin){

        plugin.saveResource("messages.yml", false);
        customConfig1 = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "messages.yml"));

        customConfigFile2 = new File(plugin.getDataFolder(), "data.yml");
        customConfig2 = YamlConfiguration.loadConfiguration(customConfigFile2);

    }

    public static FileConfiguration getCustomConfig1(){

        return customConfig1;

    }

    public static FileConfiguration getCustomConfig2(){

        return customConfig2;

    }

}
