// Stand-in for a CAS bid price holder (obfuscated name), for compilation only.
package com.cleversolutions.ads.bidding

class b_2(val price: Double)
