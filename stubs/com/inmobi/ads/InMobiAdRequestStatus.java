// Stand-in for InMobi's request status, for compilation only.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
