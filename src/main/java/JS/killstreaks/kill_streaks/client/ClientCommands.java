/*
 * Registers a client-side killstreak command with add, set and reset branches. Each branch edits
 * KillStreakManager's in-memory map directly and echoes the outcome to the command source. Each
 * branch takes a single-word player argument whose completions come from the client's player list.
 */
package JS.killstreaks.kill_streaks.client;

import JS.killstreaks.kill_streaks.KillStreakManager;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kill_streaks", value = Dist.CLIENT)
public class ClientCommands {
	@SubscribeEvent
	public static void register(final RegisterClientCommandsEvent event) {
		// add accepts any integer, including negatives, and relies on addStreak clamping at zero:
		// a streak of 3 plus -5 gives 0. set rejects negatives at parse time through integer(0).
		event.getDispatcher().register(
			Commands.m_82127_("killstreak")
				.then(Commands.m_82127_("add")
					.then(Commands.m_82129_("player", StringArgumentType.word()).suggests(ClientCommands::suggestPlayers)
						.then(Commands.m_82129_("amount", IntegerArgumentType.integer()).executes(ctx -> modify(ctx, true)))))
				.then(Commands.m_82127_("set")
					.then(Commands.m_82129_("player", StringArgumentType.word()).suggests(ClientCommands::suggestPlayers)
						.then(Commands.m_82129_("amount", IntegerArgumentType.integer(0)).executes(ctx -> modify(ctx, false)))))
				.then(Commands.m_82127_("reset")
					.then(Commands.m_82129_("player", StringArgumentType.word()).suggests(ClientCommands::suggestPlayers)
						.executes(ClientCommands::reset)))
		);
	}

	/**
	 * The returned streak becomes the command's result, so setting a player to 0 reports 0.
	 */
	private static int modify(CommandContext<CommandSourceStack> ctx, boolean add) {
		String player = StringArgumentType.getString(ctx, "player");
		int amount = IntegerArgumentType.getInteger(ctx, "amount");
		int result = add ? KillStreakManager.addStreak(player, amount) : KillStreakManager.setStreak(player, amount);
		// The manager matches names case-insensitively but echoes them as typed. setStreak also
		// stores this casing as the display name, so "set steve 4" makes the overlay show steve
		// rather than Steve.
		ctx.getSource().m_288197_(() -> Component.m_237113_("\u00a7a" + player + "'s kill streak is now \u00a76" + result), false);
		return result;
	}

	private static int reset(CommandContext<CommandSourceStack> ctx) {
		String player = StringArgumentType.getString(ctx, "player");
		KillStreakManager.reset(player);
		ctx.getSource().m_288197_(() -> Component.m_237113_("\u00a7aReset " + player + "'s kill streak."), false);
		return 1;
	}

	/**
	 * If m_91403_() is null, the builder is returned with no suggestions. Otherwise every listed
	 * player's name is offered, whether or not they have a streak.
	 */
	private static CompletableFuture<Suggestions> suggestPlayers(CommandContext<CommandSourceStack> ctx, SuggestionsBuilder builder) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.m_91403_() != null) {
			for (PlayerInfo info : mc.m_91403_().m_105142_())
				builder.suggest(info.m_105312_().getName());
		}
		return builder.buildFuture();
	}
}
