package com.pet.cnn.ui.camera.base.http;

/**
 * Result of musicList.
 */
public class MusicListModel {
}
