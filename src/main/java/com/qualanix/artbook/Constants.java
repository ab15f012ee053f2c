package com.qualanix.artbook;

public class Constants {
    /** 0: the CDN root given to setCDNRoot; 1 or 2: one of the test servers. */
    public static final int USE_TEST_SERVER = 0;
}
