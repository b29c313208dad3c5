/*
 * Declares a public class with no fields or methods.
 */
package com.dk.safetyeye;

public class DataBindingTriggerClass {
}
