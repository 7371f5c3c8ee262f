// Stand-in for Filament (renderer, not served): the rendering engine; it renders nothing.
package com.google.android.filament;

/**
 * No members here, unlike Filament's Engine, which is made with Engine.create().
 */
public class Engine {
}
