/*
 * Tap callback for any item type, giving the item and its position.
 */
package com.zenteza.app.utils

/**
 * Told which item of a list was tapped, and at which adapter position.
 */
interface OnCountrySelect<T> {
    fun onTap(name: T, position: Int)
}
