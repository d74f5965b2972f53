package kotlin.jvm.internal

import kotlin.reflect.KDeclarationContainer

/**
 * A declaration container that can also expose its backing JVM class.
 */
public interface ClassProvider : KDeclarationContainer {
    /** Returns the Java class backing this container. */
    public fun getJavaClass(): Class<*>
}
