// Stand-in for datatransport's TransportScheduleCallback (obfuscated name), for compilation only.
package androidx.constraintlayout.core.state;

public interface e {
}
