// Stand-in for the server's CommandMap: the registered commands, run and completed by a typed line.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandMap {

    private final Map<String, Command> commands = new HashMap<>();

    public boolean register(String fallbackPrefix, Command command) {
        // Only the plain name is kept and a later command replaces an earlier one, while Bukkit
        // also adds fallbackPrefix:name and keeps the first.
        commands.put(command.getName(), command);
        return true;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) return false;
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    public List<String> tabComplete(CommandSender sender, String cmdLine) {
        String[] words = cmdLine.split(" ", -1);
        Command command = commands.get(words[0]);
        if (command == null) return null;
        return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
