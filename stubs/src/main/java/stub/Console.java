// Stand-in server console: reads one line at a time from stdin; replies go to stdout.
package stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		do {
			line = in.readLine();
		} while (run(server, line == null ? "stop" : line));
		// bStats keeps a thread of its own running.
		System.exit(0);
	}

	// join <name> [permission ...], as <name> <command line>, tab <name|console> <command line>,
	// papi <name> <text>, stop; anything else is a console command. Returns false after stop.
	public static boolean run(Server server, String line) {
		String[] words = line.split(" ", 3);
		CommandSender sender = words.length < 3 ? null : words[0].equals("tab") && words[1].equals("console") ? server.console : Bukkit.getPlayerExact(words[1]);
		if (words[0].equals("stop")) {
			server.stop();
			return false;
		} else if (words[0].equals("join") && words.length > 1) {
			server.join(words[1], words.length < 3 ? Arrays.<String>asList() : Arrays.asList(words[2].split(" ")));
		} else if (!Arrays.asList("as", "tab", "papi").contains(words[0])) {
			server.dispatch(server.console, line);
		} else if (sender == null) {
			System.out.println("No such player online: " + line);
		} else if (words[0].equals("as")) {
			server.dispatch(sender, words[2]);
		} else if (words[0].equals("tab")) {
			System.out.println(server.tabComplete(sender, words[2]));
		} else {
			System.out.println(PlaceholderAPI.setPlaceholders((Player) sender, words[2]));
		}
		return true;
	}
}
