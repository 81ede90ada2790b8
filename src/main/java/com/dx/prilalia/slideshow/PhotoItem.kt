package com.dx.prilalia.slideshow

import android.net.Uri

/**
 * A picture of the slideshow. The starters (MainActivity, MultiActionCallback) put the picked
 * pictures into the "images" extra as Uris, and SendContentActivity reads them back as Uris, so a
 * PhotoItem is the picture's Uri.
 */
typealias PhotoItem = Uri
