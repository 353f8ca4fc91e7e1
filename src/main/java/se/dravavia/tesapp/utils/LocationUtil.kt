/*
 * Builds a view intent that opens a geo search for a coordinates string in the Google Maps app.
 */
package se.dravavia.tesapp.utils

import android.content.Intent
import android.net.Uri

object LocationUtil {
    private const val URI_MAPS_SEARCH_BASE = "geo:0,0?q="
    private const val GOOGLE_MAPS_PACKAGE_NAME = "com.google.android.apps.maps"

    fun getMapIntent(
        address: String,
        coordinates: String
    ): Intent {
        // The coordinates are appended as the q search query after the geo:0,0 base, unencoded.
        val intentUri = Uri.parse(URI_MAPS_SEARCH_BASE.plus(coordinates))
        val intent = Intent(Intent.ACTION_VIEW, intentUri)
        // Pinning the package means no other map app can handle it.
        intent.setPackage(GOOGLE_MAPS_PACKAGE_NAME)
        return intent
    }


}
