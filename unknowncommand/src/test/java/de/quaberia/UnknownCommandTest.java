package de.quaberia;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Map;

import org.bukkit.Server;
import org.junit.*;
import org.yaml.snakeyaml.Yaml;

/** The UnknownCommand plug-in through the stand-in server. */
public class UnknownCommandTest {
	private final Path config = Path.of("target/UnknownCommand/config.yml");

	@Before
	public void firstStart() throws Exception {
		// The file goes first, because deleteIfExists throws on a folder that still holds files.
		Files.deleteIfExists(config);
		Files.deleteIfExists(config.getParent());
	}

	/** Before each part of the input is read, ConfigReload in config.yml gets one more "!". */
	private String run(String... parts) throws Exception {
		InputStream input = InputStream.nullInputStream();
		for (String part : parts) {
			input = new SequenceInputStream(input, new InputStream() {
				private InputStream rest;

				@Override
				public int read() throws IOException {
					// The edit waits for this part's first read. SequenceInputStream serves one
					// stream at a time, so that read comes only after the server has consumed
					// every earlier part. config.yml exists by then because onEnable saves it
					// before input is read.
					if (rest == null) {
						Files.writeString(config, Files.readString(config).replace("Reloaded", "Reloaded!"));
						rest = new ByteArrayInputStream(part.getBytes());
					}
					return rest.read();
				}
			});
		}
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(input);
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		// Stack traces go into the same buffer, so they show up in the returned text.
		System.setErr(System.out);
		Server.main(new String[] { "target/classes" });
		System.setOut(out);
		System.setErr(err);
		return buffer.toString("UTF-8");
	}

	@Test
	public void enableWritesDefaultsAndKeepsValues() throws Exception {
		Files.createDirectories(config.getParent());
		Files.writeString(config, "Message:\n  MainPrefix: '[Server] '\n");
		run();
		Map<String, Map<String, String>> written = new Yaml().load(Files.readString(config));
		// The file's MainPrefix plus the three missing defaults makes four keys, and the prefix
		// keeps its value from the file.
		assertEquals(4, written.get("Message").size());
		assertEquals("[Server] ", written.get("Message").get("MainPrefix"));
	}

	/** From a first start, which prints nothing else. */
	@Test
	public void unknownCommandIsAnsweredAndNotRun() throws Exception {
		// The reply shows only the first token, and no "Unknown command." line follows, so the
		// listener cancelled the command.
		assertEquals("[Player] §5SERVERNAME §8» §7Das Kommando§4 /foo §7wurde nicht gefunden!\n", run("/foo bar\n"));
	}

	@Test
	public void reloadNeedsPermissionAndRereadsConfig() throws Exception {
		// The default "Reloaded!" gains one "!" per part. The player's reload in part two reads
		// "!!!", and the console's reload in part three reads "!!!!", which proves reloadConfig
		// rereads the file.
		String out = run("/unknowncommand\n", "op\n/unknowncommand\n", "unknowncommand\n");
		String reload = "§5SERVERNAME §8» §cDie Configurationsdatei wurde soeben Reloaded!!!";
		assertTrue(out.startsWith("[Player] §5SERVERNAME §8» §4Du brauchst die Permission"));
		assertTrue(out.endsWith("\n[Player] " + reload + "\n[ConsoleCommandSender] " + reload + "!\n"));
	}
}
