/*
 * Lists chord qualities, each a suffix written after a root note, including slash forms that name
 * a bass note. Each constant gets its own aliases Vector, filled by one of six constructors that
 * take two to seven strings. The first argument becomes the canonical spelling at index 0, and the
 * other spellings follow in argument order. Matching by Vector equality is exact, so a leading or
 * trailing space makes a separate alias: " m" and "m" are distinct strings.
 */
package app.ixnorio.ui;

import java.util.Vector;

/**
 * Enumeration of chord qualities, such as 'm7b5' (minor seventh, flat fifth),
 * possibly altered by bass note ('/')
 */
public enum ChordQuality {
    /**
     * INV_01 to INV_20 are major chords over a given bass note. Their canonical name and alias are
     * the same string, so each aliases Vector holds that string twice, at index 0 and index 1.
     */
    INV_01("/C", "/C"),
    INV_02("/C#", "/C#"),
    INV_03("/Db", "/Db"),
    INV_04("/D", "/D"),
    INV_05("/D#", "/D#"),
    INV_06("/Eb", "/Eb"),
    INV_07("/E", "/E"),
    INV_08("/E#", "/E#"),
    INV_09("/F", "/F"),
    INV_10("/F#", "/F#"),
    INV_11("/Fx", "/Fx"),
    INV_12("/Gb", "/Gb"),
    INV_13("/G", "/G"),
    INV_14("/G#", "/G#"),
    INV_15("/A", "/A"),
    INV_16("/#A", "/#A"),
    INV_17("/Bb", "/Bb"),
    INV_18("/B", "/B"),
    INV_19("/B#", "/B#"),
    INV_20("/Cx", "/Cx"),
    /**
     * INV_21 to INV_40 repeat the same twenty bass spellings with an "m" prefix, for minor chords
     * over a bass note.
     */
    INV_21("m/C", "m/C"),
    INV_22("m/C#", "m/C#"),
    INV_23("m/Db", "m/Db"),
    INV_24("m/D", "m/D"),
    INV_25("m/D#", "m/D#"),
    INV_26("m/Eb", "m/Eb"),
    INV_27("m/E", "m/E"),
    INV_28("m/E#", "m/E#"),
    INV_29("m/F", "m/F"),
    INV_30("m/F#", "m/F#"),
    INV_31("m/Fx", "m/Fx"),
    INV_32("m/Gb", "m/Gb"),
    INV_33("m/G", "m/G"),
    INV_34("m/G#", "m/G#"),
    INV_35("m/A", "m/A"),
    INV_36("m/#A", "m/#A"),
    INV_37("m/Bb", "m/Bb"),
    INV_38("m/B", "m/B"),
    INV_39("m/B#", "m/B#"),
    INV_40("m/Cx", "m/Cx"),

    // NOTE: some non standard chord qualities
    MAJOR("*", "*"),
    /**
     * The alias differs from the canonical "/" only by a trailing space. TRIAD's canonical "
     * triad" likewise carries a leading space that its alias lacks.
     */
    MAJOR_INV("/", "/ "),
    TRIAD(" triad", "triad"),

    // sixths and ninths and inversions
    ADD9("add9", "2", " add9", " 2"),
    ADD9_INV("add9/", " add9/"),
    _6("6", " 6", "6 "),
    _6_INV("6/", " 6/", "6/ "),
    MAJ7("maj7", "^", "^7", "7M", "MA7", " maj7", " 7M"),
    MAJ7_INV("maj7/", "^/", "7M/", "MA7/", " maj7/"),
    /**
     * "^", "7M" and "MA7" are also aliases of MAJ7, so these three strings do not identify a
     * single constant.
     */
    MAJ9("maj7(9)", "^", "7M", "MA7", " maj7(9)"),
    MAJ9_INV("maj7(9)/", "^(9)/", "7M(9)/", " maj7(9)/"),
    _6_9("6/9", "69", "%"),

    // Major
    MAJ7_6("maj7(6)", "^13", "maj13", "MA13", " maj7(6)", " maj13"),
    MAJ7_FLAT5("maj7(b5)", "maj7 b5"),
    MAJ7_SHARP11("maj7(#11)", "maj7 #11", " maj7(#11)"),
    AUG_MAJ7("maj7(#5)",  "maj7 #5", " maj7(#5)"),
    MAJ9_6("maj7(6/9)", "maj7 6/9"),
    MAJ9_FLAT5("maj7(9/b5)", "maj9 b5", " maj9 b5", " maj7(9/b5)"),
    MAJ9_SHARP11("maj7(9/#11)", "maj9 #11", " maj7(9/#11)", " maj9 #11"),
    AUG_MAJ9("maj7(#5/9)",  "maj9 #5", " maj7(#5/9)", " maj9 #5"),
    MAJ11("maj7(9/11)", "maj11"),
    AUG_MAJ11("maj7(#5/9/11)", "maj11 #5"),
    AUG_MAJ13("maj7(#5/13)", "maj13 #5"),
    AUG("+", "+5"),

    AUG_MAJ7_SHARP11("maj7(#5#11)", "maj7 #5#11"),
    MAJ7_SHARP9_SHARP11("maj7(#11/#9)", "maj7 #11/#9"),

    // Minor
    MIN("m", "-", "MI", "min", " m", " -", " MI"),
    MIN_INV("m/", "-/", "MI/", "min/", " m/", " -/", " MI/"),
    MIN_TRIAD("m triad", "mtriad", "- triad"),
    MIN_ADD4("m(add4)", "m add4"),
    MIN_ADD9("m(add9)", "m add9"),
    MIN7("m7", "-7", " m7", " -7"),
    MIN7_INV("m7/", "-7/", " m7/", " -7/"),
    MIN9("m7(9)", "-9", " m7(9)", " -9", "-7/9", "m7/9"),
    MIN9_INV("m7(9)/", "-9/", " m7(9)/", "-9/"),
    MIN7_11("m11", "-11", " m11", " -11"),
    MIN11("m7(9/11)", " m7(9/11)", "m7/9/11", " m7/9/11"),
    MIN11_INV("m7(9/11)/", " m7(9/11)/"),
    MIN6("m6", "-6", " m6", " -6"),
    MIN6_INV("m6/", " m6/"),
    MIN6_9("m(6/9)", "-6/9", " m(6/9)", " -6/9"),
    MIN6_9_11("m(6/9/11)", " m(6/9/11)", "m6/9/11", "m6 9/11"),
    MIN9_13("m13", " m13"),
    MIN_MAJ7("m maj7", "-^7", " m maj7", " -^7"),
    MIN_MAJ7_INV("m(maj7)/", " m(maj7)/"),
    MIN_MAJ9("m maj7(9)", "-^9", "m maj7/9", " -^9"),
    MIN_MAJ7_6("m maj7(6)", "m maj7/6"), // NON STANDARD CHORD
    MIN_MAJ7_11("m maj7(11)", "m maj7/11"),
    MIN_MAJ11("m maj7(9/11)", "m maj7 9/11"),
    MIN_MAJ9_6("m maj7(6/9)", "m maj7 6/9"),

    // Half diminished
    MIN7_FLAT5("m7(b5)", "\u00b1", " m7(b5)", "m7b5", "m7 b5"),
    MIN9_FLAT5("m7(b5/9)", "m9 b5", "-9 b5", "m7b5/9)", "m9b5", "-9b5"),
    MIN7_FLAT5_11("m7(b5/11)", "m11 b5", "-11 b5", "m7b5/11"),
    MIN11_FLAT5("m7(b5/9/11)", "m7b5/9/11", "m7 b5/9/11"),
    MIN7_FLAT5_FLAT9("m7(b5/b9)", "m7b5/b9"),
    MIN13_FLAT5("m7(b5/13)", "m13 b5"),

    // Dominant
    _7("7", " 7"),
    _7_INV("7/", " 7/"),
    /**
     * _7ALT is the generic altered dominant. The specific altered dominants from _7_FLAT5_SHARP9
     * onward repeat its "7alt", "7 alt" and "alt" spellings, so "alt" alone matches several
     * constants.
     */
    _7ALT("7alt", "7Alt,", "7 alt", "alt", "Alt"),
    _9("7(9)", "9", " 7(9)", "7/9"),
    /**
     * "7 13" is passed twice, so it appears at both index 2 and index 4 of this constant's
     * aliases.
     */
    _13("7(13)", "7 13", "7/13", "7 13", "13", " 13"),
    _7_SHARP11("7(#11)", "7 #11"),
    _7_FLAT5("7(b5)", "7 b5", "7b5"),
    AUG7("7(#5)", "7 #5", "7#5", " aug", "aug"),

    _7_FLAT13("7(b13)", "7 b13", "7b13"),
    _7_FLAT13_INV("7(b13)/", "7b13/"),

    _7_FLAT9("7(b9)", "7 b9", "7/b9"),
    _7_SHARP9("7(#9)", "7 #9", "7#9"),
    _9_SHARP11("7(9/#11)", "9 #11", "9#11", "7/9/#11"),
    _9_FLAT5("7(9/b5)", "9 b5", "9b5"),
    AUG9("7(9/#5)", "9 #5", "9#5"),
    _11("7(9/11)", "11"),
    AUG11("7(#5/9/11)", "11 #5"),
    AUG13("7(#5/13)", "13 #5"),
    _9_FLAT13("7(9/b13)", "9 b13", "9b13"),
    _9_SHARP11_13("7(9/#11/13)", "7 9/#11/13"),

    /**
     * Each altered-dominant constant here differs only in its canonical name at index 0. Its alias
     * strings are shared with _7ALT and with its neighbours, so they cannot distinguish these
     * constants.
     */
    _7_FLAT5_SHARP9("7(b5/#9)", "7alt", "7 alt", "alt"),
    _7_FLAT5_FLAT9("7(b5/b9)", "7alt", "7 alt", "alt"),
    AUG7_SHARP9("7(#5/#9)", "7alt", "7 alt", "alt"),
    _7_SHARP9_SHARP11("7(#9/#11)", "7alt", "7 alt", "alt"),
    AUG7_FLAT9("7(#5/b9)", "7alt", "7 alt", "alt"),
    _7_FLAT9_SHARP11("7(b9/#11)", "7alt", "7 alt", "alt"),
    _7_SHARP9_13("7(13/#9)", "13 #9", "13#9"),
    _7_FLAT9_13("7(13/b9)", "13 b9", "13b9"),
    _7_FLAT9_FLAT13("7(b9/b13)",  "7alt", "alt", " alt"),
    _7_SHARP9_FLAT13("7(#9/b13)", "7alt", "7 alt", " alt", "alt"),
    _7_FLAT9_SHARP11_13("7(b9/#11/13)", "7 b9/#11/13", "7b9/#11/13", " 7b9/#11/13"),
    _7_FLAT5_FLAT9_13("7(b9/b5/13)", "7 b9/b5/13"),

    // Suspension
    SUS4("sus", "4", " 4", " sus"),
    _7SUS4("sus7", "4/7", " 4/7", " sus7"),
    /**
     * The alias " /" is a space and a slash. It is distinct from MAJOR_INV's "/" and "/ " because
     * the spacing differs.
     */
    _9SUS4("sus7(9)", "4/7(9)", "sus9", " sus9", " /", "4/7/9", " 4/7/9"),
    _9SUS4_13("sus7(13)", "sus13", " sus13", "sus 13"),
    _7SUS4_FLAT9("sus7(b9)", "sus7 b9", "sus7b9"),
    _7SUS4_FLAT9_13("sus7(b9/13)", "sus7 b9/13", "sus7/b9/13"),
    _7SUS4_FLAT9_FLAT13("sus7(b13/b9)", "sus7 b13/b9", "sus7/b13/b9", "sus7/b9/b13"),
    _7SUS4_13_17("sus7(17)", "sus17", "sus7 17", "sus7/17"),

    // Diminished
    DIM7("dim", "o", "dim7", "dim 7"),
    DIM7_FLAT13("dim(b13)", "o(b13)", "dim7 b13", "o b13", "ob13"),
    DIM_MAJ7("dim(maj7)", "o(maj7)", "dim^7", "o^7", " o^7"),
    DIM9("dim(9)", "o(9)", "o9", " o(9)", "o9", "o 9"),
    DIM7_4("dim(4)", "dim 4", "dim4"),
    DIM7_FLAT9("dim(b9)", "o(b9)"),
    DIM11("dim(9/11)", "o(9/11)"),
    /**
     * Written as a minor chord with a flat fifth ("m(b5)"), which keeps it apart from DIM7's "dim"
     * and "o" spellings.
     */
    DIM("m(b5)", "mb5");


    /**
     * chord types aliases
     */
    public final Vector aliases = new Vector();

    /**
     * Each constructor adds the canonical name first and then the aliases in argument order.
     * Reordering these add calls would change which string sits at index 0.
     */
    ChordQuality(String canonical_name, String alias) {
        aliases.add(canonical_name);
        aliases.add(alias);
    }

    ChordQuality(String canonical_name, String alias, String alias2) {
        aliases.add(canonical_name);
        aliases.add(alias);
        aliases.add(alias2);
    }

    ChordQuality(String canonical_name, String alias, String alias2, String alias3) {
        aliases.add(canonical_name);
        aliases.add(alias);
        aliases.add(alias2);
        aliases.add(alias3);
    }

    ChordQuality(String canonical_name, String alias, String alias2, String alias3, String alias4) {
        aliases.add(canonical_name);
        aliases.add(alias);
        aliases.add(alias2);
        aliases.add(alias3);
        aliases.add(alias4);
    }

    ChordQuality(String canonical_name, String alias, String alias2, String alias3, String alias4, String alias5) {
        aliases.add(canonical_name);
        aliases.add(alias);
        aliases.add(alias2);
        aliases.add(alias3);
        aliases.add(alias4);
        aliases.add(alias5);
    }

    /**
     * This is the largest overload, taking a canonical name and six aliases. MIN, MIN_INV and MAJ7
     * use it. A constant with more spellings would need another overload.
     */
    ChordQuality(String canonical_name, String alias, String alias2, String alias3, String alias4, String alias5, String alias6) {
        aliases.add(canonical_name);
        aliases.add(alias);
        aliases.add(alias2);
        aliases.add(alias3);
        aliases.add(alias4);
        aliases.add(alias5);
        aliases.add(alias6);
    }
}
