// Stand-in for Brigadier's argument node builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	/**
	 * Public constructor; Brigadier uses the static argument() factory.
	 */
	public RequiredArgumentBuilder(String name, ArgumentType<T> type) { super(name, type); }

	public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) {
		suggestionsProvider = provider;
		return this;
	}
}
