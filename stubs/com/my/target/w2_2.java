// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class w2_2 extends o_2 {
}
