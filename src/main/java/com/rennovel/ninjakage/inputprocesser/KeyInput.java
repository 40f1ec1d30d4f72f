/*
 * Declares an empty public class with no fields or methods.
 */
package com.rennovel.ninjakage.inputprocesser;

public class KeyInput
{
}
