package dormerix.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The game's texts in all eight languages. Each line of the file is a key and its texts in
 * LanguageMenu's order (ENG, GER, FRA, ITA, SPA, PORT, BRA, TUR), all separated by '|'.
 */
public final class TextTable {
    private final HashMap<String, String[]> rows = new HashMap<>();

    /** Reads the whole table, so that any language, lang among them, can be read from it. */
    public static TextTable load(String path, int lang) {
        TextTable table = new TextTable();
        // A missing resource throws inside the try. The result is then an empty table, and get
        // returns every key as it is.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(TextTable.class.getResourceAsStream(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of -1 keeps empty trailing cells, so a language left blank stays an
                // empty string and falls back to English.
                String[] cells = line.split("\\|", -1);
                // Lines with no '|' are skipped. A key that appears again replaces the earlier
                // row.
                if (cells.length > 1) {
                    table.rows.put(cells[0], java.util.Arrays.copyOfRange(cells, 1, cells.length));
                }
            }
        } catch (Exception e) {
            Log.write(16, "Texts " + path + " not loaded: " + e);
        }
        return table;
    }

    /** The text of key in language lang; English where that language has none, the key where no language has. */
    public String get(int lang, String key) {
        String[] texts = rows.get(key);
        if (texts == null) {
            return key;
        }
        // Example: with the row "KEY|Hello||", get(1, "KEY") finds an empty German text and
        // returns "Hello".
        return lang < texts.length && texts[lang].length() > 0 ? texts[lang] : texts[0];
    }
}
