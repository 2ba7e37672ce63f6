// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central): only the members this app
// calls. The system document picker takes the place of Matisse's own gallery.
package com.zhihu.matisse.engine.impl;

/**
 * The Glide thumbnail engine of Matisse's gallery. The system picker that stands in for the gallery
 * draws its own thumbnails, so this engine has nothing to load.
 */
public class GlideEngine {
}
