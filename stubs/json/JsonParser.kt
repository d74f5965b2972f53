// Stand-in for the CAS JSON parser, for compilation only (used for test mediation data).
package json

class JsonParser {
    fun parse(type: Class<*>, json: String): Any = type.getDeclaredConstructor().newInstance()
}
