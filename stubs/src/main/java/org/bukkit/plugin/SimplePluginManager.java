// Stand-in for the Bukkit API type SimplePluginManager: hands each event to the @EventHandler methods whose parameter accepts it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {

	private static class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Consumer<String> log;

	/** The log takes a line for each handler that throws; the other handlers still run. */
	public SimplePluginManager(Consumer<String> log) {
		this.log = log;
	}

	/**
	 * Unlike Bukkit, this stub registers listeners without checking whether the plug-in is
	 * enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				m.setAccessible(true);
				handlers.add(new Handler(plugin, listener, m));
			}
		}
	}

	/**
	 * Handlers run in registration order, unlike Bukkit, which sorts them by priority and can skip
	 * cancelled events.
	 */
	public void callEvent(Event event) {
		for (Handler h : new ArrayList<Handler>(handlers)) {
			if (!h.method.getParameterTypes()[0].isInstance(event) || !handlers.contains(h)) {
				continue;
			}
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				log.accept("Could not pass event " + event.getEventName() + " to " + h.plugin.getName() + ": "
						+ e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public void unregister(Listener listener) {
		for (Handler h : new ArrayList<Handler>(handlers)) {
			if (h.listener == listener) {
				handlers.remove(h);
			}
		}
	}

	public void unregister(Plugin plugin) {
		for (Handler h : new ArrayList<Handler>(handlers)) {
			if (h.plugin == plugin) {
				handlers.remove(h);
			}
		}
	}
}
