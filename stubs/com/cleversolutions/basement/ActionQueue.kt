// Stand-in for the CAS listener queue: a thread-safe list with add, remove, clear, forEach and head.
package com.cleversolutions.basement

class ActionQueue<T> {
    private val items = ArrayList<T>()

    val head: T? get() = synchronized(items) { items.firstOrNull() }

    fun add(item: T) = synchronized(items) { items.add(item) }
    fun remove(item: T) = synchronized(items) { items.remove(item) }
    fun clear() = synchronized(items) { items.clear() }
    fun forEach(action: (T) -> Unit) = synchronized(items) { ArrayList(items) }.forEach(action)
}
