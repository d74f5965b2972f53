// Stand-in for a Vungle utility class (obfuscated name), for compilation only.
package com.vungle.warren.utility

class e
