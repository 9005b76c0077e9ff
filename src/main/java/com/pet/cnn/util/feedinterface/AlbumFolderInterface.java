/*
 * Callback for a tap on an album folder, with its index.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 相册文件夹点击
 */
public interface AlbumFolderInterface {

    void itemClick(int currAlbumIndex);
}
