/*
 * Checks that the text table falls back from a language to English and then to the key itself,
 * that each game-text line has nine cells, and that high scores written to a test folder come
 * back, while a file that cannot be read yields an empty table.
 */
package dormerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import dormerix.core.TextTable;
import dormerix.engine.HighScores;
import dormerix.system.Storage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SavedDataAndTextsTest {
    @TempDir
    Path data;

    @Test
    void aTextComesInItsLanguageElseEnglishElseAsItsKey() throws Exception {
        TextTable table = TextTable.load("/texts.EEE", 0);
        // Languages 1 and 3 have their own text; 2 and 7 fall back to English, and a key the table
        // lacks comes back as it is.
        assertEquals("Hallo", table.get(1, "HI"));
        assertEquals("Ciao", table.get(3, "HI"));
        assertEquals("Hello", table.get(2, "HI"));
        assertEquals("Hello", table.get(7, "HI"));
        assertEquals("NONE", table.get(0, "NONE"));

        try (BufferedReader game = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/gameTexts.EEE"), StandardCharsets.UTF_8))) {
            // split with -1 keeps trailing empty cells, which the filter then drops, so each line
            // must hold exactly nine non-empty cells.
            game.lines().forEach(line -> assertEquals(9, java.util.Arrays.stream(line.split("\\|", -1)).filter(cell -> !cell.isEmpty()).count(), line));
        }
    }

    @Test
    void highScoresSavedComeBackAndWhatCannotBeReadGivesAnEmptyTable() throws Exception {
        System.setProperty("dormerix.data", data.toString());
        // With no file yet, openForRead gives null and load gives an empty table whose names read
        // "---".
        assertNull(Storage.openForRead("UserCareer"));
        HighScores.load();
        assertEquals("---", HighScores.names[0]);

        HighScores.insertScore(70, "a");
        HighScores.save();
        // resetScores clears the table in memory, so the 70 and "a" that follow must come from the
        // file.
        HighScores.resetScores();
        HighScores.load();
        assertEquals(70, HighScores.scores[0]);
        assertEquals("a", HighScores.names[0]);

        // Six bytes that do not form a table replace the file; load then drops the earlier 70 and
        // leaves an empty table.
        Files.write(data.resolve("UserCareer"), new byte[] {0, 0, 0, 0, 0, 0});
        HighScores.load();
        assertEquals(0, HighScores.scores[0]);
        assertEquals("---", HighScores.names[0]);
    }
}
