/*
 * Plain holder for one tier; CashOut compares the player's counts against these three thresholds.
 */
package com.lanvotec.sdk;

// One cash-out tier from the vendor server: the gold, login days and watched videos it asks for
public class CashOutData {
    public int gold;
    public int days;
    public int watch;
}
