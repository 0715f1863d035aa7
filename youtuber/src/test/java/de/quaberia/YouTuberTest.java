package de.quaberia;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Map;

import org.bukkit.Server;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** The YouTuber plug-in through the stand-in server. */
public class YouTuberTest {
	private final Path config = Path.of("target/YouTuber/config.yml");

	private String run(String input) throws Exception {
		Files.createDirectories(config.getParent());
		Files.writeString(config, "YouTuber-Abos: tausend\n");
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		Server.main(new String[] { "target/classes" });
		System.setOut(out);
		return buffer.toString("UTF-8");
	}

	@Test
	public void enableWritesMissingKeysAndKeepsValues() throws Exception {
		assertTrue(run("").contains("geladen"));
		Map<String, Object> written = new Yaml().load(Files.readString(config));
		// The file's one key plus the eight defaults it lacks makes nine.
		assertEquals(9, written.size());
		assertEquals("tausend", written.get("YouTuber-Abos"));
	}

	@Test
	public void ytShowsRequirementsToThePlayerAndDisables() throws Exception {
		// /yt and /youtuber each print the list once, so the split gives three parts. The
		// console's "yt" prints nothing, which leaves the final "«" right before the unload line.
		String[] parts = run("/yt\n/youtuber\nyt\n").split("» tausend\n");
		assertEquals(3, parts.length);
		assertTrue(parts[1].contains("[Player] §ePremium§c+ §7» §e70 §7Klicks Pro Video\n"));
		assertTrue(parts[2].endsWith("«\n§5YouTuber Kommando§7 |§c entladen!\n"));
	}

	@Test
	public void ytcmdShowsInfoToThePlayer() throws Exception {
		assertTrue(run("/ytcmd\nytcmd\n").contains("ExampleDev\n§5"));
	}
}
