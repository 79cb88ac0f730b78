/*
 * Plain public fields; StartUpTest expects an absent attribution value as the string "0".
 */
package com.lanvotec.sdk;

// What start-up hands the game: the install's attribution
public class LanvotecData {
    public String network;
    public String adid;
    public String adgroup;
    public String creative;
    public boolean is_organic;
}
