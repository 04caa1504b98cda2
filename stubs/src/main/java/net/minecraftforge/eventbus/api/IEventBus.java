// Stand-in for Forge's event bus (an interface there).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
	private final Set<Object> targets = new HashSet<>();
	private final List<Method> listeners = new ArrayList<>();

	public void register(Object target) {
		// Takes only a Class and its static listeners; Forge also registers instances.
		if (targets.add(target))
			for (Method m : ((Class<?>) target).getDeclaredMethods())
				if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) {
					m.setAccessible(true);
					listeners.add(m);
				}
	}

	public void post(Event event) {
		for (Method m : listeners)
			if (m.getParameterTypes()[0].isInstance(event))
				try {
					m.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e.getCause());
				}
	}
}
