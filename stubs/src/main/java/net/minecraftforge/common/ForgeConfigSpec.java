// Stand-in for Forge's config spec over a night-config config.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values = new ArrayList<>();
	private CommentedFileConfig config;

	public void load(CommentedFileConfig config) {
		config.load();
		for (ConfigValue<?> value : values) {
			if (!value.valid.test(config.get(value.path)))
				config.set(value.path, value.def);
			config.setComment(value.path, value.comment);
		}
		config.save();
		this.config = config;
	}

	public static class Builder {
		private final ForgeConfigSpec spec = new ForgeConfigSpec();
		/**
		 * Kept for every later value until comment is called again, whereas Forge clears it after
		 * each define.
		 */
		private String comment;

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public BooleanValue define(String path, boolean def) { return new BooleanValue(this, path, def); }

		public IntValue defineInRange(String path, int def, int min, int max) {
			comment += "\nRange: " + min + " ~ " + max;
			return new IntValue(this, path, def, min, max);
		}

		public ForgeConfigSpec build() { return spec; }
	}

	public static class ConfigValue<T> {
		private final ForgeConfigSpec spec;
		private final String path, comment;
		private final T def;
		private final Predicate<Object> valid;

		ConfigValue(Builder builder, String path, T def, Predicate<Object> valid) {
			spec = builder.spec;
			comment = builder.comment;
			this.path = path;
			this.def = def;
			this.valid = valid;
			spec.values.add(this);
		}

		/**
		 * Before load this gives the default, unlike Forge, which throws.
		 */
		public T get() { return spec.config == null ? def : spec.config.get(path); }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(Builder builder, String path, boolean def) { super(builder, path, def, Boolean.class::isInstance); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(Builder builder, String path, int def, int min, int max) { super(builder, path, def, v -> v instanceof Integer i && i >= min && i <= max); }
	}
}
