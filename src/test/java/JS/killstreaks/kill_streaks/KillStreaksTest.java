/*
 * Runs the mod end to end. Each play call starts Main in a temporary game folder, types scripted
 * lines into System.in, captures System.out and keeps the lines that match a regex prefix. Tests
 * then compare those lines, saved files or the KillStreakManager map against expected traces.
 */
package JS.killstreaks.kill_streaks;

import static org.junit.jupiter.api.Assertions.*;

import JS.killstreaks.kill_streaks.server.packets.SyncStreaksPacket;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KillStreaksTest {
	@TempDir
	Path dir;

	// Types lines into the stand-in game ("config: X" writes its config) and returns the output lines matching prefix, less it.
	List<String> play(String prefix, String... lines) throws Exception {
		Iterator<String> it = List.of(lines).iterator();
		// SequenceInputStream fetches the first element in its constructor and each later element
		// only once the previous one is used up. So a leading config line is written before Main
		// starts, and a later one only after the line before it has run.
		System.setIn(new SequenceInputStream(new Enumeration<>() {
			public boolean hasMoreElements() { return it.hasNext(); }

			public InputStream nextElement() {
				String line = it.next();
				if (!line.startsWith("config: "))
					return new ByteArrayInputStream((line + "\n").getBytes());
				// ';' becomes a line break, so one line can hold several TOML entries; the whole
				// file is overwritten.
				assertDoesNotThrow(() -> Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("kill_streaks-client.toml"), line.substring(8).replace(';', '\n')));
				return InputStream.nullInputStream();
			}
		}));
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		Main.main(new String[] { dir.toString() });
		System.setOut(out);
		// The prefix is a regex anchored by matches, e.g. '\\[tab] ' turns '[tab] Dev §e[1]' into
		// 'Dev §e[1]'.
		return buf.toString().lines().filter(l -> l.matches(prefix + ".*")).map(l -> l.replaceFirst(prefix, "")).toList();
	}

	@Test
	void loadingCorrectsConfigListsKeyAndReadsBrokenFileAsEmpty() throws Exception {
		Path file = Files.createDirectories(dir.resolve("world/data/killstreaks")).resolve("streaks.json");
		Files.writeString(file, "{broken");
		// The out-of-range values 40 and 3 are expected back as 5 and true, and the unreadable
		// streaks file shows as no streaks while staying unchanged on disk.
		assertEquals(List.of("Kill Streaks: Toggle Kill Streak Overlay = K", "§7No streaks yet"),
				play("\\[(controls] |text] 10,19 #AAAAAA )", "config: overlayMaxEntries = 40;showOverlay = 3", "hud"));
		assertEquals("{broken", Files.readString(file));
		List<String> toml = Files.readAllLines(dir.resolve("config/kill_streaks-client.toml")).stream().filter(l -> !l.startsWith("#")).toList();
		assertEquals(6, toml.size());
		assertTrue(toml.containsAll(List.of("overlayMaxEntries = 5", "showOverlay = true")));
	}

	@Test
	void killsCountSelfKillsResetAndEachChangeIsSent() throws Exception {
		// Trace, with Dev joined by Main first: Alex 1, then Dev 1 and Alex 0, then Dev 2; 'die
		// Dev' has no attacker and changes nothing; then Sam 1, and Sam's self-kill resets him,
		// giving five packets.
		assertEquals(5, play("\\[packet]", "join Alex", "join Sam", "kill Alex Sam", "kill Dev Alex", "kill Dev Sam", "die Dev", "kill Sam Alex", "kill Sam Sam").size());
		assertEquals(Map.of("Dev", 2, "Alex", 0, "Sam", 0), KillStreakManager.getAllStreaks());
	}

	@Test
	void eachWorldSavesAndLoadsItsOwnFile() throws Exception {
		Path first = dir;
		play("", "join Alex", "kill Dev Alex", "kill Dev Alex");
		// A new game folder means a new world folder, so its streaks file starts empty and the two
		// worlds never share counts.
		dir = dir.resolve("other");
		play("", "join Alex", "kill Alex Dev");
		assertEquals(List.of("1. Alex §e1"), play("\\[text] 10,19 #E0E0E0 ", "hud"));
		dir = first;
		assertEquals(List.of("1. Dev §e2"), play("\\[text] 10,19 #E0E0E0 ", "hud"));
	}

	@Test
	void syncReplacesTheClientMap() {
		FriendlyByteBuf buf = new FriendlyByteBuf();
		new SyncStreaksPacket(Map.of("Dev", 3, "Alex", 0)).encode(buf);
		KillStreakManager.setStreak("Old", 5);
		// Queued client tasks run before the check, and 'Old' being absent shows the sync replaces
		// the map rather than merging into it.
		SyncStreaksPacket.handle(new SyncStreaksPacket(buf), NetworkEvent.Context::new);
		Minecraft.m_91087_().runAllTasks();
		assertEquals(Map.of("Dev", 3, "Alex", 0), KillStreakManager.getAllStreaks());
	}

	@Test
	void commandsChangeStreaksAndSuggestPlayers() throws Exception {
		// 'alex' adds to Alex's 3 for 5 while echoing the typed case; adding -9 stops at 0; set
		// rejects -1 through its minimum of 0; and suggestions list players in join order.
		assertEquals(List.of("Alex's kill streak is now §63", "alex's kill streak is now §65", "Alex's kill streak is now §60", "Integer must not be less than 0, found -1",
				"Invalid integer 'x'", "Reset Alex's kill streak.", "[Dev, Alex]"),
				play("\\[(chat] §a|error] |suggest] )", "join Alex", "/killstreak add Alex 3", "/killstreak add alex 2", "/killstreak add Alex -9",
						"/killstreak set Alex -1", "/killstreak add Alex x", "/killstreak reset Alex", "suggest /killstreak add "));
	}

	@Test
	void hudListsTopStreaksUnlessHiddenOrToggledByK() throws Exception {
		// Rows sit at y 19, 29 and 39: B4, D3, C2 in §e, §7, §6. D at 0 drops out, and the hud
		// lines after the first f1, the first K press and showOverlay = false print nothing.
		assertEquals(List.of("1. B §e4", "2. D §73", "3. C §62", "1. B §e4", "2. C §72", "3. A §61", "1. B §e4", "2. C §72", "3. A §61"),
				play("\\[text] 10,[1-3]9 #E0E0E0 ", "config: overlayMaxEntries = 3", "/killstreak set A 1", "/killstreak set B 4", "/killstreak set C 2",
						"/killstreak set D 3", "hud", "/killstreak set D 0", "hud", "f1", "hud", "f1", "press K", "hud", "press K", "hud", "config: showOverlay = false", "reload", "hud"));
	}

	@Test
	void nameTagsShowStreakInItsColour() throws Exception {
		// Colour steps: 9 is §e, 10 and 24 are §6, and 25 is §c; with the option off, the plain
		// name stays.
		assertEquals(List.of("Alex §e[9]", "Alex §6[10]", "Alex §6[24]", "Alex §c[25]", "Alex"),
				play("\\[nametag] ", "join Alex", "/killstreak set Alex 9", "nametag Alex", "/killstreak set Alex 10", "nametag Alex", "/killstreak set Alex 24",
						"nametag Alex", "/killstreak set Alex 25", "nametag Alex", "config: showNameTagStreaks = false", "reload", "nametag Alex"));
	}

	@Test
	void tabListShowsStreaksUntilTurnedOff() throws Exception {
		// Alex, at 0, shows no bracket even while streaks are on.
		assertEquals(List.of("Dev §e[1]", "Alex", "Dev", "Alex"), play("\\[tab] ", "join Alex", "kill Dev Alex", "tab", "config: showTabStreaks = false", "reload", "tab"));
	}

	@Test
	void milestonesShowTitleAndSoundForLocalPlayer() throws Exception {
		String[] lines = { "config: ", "join Alex", "/killstreak set Dev 9", "kill Dev Alex", "/killstreak set Alex 12", "/killstreak set Dev 30" };
		String sound = "minecraft:entity.player.levelup";
		// With an empty config file both title and sound appear, so both options are on by
		// default; Alex reaching 12 gives nothing.
		assertEquals(List.of("§610 Kill Streak!", sound, "§c30 Kill Streak!", sound), play("\\[(title|sound)] ", lines));
		lines[0] = "config: milestoneMessages = false;playSound = false";
		// A fresh folder, so Dev's saved 30 from the first run does not carry over.
		dir = dir.resolve("quiet");
		assertEquals(List.of(), play("\\[(title|sound)]", lines));
	}
}
