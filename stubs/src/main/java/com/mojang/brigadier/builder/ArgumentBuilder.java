// Stand-in for Brigadier's node builder; a literal when type is null.
package com.mojang.brigadier.builder;

import java.util.*;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	/**
	 * Public fields replace Brigadier's build() into command nodes.
	 */
	public final String name;
	public final ArgumentType<?> type;
	public final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	public Command<S> command;
	public SuggestionProvider<S> suggestionsProvider;

	ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.add(argument);
		return (T) this;
	}

	public T executes(Command<S> command) {
		this.command = command;
		return (T) this;
	}
}
