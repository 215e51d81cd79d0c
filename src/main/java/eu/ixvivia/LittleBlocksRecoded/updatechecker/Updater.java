package eu.ixvivia.LittleBlocksRecoded.updatechecker;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Reads the update document: its first line is the newest version, its second what is new. The
 * system property littleblocks.update-url replaces the document's address.
 */
public class Updater {
  private static final String UPDATE_URL = "http://updates.example/version.txt";

  /**
   * @return {newest version, what is new} when the newest version is not the running one;
   *         otherwise, and when the document cannot be read, an empty array
   */
  public static Object[] getLastUpdate() {
    try {
      URLConnection connection = new URL(System.getProperty("littleblocks.update-url", UPDATE_URL)).openConnection();
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
        String version = in.readLine();
        String whatsNew = in.readLine();
        if (version != null && !version.trim().equals(LittleBlocks.getInstance().getDescription().getVersion()))
          return new Object[] { version.trim(), whatsNew };
      }
    } catch (IOException e) {
      // No document, no update to announce.
    }
    return new Object[0];
  }
}
