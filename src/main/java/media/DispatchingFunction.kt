/*
 * Every interface method branches on kind, so one instance acts as mapper, validator, component
 * factory, supplier or event depending on that number, and a kind that matches no branch falls to
 * that method's else case. The only state is kind, so calls need no order.
 */
package media

import analytics.AnalyticsEvents
import analytics.AnalyticsListener
import android.os.HandlerThread
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import components.ComponentContainer
import components.ComponentFactory
import functional.Mapper
import functional.ValueSupplier
import mediacodec.CodecEntry
import text.Labels
import util.FlagSet
import util.ListenerSet
import validation.ListValidator
import validation.ValueValidator

/** Shared implementation of several small callbacks; [kind] selects the behaviour. */
class DispatchingFunction(val kind: Int) :
    Mapper, ListenerSet.Event, ValueValidator, ListValidator, ComponentFactory, ValueSupplier {

    constructor(
        eventTime: AnalyticsListener.EventTime,
        name: String,
        timestampMs: Long,
        durationMs: Long,
        kind: Int
    ) : this(kind)

    override fun apply(value: Any?): Any? {
        // Kind 0 wraps a FlagSet in AnalyticsEvents; any other kind casts the value to CodecEntry
        // and returns it as is, throwing on another type.
        return when (kind) {
            0 -> {
                AnalyticsEvents(value as FlagSet)
            }
            else -> {
                value as CodecEntry
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            // Kind 0 builds through AbtRegistrar, every other kind through TransportRegistrar.
            0 -> AbtRegistrar.a(container)
            else -> TransportRegistrar.a(container)
        }
    }

    override fun validate(value: Any?): Boolean {
        // Numeric kinds 0, 2, 10, 12 and 21 accept zero and up, 23 needs above zero (0 fails, 1
        // passes), and 20 takes a Double from 0.0 to 1.0 inclusive; all other kinds need a
        // non-empty String. A value of the wrong type throws ClassCastException.
        return when (kind) {
            0 -> {
                value as Int >= 0
            }
            2 -> {
                value as Int >= 0
            }
            4 -> {
                (value as String).length >= 1
            }
            7 -> {
                (value as String).length >= 1
            }
            10 -> {
                value as Int >= 0
            }
            12 -> {
                value as Int >= 0
            }
            14 -> {
                (value as String).length >= 1
            }
            15 -> {
                (value as String).length >= 1
            }
            16 -> {
                (value as String).length >= 1
            }
            17 -> {
                (value as String).length >= 1
            }
            20 -> {
                value as Double in 0.0..1.0
            }
            21 -> {
                value as Int >= 0
            }
            23 -> {
                value as Int > 0
            }
            26 -> {
                (value as String).length >= 1
            }
            else -> {
                (value as String).length >= 1
            }
        }
    }

    override fun get(): Any? {
        // Each call makes a new, unstarted HandlerThread whose name is derived from kind and the
        // queueing-thread prefix.
        return HandlerThread(Labels.prefixed(kind, "ExoPlayer:MediaCodecQueueingThread:"))
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> listener as AnalyticsListener
            else -> listener as AnalyticsListener
        }
    }

    override fun isValid(list: List<*>): Boolean {
        // Every branch, else included, rejects only an empty list, so kind never changes the
        // result here.
        return when (kind) {
            3 -> {
                list.size >= 1
            }
            5 -> {
                list.size >= 1
            }
            6 -> {
                list.size >= 1
            }
            8 -> {
                list.size >= 1
            }
            18 -> {
                list.size >= 1
            }
            19 -> {
                list.size >= 1
            }
            22 -> {
                list.size >= 1
            }
            28 -> {
                list.size >= 1
            }
            else -> {
                list.size >= 1
            }
        }
    }
}
