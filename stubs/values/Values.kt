// Stand-in for the DivKit evaluator's Color and DateTime values, for compilation only.
package values

class Color(val value: Int)

class DateTime(val timestampMillis: Long)
