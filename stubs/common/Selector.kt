// Stand-in for a merged library selector class (obfuscated origin), for compilation only.
package common

class Selector(val mode: Int)
