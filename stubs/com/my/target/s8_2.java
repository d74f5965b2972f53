// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class s8_2 extends o_2 {
}
