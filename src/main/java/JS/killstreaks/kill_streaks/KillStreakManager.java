package JS.killstreaks.kill_streaks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Manages the kill streak data persistence.
 * Stores streaks in a JSON file at <world>/data/killstreaks/streaks.json.
 */
public final class KillStreakManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Type MAP_TYPE = new TypeToken<HashMap<String, Integer>>() {}.getType();

	/**
	 * Keys are lower-cased with Locale.ROOT so lookups ignore case. displayNames keeps the last
	 * spelling set for each key, which is used when saving and listing.
	 */
	private static final Map<String, Integer> streaks = new HashMap<>();
	private static final Map<String, String> displayNames = new HashMap<>();
	private static boolean dirty = false;

	private static Path getSavePath(MinecraftServer server) {
		Path worldDir = server.m_129843_(LevelResource.f_78182_);
		Path dir = worldDir.resolve("data/killstreaks");
		try {
			// A failure here is ignored and only shows up when the file is written.
			Files.createDirectories(dir);
		} catch (IOException ignored) {
		}
		return dir.resolve("streaks.json");
	}

	/** Loads streaks from the default streaks.json file. */
	public static synchronized void load(MinecraftServer server) {
		// Clearing first means a missing or unreadable file leaves empty maps rather than the
		// previous contents.
		streaks.clear();
		displayNames.clear();

		Path path = getSavePath(server);
		if (!Files.exists(path))
			return;

		try (Reader reader = new InputStreamReader(Files.newInputStream(path), StandardCharsets.UTF_8)) {
			Map<String, Integer> loaded = GSON.fromJson(reader, MAP_TYPE);
			if (loaded != null) {
				// Names that differ only in case share one key, so one of those entries overwrites
				// the other.
				loaded.forEach((name, streak) -> {
					String key = name.toLowerCase(Locale.ROOT);
					streaks.put(key, streak);
					displayNames.put(key, name);
				});
			}
		} catch (Exception e) {
			System.err.println("[KillStreaks] Failed to load streaks.json: " + e.getMessage());
		}
	}

	/** Saves streaks to the default streaks.json file. */
	public static synchronized void save(MinecraftServer server) {
		// Skips writing when nothing has changed. dirty stays set if writing fails, so the next
		// save tries again.
		if (!dirty)
			return;

		Path path = getSavePath(server);

		try (Writer writer = new OutputStreamWriter(Files.newOutputStream(path), StandardCharsets.UTF_8)) {
			// Written under display names, so load derives the same lowercase keys again.
			GSON.toJson(getAllStreaks(), writer);
			dirty = false;
		} catch (IOException e) {
			System.err.println("[KillStreaks] Failed to save streaks.json: " + e.getMessage());
		}
	}

	/** Returns the current kill streak for a player, defaults to 0. */
	public static int getStreak(String playerName) {
		return streaks.getOrDefault(playerName.toLowerCase(Locale.ROOT), 0);
	}

	/** Increments the kill streak for a player. */
	public static int increment(String playerName) {
		// Goes through setStreak, so the change is marked dirty. Example: 4 becomes 5.
		int newStreak = getStreak(playerName) + 1;
		setStreak(playerName, newStreak);
		return newStreak;
	}

	/** Sets the kill streak to an absolute value. Never goes below 0. */
	public static int setStreak(String playerName, int value) {
		String key = playerName.toLowerCase(Locale.ROOT);
		// Example: -2 is stored as 0.
		int clamped = Math.max(0, value);
		streaks.put(key, clamped);
		displayNames.put(key, playerName);
		dirty = true;
		return clamped;
	}

	/** Adds (or subtracts) from a player's streak. Never goes below 0. */
	public static int addStreak(String playerName, int delta) {
		return setStreak(playerName, getStreak(playerName) + delta);
	}

	/** Resets a player's streak to 0. */
	public static void reset(String playerName) {
		setStreak(playerName, 0);
	}

	/** Returns the positive streaks sorted by kill streak descending, capped at count. */
	public static List<Map.Entry<String, Integer>> getTop(int count) {
		List<Map.Entry<String, Integer>> list = new ArrayList<>();
		streaks.forEach((key, value) -> {
			// Zero streaks are left out, so players who were reset drop off the list.
			if (value > 0)
				list.add(new AbstractMap.SimpleEntry<>(displayNames.getOrDefault(key, key), value));
		});
		// Sorts by value, highest first. The sort is stable, so equal values keep HashMap
		// iteration order.
		list.sort((a, b) -> b.getValue().compareTo(a.getValue()));
		return list.size() > count ? list.subList(0, count) : list;
	}

	/** Returns a copy of the current streaks under their display names. */
	public static Map<String, Integer> getAllStreaks() {
		Map<String, Integer> out = new HashMap<>();
		streaks.forEach((key, value) -> out.put(displayNames.getOrDefault(key, key), value));
		return out;
	}

	/** Replaces the entire streaks map. */
	public static synchronized void setAllStreaks(Map<String, Integer> newMap) {
		streaks.clear();
		displayNames.clear();
		// A null map leaves both maps empty without marking them dirty.
		if (newMap == null)
			return;
		newMap.forEach((name, value) -> {
			String key = name.toLowerCase(Locale.ROOT);
			// Negative values are clamped to 0, the same as in setStreak.
			streaks.put(key, Math.max(0, value));
			displayNames.put(key, name);
		});
		dirty = true;
	}
}
