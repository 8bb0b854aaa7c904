#include <jni.h>
#include <stdio.h>
#include <string.h>

/* Chord-shape table and the searches of MainActivity. A shape is a chord name and one fret per
 * string (string 0 = high E .. 5 = low E, -1 = not played). */

#define X 99 /* string not played */

/* A movable form: frets relative to the root fret on the bass string, written low E to high E. */
typedef struct { const char *suffix; int bass; signed char off[6]; } Form;

static const Form forms[] = {
    {"",              5, {0, 2, 2, 1, 0, 0}},
    {"",              4, {X, 0, 2, 2, 2, 0}},
    {"m",             5, {0, 2, 2, 0, 0, 0}},
    {"m",             4, {X, 0, 2, 2, 1, 0}},
    {"+",             4, {X, 0, -1, -2, -2, X}},
    {"m(b5)",         4, {X, 0, 1, 2, 1, X}},
    {"7",             5, {0, 2, 0, 1, 0, 0}},
    {"7",             4, {X, 0, 2, 0, 2, 0}},
    {"maj7",          5, {0, X, 1, 1, 0, X}},
    {"maj7",          4, {X, 0, 2, 1, 2, 0}},
    {"m maj7",        5, {0, X, 1, 0, 0, X}},
    {"m7",            5, {0, 2, 0, 0, 0, 0}},
    {"m7",            4, {X, 0, 2, 0, 1, 0}},
    {"maj7(#5)",      5, {0, X, 1, 1, 1, X}},
    {"7(#5)",         5, {0, X, 0, 1, 1, X}},
    {"m7(b5)",        5, {0, X, 0, 0, -1, X}},
    {"m7(b5)",        4, {X, 0, 1, 0, 1, X}},
    {"dim",           5, {0, X, -1, 0, -1, X}},
    {"dim",           4, {X, 0, 1, -1, 1, X}},
    {"7(b5)",         5, {0, X, 0, 1, -1, X}},
    {"maj7(9)",       4, {X, 0, -1, 1, 0, 0}},
    {"7(9)",          4, {X, 0, -1, 0, 0, 0}},
    {"m maj7(9)",     4, {X, 0, -2, 1, 0, 0}},
    {"m7(9)",         4, {X, 0, -2, 0, 0, 0}},
    {"maj7(#5/9)",    4, {X, 0, -1, 1, 0, 1}},
    {"7(9/#5)",       4, {X, 0, -1, 0, 0, 1}},
    {"m7(b5/9)",      4, {X, 0, -2, 0, 0, -1}},
    {"m7(b5/b9)",     4, {X, 0, -2, 0, -1, -1}},
    {"dim(9)",        4, {X, 0, -2, -1, 0, -1}},
    {"dim(b9)",       4, {X, 0, -2, -1, -1, -1}},
    {"7(9/11)",       5, {0, 0, 0, 1, 0, 2}},
    {"maj7(9/11)",    5, {0, 0, 1, 1, 0, 2}},
    {"m maj7(9/11)",  4, {X, 0, -2, 1, 0, -2}},
    {"m7(9/11)",      4, {X, 0, -2, 0, 0, -2}},
    {"maj7(#5/9/11)", 5, {0, 0, 1, 1, 1, 2}},
    {"7(#5/9/11)",    5, {0, 0, 0, 1, 1, 2}},
    {"m7(b5/9/11)",   5, {0, 0, 0, 0, -1, 2}},
    {"dim(9/11)",     5, {0, 0, -1, 0, -1, 2}},
    {"maj7(6)",       5, {0, 2, 1, 1, 2, X}},
    {"7(13)",         5, {0, 2, 0, 1, 2, X}},
    {"m maj7(6)",     5, {0, X, 1, 0, 2, X}},
    {"m13",           5, {0, X, 0, 0, 2, 2}},
    {"maj7(#5/13)",   5, {0, X, -1, 1, 1, -1}},
    {"7(#5/13)",      4, {X, 0, 3, 0, 2, 2}},
    {"m7(b5/13)",     5, {0, 1, 0, 0, 2, 0}},
};

/* The roots of res/values/arrays.xml root_array with their pitch class (C = 0). */
static const struct { const char *name; int pc; } roots[] = {
    {"A", 9}, {"A#", 10}, {"Ab", 8}, {"B", 11}, {"Bb", 10}, {"C", 0}, {"C#", 1}, {"D", 2}, {"D#", 3},
    {"Db", 1}, {"E", 4}, {"Eb", 3}, {"F", 5}, {"F#", 6}, {"G", 7}, {"G#", 8}, {"Gb", 6},
};

static const int openPc[6] = {4, 11, 7, 2, 9, 4}; /* high E, B, G, D, A, low E */

#define NFORMS (sizeof forms / sizeof forms[0])
#define NROOTS (sizeof roots / sizeof roots[0])

typedef struct { char name[24]; int fret[6]; } Shape;

static Shape shapes[NROOTS * NFORMS];
static int shapeCount;
static int results[NROOTS * NFORMS];
static int resultCount;

static void buildTable(void) {
    if (shapeCount) return;
    for (size_t r = 0; r < NROOTS; r++) {
        for (size_t f = 0; f < NFORMS; f++) {
            const Form *form = &forms[f];
            int base = (roots[r].pc - openPc[form->bass] + 12) % 12, low = 0;
            for (int k = 0; k < 6; k++)
                if (form->off[k] != X && form->off[k] < low) low = form->off[k];
            if (base + low < 0) base += 12;
            Shape *s = &shapes[shapeCount++];
            snprintf(s->name, sizeof s->name, "%s%s", roots[r].name, form->suffix);
            for (int k = 0; k < 6; k++) /* off[k] is string 5 - k */
                s->fret[5 - k] = form->off[k] == X ? -1 : base + form->off[k];
        }
    }
}

enum { ALL, EXACT, STARTS, ENDS, CONTAINS };

/* ENDS compares s with the whole suffix after the root (a letter, then # or b if present). */
static int matches(const char *name, const char *s, int mode) {
    switch (mode) {
        case EXACT: return strcmp(name, s) == 0;
        case STARTS: return strncmp(name, s, strlen(s)) == 0;
        case ENDS: return strcmp(name + (name[1] == '#' || name[1] == 'b' ? 2 : 1), s) == 0;
        case CONTAINS: return strstr(name, s) != NULL;
        default: return 1;
    }
}

static int search(const char *s, int mode) {
    buildTable();
    resultCount = 0;
    for (int i = 0; i < shapeCount; i++)
        if (matches(shapes[i].name, s, mode)) results[resultCount++] = i;
    return resultCount;
}

static jint searchJ(JNIEnv *env, jstring js, int mode) {
    if (js == NULL) { resultCount = 0; return 0; }
    const char *s = (*env)->GetStringUTFChars(env, js, NULL);
    if (s == NULL) return 0;
    jint count = search(s, mode);
    (*env)->ReleaseStringUTFChars(env, js, s);
    return count;
}

/* Result i as "name,imageName,f0,...,f5", or NULL when i is out of range. */
static int formatResult(int i, char *buf, size_t size) {
    if (i < 0 || i >= resultCount) return 0;
    const Shape *s = &shapes[results[i]];
    snprintf(buf, size, "%s,chord_shape,%d,%d,%d,%d,%d,%d", s->name,
             s->fret[0], s->fret[1], s->fret[2], s->fret[3], s->fret[4], s->fret[5]);
    return 1;
}

JNIEXPORT jint JNICALL Java_com_wellanor_ixnorio_MainActivity_findAllShapes(JNIEnv *env, jobject self) {
    return search("", ALL);
}

JNIEXPORT jint JNICALL Java_com_wellanor_ixnorio_MainActivity_findShapesExactMatch(JNIEnv *env, jobject self, jstring s) {
    return searchJ(env, s, EXACT);
}

JNIEXPORT jint JNICALL Java_com_wellanor_ixnorio_MainActivity_findShapesStartingWith(JNIEnv *env, jobject self, jstring s) {
    return searchJ(env, s, STARTS);
}

JNIEXPORT jint JNICALL Java_com_wellanor_ixnorio_MainActivity_findShapesEndingWith(JNIEnv *env, jobject self, jstring s) {
    return searchJ(env, s, ENDS);
}

JNIEXPORT jint JNICALL Java_com_wellanor_ixnorio_MainActivity_findShapesContaining(JNIEnv *env, jobject self, jstring s) {
    return searchJ(env, s, CONTAINS);
}

JNIEXPORT jstring JNICALL Java_com_wellanor_ixnorio_MainActivity_getShapeConstructor(JNIEnv *env, jobject self, jint i) {
    char buf[96];
    return formatResult(i, buf, sizeof buf) ? (*env)->NewStringUTF(env, buf) : NULL;
}
