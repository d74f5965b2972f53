// Stand-in for the HTC CIR SDK's HtcIrData, for compilation only.
package com.htc.htcircontrol;

import java.io.Serializable;

public class HtcIrData implements Serializable {
    public int c;
    public int d;
    public int[] e;
}
