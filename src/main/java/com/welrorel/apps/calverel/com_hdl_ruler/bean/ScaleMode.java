/*
 * Enumerates two scale modes, KEY_MINUTE and KEY_HOUSE, carrying no other data.
 */
package com.welrorel.apps.calverel.com_hdl_ruler.bean;

/**
 * Scale mode.
 *
 */
public enum ScaleMode {
    KEY_MINUTE, KEY_HOUSE
}
