package pl.LanvaVik.SSOZ;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_7_R1.CraftServer;

/** The stand-in server in a temporary folder, with the built plug-in jar in its plugins/. */
class ServerHarness {
	final File root;
	final CraftServer server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	ServerHarness(File root) throws IOException {
		this.root = root;
		File plugins = new File(root, "plugins");
		plugins.mkdirs();
		Files.copy(Path.of(System.getProperty("pluginJar")), plugins.toPath().resolve("SSOZ.jar"), StandardCopyOption.REPLACE_EXISTING);
		server = new CraftServer(root, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.start();
	}

	/** Runs the console lines and returns what they printed. */
	String run(String... lines) {
		out.reset();
		for (String line : lines)
			server.command(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	Main plugin() {
		return (Main) server.getPlugin("SSOZ");
	}

	File data(String path) {
		return new File(root, "plugins/SSOZ/" + path);
	}

	/** A data file as it stands on disk. */
	YamlConfiguration yaml(String path) throws IOException {
		YamlConfiguration yaml = new YamlConfiguration();
		yaml.load(data(path));
		return yaml;
	}
}
