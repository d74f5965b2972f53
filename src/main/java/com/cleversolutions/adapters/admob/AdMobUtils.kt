// Symbol is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.cleversolutions.adapters.admob

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cleversolutions.ads.mediation.MediationAgent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import common.Selector
import construction.ConstructedObject
import construction.ObjectConstructor
import evaluation.ArgumentFormatter
import evaluation.EvaluationException
import evaluation.ValueType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import kotlinx.coroutines.internal.Symbol
import media.MediaFormatter
import tokens.Token
import values.Color
import values.DateTime

object AdMobUtils : ObjectConstructor<Any> {

    @JvmField
    val selector = Selector(3)

    @JvmField
    val vungleUtility = com.vungle.warren.utility.e()

    @JvmField
    val emptyArray: Array<Any?> = arrayOfNulls(0)

    @JvmField
    val NO_VALUE = Symbol("NO_VALUE")

    @JvmField
    val RESUME_TOKEN = Symbol("RESUME_TOKEN")

    @JvmField
    val EMPTY = Symbol("EMPTY")

    @JvmField
    val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")

    @JvmField
    val OFFER_FAILED = Symbol("OFFER_FAILED")

    @JvmField
    val POLL_FAILED = Symbol("POLL_FAILED")

    @JvmField
    val ENQUEUE_FAILED = Symbol("ENQUEUE_FAILED")

    @JvmField
    val ON_CLOSE_HANDLER_INVOKED = Symbol("ON_CLOSE_HANDLER_INVOKED")

    @JvmField
    val START_CODE = byteArrayOf(0, 0, 0, 1)

    @JvmField
    val profileSpaces: Array<String> = arrayOf("", "A", "B", "C")

    @JvmStatic
    fun reportMediationError(mediation: MediationAgent, code: Int, message: String?) {
        // Checks run in this order and the first match wins; each branch passes a fixed message or
        // the caller's message, a status number and a delay to postWithDelay.
        if (code == -2 || code == 601 || code == 602) {
            mediation.postWithDelay("No connection", 2, -1f)
            return
        }

        if (code == -11) {
            mediation.postWithDelay(message, 1001, 1f)
            return
        }

        if (code == 10000) {
            mediation.postWithDelay("Not initialized", 0, -1f)
            return
        }

        if (code == 20001 || code == -16) {
            mediation.postWithDelay(message, 3, -1f)
            return
        }

        // Codes in these three ranges all share status 6; for example 40010, -5 and 104 each take
        // this branch.
        if (code in 40000..40034 ||
            code in -10..-3 ||
            code in 101..109) {
            mediation.postWithDelay(message, 6, -1f)
            return
        }

        // Any other code keeps the message and appends the code, so a null message with code 5
        // posts "null Code: 5".
        mediation.postWithDelay("$message Code: $code", 0, -1f)
    }

    /**
     * Reports revenue in whole currency units with a flag that is 1 only for PRECISE values.
     */
    @JvmStatic
    fun reportRevenue(mediation: MediationAgent, value: AdValue) {
        // Only USD values with a known precision are trusted; 2500 micros becomes 0.0025, and
        // ESTIMATED or PUBLISHER_PROVIDED values pass flag 0.
        if (value.currencyCode == "USD" && value.precisionType != AdValue.PrecisionType.UNKNOWN)
            // Otherwise the agent's own revenue is divided by 1000 and always flagged 0.
            mediation.reportRevenue(value.valueMicros / 1000000.0, if (value.precisionType == AdValue.PrecisionType.PRECISE) 1 else 0)
        else mediation.reportRevenue(mediation.revenue / 1000.0, 0)
    }

    @JvmStatic
    fun reportLoadError(mediation: MediationAgent, error: LoadAdError) {
        // Invalid request and codes 8, 10 and 11 share status 6 with a 360 delay; no fill and code
        // 9 share status 3; a network error posts status 2.
        when (error.code) {
            AdRequest.ERROR_CODE_INVALID_REQUEST, 8, 10, 11 -> mediation.postWithDelay(error.message, 6, 360f)
            AdRequest.ERROR_CODE_NO_FILL, 9 -> mediation.postWithDelay("No Fill", 3, -1f)
            AdRequest.ERROR_CODE_NETWORK_ERROR -> mediation.postWithDelay("No connection", 2, -1f)
            else -> mediation.postWithDelay(error.message, 0, -1f)
        }
    }

    /**
     * Returns a capacity big enough to hold oldCapacity entries at a 0.75 load factor; for example
     * 12 gives 12 / 0.75 + 1 = 17.
     */
    @JvmStatic
    fun growCapacity(oldCapacity: Int): Int {
        // Negative values come back unchanged, values below 3 get one more slot, and from 2^30
        // upward the result is capped at Int.MAX_VALUE.
        return if (oldCapacity < 0) oldCapacity
        else if (oldCapacity < 3) (oldCapacity + 1)
        else if (oldCapacity < 1073741824) (oldCapacity / 0.75f + 1.0f).toInt()
        else Int.MAX_VALUE
    }

    /**
     * Wraps one pair in an immutable single-entry map whose key and value may be null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toSingletonMap(pair: Pair<*, *>): Map<*, *> = Collections.singletonMap(pair.first, pair.second) as Map<*, *>

    /**
     * Always throws; the expression text quotes string operands, so 'a' + 1 reads as "'a' + 1".
     */
    @JvmStatic
    fun throwOperatorError(operator: Token.Operator.Binary, left: Any, right: Any): Nothing {
        val message = left.quoteIfString() + " " + operator + " " + right.quoteIfString()
        // The match is on the exact runtime class, so an Int and a Double count as different
        // types.
        val operandTypes: String = if (left::class.java == right::class.java) {
            // An operand of any class not listed here throws an EvaluationException naming that
            // class instead of the operator error.
            val type: ValueType = when (left) {
                is Int -> ValueType.INTEGER
                is Double -> ValueType.NUMBER
                is Boolean -> ValueType.BOOLEAN
                is String -> ValueType.STRING
                is DateTime -> ValueType.DATETIME
                is Color -> ValueType.COLOR
                else -> throw EvaluationException("Unable to find type for " + left::class.java.getName())
            }
            type.typeName + " type"
        } else {
            val firstType = when (left) {
                is Int -> ValueType.INTEGER
                is Double -> ValueType.NUMBER
                is Boolean -> ValueType.BOOLEAN
                is String -> ValueType.STRING
                is DateTime -> ValueType.DATETIME
                is Color -> ValueType.COLOR
                else -> throw EvaluationException("Unable to find type for " + left::class.java.getName())
            }
            val secondType = when (right) {
                is Int -> ValueType.INTEGER
                is Double -> ValueType.NUMBER
                is Boolean -> ValueType.BOOLEAN
                is String -> ValueType.STRING
                is DateTime -> ValueType.DATETIME
                is Color -> ValueType.COLOR
                else -> throw EvaluationException("Unable to find type for " + right::class.java.getName())
            }
            "different types: " + firstType.typeName + " and " + secondType.typeName
        }
        throwEvaluationError(message, "Operator '$operator' cannot be applied to $operandTypes.", null)
    }

    /**
     * Wraps the expression in brackets, appends the reason and keeps assignError as the cause.
     */
    @JvmStatic
    fun throwEvaluationError(expression: String, reason: String, assignError: Exception?): Nothing =
        throw EvaluationException("Failed to evaluate [$expression]. $reason", assignError)

    /**
     * Builds the call text as the name, an opening parenthesis, the arguments joined with the
     * default ", " separator and a closing parenthesis.
     */
    @JvmStatic
    fun throwFunctionError(name: String, args: List<*>, message: String, e: Exception?): Nothing {
        return throwEvaluationError(buildString {
            append(name)
            append('(')
            // ArgumentFormatter.INSTANCE turns each argument into its text before joining.
            args.joinTo(this, postfix = ")", transform = ArgumentFormatter.INSTANCE)
        }, message, e)
    }

    @JvmStatic
    fun newStringBuilder(str: String): StringBuilder = StringBuilder(str)

    /**
     * Copies the collection into a new array, trusting the iterator over size: extra items grow
     * the array and fewer items trim it.
     */
    @JvmStatic
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Every empty result is this one shared zero-length instance.
        if (size == 0) return emptyArray
        val i = collection.iterator()
        if (!i.hasNext()) return emptyArray
        var result = arrayOfNulls<Any>(size)
        var index = 0
        while (true) {
            result[index++] = i.next()
            if (index >= result.size) {
                if (!i.hasNext()) return result // fast path when array is filled and there are no more items
                // grow by about 1.5 and keep filling
                var newSize = (index * 3 + 1).ushr(1)
                // If index * 3 + 1 overflows, the new size is capped at 2147483645, and an array
                // already that long ends in OutOfMemoryError.
                if (newSize <= index) {
                    if (index >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!i.hasNext()) {
                // The iterator ran out before size was reached, so the array is trimmed to the
                // items actually read.
                return result.copyOf(index)
            }
        }
    }

    private const val NANOS_PER_SECOND: Long = 1000000000

    private const val UNSIGNED_BYTE_MAX_VALUE = 0x00FF

    /**
     * Reads two bytes as an unsigned little-endian value from 0 to 65535; bytes 0x34 then 0x12
     * give 0x1234 = 4660.
     */
    @JvmStatic
    fun readLittleEndianShort(offset: Int, data: ByteArray): Int {
        // The mask stops sign extension, so byte -1 becomes 255, not -1.
        val i1: Int = data[offset].toInt() and UNSIGNED_BYTE_MAX_VALUE;
        val i2: Int = (data[offset + 1].toInt() and UNSIGNED_BYTE_MAX_VALUE) shl 8
        return i1 or i2
    }

    /**
     * The receiver must not be empty, since next() on an empty iterator throws
     * NoSuchElementException.
     */
    @JvmStatic
    fun <K, V> Map<K, V>.firstEntryMap(): Map<K, V> {
        val entry = entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }

    /**
     * Each value is printed as at least two uppercase hex digits, so 100, 0 and 31 give
     * "avc1.64001F".
     */
    @JvmStatic
    fun avcCodecString(profileIdc: Int, constraints: Int, levelIdc: Int): String {
        return String.format("avc1.%02X%02X%02X", profileIdc, constraints, levelIdc)
    }

    /**
     * profileSpace indexes profileSpaces, so only 0 to 3 are accepted; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun hevcCodecString(
        profileSpace: Int,
        tierFlag: Boolean,
        profileIdc: Int,
        profileCompatibility: Int,
        constraintBytes: IntArray,
        levelIdc: Int
    ): String {
        val result = StringBuilder(
            MediaFormatter.format(
                "hvc1.%s%d.%X.%c%d",
                profileSpaces[profileSpace],
                profileIdc,
                profileCompatibility,
                if (tierFlag) 'H' else 'L',
                levelIdc
            )
        )
        // trailing zero constraint bytes are left out
        var constraintBytesCount = constraintBytes.size
        // For example, constraint bytes [0x90, 0, 0, 0, 0, 0] add only ".90", and all-zero bytes
        // add nothing.
        while (constraintBytesCount > 0 && constraintBytes[constraintBytesCount - 1] == 0) {
            constraintBytesCount--
        }
        for (index in 0 until constraintBytesCount) {
            result.append(String.format(".%02X", constraintBytes[index]))
        }
        return result.toString()
    }

    /**
     * Returns the codec-specific data buffers for the Opus codec.
     * @param header the Opus identification header
     * @return the header followed by the pre-skip and the seek pre-roll, both in nanoseconds
     */
    @JvmStatic
    fun createCodecConfig(header: ByteArray): ArrayList<ByteArray> {
        // Seek pre-roll of 80 ms in nanoseconds.
        val seekPreRollNsec = 80000000L

        // Pre-skip sample count (bytes 10-11, little endian) at 48 kHz, in nanoseconds.
        val preSkipNsec = (header[11].toInt() and 0xFF shl 8 or
                (header[10].toInt() and 0xFF)).toLong() * NANOS_PER_SECOND / 48000

        // Capacity 3 fits the three buffers added below, and their order is part of the result.
        val configDataBuffers = ArrayList<ByteArray>(3)

        // The header array itself is stored, so later changes to it show up in the list.
        configDataBuffers.add(header)

        /**
         * Pre-skip in nanoseconds as a 64 bit value in native byte order
         */
        configDataBuffers.add(ByteBuffer.allocate(Long.SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .putLong(preSkipNsec)
            .array())

        /**
         * Seek pre-roll in nanoseconds as a 64 bit value in native byte order
         */
        configDataBuffers.add(ByteBuffer.allocate(Long.SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .putLong(seekPreRollNsec)
            .array())
        return configDataBuffers
    }

    /**
     * Fills the given array when the collection fits and marks the end with null; otherwise it
     * creates an array of the same component type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // With a reported size of 0, only slot 0 is cleared and the caller's array is
            // returned.
            if (array.size > 0) array[0] = null
            return array
        }
        val i = collection.iterator()
        if (!i.hasNext()) {
            if (array.size > 0) array[0] = null // null-terminated
            return array
        }
        // For example, a 5-slot array and 3 items return that same array with slot 3 set to null.
        var r = if (size <= array.size) {
            array
        } else {
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var index = 0
        while (true) {
            r[index++] = i.next()
            if (index >= r.size) {
                if (!i.hasNext()) return r // fast path when array is filled and there are no more items
                // grow by about 1.5 and keep filling
                var newSize = (index * 3 + 1).ushr(1)
                if (newSize <= index) {
                    if (index >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                // copyOf keeps the component type of r, so a grown array still matches the
                // caller's array type.
                r = r.copyOf(newSize)
            } else if (!i.hasNext()) {
                // The null goes right after the last item only when there is room in the caller's
                // array; a created array is trimmed instead.
                if (r === array) {
                    array[index] = null // null-terminated
                    return array
                }
                return r.copyOf(index)
            }
        }
    }

    /**
     * Lowercases ASCII A to Z only and leaves every other character as it is, whatever the locale.
     */
    @JvmStatic
    fun String.toLowerAscii(): String {
        val length = length
        for (index in 0 until length) {
            val ch = this[index]
            // Copying starts only at the first uppercase letter, so a string without one comes
            // back as the same instance.
            if (ch in 'A'..'Z') {
                return toCharArray()
                    .apply {
                        for (i in index until length) {
                            val ch = this[i]
                            if (ch in 'A'..'Z')
                                // Flipping bit 0x20 maps 'A' (0x41) to 'a' (0x61).
                                this[i] = (ch.code xor 0x20).toChar()
                        }
                    }
                    .let { String(it) }
            }
        }
        return this
    }

    /**
     * Uppercases ASCII a to z only, the mirror of toLowerAscii, and returns the same instance when
     * nothing changes.
     */
    @JvmStatic
    fun String.toUpperAscii(): String {
        val length = length
        for (index in 0 until length) {
            val ch = this[index]
            if (ch in 'a'..'z') {
                return toCharArray()
                    .apply {
                        for (i in index until length) {
                            val ch = this[i]
                            if (ch in 'a'..'z')
                                this[i] = (ch.code xor 0x20).toChar()
                        }
                    }
                    .let { String(it) }
            }
        }
        return this
    }

    /**
     * "abc" becomes "'abc'", while 5 becomes "5".
     */
    @JvmStatic
    fun Any.quoteIfString(): String = if (this is String) "'$this'" else toString()

    /**
     * Returns the view only when it was found and filled in; a missing view or null or empty text
     * gives null, and the view is also taken out of its parent.
     */
    @JvmStatic
    fun ViewGroup.setupTextView(text: String?, size: Float, id: Int): TextView? {
        val element: TextView? = findViewById(id)
        if (element != null) {
            if (text.isNullOrEmpty())
                element.removeFromParent()
            else {
                element.text = text
                // The size is read in scale-independent pixels.
                element.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                return element
            }
        }
        return null
    }

    /**
     * Does nothing when the parent is null or not a ViewGroup.
     */
    @JvmStatic
    fun View.removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Appends the class name of e to the caller's builder, which stays changed, and logs it under
     * tag "CAS" with cause's stack trace.
     */
    @JvmStatic
    fun logError(e: Throwable, errorMessage: StringBuilder, cause: Throwable) {
        errorMessage.append(e::class.java.name)
        Log.e("CAS", errorMessage.toString(), cause)
    }

    /**
     * Joins the messages of the error and of each cause down the chain with newlines; a null
     * message is written as "null".
     */
    @JvmStatic
    fun buildErrorMessage(error: Throwable): String = buildString {
        append(error.message)
        var cause: Throwable? = error.cause

        while (cause != null) {
            append('\n')
            append(cause.message)
            cause = cause.cause
        }
    }

    /**
     * Each call returns a new ConstructedObject.
     */
    override fun construct(): Any = ConstructedObject<Any>()
}
