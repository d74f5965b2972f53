// Stand-in for the CAS unsupported ad format exception.
package exceptions

class UnsupportedFormatException(message: String? = null) : Exception(message)
