// Stand-in for Gson's object constructor types (merged into AdMobUtils by R8), for compilation only.
package construction

interface ObjectConstructor<T> {
    fun construct(): T
}

class ConstructedObject<T>
