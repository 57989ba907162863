package com.calleria.shake.global;

/**
 * HERE WE PUT ALL GLOBALLY VARIABLES FOR APPLICATION
 */
public abstract class Variables {
    /**
     * Mutable and shared by the whole process; it goes back to false each time the process starts.
     */
    public static boolean isEnableAdColony = false;
}
