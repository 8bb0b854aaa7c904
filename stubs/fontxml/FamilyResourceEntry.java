// Stand-in for androidx.core's FontResourcesParserCompat.FamilyResourceEntry: a parsed font-family resource.
package fontxml;

public interface FamilyResourceEntry {
}
