// Stand-in for kotlin.reflect.KClass: a class as seen by reflection.
package reflection;

public interface TypeClass {
}
