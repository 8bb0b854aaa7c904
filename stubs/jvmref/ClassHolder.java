// Stand-in for Kotlin's ClassReference: a KClass backed by a Java class.
package jvmref;

import reflection.TypeClass;

public final class ClassHolder implements TypeClass {
    private final Class javaClass;

    public ClassHolder(Class javaClass) {
        this.javaClass = javaClass;
    }

    public Class getJavaClass() {
        return javaClass;
    }
}
