// Stand-in game: loads the mod as Forge does and plays a single-player world from typed lines.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.*;

public class Main {
	private final IEventBus modBus = new IEventBus(), forgeBus = MinecraftForge.EVENT_BUS;
	private final Minecraft mc = Minecraft.m_91087_();
	private final Map<String, ServerPlayer> players = new HashMap<>();
	private final List<KeyMapping> keys = new ArrayList<>();
	private final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
	private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	private Path gameDir;
	private String modId;

	/**
	 * Minecraft's Main parses flags such as --gameDir and opens a window. Here args[0] is the game
	 * folder, args[1] is the player name (Dev if absent), and typed lines play the game.
	 */
	public static void main(String[] args) throws Exception {
		new Main().run(args);
	}

	private void run(String[] args) throws Exception {
		gameDir = Path.of(args.length > 0 ? args[0] : "run");
		Config.setInsertionOrderPreserved(true);
		Path root = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
		// Forge's loader scans mod jars. Here every class beside META-INF/mods.toml is loaded,
		// subscribers go to the bus named in their annotation, and the @Mod class is constructed.
		for (Path file : (Iterable<Path>) Files.walk(root).filter(f -> f.toString().endsWith(".class"))::iterator) {
			Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""));
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
			if (type.isAnnotationPresent(Mod.class)) {
				modId = type.getAnnotation(Mod.class).value();
				type.getDeclaredConstructor().newInstance();
			}
		}
		loadConfigs(new ModConfigEvent.Loading());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent(keys));
		Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")), Map.class);
		for (KeyMapping key : keys)
			System.out.println("[controls] " + lang.get(key.category) + ": " + lang.get(key.name) + " = " + (char) key.key);
		modBus.post(new RegisterGuiOverlaysEvent(overlays));
		forgeBus.post(new RegisterClientCommandsEvent(commands));
		MinecraftServer server = new MinecraftServer(gameDir.resolve("world"));
		forgeBus.post(new ServerStartingEvent(server));
		mc.connection = new ClientPacketListener();
		String name = args.length > 1 ? args[1] : "Dev";
		play("join " + name);
		mc.f_91074_ = new LocalPlayer(players.get(name).m_36316_());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("quit");) {
			try {
				play(line);
			} catch (CommandSyntaxException e) {
				System.out.println("[error] " + e.getMessage());
			}
			// Each typed line gets its queued tasks run and one client tick, where Minecraft ticks
			// twenty times a second.
			mc.runAllTasks();
			forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			forgeBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		}
		forgeBus.post(new ServerStoppingEvent(server));
	}

	private void play(String line) throws Exception {
		String[] words = line.split(" ");
		if (line.startsWith("/"))
			commands.execute(line.substring(1), new CommandSourceStack());
		else if (line.startsWith("suggest /"))
			System.out.println("[suggest] " + commands.getCompletionSuggestions(line.substring(9), new CommandSourceStack()).get().getList());
		else switch (words[0] + words.length) {
			case "join2" -> players.computeIfAbsent(words[1], n -> {
				GameProfile profile = new GameProfile(n);
				mc.connection.m_105142_().add(new PlayerInfo(profile));
				return new ServerPlayer(profile);
			});
			case "kill3" -> forgeBus.post(new LivingDeathEvent(players.get(words[2]), new DamageSource(players.get(words[1]))));
			case "die2" -> forgeBus.post(new LivingDeathEvent(players.get(words[1]), new DamageSource(null)));
			case "press2" -> keys.stream().filter(key -> key.key == words[1].toUpperCase().charAt(0)).forEach(KeyMapping::click);
			case "f11" -> mc.f_91066_.f_92062_ = !mc.f_91066_.f_92062_;
			// Overlays render only on a hud line, once, with partial tick 0 on an 854 by 480
			// screen.
			case "hud1" -> overlays.values().forEach(overlay -> overlay.render((ForgeGui) mc.f_91065_, new GuiGraphics(), 0, 854, 480));
			case "nametag2" -> {
				RenderNameTagEvent event = new RenderNameTagEvent(players.get(words[1]), Component.m_237113_(words[1]));
				forgeBus.post(event);
				System.out.println("[nametag] " + event.getContent());
			}
			case "tab1" -> mc.connection.m_105142_().forEach(p -> System.out.println("[tab] " + Objects.requireNonNullElse(p.m_105342_(), p.m_105312_().getName())));
			case "reload1" -> loadConfigs(new ModConfigEvent.Reloading());
			default -> System.out.println("lines: join kill die / suggest press f1 hud nametag tab reload quit");
		}
	}

	private void loadConfigs(Event event) throws IOException {
		for (var entry : ModLoadingContext.get().configs.entrySet()) {
			Path file = gameDir.resolve("config/" + modId + "-" + entry.getKey().name().toLowerCase() + ".toml");
			Files.createDirectories(file.getParent());
			entry.getValue().load(CommentedFileConfig.builder(file).sync().build());
		}
		modBus.post(event);
	}
}
