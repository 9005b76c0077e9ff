// Stand-in for the Imaging library (me.minetsh.imaging): the kind of stroke a path is.
package me.minetsh.imaging.core;

public enum IMGMode {
    /**
     * Only MOSAIC exists here; the library's enum also has NONE, DOODLE and CLIP.
     */
    MOSAIC
}
