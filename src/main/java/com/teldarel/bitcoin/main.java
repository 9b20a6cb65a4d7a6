/*
 * Runs a server plugin that keeps a whole-number bitcoin balance per player in data.yml, under
 * keys of the form "<uuid>.bitcoin", and handles the /bitcoin and /wallet commands. onEnable
 * stores the instance, wires the command handler and tab completer, starts metrics and calls
 * reload(). reload() writes the message defaults into config.yml and rereads both files. Each
 * balance change goes through getDataConfig(), then saveDataConfig(), then reloadDataConfig(), so
 * the cached dataConfig always matches what is on disk. The placeholder expansion reads balances
 * through the shared static instance.
 */
package com.teldarel.bitcoin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin and the command executor and tab completer, so every command path shares
 * the same config and dataConfig.
 */
public class main extends JavaPlugin{

	/**
	 * Read by the placeholder expansion, so it must be set before that expansion is registered and
	 * queried.
	 */
	public static main instance;
	
	// Fires when the plugin is enabled
	public void onEnable() {
		// Assigned first, because placeholder.getVersion() reaches the plugin through this field.
		instance = this;
		getLogger().info("The plugin has been enabled.");
		// Only "bitcoin" is wired explicitly; onCommand also handles the name "wallet" for
		// whichever command routes to this plugin.
		getCommand("bitcoin").setExecutor(this);
		getCommand("bitcoin").setTabCompleter(this);
		// Dichiarazione metriche
		int pluginId = 16607;
		// Starts bStats metrics under the given plugin id; the id is passed through unchanged.
		new Metrics(this, pluginId);
		// Inizializza il config file e il data.yml
		reload();
		// The expansion class extends a PlaceholderAPI type, so it is only created and registered
		// when that plugin is loaded.
		if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			new placeholder().register();
		}
	}
	
	/**
	 * Resolved when the plugin object is built; getDataConfig() and reloadDataConfig() create the
	 * file if it does not exist.
	 */
	public File dataFile = new File(getDataFolder() + "/data.yml");
	/**
	 * Cached parsed copy of data.yml; null until getDataConfig() or reloadDataConfig() first loads
	 * it.
	 */
	public FileConfiguration dataConfig;
	
	// Fires when the plugin is disabled
	public void onDisable() {
	    getLogger().info("The plugin has been disabled.");
	}
	
	// Quando un giocatore usa "/bitcoin" o "/wallet"
	public boolean onCommand(CommandSender sender, Command command, String label, String [] args){
		
		// The subcommands are separate if blocks that compare args[0] case-insensitively, so at
		// most one matches, and an unknown word sends no reply. The method always returns true, so
		// Bukkit never prints the usage text.
		if(command.getName().equalsIgnoreCase("bitcoin")) {
			
			// A bare "/bitcoin" falls to the incomplete-command message.
			if(args.length > 0) {
				
				//
				// ---------------------------------------
				// Aggiunge 1 o più bitcoin ad un giocatore
				// ---------------------------------------
				//
				if(args[0].equalsIgnoreCase("add")) {
			
					if(sender.hasPermission("bitcoin.admin")) {
						
						// Requires exactly "add <player> <amount>"; a fourth argument is also
						// rejected as incomplete.
						if(args.length == 3) {
							
							// Matches only an online player whose name matches exactly, so offline
							// players are reported as not found.
							Player selected_p = Bukkit.getPlayerExact(args[1]);
							if(selected_p != null) {
								// isDigit accepts a leading sign, so "-5" passes here and is
								// routed to the non-positive branch below.
								if(isDigit(args[2])) {
									Integer numero = Integer.parseInt(args[2]);
									if(numero > 0) {
										// Missing keys read as 0, so a new player's balance starts
										// from zero. Example: stored 10 with "add Steve 5" gives
										// 15.
										getDataConfig().set(selected_p.getUniqueId() + ".bitcoin", getDataConfig().getInt(selected_p.getUniqueId() + ".bitcoin") + numero);
										saveDataConfig();
										// Rereads the file just written, so the cache reflects
										// what was saved.
										reloadDataConfig();
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_add", "&4&lBitCoin: &fYou gave &c%bitcoin% &fbitcoins to &c%player%&f.")).replace("%player%", args[1]).replace("%bitcoin%", args[2]));	
									} else {
										// For zero or negative amounts the balance is written back
										// unchanged, and the sender is told 0 were given.
										getDataConfig().set(selected_p.getUniqueId() + ".bitcoin", getDataConfig().getInt(selected_p.getUniqueId() + ".bitcoin"));
										saveDataConfig();
										reloadDataConfig();
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_add", "&4&lBitCoin: &fYou gave &c%bitcoin% &fbitcoins to &c%player%&f.")).replace("%player%", args[1]).replace("%bitcoin%", "0"));	
									}
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.error_numeric", "&4&lBitCoin: &fYou must enter a number.")));	
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_not_found", "&4&lBitCoin: &fPlayer not found with name &c%player%&f.")).replace("%player%", args[1]));
							}
							
							
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.incomplete_command", "&4&lBitCoin: &fIncomplete command, look &c/bitcoin help&f.")));
						}
						
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.no_permission", "&4&lBitCoin: &fInsufficient permissions.")));
					}
				}
				
				//
				// ---------------------------------------
				// Permette di pagare un giocatore in-game
				// ---------------------------------------
				//
				if(args[0].equalsIgnoreCase("pay")) {
					
					// Checked before the cast below, because a console sender is not a Player.
					if (!(sender instanceof Player)) {
						 sender.sendMessage("This command can't be used by console.");
						 return true;
					}
					Player p = (Player) sender;
			
					if(sender.hasPermission("bitcoin.pay")) {
						if(args.length == 3) {
							// The sender's own balance comes from their UUID; only the target is
							// looked up by name.
							Player selected_p = Bukkit.getPlayerExact(args[1]);
							if(selected_p != null) {
								// Compares object identity, which blocks paying yourself because
								// getPlayerExact returns the same online Player object as the
								// sender.
								if(sender != selected_p) {
									if(isDigit(args[2])) {
										Integer numero = Integer.parseInt(args[2]);
										Integer wallet = getDataConfig().getInt(p.getUniqueId() + ".bitcoin");
										// Example: with a wallet of 3, paying 5 fails and paying 3
										// succeeds. Paying 0 or a negative amount also gets the
										// insufficient-bitcoins message.
										if(numero > 0 && numero <= wallet) {
											// Both balances are changed in memory before the
											// single save, so the file never holds a half-finished
											// transfer.
											getDataConfig().set(p.getUniqueId() + ".bitcoin",  getDataConfig().getInt(p.getUniqueId() + ".bitcoin") - numero);
											getDataConfig().set(selected_p.getUniqueId() + ".bitcoin", getDataConfig().getInt(selected_p.getUniqueId() + ".bitcoin") + numero);
											saveDataConfig();
											reloadDataConfig();
											sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_send_pay", "&4&lBitCoin: &fYou payed &c%bitcoin% &fbitcoins to &c%player%&f.")).replace("%player%", args[1]).replace("%bitcoin%", args[2]));
											// The recipient's message substitutes the payer's
											// name, whereas the sender's message uses the name as
											// typed.
											selected_p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_received_pay", "&4&lBitCoin: &fYou have received &c%bitcoin% &fbitcoins from &c%player%&f.")).replace("%player%", p.getName()).replace("%bitcoin%", args[2]));
										} else {
											sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.insufficient_bitcoins", "&4&lBitCoin: &fYou don't have enough bitcoin.")));
										}
									} else {
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.error_numeric", "&4&lBitCoin: &fYou must enter a number.")));		
									}
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.error_pay_self", "&4&lBitCoin: &fYou can't pay yourself.")));
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_not_found", "&4&lBitCoin: &fPlayer not found with name &c%player%&f.")).replace("%player%", args[1]));
							}
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.incomplete_command", "&4&lBitCoin: &fIncomplete command, look &c/bitcoin help&f.")));
						}
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.no_permission", "&4&lBitCoin: &fInsufficient permissions.")));
					}
				}
				
				//
				// ---------------------------------------
				// Rimuove 1 o più bitcoin ad un giocatore
				// ---------------------------------------
				//
				if(args[0].equalsIgnoreCase("remove")) {
			
					if(sender.hasPermission("bitcoin.admin")) {
						
						if(args.length == 3) {
							
							Player selected_p = Bukkit.getPlayerExact(args[1]);
							if(selected_p != null) {
								if(isDigit(args[2])) {
									Integer numero = Integer.parseInt(args[2]);
									if(numero > 0) {
										Integer wallet = getDataConfig().getInt(selected_p.getUniqueId() + ".bitcoin");
										// Clamps at zero. Example: a wallet of 3 with "remove ...
										// 5" stores 0, yet the message still reports 5 as removed.
										Integer operazione = wallet - numero;
										if(operazione < 0) {
											operazione = 0;
										}
										getDataConfig().set(selected_p.getUniqueId() + ".bitcoin", operazione);
										saveDataConfig();
										reloadDataConfig();
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_remove", "&4&lBitCoin: &fYou have removed &c%bitcoin% &fbitcoins to &c%player%&f.")).replace("%player%", args[1]).replace("%bitcoin%", args[2]));	
									} else {
										// As in add, a non-positive amount leaves the balance
										// unchanged and reports 0.
										getDataConfig().set(selected_p.getUniqueId() + ".bitcoin", getDataConfig().getInt(selected_p.getUniqueId() + ".bitcoin"));
										saveDataConfig();
										reloadDataConfig();
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_remove", "&4&lBitCoin: &fYou have removed &c%bitcoin% &fbitcoins to &c%player%&f.")).replace("%player%", args[1]).replace("%bitcoin%", "0"));	
									}
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.error_numeric", "&4&lBitCoin: &fYou must enter a number.")));
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_not_found", "&4&lBitCoin: &fPlayer not found with name &c%player%&f.")).replace("%player%", args[1]));
							}
							
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.incomplete_command", "&4&lBitCoin: &fIncomplete command, look &c/bitcoin help&f.")));
						}
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.no_permission", "&4&lBitCoin: &fInsufficient permissions.")));
					}
				}
				
				//
				// ---------------------------------------
				// Setta i bitcoins di un giocatore
				// ---------------------------------------
				//
				if(args[0].equalsIgnoreCase("set")) {
			
					if(sender.hasPermission("bitcoin.admin")) {
						
						if(args.length == 3) {
							
							Player selected_p = Bukkit.getPlayerExact(args[1]);
							if(selected_p != null) {
								if(isDigit(args[2])) {
									Integer numero = Integer.parseInt(args[2]);
									// A zero or negative value is stored as 0 by the else branch.
									if(numero > 0) {
										getDataConfig().set(selected_p.getUniqueId() + ".bitcoin", numero);
										saveDataConfig();
										reloadDataConfig();
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_set", "&4&lBitCoin: &fYou have set &c%bitcoin% &fbitcoins to &c%player%&f.")).replace("%player%", args[1]).replace("%bitcoin%", args[2]));	
									} else {
										getDataConfig().set(selected_p.getUniqueId() + ".bitcoin", 0);
										saveDataConfig();
										reloadDataConfig();
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_set", "&4&lBitCoin: &fYou have set &c%bitcoin% &fbitcoins to &c%player%&f.")).replace("%player%", args[1]).replace("%bitcoin%", "0"));	
									}
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.error_numeric", "&4&lBitCoin: &fYou must enter a number.")));
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_not_found", "&4&lBitCoin: &fPlayer not found with name &c%player%&f.")).replace("%player%", args[1]));
							}
							
							
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.incomplete_command", "&4&lBitCoin: &fIncomplete command, look &c/bitcoin help&f.")));
						}
						
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.no_permission", "&4&lBitCoin: &fInsufficient permissions.")));
					}
				}
				
				//
				// ---------------------------------------
				// Sistema di stats
				// ---------------------------------------
				//
				if(args[0].equalsIgnoreCase("stats")) {
					
					if(sender.hasPermission("bitcoin.admin")) {
						
						// Requires exactly "stats <player>".
						if(args.length == 2) {
							
							Player selected_p = Bukkit.getPlayerExact(args[1]);
							if(selected_p != null) {
								// Reads the value as a string with "0" as the fallback, so a
								// player with no entry shows 0 rather than an empty value.
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_stats", "&4&lBitCoin: &fThe player %player% &fhas &c%bitcoin% &fbitcoins.")).replace("%player%", args[1]).replace("%bitcoin%", getDataConfig().getString(selected_p.getUniqueId() + ".bitcoin", "0")));
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.player_not_found", "&4&lBitCoin: &fPlayer not found with name &c%player%&f.")).replace("%player%", args[1]));
							}
							
							
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.incomplete_command", "&4&lBitCoin: &fIncomplete command, look &c/bitcoin help&f.")));
						}
						
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.no_permission", "&4&lBitCoin: &fInsufficient permissions.")));
					}
				}
				
				//
				// ---------------------------------------
				// Lista dei comandi
				// ---------------------------------------
				//
				if(args[0].equalsIgnoreCase("help")) {
			
					// Help is shown only to admins, and its lines are fixed text that is not read
					// from config.yml.
					if(sender.hasPermission("bitcoin.admin")) {
						sender.sendMessage("§4§lBITCOIN §c§lHELP §6§lV§e§l1.4");
						sender.sendMessage("§fPlugin created by §cExampleDev");
						sender.sendMessage("§r");
						sender.sendMessage("§c/bitcoin add <player> <bitcoin> §7- §fAdd bitcoin to player.");
						sender.sendMessage("§c/bitcoin set <player> <bitcoin> §7- §fSet bitcoin to player.");
						sender.sendMessage("§c/bitcoin remove <player> <bitcoin> §7- §fRemove bitcoin from player.");
						sender.sendMessage("§c/bitcoin stats <player> §7- §fShows a player's stats.");
						sender.sendMessage("§c/bitcoin pay <player> §7- §fSend bitcoin to player.");
						sender.sendMessage("§c/bitcoin reload §7- §fReload config files.");
						sender.sendMessage("§c/wallet §7- §fShow your wallet.");
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.no_permission", "&4&lBitCoin: &fInsufficient permissions.")));
					}
				}
				
				//
				// ---------------------------------------
				// Plugin reload
				// ---------------------------------------
				//
				if(args[0].equalsIgnoreCase("reload")) {
					
					if(sender.hasPermission("bitcoin.admin")) {
						// Rereads config.yml and data.yml before the reply, so the reload message
						// itself comes from the freshly loaded config.
						reload();
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.reload", "&4&lBitCoin: &fThe plugin has been reloaded.")));
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.no_permission", "&4&lBitCoin: &fInsufficient permissions.")));
					}
				}
				
			} else {
				// Reached only when no arguments follow /bitcoin.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.incomplete_command", "&4&lBitCoin: &fIncomplete command, look &c/bitcoin help&f.")));
			}		
			
		} else if(command.getName().equalsIgnoreCase("wallet") && sender instanceof Player) {
			
			Player p = (Player) sender;
			// Uses the same "0" fallback as stats for players with no stored balance.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.wallet", "&4&lBitCoin: &fYou have &c%bitcoin% &fbitcoins.")).replace("%bitcoin%", getDataConfig().getString(p.getUniqueId() + ".bitcoin", "0")));
			
		}
		return true;
			
	}
	
	// -----------------------------------------
    // Funzione che crea o ricarica tutti i file
    // -----------------------------------------

	public void reload() {
		// Rereads config.yml from disk first, so manual edits are picked up before the defaults
		// are merged in.
		reloadConfig();
		getConfig().options().header("BitCoin by ExampleDev\nPlaceholder Available:\n%player%\n%bitcoin%");
		// With copyDefaults set, saveConfig() writes any messages key absent from the file, while
		// keys already present keep their edited text.
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("messages.player_set", "&4&lBitCoin: &fYou have set &c%bitcoin% &fbitcoins to &c%player%&f.");
		getConfig().addDefault("messages.player_add", "&4&lBitCoin: &fYou gave &c%bitcoin% &fbitcoins to &c%player%&f.");
		getConfig().addDefault("messages.player_remove", "&4&lBitCoin: &fYou have removed &c%bitcoin% &fbitcoins to &c%player%&f.");
		getConfig().addDefault("messages.error_numeric", "&4&lBitCoin: &fYou must enter a number.");
		getConfig().addDefault("messages.no_permission", "&4&lBitCoin: &fInsufficient permissions.");
		getConfig().addDefault("messages.player_not_found", "&4&lBitCoin: &fPlayer not found with name &c%player%&f.");
		getConfig().addDefault("messages.incomplete_command", "&4&lBitCoin: &fIncomplete command, look &c/bitcoin help&f.");
		getConfig().addDefault("messages.reload", "&4&lBitCoin: &fThe plugin has been reloaded.");
		getConfig().addDefault("messages.wallet", "&4&lBitCoin: &fYou have &c%bitcoin% &fbitcoins.");
		getConfig().addDefault("messages.insufficient_bitcoins", "&4&lBitCoin: &fYou don't have enough bitcoin.");
		getConfig().addDefault("messages.player_send_pay", "&4&lBitCoin: &fYou payed &c%bitcoin% &fbitcoins to &c%player%&f.");
		getConfig().addDefault("messages.error_pay_self", "&4&lBitCoin: &fYou can't pay yourself.");
		// Stored alongside the messages so config.yml records which default set it was written
		// with.
		getConfig().addDefault("config_version", 1.4);
		saveConfig();
		// Rereads the file just saved, so getConfig() returns exactly what is on disk.
		reloadConfig();
		// Also replaces the cached dataConfig; every balance-changing path in onCommand saves
		// before this can run.
		reloadDataConfig();
		
	}

	//
	// ---------------------------------------
	// Comandi di auto-complete
	// ---------------------------------------
	//
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args){
		
		// Callers with neither permission get this empty list, so nothing is suggested.
		List<String> suggestions = new ArrayList<>();
	
		// Admins get the full subcommand list, including pay; users with only bitcoin.pay fall to
		// the else-if branch and see just "pay".
		if(sender.hasPermission("bitcoin.admin")){
			
			if(args.length == 1){
				
				// An empty first word lists every subcommand; otherwise prefix matching filters
				// them.
				if(args[0].equals("")){
					suggestions.add("help");
					suggestions.add("add");
					suggestions.add("set");
					suggestions.add("remove");
					suggestions.add("stats");
					suggestions.add("reload");
					suggestions.add("pay");
					
				}else{
					
					// Lowercasing the typed text makes the match case-insensitive. Example: "Re"
					// offers both "remove" and "reload".
					if("help".startsWith(args[0].toLowerCase())) { suggestions.add("help"); }
					if("add".startsWith(args[0].toLowerCase())) { suggestions.add("add"); }
					if("set".startsWith(args[0].toLowerCase())) { suggestions.add("set"); }
					if("remove".startsWith(args[0].toLowerCase())) { suggestions.add("remove"); }
					if("stats".startsWith(args[0].toLowerCase())) { suggestions.add("stats"); }
					if("reload".startsWith(args[0].toLowerCase())) { suggestions.add("reload"); }
					if("pay".startsWith(args[0].toLowerCase())) { suggestions.add("pay"); }
					
				}
				
			}
			
			// Player names are offered for the second word whatever the first word was, including
			// help and reload.
			if(args.length == 2){
				
				if(args[1].equals("")){
					
					for(Player p : Bukkit.getOnlinePlayers()){
						suggestions.add(p.getName());
					}
				}else{
					
					for(Player p : Bukkit.getOnlinePlayers()){
						
						// Both sides are lowercased, so "st" matches a player named "Steve".
						if(p.getName().toLowerCase().startsWith(args[1].toLowerCase())){
							suggestions.add(p.getName());
						}
					}
				}
			}
			
		} else if(sender.hasPermission("bitcoin.pay")){
			
			// Offers only "pay", mirroring the admin branch for users who can pay but not
			// administer.
			if(args.length == 1){
				
				if(args[0].equals("")){
					suggestions.add("pay");
				}else{
					if("pay".startsWith(args[0].toLowerCase())) { suggestions.add("pay"); }
				}
			}
			
			// Same online-player name completion as the admin branch.
			if(args.length == 2){
				
				if(args[1].equals("")){
					
					for(Player p : Bukkit.getOnlinePlayers()){
						suggestions.add(p.getName());
					}
				}else{
					
					for(Player p : Bukkit.getOnlinePlayers()){
						
						if(p.getName().toLowerCase().startsWith(args[1].toLowerCase())){
							suggestions.add(p.getName());
						}
					}
				}
			}
		}	
		// Bukkit shows exactly this list, so an empty list means no suggestions are offered.
		return suggestions;
		
	}

	// ----------------------------------------
	// Funzioni per la gestione del "data.yml"
	// ----------------------------------------

	public boolean isDigit(String text) {
		
		// Valid means whatever Integer.parseInt accepts: "-3" and "+4" pass, while "12a", "" and
		// values outside the int range such as "2147483648" fail. Catching Exception also turns a
		// null argument into false.
		try{
		    Integer.parseInt(text);
		    return true;
		}catch(Exception ex){
		    return false;
		}
		
	}
	
	public FileConfiguration getDataConfig() {
	    // Creates an empty data.yml when it is absent, so loading below reads a real file. A
	    // failed create is only logged.
	    if(!dataFile.exists()) {
			try {
				dataFile.createNewFile();
			} catch (Exception ex) {
				getLogger().warning("Unable to create the data.yml file");
			}
	    }
	    // Parses the file once and then returns the cached object; reloadDataConfig() is what
	    // forces a fresh read.
	    if (dataConfig == null) {
	        dataConfig = YamlConfiguration.loadConfiguration(dataFile);
	    }
	    return dataConfig;
	}
	
	public void saveDataConfig() {
	   try {
		   // Goes through getDataConfig(), so saving before any load first creates and parses the
		   // file. Save errors are logged, not thrown.
		   getDataConfig().save(dataFile);
		} catch (Exception ex) {
			getLogger().warning("unable to save the data.yml file");
		}
	}
	
	public void reloadDataConfig() {
		// Same create-if-missing step as getDataConfig(), but the load below always runs,
		// replacing any cached copy.
		if(!dataFile.exists()) {
			try {
				dataFile.createNewFile();
			} catch (Exception ex) {
				getLogger().warning("Unable to create the data.yml file");
			}
		}
	    dataConfig = YamlConfiguration.loadConfiguration(dataFile);
	}
	
}
