package com.tellatra.androidclient;

/**
 * The id of the menu resource itself. Its items have their own ids in R$id, 0x7f0c00d3 to
 * 0x7f0c00d6.
 */
public final class R$menu {
    public static final int home_timeline_menu=0x7f0b0000;
}
