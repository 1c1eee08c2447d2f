// Stand-in for CraftBukkit's CraftScheduler: tasks run on the tick they are due, and only when ticks pass.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {

	private class Task implements BukkitTask {
		final int id;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long next;
		boolean cancelled;

		Task(int id, Plugin plugin, Runnable runnable, long delay, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.period = period;
			this.next = current + Math.max(1, delay);
		}

		public int getTaskId() {
			return id;
		}

		public void cancel() {
			cancelled = true;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private final Consumer<String> log;
	private long current;
	private int lastId;

	/** The log takes a line for each task that throws. */
	public CraftScheduler(Consumer<String> log) {
		this.log = log;
	}

	private Task add(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(++lastId, plugin, runnable, delay, period);
		tasks.add(task);
		return task;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return add(plugin, task, delay, 0).id;
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, period);
	}

	public void cancelTask(int taskId) {
		for (Task task : tasks) {
			if (task.id == taskId) {
				task.cancel();
			}
		}
	}

	public void cancelTasks(Plugin plugin) {
		for (Task task : tasks) {
			if (task.plugin == plugin) {
				task.cancel();
			}
		}
	}

	/** One tick: runs the tasks that are due, in the order they were scheduled. */
	public void tick() {
		current++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.cancelled || task.next > current) {
				continue;
			}
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				log.accept("Task " + task.id + " of " + task.plugin.getName() + " threw " + e);
			}
			if (task.period > 0) {
				task.next = current + task.period;
			} else {
				task.cancelled = true;
			}
		}
		List<Task> done = new ArrayList<Task>();
		for (Task task : tasks) {
			if (task.cancelled) {
				done.add(task);
			}
		}
		tasks.removeAll(done);
	}
}
