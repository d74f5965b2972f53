// Stand-in for the ironSource rewarded placement.
package com.ironsource.mediationsdk.model;

public class Placement {
}
