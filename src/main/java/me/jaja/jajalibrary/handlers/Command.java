/*
 * Base for server commands that enter themselves in the server's command map when built and check
 * each call before running it. execute answers a wrong argument count with the usage message. It
 * then refuses a non-player where only players may run the command, and then a sender lacking the
 * set permission. Only after these checks does onCommand run, and a false result from it also
 * brings the usage message. execute returns true in every case, so the server adds no message of
 * its own, and its messages come from the locale shared through Strings, which must be set first.
 */
package me.jaja.jajalibrary.handlers;

import me.jaja.jajalibrary.utils.Strings;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class Command extends org.bukkit.command.Command {

    private final int minArgs;
    private final int maxArgs;
    private final boolean playerOnly;
    private final Strings strings = new Strings();

    public Command(String name, boolean playerOnly) {
        this(name, 0, Integer.MAX_VALUE, playerOnly);
    }

    public Command(String name, int args, boolean playerOnly) {
        this(name, 0, args, playerOnly);
    }

    public Command(String name, int minArgs, int maxArgs, boolean playerOnly) {
        super(name);
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
        this.playerOnly = playerOnly;
        Bukkit.getServer().getCommandMap().register(name, this);
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        Player player = sender instanceof Player p ? p : null;
        if (args.length < minArgs || args.length > maxArgs) {
            sender.sendMessage(strings.format("Usage", "%USAGE%", getUsage(), player));
        } else if (playerOnly && player == null) {
            sender.sendMessage(strings.format("NotAPlayer"));
        } else if (getPermission() != null && !sender.hasPermission(getPermission())) {
            sender.sendMessage(strings.format("NoPerms"));
        } else if (!onCommand(sender, args)) {
            sender.sendMessage(strings.format("Usage", "%USAGE%", getUsage(), player));
        }
        return true;
    }

    public abstract boolean onCommand(CommandSender sender, String[] args);

    @Override
    public abstract String getUsage();
}
