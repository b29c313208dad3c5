/*
 * Declares binding id _all as 0, which convertBrIdToString maps back to "_all".
 */
package com.dk.safetyeye;

public class BR {
  public static final int _all = 0;
}
