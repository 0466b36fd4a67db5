/*
 * Holds a single shared instance, created when the class loads.
 */
package app.settings;

import u1.c_2;

public abstract class AppConstants {

    public static final c_2 instance = new c_2();

}
