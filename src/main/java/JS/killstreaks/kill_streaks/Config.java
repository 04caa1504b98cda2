/*
 * Declares six client-facing settings in a Forge config spec and copies their current values into
 * public static fields whenever the mod bus delivers a config event. Other classes read only the
 * copied fields, so a changed setting takes effect on the next load or reload event.
 */
package JS.killstreaks.kill_streaks;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "kill_streaks", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	private static final ForgeConfigSpec.BooleanValue SHOW_OVERLAY = BUILDER.comment("Show the kill streak leaderboard overlay in the top-left.").define("showOverlay", true);
	private static final ForgeConfigSpec.BooleanValue SHOW_NAMETAG_STREAKS = BUILDER.comment("Show kill streak next to player nametags.").define("showNameTagStreaks", true);
	private static final ForgeConfigSpec.BooleanValue SHOW_TAB_STREAKS = BUILDER.comment("Show kill streaks in the tab player list.").define("showTabStreaks", true);
	private static final ForgeConfigSpec.BooleanValue MILESTONE_MESSAGES = BUILDER.comment("Show title messages on milestones.").define("milestoneMessages", true);
	private static final ForgeConfigSpec.BooleanValue PLAY_SOUND = BUILDER.comment("Play sound when you hit a milestone.").define("playSound", true);
	/**
	 * Defaults to 5 and is limited to 1 to 15. KillStreakOverlay passes this value straight to
	 * getTop as its row limit.
	 */
	private static final ForgeConfigSpec.IntValue OVERLAY_MAX_ENTRIES = BUILDER.comment("How many players to show in overlay.").defineInRange("overlayMaxEntries", 5, 1, 15);

	/**
	 * Built after every define call, because the spec only holds entries added to the builder
	 * before build().
	 */
	static final ForgeConfigSpec SPEC = BUILDER.build();

	/**
	 * Until onLoad first runs these hold Java defaults, so every toggle reads false and
	 * overlayMaxEntries reads 0.
	 */
	public static boolean showOverlay;
	public static boolean showNameTagStreaks;
	public static boolean showTabStreaks;
	public static boolean milestoneMessages;
	public static boolean playSound;
	public static int overlayMaxEntries;

	@SubscribeEvent
	static void onLoad(final ModConfigEvent event) {
		showOverlay = SHOW_OVERLAY.get();
		showNameTagStreaks = SHOW_NAMETAG_STREAKS.get();
		showTabStreaks = SHOW_TAB_STREAKS.get();
		milestoneMessages = MILESTONE_MESSAGES.get();
		playSound = PLAY_SOUND.get();
		overlayMaxEntries = OVERLAY_MAX_ENTRIES.get();
	}
}
