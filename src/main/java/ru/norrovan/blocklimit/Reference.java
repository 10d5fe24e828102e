/*
 * Holds constant strings: the mod id, version and name used by the @Mod annotation, plus a
 * colour-coded chat prefix.
 */
package ru.norrovan.blocklimit;

public class Reference {
    public static final String mod_id = "blocklimit";
    public static final String version = "0.0.1";
    public static final String mod_name = "BlockLimit";
    public static final String author = "ModAuthor";
    public static final String author_discord = "ModAuthor" + "#" + "0000";

    /**
     * The mod name is shown in green inside dark-gray brackets, and §r resets the formatting so
     * the text that follows uses default styling.
     */
    public static final String chat_format_name = "§8[§a" + mod_name + "§8]§r ";
}
