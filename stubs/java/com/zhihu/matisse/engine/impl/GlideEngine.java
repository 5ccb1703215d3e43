// Replacement for Matisse (GlideEngine), written for this project.
package com.zhihu.matisse.engine.impl;

/**
 * The thumbnail loader the caller names. The system picker that the replacement opens draws its
 * own thumbnails, so it has nothing to load.
 */
public class GlideEngine {
}
