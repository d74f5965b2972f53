// Stand-in for the DivKit evaluator's binary operator token, for compilation only.
package tokens

interface Token {
    interface Operator : Token {
        interface Binary : Operator
    }
}
