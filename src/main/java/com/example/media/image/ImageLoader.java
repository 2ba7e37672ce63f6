package com.example.media.image;

/**
 * The selector's image loader (com.example.media.util.ImageLoader) under the name its callers import.
 */
public class ImageLoader extends com.example.media.util.ImageLoader {
}
