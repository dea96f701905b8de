/*
 * Empty final class with no members.
 */
package com.beldaria.wallpaper;

public final class Placeholder {

}
