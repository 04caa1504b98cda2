// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	/**
	 * Returns nothing; Brigadier's register returns the built node.
	 */
	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = walk(input, arguments).command;
		if (command == null)
			throw new CommandSyntaxException("Incomplete command: " + input);
		return command.run(new CommandContext<>(source, arguments));
	}

	/**
	 * Brigadier takes ParseResults here; this stub asks every provider under the last full word
	 * and ignores the partial one.
	 */
	public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		SuggestionsBuilder builder = new SuggestionsBuilder();
		for (ArgumentBuilder<S, ?> child : (input.contains(" ") ? walk(input.substring(0, input.lastIndexOf(' ')), arguments) : root).arguments)
			if (child.suggestionsProvider != null)
				child.suggestionsProvider.getSuggestions(new CommandContext<>(source, arguments), builder);
		return builder.buildFuture();
	}

	private ArgumentBuilder<S, ?> walk(String input, Map<String, Object> arguments) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		next: for (String word : input.split(" ")) {
			for (ArgumentBuilder<S, ?> child : node.arguments)
				if (child.type != null || child.name.equals(word)) {
					if (child.type != null)
						arguments.put(child.name, child.type.parse(word));
					node = child;
					continue next;
				}
			throw new CommandSyntaxException("Unknown command at '" + word + "'");
		}
		return node;
	}
}
