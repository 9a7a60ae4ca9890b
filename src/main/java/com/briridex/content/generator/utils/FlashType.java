/*
 * Flash settings: on, off, or automatic.
 */
package com.briridex.content.generator.utils;

public enum FlashType {
    ON, OFF, AUTO
}
