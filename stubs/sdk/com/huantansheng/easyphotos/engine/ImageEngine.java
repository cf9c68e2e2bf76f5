/*
 * Stand-in for EasyPhotos' image loader interface (com.huantansheng.easyphotos.engine.ImageEngine). The system picker
 * shows its own thumbnails, so the stand-in album asks nothing of it.
 */
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
