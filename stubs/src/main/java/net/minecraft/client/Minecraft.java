// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.*;
import java.util.concurrent.Executor;

import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class Minecraft implements Executor {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Options f_91066_ = new Options();
	public final Font f_91062_ = new Font();
	public final Gui f_91065_ = new ForgeGui();
	public LocalPlayer f_91074_;
	public ClientPacketListener connection;
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public static Minecraft m_91087_() { return INSTANCE; }

	public ClientPacketListener m_91403_() { return connection; }

	/**
	 * Always queues; Minecraft runs a task at once on its own thread.
	 */
	@Override
	public void execute(Runnable task) { tasks.add(task); }

	public void runAllTasks() {
		while (!tasks.isEmpty())
			tasks.poll().run();
	}
}
