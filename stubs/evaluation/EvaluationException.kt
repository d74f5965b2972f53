// Stand-in for the DivKit expression evaluator's exception and value types, for compilation only.
package evaluation

class EvaluationException(message: String, cause: Exception? = null) : Exception(message, cause)

enum class ValueType(val typeName: String) {
    INTEGER("Integer"), NUMBER("Number"), BOOLEAN("Boolean"), STRING("String"), DATETIME("DateTime"), COLOR("Color")
}
