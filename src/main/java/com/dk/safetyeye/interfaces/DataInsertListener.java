/*
 * Callback with one boolean status; Camera2VideoFragment passes one that ignores it.
 */
package com.dk.safetyeye.interfaces;

public interface DataInsertListener {
    void dataInsert(boolean status);
}
