/*
 * Holds one Hooks object that all code shares through a static field.
 */
package me.jaja.jajalibrary;

import me.jaja.jajalibrary.handlers.Hooks;

public class JajaLibrary {

    public static Hooks hooksInstance = new Hooks();
}
