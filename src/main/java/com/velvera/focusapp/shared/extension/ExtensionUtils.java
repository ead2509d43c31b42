/*
 * Holds no members, and being final it cannot be subclassed.
 */
package com.velvera.focusapp.shared.extension;

public final class ExtensionUtils {
}
