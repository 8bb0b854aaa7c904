/*
 * Checks the main activity's chord-shape search from end to end. Queries run inline through
 * ShapeSearchTask, and the labels left in the shape adapter are compared. The native find methods
 * are read back through getShapeConstructor. Every root and type in the resource arrays is
 * searched, and each shape returned is checked note by note against TONES.
 */
package app.ixnorio.ui;

import static org.junit.Assert.*;

import com.wellanor.ixnorio.Launch;
import com.wellanor.ixnorio.MainActivity;
import com.wellanor.ixnorio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeSearchTest {

    /** Chord tones over the root (hex semitones) of each suffix the table holds. */
    static final Map<String, String> TONES = new HashMap<>();
    static {
        // Each entry is suffix=tones, and the empty suffix is the bare root; 7=047A, for example,
        // gives offsets 0, 4, 7 and 10 semitones.
        String[] t = ("=047;m=037;7=047A;maj7=047B;m maj7=037B;m7=037A;maj7(#5)=048B;7(#5)=048A;m7(b5)=036A;"
                + "dim=0369;7(b5)=046A;maj7(9)=047B2;7(9)=047A2;m maj7(9)=037B2;m7(9)=037A2;maj7(#5/9)=048B2;"
                + "7(9/#5)=048A2;m7(b5/9)=036A2;dim(9)=03692;m maj7(9/11)=037B25;m7(9/11)=037A25;"
                + "m7(b5/9/11)=036A25;maj7(6)=047B9;7(13)=047A9;m13=037A29;+=048;m(b5)=036;m7(b5/b9)=036A1;dim(b9)=03691;"
                + "7(9/11)=047A25;maj7(9/11)=047B25;maj7(#5/9/11)=048B25;7(#5/9/11)=048A25;dim(9/11)=036925;"
                + "m maj7(6)=037B9;maj7(#5/13)=048B9;7(#5/13)=048A9;m7(b5/13)=036A9").split(";");
        for (String e : t) TONES.put(e.split("=")[0], e.split("=")[1]);
    }

    static Set<String> search(MainActivity a, String q) {
        // Runs the search on the test thread with the activity's current search counter, then
        // collects the labels that the adapter holds.
        new ShapeSearchTask(a, a, q, a.searchCounter, 0).run();
        Set<String> out = new HashSet<>();
        for (ShapeItem s : a.shapeAdapter.shapes) out.add(s.label);
        return out;
    }

    static List<String> found(MainActivity a, int n) {
        List<String> out = new ArrayList<>();
        // The first comma-separated field is the label, and null follows the last match, so n must
        // equal the count the find call returned.
        for (int i = 0; i < n; i++) out.add(a.getShapeConstructor(i).split(",")[0]);
        assertNull(a.getShapeConstructor(n));
        return out;
    }

    @Test
    public void queriesAreNormalizedThroughChordQuality() throws Exception {
        MainActivity a = Launch.startMain();
        // Aliases resolve to the stored suffix: -7 to m7, 7M to maj7, min to m, +5 to +, and 11 to
        // 7(9/11); flat roots such as Db stay as typed.
        assertEquals(Set.of("Cm7"), search(a, "C-7"));
        assertEquals(Set.of("C#maj7"), search(a, "C#7M"));
        assertEquals(Set.of("Db"), search(a, "Db"));
        assertEquals(Set.of("Bbm"), search(a, "Bbmin"));
        assertEquals(Set.of("Cm(b5)"), search(a, "Cm(b5)"));
        assertEquals(Set.of("C+"), search(a, "C+5"));
        assertEquals(Set.of("G7(9/11)"), search(a, "G11"));
        search(a, "");
        assertEquals(a.findAllShapes(), a.shapeAdapter.getCount());
        // A star root with suffix 6 returns 34 labels, all ending in maj7(6); C6 returns nothing
        // and leaves the empty shape selected.
        Set<String> sixths = search(a, "*6");
        assertEquals(34, sixths.size());
        for (String l : sixths) assertTrue(l, l.endsWith("maj7(6)"));
        assertEquals(Set.of(), search(a, "C6"));
        assertSame(ShapeItem.EMPTY, a.shapeAdapter.getSelectedShape());
    }

    @Test
    public void nativeMatchingRules() throws Exception {
        MainActivity a = Launch.startMain();
        assertEquals(Set.of("C"), new HashSet<>(found(a, a.findShapesExactMatch("C"))));
        List<String> starts = found(a, a.findShapesStartingWith("C#"));
        assertTrue(starts.containsAll(List.of("C#", "C#m7", "C#m7(9)")));
        for (String l : starts) assertTrue(l, l.startsWith("C#"));
        List<String> ends = found(a, a.findShapesEndingWith("7"));
        assertTrue(ends.contains("A7") && ends.contains("Bb7"));
        // Each label found has only a root before the 7, so Amaj7 or Am7 are not returned even
        // though they end in 7.
        for (String l : ends) assertTrue(l, l.matches("[A-G][#b]?7"));
        List<String> contains = found(a, a.findShapesContaining("m7"));
        assertTrue(contains.containsAll(List.of("Am7", "Am7(9)", "Cm7(b5/9/11)")));
        for (String l : contains) assertTrue(l, l.contains("m7"));
        // An exact match needs the whole label, so a truncated one finds nothing, and neither does
        // a letter outside A to G.
        assertEquals(0, a.findShapesExactMatch("Cm7(9"));
        assertEquals(0, a.findShapesContaining("H"));
    }

    @Test
    public void everyRootAndTypeFindsShapesThatSoundTheChord() throws Exception {
        MainActivity a = Launch.startMain();
        String[] types = a.getResources().getStringArray(R.array.types_array);
        for (String r : a.getResources().getStringArray(R.array.root_array)) {
            for (String t : types) {
                // The star type stands for any suffix; otherwise the suffix is the first line of
                // the type entry, and want is the root plus the first alias of the ChordQuality
                // that lists it, or the bare root.
                String suffix = t.equals("*") ? "" : t.split("\n")[0];
                String want = r + Arrays.stream(ChordQuality.values()).filter(c -> c.aliases.contains(suffix))
                        .map(c -> (String) c.aliases.get(0)).findFirst().orElse("");
                Set<String> labels = search(a, r + suffix);
                assertFalse(want, labels.isEmpty());
                // A concrete root must give exactly the expected label; a star root only needs
                // some result.
                if (!r.equals("*")) assertEquals(want, Set.of(want), labels);
                for (ShapeItem s : a.shapeAdapter.shapes) assertSounds(a, s);
            }
        }
    }

    static void assertSounds(MainActivity a, ShapeItem s) {
        String n = s.label;
        // The root is two characters when a sharp or flat follows the letter (C#, Bb) and one
        // otherwise; the rest of the label is the TONES key.
        int k = n.length() > 1 && (n.charAt(1) == '#' || n.charAt(1) == 'b') ? 2 : 1;
        int root = NotationUtils.pitchClass(NotationUtils.noteValue(n.charAt(0) + (k == 1 ? "" : n.charAt(1) == '#' ? "_SHARP" : "_FLAT")));
        Set<Integer> tones = new HashSet<>(), heard = new HashSet<>();
        for (char c : TONES.get(n.substring(k)).toCharArray()) tones.add((root + Character.digit(c, 16)) % 12);
        for (int i = 0; i < 6; i++)
            if (s.notes[i] >= 0) heard.add(NotationUtils.pitchClass(a.guitarArm.notes[i][s.notes[i]].note));
        assertTrue(n, tones.containsAll(heard));
        // Every heard tone must be a chord tone, and every chord tone except the one seven
        // semitones above the root must be heard; for a 7 chord on root r, that means r, r+4 and
        // r+10.
        tones.remove((root + 7) % 12);
        assertTrue(n, heard.containsAll(tones));
    }
}
