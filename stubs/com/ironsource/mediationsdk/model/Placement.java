/* Stand-in for the ironSource SDK's placement. */
package com.ironsource.mediationsdk.model;

/**
 * Empty here; the SDK's Placement carries the placement name and the reward's name and amount.
 */
public class Placement {
}
